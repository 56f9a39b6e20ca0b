// Stand-in for the support library's action bar, as o.j() gives it: passes on to the platform's.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Turns the home-as-up button on or off.
     */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
