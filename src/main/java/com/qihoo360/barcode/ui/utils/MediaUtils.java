/*
 * Sends a GET_CONTENT request for any image type and reports whether some app accepted it. The
 * chosen picture's URI arrives later, in the result intent's data.
 */
package com.qihoo360.barcode.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class MediaUtils {

    /**
     * Opens the system's picture picker; the picked picture comes back to onActivityResult with
     * the request code. Returns false when no picker can be opened.
     */
    public static boolean startGetPicture(Activity activity, int requestCode) {
        Intent in = new Intent(Intent.ACTION_GET_CONTENT);
        in.setType("image/*");
        try {
            activity.startActivityForResult(in, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
