/*
 * Robolectric tests of MainActivity's game page. They check which addresses stay in the page and
 * which leave the app, what the page's "android" interface calls do, and how one-key login answers
 * the page. The helpers reach the system WebView under the X5 one and call its client and
 * interface directly, as the page would. Each test gets a fresh activity from the field
 * initializer.
 */
package com.zenlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mobile.auth.gatewayauth.GatewayAuth;
import com.zenlarel.manager.kf.UDeskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from a newly set-up
     * activity.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The system WebView that the X5 WebView stands on where no X5 core is installed. */
    static WebView page(com.tencent.smtt.sdk.WebView x5) {
        return (WebView) x5.getView();
    }

    /** Calls a method of the page's "android" interface, as the page's script does. */
    static void callAndroid(MainActivity activity, String name, Object... args) throws Exception {
        Object android = shadowOf(page(activity.webView)).getJavascriptInterface("android");
        // Matches by name only; invoke throws if the arguments given do not fit the method found.
        for (Method method : android.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                // Needed when the interface's class is not public, even though getMethods lists
                // only public methods.
                method.setAccessible(true);
                method.invoke(android, args);
            }
        }
    }

    /** Follows a link in a page; true when the app took it over. */
    static boolean follow(WebView page, String url) {
        // Calls the installed client directly, as the WebView would before following a link; false
        // means the page keeps the load.
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    boolean follow(String url) {
        return follow(page(activity.webView), url);
    }

    @After
    public void noToken() {
        // Clears the static token after each test, so a token set in one test does not reach the
        // next.
        GatewayAuth.setTokenForTest(null);
    }

    @Test
    public void loadsTheGameAndRoutesLinks() {
        ShadowWebView shadow = shadowOf(page(activity.webView));
        // The game page is loaded during setup, before any test step runs.
        assertEquals("https://game.example/index.html", shadow.getLastLoadedUrl());
        // An address on the game's own host stays in the page and starts nothing.
        assertFalse(follow("https://game.example/next.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Another host is taken over and sent out to another activity, with the address as its
        // data.
        assertTrue(follow("https://other.example/page.html"));
        assertEquals("https://other.example/page.html", shadowOf(activity).getNextStartedActivity().getDataString());
        // A non-http scheme such as weixin goes out as ACTION_VIEW.
        assertTrue(follow("weixin://wap/pay?prepayid=1"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", out.getDataString());
    }

    @Test
    public void pageCallsReachTheApp() throws Exception {
        ShadowWebView shadow = shadowOf(page(activity.webView));
        callAndroid(activity, "getOaid");
        // No OAID is available here, so the page gets an empty string, quoted as by
        // JSONObject.quote.
        assertEquals("onOaidResult(\"\")", shadow.getLastEvaluatedJavascript());

        callAndroid(activity, "navigatorBack");
        // With no history, navigatorBack does not call goBack; with two entries, it goes back
        // once.
        assertEquals(0, shadow.getGoBackInvocations());
        shadow.pushEntryToHistory("https://game.example/index.html");
        shadow.pushEntryToHistory("https://game.example/next.html");
        callAndroid(activity, "navigatorBack");
        assertEquals(1, shadow.getGoBackInvocations());

        // The chat address is passed on as the url extra of UDeskActivity.
        callAndroid(activity, "connectKF", "https://kf.example/chat");
        Intent kf = shadowOf(activity).getNextStartedActivity();
        assertEquals(UDeskActivity.class.getName(), kf.getComponent().getClassName());
        assertEquals("https://kf.example/chat", kf.getStringExtra("url"));

        callAndroid(activity, "exitAPP");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneKeyLoginAnswersThePage() {
        ShadowWebView shadow = shadowOf(page(activity.webView));
        // With no token set, the failure path answers the page with an empty string.
        assertTrue(follow("avuapp://oneKeyLogin"));
        assertEquals("onLoginResult(\"\")", shadow.getLastEvaluatedJavascript());
        GatewayAuth.setTokenForTest("token-1");
        // A query after the scheme still counts as the login link, and the token reaches the page
        // as a quoted string.
        assertTrue(follow("avuapp://oneKeyLogin?from=page"));
        assertEquals("onLoginResult(\"token-1\")", shadow.getLastEvaluatedJavascript());
        // The login link neither replaces the game page nor starts an activity.
        assertEquals("https://game.example/index.html", shadow.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
