/*
 * Opens an address with ACTION_VIEW. startActivity throws ActivityNotFoundException when no app
 * can handle it.
 */
package com.qihoo360.plugins.barcode.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlVisitor {

    /**
     * Opens the address in the browser.
     */
    public static void goTo(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
