/*
 * Receives the update dialog's choice of update or cancel from its button listeners.
 */
package com.garnozo.trapmusic.trapmix.trapnation.dialog;

public interface UpdateDialogCallback {
    void onUpdate();
    void onCancel();
}
