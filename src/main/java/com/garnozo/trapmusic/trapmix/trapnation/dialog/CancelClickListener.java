/*
 * Closes the dialog when clicked, then tells its callback the user cancelled, so dismissal happens
 * before the callback runs.
 */
package com.garnozo.trapmusic.trapmix.trapnation.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    CancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.callback.onCancel();
    }
}
