/*
 * Turns camera frames and picked pictures into grey luminance planes and reads them with ZXing,
 * limited by mType to either QR codes or the 1D product formats. Both public decode methods build
 * a PlanarYUVLuminanceSource and pass it to the private decode, which calls read and, in 1D mode
 * only, falls back to a rotated copy. A found Result is wrapped in DecodedCode, which parses it
 * once for contact-card fields. A miss, an unreadable picture or an I/O failure always comes back
 * as null.
 */
package com.qihoo360.barcode.libs;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads QR codes or 1D product codes with ZXing, from camera frames and from pictures.
 */
public class BarcodeDecoder implements IBarcodeDecoder {

    /**
     * Also drives isOneD, so any result whose format is in this set counts as a 1D code.
     */
    private static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);

    /**
     * Built once and shared by every read, which only reads them. TRY_HARDER spends more time per
     * source in return for more hits.
     */
    private static final Map<DecodeHintType, Object> QR_HINTS =
            hints(EnumSet.of(BarcodeFormat.QR_CODE));
    private static final Map<DecodeHintType, Object> ONE_D_HINTS = hints(ONE_D_FORMATS);

    /**
     * A value of 1 selects 1D and any other value selects QR. The field is volatile so that a
     * decode on another thread sees the latest setType.
     */
    private volatile int mType = 2;

    private static Map<DecodeHintType, Object> hints(Set<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public IBarcodeInfo decode(byte[] data, int width, int height, Rect rect) {
        // Only the rect part of the Y plane is read, that is the first width*height bytes of an
        // NV21 frame. PlanarYUVLuminanceSource throws if the rect reaches past the frame.
        return decode(new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false));
    }

    @Override
    public IBarcodeInfo decode(Context context, ContentResolver resolver, Uri uri) {
        Bitmap bitmap;
        // A missing or unreadable picture yields null instead of an exception.
        try {
            InputStream in = resolver.openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
        // BitmapFactory returns null for data it can't decode as an image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Fills the array with ARGB ints, row by row, with a stride equal to the width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Weighted grey value whose weights sum to 1000, ignoring alpha. White 0xFFFFFF gives
            // 255*1000/1000 = 255, and pure red gives 255*299/1000 = 76.
            luminance[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587
                    + (p & 0xff) * 114) / 1000);
        }
        // The array holds only grey bytes, which is exactly the Y plane this source expects, and
        // it covers the whole picture with no crop.
        return decode(new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height,
                false));
    }

    /**
     * A 1D code lying across a portrait screen lies along the columns of the landscape camera
     * frame, so 1D codes are also read from the source turned a quarter.
     */
    private IBarcodeInfo decode(LuminanceSource source) {
        // mType is read once, so a setType arriving midway can't mix the two modes within one
        // call.
        boolean oneD = mType == 1;
        Result result = read(source, oneD);
        // QR is only tried as laid out and gets no turned retry.
        if (result == null && oneD) {
            int width = source.getWidth();
            int height = source.getHeight();
            // getMatrix returns just the cropped area, width x height, row by row, so the loops
            // index it from zero.
            byte[] matrix = source.getMatrix();
            byte[] turned = new byte[matrix.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) moves to row x, column height-1-y of a plane that is height
                    // wide, a clockwise quarter turn. In a 3x2 source, (0,0) lands at index 1 and
                    // (2,1) at index 4.
                    turned[x * height + height - 1 - y] = matrix[y * width + x];
                }
            }
            // Width and height swap for the turned plane, which is read uncropped.
            result = read(new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width,
                    false), true);
        }
        return result == null ? null : new DecodedCode(result);
    }

    private static Result read(LuminanceSource source, boolean oneD) {
        try {
            // A new reader for each call shares no state between calls or threads.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    oneD ? ONE_D_HINTS : QR_HINTS);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static final class DecodedCode implements IBarcodeInfo {
        private final Result mResult;
        private final AddressBookParsedResult mCard;

        DecodedCode(Result result) {
            mResult = result;
            // Parsed once here, and the card getters below return null unless the text parsed as a
            // contact card.
            ParsedResult parsed = ResultParser.parseResult(result);
            mCard = parsed instanceof AddressBookParsedResult
                    ? (AddressBookParsedResult) parsed : null;
        }

        @Override
        public String getResult() {
            return mResult.getText();
        }

        @Override
        public boolean isOneD() {
            return ONE_D_FORMATS.contains(mResult.getBarcodeFormat());
        }

        @Override
        public boolean isABR() {
            return mCard != null;
        }

        @Override
        public String getBuiltName() {
            // Names join with single spaces, so ["Ann", "Lee"] gives "Ann Lee". It is null when
            // there is no card or the card has no names.
            return mCard == null || mCard.getNames() == null ? null
                    : TextUtils.join(" ", mCard.getNames());
        }

        @Override
        public String[] getAbPhoneNumbers() {
            return mCard == null ? null : mCard.getPhoneNumbers();
        }

        @Override
        public String[] getAbAddresses() {
            return mCard == null ? null : mCard.getAddresses();
        }

        @Override
        public String[] getAbEmails() {
            return mCard == null ? null : mCard.getEmails();
        }
    }
}
