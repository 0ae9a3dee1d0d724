/*
 * Both the URL check and the product lookup go through get, which joins the configured base
 * address with a path and reads the whole body into memory as UTF-8 text. The connection is always
 * released, and every network failure, including a timeout, ends as null.
 */
package com.qihoo360.plugins.barcode.a;

import android.content.Context;

import com.qihoo360.saoma.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the URL-check and product-lookup service, whose address is the barcode_service_url
 * setting. Blocks: call it off the UI thread.
 */
public class ServiceClient {

    /**
     * Returns the answer to a GET of the path, or null when the service can't be reached or
     * doesn't answer OK.
     */
    public static String get(Context context, String path) {
        HttpURLConnection conn = null;
        try {
            // The path is appended as it is, so callers encode their query values, as SafeUrl and
            // KuaipaiDataGainer do.
            URL url = new URL(context.getString(R.string.barcode_service_url) + path);
            conn = (HttpURLConnection) url.openConnection();
            // Five seconds each for connecting and for any single read. A timeout throws
            // SocketTimeoutException, an IOException, so it also ends in null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every path, including the early return for a status other than OK.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
