/*
 * Supplies the game page's address from a string resource, through the one shared instance in
 * Holder.
 */
package shell.web.core.url;

import android.app.Activity;

import com.zenlarel.app.zerotoplay.g1193.R;

public class UrlProvider {
    public static class Holder {
        public static final UrlProvider instance = new UrlProvider();
    }

    /**
     * The game page's address, the setting game_url.
     */
    public String buildUrl(Activity activity) {
        // Read on every call from the activity's resources.
        return activity.getString(R.string.game_url);
    }
}
