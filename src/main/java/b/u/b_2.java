/*
 * Reads the installed app's version name from the package manager, or returns an empty string if
 * the package lookup fails.
 */
package b.u;

import android.content.Context;
import android.content.pm.PackageManager;

import com.myjiedian.job.base.MyApplication;

public final class b_2 {

    public static String q() {
        // This is null until MyApplication.onCreate has run, so this method must not be called
        // earlier.
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
