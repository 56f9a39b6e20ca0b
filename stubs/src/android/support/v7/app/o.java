// Stand-in for the support library's activity base (android.support.v7.app.o) and its action bar.
package android.support.v7.app;

import android.app.Activity;

public class o extends Activity {

    /**
     * The screen's action bar, or null where the window has none.
     */
    public ActionBar j() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public static class ActionBar {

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
}
