// Stand-in for the support library's drawer toggle (android.support.v7.app.c_2): the home button
// opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class c_2 implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public c_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Toggles the drawer for the home item, and says whether it was that. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return false;
        if (drawerLayout.f(Gravity.START))
            drawerLayout.a(Gravity.START);
        else
            drawerLayout.openDrawer(Gravity.START);
        return true;
    }

    /** Describes the home button by what a press does now. */
    public void b() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null)
            bar.setHomeActionContentDescription(drawerLayout.f(Gravity.START) ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        b();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        b();
    }
}
