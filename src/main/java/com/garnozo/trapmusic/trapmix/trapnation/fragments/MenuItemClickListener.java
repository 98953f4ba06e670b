/*
 * Receives clicks from the popup menu opened by ContentFragment.showMenu. No item id is matched,
 * so each click returns false and is reported as not handled.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final ContentFragment fragment;

    MenuItemClickListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        }
        return false;
    }
}
