package com.myjiedian.job.ui.tools.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.myjiedian.job.R;

public class WebViewActivity extends Activity {
    /**
     * The extra keys here must match the ones onCreate reads, or the page opens blank or without
     * its title.
     */
    public static void skipTo(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitle", showTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An intent without this extra defaults to false and gets no title bar.
        if (intent.getBooleanExtra("showTitle", false)) {
            setTitle(intent.getStringExtra("title"));
        } else {
            // requestWindowFeature has to run before setContentView, which is why this branch
            // comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.activity_web_view);
        ((WebView) findViewById(R.id.web_view)).loadUrl(intent.getStringExtra("url"));
    }
}
