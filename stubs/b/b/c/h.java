// Stand-in: a shrunk build's name for the support library's activity base; it hands on to
// android.app.Activity, which gives all that LaunchActivity uses.
package b.b.c;

import android.app.Activity;

public class h extends Activity {
}
