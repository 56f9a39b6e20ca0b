package com.obtalio.statusromantis;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

/**
 * The drawer toggle that MainActivity keeps once its drawer is set up.
 */
class MainDrawerToggle extends NavDrawerToggle {

    MainDrawerToggle(MainActivity main, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription)
    {
        super(main, activity, drawerLayout, openDescription, closeDescription);
    }
}
