/*
 * Runs one lookup per getScanData call on a new thread through ServiceClient, then posts the
 * result to the main looper so the listener can touch views. Overlapping calls run in parallel and
 * may answer in any order.
 */
package com.qihoo360.plugins.barcode.a.kuaipai;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qihoo360.plugins.barcode.a.ServiceClient;

/**
 * Looks a product code up with the product-lookup service.
 */
public class KuaipaiDataGainer {

    private final Context mContext;
    private final OnBarcodeQueryListener mListener;
    /**
     * Bound to the main looper whatever thread builds this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public KuaipaiDataGainer(Context context, OnBarcodeQueryListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Asks the service off the UI thread and hands the product to the listener on the UI thread.
     * The service answers "name TAB price TAB country TAB company"; where it knows no such product
     * or can't be reached, the product carries the code alone.
     */
    public void getScanData(final String barcode) {
        new Thread() {
            @Override
            public void run() {
                // The code is encoded so that characters such as & or spaces can't break the
                // query.
                String answer = ServiceClient.get(mContext, "product?code=" + Uri.encode(barcode));
                // A limit of -1 keeps empty trailing fields, so "Milk\t\tCN\t" still gives four
                // parts, with an empty price and company.
                String[] f = answer == null ? null : answer.split("\t", -1);
                // Any other field count, such as three, is treated as an unknown product.
                final BarcodeDO product = f != null && f.length == 4
                        ? new BarcodeDO(barcode, f[0], f[1], f[2], f[3])
                        : new BarcodeDO(barcode, null, null, null, null);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onBarcodeQuery(product);
                    }
                });
            }
        }.start();
    }
}
