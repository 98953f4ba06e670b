/*
 * Base activity that shows or hides the soft keyboard through InputMethodManager and sets
 * keyboardShown to match the last request made here.
 */
package com.garnozo.trapmusic.trapmix.trapnation.controls;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

/**
 * Provides base handling of the keyboard.
 */
public class SoftInputActivity extends AppCompatActivity
{
    public boolean keyboardShown = false;

    public void hideKeyboard()
    {
        keyboardShown = false;
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showKeyboard()
    {
        keyboardShown = true;
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard on the currently focused view with an implicit request.
        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }
}
