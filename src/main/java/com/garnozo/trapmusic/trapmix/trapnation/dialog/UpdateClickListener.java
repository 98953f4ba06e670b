/*
 * Tells the dialog's callback to update when clicked, and dismisses the dialog only afterwards,
 * the reverse of the cancel listener's order.
 */
package com.garnozo.trapmusic.trapmix.trapnation.dialog;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onUpdate();
        dialog.dismiss();
    }
}
