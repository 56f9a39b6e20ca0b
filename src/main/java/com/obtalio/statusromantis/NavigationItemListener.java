/*
 * Maps each drawer menu id to one MainActivity action. Every tap, matched or not, ends by closing
 * the drawer at its start edge and returns true, so the item counts as handled.
 */
package com.obtalio.statusromantis;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.MenuItem;

/**
 * Does what the tapped drawer item names, then closes the drawer.
 */
class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity main;

    NavigationItemListener(MainActivity main)
    {
        this.main = main;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                main.openMain();
                break;
            case R.id.nav_apps:
                main.startActivity(new Intent(main, AppActivity.class));
                // Main is finished, so the apps screen replaces the list rather than stacking on
                // top of it.
                main.finish();
                break;
            case R.id.nav_share:
                main.shareApp();
                break;
            case R.id.nav_rate:
                main.rateApp();
                break;
            case R.id.nav_privacy:
                main.showPrivacyPolicy();
                break;
        }
        main.drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
}
