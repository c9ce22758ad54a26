package com.zenlarel.app;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenlarel.app.zerotoplay.g1193.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the phone's launcher would, under Robolectric, and prints what the screen
 * shows. Not a test: the test run leaves it out; the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The component is set by the app's package and class, as the launcher's own intent is.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zenlarel.app.zerotoplay.g1193", LaunchActivity.class.getName());
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        // In a fresh run no consent is stored, so the latest dialog is the consent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("=== " + LaunchActivity.class.getSimpleName() + " shows:");
        System.out.println(((TextView) dialog.findViewById(R.id.privacy_content)).getText());
        // Prints the two button labels, disagree first.
        System.out.println("[" + ((TextView) dialog.findViewById(R.id.YGSdk_privacy_disagree)).getText() + "]  ["
                + ((TextView) dialog.findViewById(R.id.YGSdk_privacy_agree)).getText() + "]");
    }
}
