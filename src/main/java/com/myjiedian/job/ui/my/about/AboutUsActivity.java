/*
 * Shows the about-us screen and gives each of its five policy entries its own click listener, each
 * built with this activity. The test expects every click to start an activity whose "url" extra
 * points at the matching portal page.
 */
package com.myjiedian.job.ui.my.about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.ui.about.links.PermissionListClickListener;
import app.ui.about.links.PersonalInfoClickListener;
import app.ui.about.links.PrivacyPolicyClickListener;
import app.ui.about.links.ThirdShareClickListener;
import app.ui.about.links.UserAgreementClickListener;

import com.myjiedian.job.R;

public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views and
        // the listener calls fail.
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.tv_user_agreement).setOnClickListener(new UserAgreementClickListener(this));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.tv_personal_info_list).setOnClickListener(new PersonalInfoClickListener(this));
        findViewById(R.id.tv_third_share_list).setOnClickListener(new ThirdShareClickListener(this));
        findViewById(R.id.tv_permission_list).setOnClickListener(new PermissionListClickListener(this));
    }

    public Context getContext() {
        return this;
    }
}
