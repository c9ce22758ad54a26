/*
 * Robolectric tests of the launch screen's consent flow. The dialog's two links must open
 * ProtocolActivity with the right title and address, back must leave the dialog up, and agree must
 * store the flag and open MainActivity. A second launch must then skip the dialog. Disagree closes
 * the screen without storing anything, and a launcher intent that arrives when the screen is not
 * the task root only finishes it.
 */
package com.zenlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlarel.app.zerotoplay.g1193.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Builds the activity with the same action and category the home screen uses; the task-root
     * test depends on this intent.
     */
    static ActivityController<LaunchActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LaunchActivity.class, launcher);
    }

    @Test
    public void consentLinksOpenTheirPagesAndAgreeOpensTheGame() {
        LaunchActivity activity = launch().setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        // Only the opening of the text is checked, so wording changes after it do not fail the
        // test.
        assertTrue(text.toString().startsWith("尊敬的用户"));

        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The loop pairs links[i] with pages[i], so the spans must come back in this order:
        // agreement first, then privacy.
        assertEquals(2, links.length);
        // Each row holds the linked text, the expected page title and the expected loaded address.
        String[][] pages = {{"《用户协议》", "用户协议", "https://game.example/agreement.html"},
                {"《隐私政策》", "隐私政策", "https://game.example/privacy.html"}};
        for (int i = 0; i < 2; i++) {
            ClickableSpan link = links[i];
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(content);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), opened.getComponent().getClassName());
            ProtocolActivity.titleResId = 0; // as in a process started again
            // The page is built from the recorded intent with the static title cleared, so its
            // title must come from the intent extras.
            ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, opened).setup().get();
            assertEquals(pages[i][1], ((TextView) page.findViewById(R.id.protocol_title)).getText().toString());
            assertEquals(pages[i][2], shadowOf((WebView) page.findViewById(R.id.protocol_content)).getLastLoadedUrl());
            // The protocol page's close button must finish that page.
            page.findViewById(R.id.protocol_close).performClick();
            assertTrue(page.isFinishing());
        }

        // Back while the dialog is showing must neither close the launch screen nor dismiss the
        // dialog.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.YGSdk_privacy_agree).performClick();
        // Reads the same preference file and key that PrivacyAgreeListener writes, defaulting to
        // false.
        assertTrue(activity.getSharedPreferences("lyw_privacy", Context.MODE_PRIVATE).getBoolean("lyw_privacy_status", false));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Counting the shown dialogs before and after the second launch proves it showed none,
        // because the stored flag is now true.
        int dialogs = ShadowDialog.getShownDialogs().size();
        LaunchActivity again = launch().setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeClosesTheLaunchScreen() {
        LaunchActivity activity = launch().setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.YGSdk_privacy_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Refusing must leave the flag unset, so the default false comes back.
        assertFalse(activity.getSharedPreferences("lyw_privacy", Context.MODE_PRIVATE).getBoolean("lyw_privacy_status", false));
    }

    @Test
    public void launcherIntentOutsideTheTaskRootOnlyCloses() {
        ActivityController<LaunchActivity> controller = launch();
        // This must be set before setup, because the test expects the decision to be made while
        // the activity is created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        LaunchActivity activity = controller.setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // No dialog and no started activity: the screen only finishes.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
