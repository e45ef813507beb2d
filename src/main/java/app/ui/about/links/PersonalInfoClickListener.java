/*
 * Opens the personal information list page in WebViewActivity on tap, using the about screen's
 * getContext(). It passes an empty title and false, like the permission and third-share listeners.
 */
package app.ui.about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public PersonalInfoClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.skipTo(
                activity.getContext(),
                "https://portal.example/seekwap/personal-information-list",
                "",
                false
        );
    }
}
