/*
 * Takes a snapshot of the decoder that BarcodeServiceImplement holds when the loader is built, so
 * a later initDecoder doesn't change what this loader hands out.
 */
package com.qihoo360.barcode.libs;

import android.content.Context;

import com.qihoo360.barcode.ui.svc.BarcodeServiceImplement;

/**
 * Holds the decoder that BarcodeServiceImplement.initDecoder made last.
 */
public class BarcodeDecodeLoader {

    private final IBarcodeDecoder mDecoder;

    /**
     * The context is not needed to load the decoder and may be null.
     */
    public BarcodeDecodeLoader(Context context) {
        // Null when initDecoder has not run yet.
        mDecoder = BarcodeServiceImplement.getDecoder();
    }

    public IBarcodeDecoder getDecoder() {
        return mDecoder;
    }
}
