/*
 * Starts the package's launch activity, and does nothing when the package declares none.
 */
package com.qihoo360.barcode.imports;

import android.content.Context;
import android.content.Intent;

public class Utils {

    /**
     * Starts the app's main screen, its launcher activity.
     */
    public static void startMainScreenIfNeed(Context context) {
        Intent in = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (in != null) {
            // The new-task flag lets a context that isn't an activity, such as the application,
            // start it.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }
}
