/*
 * Contract for reading codes either from live preview frames or from a picture named by a URI.
 * setType chooses the kind of code before either decode call and holds for later calls.
 */
package com.qihoo360.barcode.libs;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

public interface IBarcodeDecoder {

    /**
     * 2 reads QR codes (the default), 1 reads 1D product codes.
     */
    void setType(int type);

    /**
     * Reads a camera preview frame (NV21, width x height) within rect, in preview coordinates.
     * Returns null where no code is found.
     */
    IBarcodeInfo decode(byte[] data, int width, int height, Rect rect);

    /**
     * Reads a whole picture. Returns null where it can't be opened or holds no code.
     */
    IBarcodeInfo decode(Context context, ContentResolver resolver, Uri uri);
}
