/*
 * Fetches the site name and host with one request and reports them to the listener, on whatever
 * thread runs the task. getUrl returns the body directly, so run() blocks until the request
 * finishes.
 */
package app.site.host;

import android.text.TextUtils;

import com.myjiedian.job.utils.http.HttpUtils;
import com.myjiedian.job.utils.http.OnGetSiteHostListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SiteHostFetchTask implements Runnable {
    /**
     * Must be non-null, since every path calls it without a check.
     */
    public final OnGetSiteHostListener listener;


    public SiteHostFetchTask(OnGetSiteHostListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        HashMap<String, String> head = new HashMap<>();
        head.put("x-cloud-site-id", "170");

        String response = HttpUtils.getUrl("https://sitehost.example/api/site-host", head);
        try {
            // TextUtils.isEmpty treats null and "" alike, so either one skips parsing and reports
            // (null, null).
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                // A missing data, site_name or host key makes these getters throw JSONException,
                // and the catch turns that into the same (null, null) callback.
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String siteName = dataJson.getString("site_name");
                String siteHost = dataJson.getString("host");
                listener.onSiteHost(siteName, siteHost);
            } else {
                listener.onSiteHost(null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onSiteHost(null, null);
        }
    }
}
