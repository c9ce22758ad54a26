// Stand-in for the carrier's one-key sign-in SDK, which is not rebuilt here. It answers as a
// phone with no carrier gateway does: no token, a failure. Only a test's own call to
// setTokenForTest has it hand out a token.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class GatewayAuth {
    public interface TokenListener {
        void onToken(String token);

        void onFailure(String reason);
    }

    private static String testToken;

    private final String key;

    public GatewayAuth(Context context, String key) {
        this.key = key;
    }

    public static void setTokenForTest(String token) {
        testToken = token;
    }

    public void getLoginToken(TokenListener listener) {
        if (key == null || key.isEmpty()) {
            listener.onFailure("no key");
        } else if (testToken == null) {
            listener.onFailure("no carrier gateway");
        } else {
            listener.onToken(testToken);
        }
    }
}
