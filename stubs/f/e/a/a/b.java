// Stand-in for TapTap's update module (a shrunk name), an app-store service that is not rebuilt
// here: it only logs that it started, and with what.
package f.e.a.a;

import android.app.Activity;
import android.util.Log;

public class b {
    public static void a(Activity activity, String clientId, String clientToken) {
        Log.i("TapUpdate", "update module started in " + activity.getClass().getName()
                + " with client id " + clientId + " and client token " + clientToken);
    }
}
