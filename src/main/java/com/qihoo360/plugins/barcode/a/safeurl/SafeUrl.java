/*
 * Turns the URL-check service's plain-text verdict into 1 or 0. It blocks on network I/O, so
 * callers keep it off the UI thread.
 */
package com.qihoo360.plugins.barcode.a.safeurl;

import android.content.Context;
import android.net.Uri;

import com.qihoo360.plugins.barcode.a.ServiceClient;

/**
 * Asks the URL-check service whether an address is safe. Runs on the caller's thread.
 */
public class SafeUrl {

    private final Context mContext;

    public SafeUrl(Context context) {
        mContext = context;
    }

    /**
     * Returns 1 when the service rates the address unsafe, 0 otherwise, and 0 too when the
     * service can't be reached.
     */
    public int check(String url) {
        String answer = ServiceClient.get(mContext, "urlcheck?url=" + Uri.encode(url));
        // Only the exact body "unsafe" counts, so any other text, for example "unsafe\n" or
        // "UNSAFE", gives 0.
        return "unsafe".equals(answer) ? 1 : 0;
    }
}
