/*
 * Robolectric tests of the two pay screens and of UrlHelper. The manager PayActivity, opened by
 * the page's h5Pay call, loads the pay address with a Referer header. It watches for a return_url
 * carrying trans_id and, on resume, sends that value to the game page, or "" after leaving for an
 * outside pay app. The app's own PayActivity keeps the latest trans_id in AppConfig and closes on
 * a later trans_id page after an alipays jump.
 */
package com.zenlarel.app;

import static com.zenlarel.app.MainActivityTest.callAndroid;
import static com.zenlarel.app.MainActivityTest.follow;
import static com.zenlarel.app.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.privacy.config.AppConfig;

import com.zenlarel.app.zerotoplay.g1193.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdk.web.base.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * A fresh game activity for each test; its page is the one that receives onPayResult.
     */
    final MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The pay screen that the game page's h5Pay opens. */
    ActivityController<com.zenlarel.manager.pay.PayActivity> h5Pay(String url) throws Exception {
        // The page's h5Pay call must start the manager pay screen; its intent is replayed into a
        // controller so the test can drive its lifecycle.
        callAndroid(game, "h5Pay", url);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(com.zenlarel.manager.pay.PayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(com.zenlarel.manager.pay.PayActivity.class, intent).setup();
    }

    @Test
    public void transIdOfTheReturnUrlReachesTheGamePage() throws Exception {
        ActivityController<com.zenlarel.manager.pay.PayActivity> pay = h5Pay("https://pay.example/order?id=1");
        WebView page = pay.get().findViewById(R.id.yg_view);
        assertEquals("https://pay.example/order?id=1", shadowOf(page).getLastLoadedUrl());
        // The Referer header is the value from SdkConfig.
        assertEquals("https://pay.example", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));

        assertFalse(follow(page, "https://pay.example/done?return_url=https%3A%2F%2Fgame.example%2Fr%3Fa%3D1%26trans_id%3DT42"));
        assertFalse(pay.get().isFinishing());
        // The result is sent only once the screen resumes, and then the screen closes.
        pay.pause().resume();
        assertEquals("onPayResult(\"T42\")", shadowOf(page(game.webView)).getLastEvaluatedJavascript());
        assertTrue(pay.get().isFinishing());
    }

    @Test
    public void weixinGoesOutAndResumeCloses() throws Exception {
        ActivityController<com.zenlarel.manager.pay.PayActivity> pay = h5Pay("https://pay.example/order?id=2");
        // weixin goes out as ACTION_VIEW, with the link as its data.
        assertTrue(follow(pay.get().findViewById(R.id.yg_view), "weixin://wap/pay?prepayid=9"));
        Intent out = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://wap/pay?prepayid=9", out.getDataString());
        // Coming back without any trans_id sends an empty string and closes the screen.
        pay.pause().resume();
        assertEquals("onPayResult(\"\")", shadowOf(page(game.webView)).getLastEvaluatedJavascript());
        assertTrue(pay.get().isFinishing());

        Activity closed = h5Pay("https://pay.example/order?id=3").get();
        // The close button finishes the screen without sending a result.
        closed.findViewById(R.id.yg_view_close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void queryParameterIsTheRawValueOfThatExactName() {
        UrlHelper urls = UrlHelper.Holder.INSTANCE;
        // The value stays percent-encoded: a%26b is not decoded to a&b, and the later trans_id
        // pair is ignored.
        assertEquals("a%26b", urls.getQueryParameter("https://pay.example/?k=a%26b&trans_id=1", "k"));
        // Names must match exactly, so xtrans_id does not count as trans_id.
        assertEquals("", urls.getQueryParameter("https://pay.example/?xtrans_id=1", "trans_id"));
        // Without "?" there is no query, so a path containing trans_id=1 still gives "".
        assertEquals("", urls.getQueryParameter("https://pay.example/trans_id=1", "trans_id"));
    }

    @Test
    public void otherPayScreenKeepsTransIdAndClosesAfterAlipay() {
        // The app's own PayActivity reads its address from the url extra.
        Intent start = new Intent().putExtra("url", "https://pay.example/order?id=4");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, start).setup().get();
        WebView page = page(pay.findViewById(R.id.pay_content));
        assertEquals("https://pay.example/order?id=4", shadowOf(page).getLastLoadedUrl());

        // A page address with trans_id stores its value in AppConfig.transId, here 77, and the
        // screen stays open.
        assertFalse(follow(page, "https://pay.example/step?a=1&trans_id=77"));
        assertEquals("77", AppConfig.transId);
        assertFalse(pay.isFinishing());
        // alipays goes out to another activity, with the link as its data.
        assertTrue(follow(page, "alipays://platformapi/startapp?x=1"));
        assertEquals("alipays://platformapi/startapp?x=1", shadowOf(pay).getNextStartedActivity().getDataString());
        // After the alipays jump, the next page carrying a trans_id closes the screen.
        assertFalse(follow(page, "https://pay.example/back?trans_id=78"));
        assertTrue(pay.isFinishing());

        PayActivity other = Robolectric.buildActivity(PayActivity.class, start).setup().get();
        // The back button finishes the screen.
        other.findViewById(R.id.pay_back).performClick();
        assertTrue(other.isFinishing());
    }
}
