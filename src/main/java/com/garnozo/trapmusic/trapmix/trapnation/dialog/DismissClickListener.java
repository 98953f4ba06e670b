/*
 * Only closes the dialog when clicked and never notifies the dialog's callback, unlike the cancel
 * listener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    DismissClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
