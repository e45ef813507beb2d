/*
 * Blocking HTTP GET helper over one shared OkHttp client, plus a site-host lookup that runs
 * SiteHostFetchTask on a new thread and reports through OnGetSiteHostListener.
 */
package com.myjiedian.job.utils.http;

import app.site.host.SiteHostFetchTask;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;

public final class HttpUtils {
    /**
     * Public and mutable so that the tests can swap in a client that redirects requests.
     */
    public static OkHttpClient client = new OkHttpClient();

    public static String getUrl(String url, HashMap<String, String> head) {
        Request request = new Request.Builder().url(url).headers(Headers.of(head)).build();
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status and an IOException both yield null. Try-with-resources closes the
            // response after the body is read.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void getSiteHost(OnGetSiteHostListener listener) {
        new Thread(new SiteHostFetchTask(listener)).start();
    }
}
