/*
 * Opens the user agreement page in WebViewActivity on tap. It passes the activity itself, a fixed
 * Chinese title meaning user agreement, and true, matching the privacy policy listener.
 */
package app.ui.about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public UserAgreementClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.skipTo(
                activity,
                "https://portal.example/seekwap/account/agreement?from=shanyan",
                "用户协议",
                true
        );
    }
}
