package base.ui.app.login;

import android.app.Activity;

import com.mobile.auth.gatewayauth.GatewayAuth;

import shell.web.bridge.LoginHandler;

/**
 * Asks the carrier's one-key sign-in for a login token; handler gets the answer.
 */
public class OneKeyLogin {
    public OneKeyLogin(Activity activity, String key, LoginHandler handler) {
        // The request starts in the constructor; the instance keeps nothing.
        new GatewayAuth(activity, key).getLoginToken(handler);
    }
}
