/*
 * Builds a support ActionBarDrawerToggle for the given activity and drawer, with the two string
 * resources as its open and close descriptions.
 */
package com.obtalio.statusromantis;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

/**
 * The drawer toggle of MainActivity's drawer.
 */
class NavDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

    NavDrawerToggle(MainActivity main, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription)
    {
        super(activity, drawerLayout, openDescription, closeDescription);
    }
}
