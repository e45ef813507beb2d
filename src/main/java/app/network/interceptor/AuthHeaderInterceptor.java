/*
 * Adds the same client headers to every request passing through OkHttp. These are a bearer token
 * and site id read from SystemConst on each call, fixed platform and cloud-site values, b_2.q()
 * prefixed with Android_, and the device model and OS release. Because the token and site id are
 * read per request, a later login or site change applies from the next request on. Each header is
 * logged first, with the token masked.
 */
package app.network.interceptor;

import android.os.Build;
import android.util.Log;

import b.u.b_2;

import com.myjiedian.job.base.SystemConst;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

// Adds the auth token and client info headers to every request.
public final class AuthHeaderInterceptor implements Interceptor {
    public static final AuthHeaderInterceptor instance = new AuthHeaderInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Log.d("OkHttp", "authorization:  Bearer ***");
        Log.d("OkHttp", "x-platform: 4");
        Log.d("OkHttp", "x-cloud-site-id: 170");
        Log.d("OkHttp", "x-site-id: " + SystemConst.getSiteId());
        Log.d("OkHttp", "app-version: Android_" + b_2.q());
        Log.d("OkHttp", "device-name: " + Build.MODEL);
        Log.d("OkHttp", "system-version: " + Build.VERSION.RELEASE);

        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values for it.
        Request.Builder builder = request.newBuilder()
                .addHeader("authorization", "Bearer " + SystemConst.getToken())
                .addHeader("x-platform", "4")
                .addHeader("x-cloud-site-id", "170")
                .addHeader("x-site-id", String.valueOf(SystemConst.getSiteId()))
                .addHeader("app-version", "Android_" + b_2.q())
                .addHeader("device-name", Build.MODEL)
                .addHeader("system-version", Build.VERSION.RELEASE);

        return chain.proceed(builder.build());
    }

}
