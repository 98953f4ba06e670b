/*
 * LinearLayout whose first direct EditText child serves as the search field; collapse, expand and
 * clear each look that child up again through getEditText.
 */
package com.garnozo.trapmusic.trapmix.trapnation.searchs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The search screen's bar: the views of its layout, among them the search field. Collapsed, the
 * field is hidden; expanded, it shows and takes the focus.
 */
public class SearchBar extends LinearLayout {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        // Scans only direct children and returns the first EditText it finds, or null if there is
        // none; collapse, expand and clear need such a child to exist.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    public void collapse() {
        getEditText().setVisibility(GONE);
    }

    public void expand() {
        getEditText().setVisibility(VISIBLE);
        getEditText().requestFocus();
    }

    public void clear() {
        getEditText().setText("");
    }
}
