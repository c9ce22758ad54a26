/*
 * Launch screen that either forwards straight to MainActivity or shows a privacy dialog that
 * cannot be cancelled. A boolean in the lyw_privacy preferences decides which. The dialog puts
 * spans on the two document titles and hands one shared PrivacyCallback to the button listeners.
 * Its agree path opens MainActivity, and its disagree path finishes this activity and the one held
 * in AppHolder.
 */
package com.zenlarel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.privacy.AgreementSpan;
import app.privacy.AppHolder;
import app.privacy.PrivacyAgreeListener;
import app.privacy.PrivacyDisagreeListener;
import app.privacy.PrivacySpan;
import app.privacy.callback.PrivacyCallback;
import app.privacy.web.WebBridge;

import com.zenlarel.app.zerotoplay.g1193.R;

import java.util.Objects;

public class LaunchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a launcher tap starts this screen on top of a task that is already running, it just
        // finishes, so the activity underneath is shown instead of a second launch screen.
        if (!this.isTaskRoot()) {
            Intent launchIntent = getIntent();
            String action = launchIntent.getAction();
            if (launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_launch);
        final AppHolder appHolder = AppHolder.InstanceHolder.INSTANCE;
        // Stored before the dialog so the span and agree listeners, and the disagree path, reach
        // this activity through AppHolder.
        appHolder.activity = LaunchActivity.this;

        final PrivacyCallback callback = new PrivacyCallback() {
            @Override
            public void disagree() {
                LaunchActivity.this.finish();
                appHolder.activity.finish();
            }

            @Override
            public void agree() {
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                LaunchActivity.this.startActivity(intent);
                LaunchActivity.this.finish();
            }
        };
        // Defaults to false, so the dialog shows until true is written under this key.
        boolean isAgreed = getSharedPreferences("lyw_privacy", MODE_PRIVATE)
                            .getBoolean("lyw_privacy_status", false);
        if (isAgreed) {
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        } else {
            Dialog dialog = new Dialog(LaunchActivity.this);
            final WebBridge logger = WebBridge.WebBridgeHolder.INSTANCE;
            dialog.setContentView(R.layout.activity_privacy);
            // Not cancelable, and onBackPressed is empty, so the user has to press agree or
            // disagree.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            TextView content = dialog.findViewById(R.id.privacy_content);
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append("尊敬的用户，我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的服务前，请您务必审慎阅读并充分理解《用户协议》和《隐私政策》各条款。了解我们对您个人信息的处理规则及申请权限的目的，同意并接受全部条款后方可开始使用我们的服务，感谢您的理解与配合。");
            // Offsets 61–67 cover the six characters 《用户协议》 and 68–74 cover 《隐私政策》, brackets
            // included; any edit to the text before them must move these numbers too.
            text.setSpan(new AgreementSpan(appHolder,logger,LaunchActivity.this), 61, 67, 0);
            text.setSpan(new PrivacySpan(appHolder,logger, LaunchActivity.this), 68, 74, 0);
            // Lets clickable spans react to taps; the transparent highlight below hides the tap
            // highlight.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(text, TextView.BufferType.SPANNABLE);
            content.setHighlightColor(ContextCompat.getColor(LaunchActivity.this, R.color.transparent));
            dialog.findViewById(R.id.YGSdk_privacy_disagree).setOnClickListener(new PrivacyDisagreeListener(callback,dialog));
            dialog.findViewById(R.id.YGSdk_privacy_agree).setOnClickListener(new  PrivacyAgreeListener(appHolder,LaunchActivity.this,callback,dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // 无操作
    }
}
