/*
 * Opens ContentFragment's popup menu, anchored at the settings button, when that button is tapped.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final ContentFragment fragment;

    SettingClickListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showMenu(this.fragment.settingButton);
    }
}
