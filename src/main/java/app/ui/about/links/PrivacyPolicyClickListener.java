/*
 * Opens the privacy policy page in WebViewActivity on tap. Unlike the list pages, it passes the
 * activity itself as context, a fixed Chinese title meaning privacy policy, and true as the last
 * argument.
 */
package app.ui.about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public PrivacyPolicyClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.skipTo(
                activity,
                "https://portal.example/seekwap/account/privacypolicy?from=shanyan",
                "隐私政策",
                true
        );
    }
}
