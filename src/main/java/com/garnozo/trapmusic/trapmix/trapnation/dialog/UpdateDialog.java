/*
 * Builds a non-cancelable update prompt from a layout with two text buttons. The update button is
 * wired in the constructor, but the cancel button gets a listener only when setCancelAction is
 * called. The listener classes read the package-private callback field directly, so setCallback
 * must run before either button that notifies it is tapped.
 */
package com.garnozo.trapmusic.trapmix.trapnation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;

public class UpdateDialog extends Dialog {

    UpdateDialogCallback callback;
    private TextView cancelText, updateText;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        setContentView(R.layout.dialog_update);
        initViews();
    }

    private void initViews() {
        cancelText = findViewById(R.id.txt_cancel);
        updateText = findViewById(R.id.txt_update);
        updateText.setOnClickListener(new UpdateClickListener(this));
    }

    /**
     * Type 1 makes cancel notify the callback after closing; any other value only closes the
     * dialog, with no callback at all.
     */
    public void setCancelAction(int type) {
        if (type == 1) {
            cancelText.setOnClickListener(new CancelClickListener(this));
        } else {
            cancelText.setOnClickListener(new DismissClickListener(this));
        }
    }

    public void setCallback(UpdateDialogCallback callback) {
        this.callback = callback;
    }
}
