// Stand-in for the Facebook app-link reader (b.a_2): gives the inbound intent's data.
package b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {

    public static Uri a(Context context, Intent intent) {
        return intent.getData();
    }
}
