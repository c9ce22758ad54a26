/*
 * For each file request from the page, chooses between the system picker and a camera capture. It
 * keeps the callback and the capture target in fields, so the activity's result handler can finish
 * the request.
 */
package sdk.web.base.chrome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;

/**
 * Answers the page's file requests: picker (request 10000), photo capture (10001) or video
 * capture (10002). The activity hands the result to filePathCallback.
 */
public class FileChooserChromeClient extends WebChromeClient {
    /**
     * Set on every request and replaced by the next one; because onShowFileChooser returns true,
     * the result handler must answer it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * The file the camera app is told to write to, kept so the result handler knows where the
     * photo is.
     */
    public Uri imageCaptureUri;
    /**
     * The same as imageCaptureUri, but for video capture.
     */
    public Uri videoCaptureUri;
    private final Activity activity;

    public FileChooserChromeClient(Activity activity, String serviceUrl) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        filePathCallback = callback;
        if (!params.isCaptureEnabled()) {
            activity.startActivityForResult(params.createIntent(), 10000);
        } else if (Arrays.toString(params.getAcceptTypes()).contains("video")) {
            videoCaptureUri = captureUri(".mp4");
            activity.startActivityForResult(captureIntent(MediaStore.ACTION_VIDEO_CAPTURE, videoCaptureUri), 10002);
        } else {
            imageCaptureUri = captureUri(".jpg");
            activity.startActivityForResult(captureIntent(MediaStore.ACTION_IMAGE_CAPTURE, imageCaptureUri), 10001);
        }
        // Returning true tells the WebView the request is taken, and it waits for
        // filePathCallback.
        return true;
    }

    private Uri captureUri(String suffix) {
        // Files go into a capture folder under the app cache; mkdirs does nothing when the folder
        // already exists.
        File dir = new File(activity.getCacheDir(), "capture");
        dir.mkdirs();
        // The file is named by the current time in milliseconds plus the suffix, e.g. ".jpg".
        File file = new File(dir, System.currentTimeMillis() + suffix);
        // The authority is the package name plus ".fileprovider". FileProvider throws unless a
        // provider with that authority is declared with a path that covers cache/capture.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static Intent captureIntent(String action, Uri output) {
        // The write grant lets the camera app write to the content Uri it is handed.
        return new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
