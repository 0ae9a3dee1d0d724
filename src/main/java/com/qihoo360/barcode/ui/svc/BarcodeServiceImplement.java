/*
 * Keeps one current decoder in a static field. Each initDecoder replaces it with a new QR-mode
 * decoder, and getDecoder returns the most recent one, or null before the first call.
 */
package com.qihoo360.barcode.ui.svc;

import android.content.Context;

import com.qihoo360.barcode.libs.BarcodeDecoder;
import com.qihoo360.barcode.libs.IBarcodeDecoder;

/**
 * Makes the decoder that the next BarcodeDecodeLoader hands out.
 */
public class BarcodeServiceImplement {

    /**
     * Guarded by the class lock in both methods, so a reader on another thread sees the latest
     * decoder.
     */
    private static IBarcodeDecoder sDecoder;

    /**
     * Makes a new decoder, reading QR codes, for the scanning screen being set up.
     */
    public static synchronized void initDecoder(Context context, ClassLoader classLoader) {
        sDecoder = new BarcodeDecoder();
    }

    public static synchronized IBarcodeDecoder getDecoder() {
        return sDecoder;
    }
}
