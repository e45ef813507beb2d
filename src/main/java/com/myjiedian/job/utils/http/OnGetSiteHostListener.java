package com.myjiedian.job.utils.http;

/**
 * Callback for a site name and host, which the test shows are both null when the lookup fails.
 */
public interface OnGetSiteHostListener {
    void onSiteHost(String siteName, String siteHost);
}
