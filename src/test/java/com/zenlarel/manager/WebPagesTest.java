/*
 * Robolectric tests that drive the app's web-page activities through the shadows of their WebView,
 * firing the page-finished, file-chooser and download callbacks by hand and checking which intents
 * each activity starts. One test follows the customer service page through its loaded address,
 * title change, gallery pick, camera capture and download hand-off. The other launches both viewer
 * activities through their static start methods, then rebuilds each from the recorded intent via
 * open.
 */
package com.zenlarel.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient.FileChooserParams;
import android.webkit.WebView;

import com.zenlarel.manager.kf.UDeskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import sdk.web.base.BaseWebActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Its shadow records the intents that the viewer start methods launch, and open reads them
     * back from there.
     */
    final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Set by the page's ValueCallback, so each chooser step can check what the activity handed
     * back.
     */
    Uri[] received;

    /**
     * Builds chooser params for one accepted type, where capture picks between the gallery path
     * and the camera path tested below.
     */
    static FileChooserParams request(boolean capture, String accept) {
        return new FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{accept}; }
            public boolean isCaptureEnabled() { return capture; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(accept); }
        };
    }

    @Test
    public void customerServicePageTitleUploadsAndDownloads() {
        Intent intent = new Intent(caller, UDeskActivity.class).putExtra("url", "https://kf.example/chat");
        UDeskActivity kf = Robolectric.buildActivity(UDeskActivity.class, intent).setup().get();
        WebView web = kf.webView;
        assertEquals("https://kf.example/chat", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("正在连接客服…", kf.titleView.getText().toString());
        // The title changes only once the client hears the page finished, so the test calls
        // onPageFinished itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://kf.example/chat");
        assertEquals("在线客服", kf.titleView.getText().toString());

        ValueCallback<Uri[]> page = uris -> received = uris;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, request(false, "image/*"));
        IntentForResult picker = shadowOf(kf).getNextStartedActivityForResult();
        assertEquals(10000, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Code 10000 answers the gallery picker, and the URI in the result data must come back as
        // a one-element array.
        kf.onActivityResult(10000, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/7")}, received);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, request(true, "image/*"));
        IntentForResult camera = shadowOf(kf).getNextStartedActivityForResult();
        assertEquals(10001, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data, so the photo address comes only from the EXTRA_OUTPUT
        // the activity put in the capture intent, which must match the URI its chooser holds.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(kf.fileChooser.imageCaptureUri, photo);
        kf.onActivityResult(10001, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, received);

        // The download is expected to go to another app as an ACTION_VIEW of the same address
        // instead of loading in the page.
        shadowOf(web).getDownloadListener().onDownloadStart("https://kf.example/f.zip", "", "", "application/zip", 1);
        Intent download = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://kf.example/f.zip", download.getDataString());
    }

    /** Opens the viewer that start asked for and checks its title, page and blocked tel: link. */
    <T extends BaseWebActivity> T open(Class<T> viewer) {
        assertEquals("加载中…", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        T view = Robolectric.buildActivity(viewer, intent).setup().get();
        assertEquals("用户协议", view.titleView.getText().toString());
        assertEquals("https://game.example/agreement.html", shadowOf(view.webView).getLastLoadedUrl());
        // True means the WebView does not load the link, and the next assert shows nothing else is
        // launched for it.
        assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "tel:10086"));
        assertNull(shadowOf(view).getNextStartedActivity());
        return view;
    }

    @Test
    public void viewersShowTheirPageAndBlockOtherSchemes() {
        com.zenlarel.manager.view.ViewActivity.start(caller, "https://game.example/agreement.html", com.zenlarel.app.zerotoplay.g1193.R.string.agreement_title);
        // With the static title cleared before open, the expected title can only reach the new
        // activity through its intent.
        com.zenlarel.manager.view.ViewActivity.titleResId = 0; // as in a process started again
        open(com.zenlarel.manager.view.ViewActivity.class);

        com.zenlarel.manager.tools.ViewActivity.start(caller, "https://game.example/agreement.html", com.zenlarel.app.zerotoplay.g1193.R.string.agreement_title);
        com.zenlarel.manager.tools.ViewActivity.titleRes = 0;
        BaseWebActivity tools = open(com.zenlarel.manager.tools.ViewActivity.class);
        // Unlike the other viewer, this one hands a PDF link on to another activity as a view
        // intent.
        assertTrue(shadowOf(tools.webView).getWebViewClient().shouldOverrideUrlLoading(tools.webView, "https://game.example/a.pdf"));
        assertEquals("https://game.example/a.pdf", shadowOf(tools).getNextStartedActivity().getDataString());
    }
}
