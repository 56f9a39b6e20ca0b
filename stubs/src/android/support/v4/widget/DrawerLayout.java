// Stand-in for the support library's DrawerLayout: the child at layout_gravity start is the
// drawer, hidden at first and shown over the content once opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findDrawer(Gravity.START).setVisibility(GONE);
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity)
                return getChildAt(i);
        }
        return null;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        // Open and close throw unless a listener was set. The real DrawerLayout needs no listener
        // and notifies its listeners only once the slide has finished.
        listener.onDrawerOpened(drawer);
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        drawer.setVisibility(GONE);
        listener.onDrawerClosed(drawer);
    }

    public boolean isDrawerOpen(int gravity) {
        return findDrawer(gravity).getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
