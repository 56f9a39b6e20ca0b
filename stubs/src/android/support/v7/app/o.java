// Stand-in for the support library's activity base (android.support.v7.app.o): a platform
// Activity whose j() gives its action bar.
package android.support.v7.app;

import android.app.Activity;

public class o extends Activity {

    /**
     * The screen's action bar, or null where the window has none.
     */
    public ActionBar j() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
