/*
 * Thin ActionBarDrawerToggle subclass that passes the activity, drawer, toolbar and both string
 * resources straight to the library constructor.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The toolbar's drawer toggle: the indicator opens and closes the drawer; with the indicator
 * off, a tap goes to the toolbar navigation listener.
 */
class NavigationDrawerToggle extends ActionBarDrawerToggle {
    NavigationDrawerToggle(MainActivity owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        // openRes and closeRes are string resources that are announced for accessibility when the
        // drawer opens and closes.
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }
}
