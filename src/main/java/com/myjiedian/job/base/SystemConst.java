/*
 * Holds the auth token and site id as process-wide static state. Getters return null and 0 until
 * the setters run, and each set overwrites the previous value.
 */
package com.myjiedian.job.base;

public final class SystemConst {
    private static String token;
    private static int siteId;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SystemConst.token = token;
    }

    public static int getSiteId() {
        return siteId;
    }

    public static void setSiteId(int siteId) {
        SystemConst.siteId = siteId;
    }
}
