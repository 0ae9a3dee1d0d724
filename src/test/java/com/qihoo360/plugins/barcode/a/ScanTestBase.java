/*
 * Base for Robolectric tests that drive the app from launch to the screen a scan opens. Before
 * each test ServiceStub is started and DeviceCamera's static state is reset. scanning() then
 * starts the launcher activity and fires the surface callbacks, so the app opens the camera, which
 * DeviceCamera records. frame() draws a ZXing-encoded code into a blank NV21 image, and scan()
 * hands it to that camera's preview callback and polls next() for the intent that results.
 */
package com.qihoo360.plugins.barcode.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.qihoo360.saoma.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import stub.ServiceStub;

/**
 * Runs the app the way the device does: the launcher starts the scanning screen, the window
 * system creates its surface, the camera hands it frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanTestBase.DeviceCamera.class)
public abstract class ScanTestBase {

    /** Robolectric's camera, remembered when opened; absent, it opens as none, as Camera.open() does on such a device. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Set on every open(). scan() feeds frames to it, so it stays null, and scan cannot work,
         * until the app has opened the camera.
         */
        static Camera opened;
        static boolean absent;

        @Implementation
        protected static Camera open() {
            opened = absent ? null : ShadowCamera.open();
            return opened;
        }
    }

    /** The preview size Robolectric's camera offers that fits the screen. */
    static final int WIDTH = 320, HEIGHT = 240;

    @Before
    public void startDevice() throws Exception {
        ServiceStub.start();
        // These fields are static and would otherwise carry one test's camera into the next.
        DeviceCamera.absent = false;
        DeviceCamera.opened = null;
    }

    static ActivityController<PreviewActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(PreviewActivity.class, launch).setup();
    }

    static void createSurface(Activity activity) {
        SurfaceView surface = activity.findViewById(R.id.surface);
        // Only surfaceCreated is called on each registered callback, not surfaceChanged, and
        // scan() relies on the camera being opened by then.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(surface.getHolder());
        }
        // Runs whatever those callbacks posted to the main looper before the test goes on.
        idle();
    }

    static PreviewActivity scanning() {
        PreviewActivity activity = start().get();
        createSurface(activity);
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BitMatrix code(String text, BarcodeFormat format) throws Exception {
        boolean qr = format == BarcodeFormat.QR_CODE;
        // QR codes are asked for at 120 by 120 pixels. 1D codes are asked for at width 0, which
        // lets the writer use its minimum width, and height 60.
        return new MultiFormatWriter().encode(text, format, qr ? 120 : 0, qr ? 120 : 60);
    }

    /**
     * A preview frame (NV21) with the code in its middle; a code lying across the portrait
     * screen lies along the landscape frame's columns.
     */
    static byte[] frame(BitMatrix code, boolean across) {
        // 320 x 240 luminance bytes plus half as many chroma bytes make 115200 in all. Filling
        // with 0xff makes every pixel white before the dark modules are drawn.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        // With across set, width and height swap, so a code 100 wide and 60 tall takes 60 columns
        // and 100 rows of the frame.
        int w = across ? code.getHeight() : code.getWidth();
        int h = across ? code.getWidth() : code.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (across ? code.get(y, x) : code.get(x, y)) {
                    // Only the luminance plane is written, centred: a 120 by 120 QR starts at row
                    // (240-120)/2 = 60 and column (320-120)/2 = 100. The code must fit in 320 by
                    // 240, or the offsets go negative.
                    frame[(y + (HEIGHT - h) / 2) * WIDTH + x + (WIDTH - w) / 2] = 0;
                }
            }
        }
        return frame;
    }

    /** Hands the frame to the camera's waiting preview callback and returns the screen opened. */
    static Intent scan(Activity activity, byte[] frame) throws Exception {
        shadowOf(DeviceCamera.opened).invokePreviewCallback(frame);
        return next(activity);
    }

    /** Waits for the decode and service threads and returns the screen (or browser) opened next. */
    static Intent next(Activity activity) throws Exception {
        // 500 rounds of 20 ms give the threads about ten seconds. Each round idles the main
        // looper, so results they post are handled, then checks for a started activity.
        for (int i = 0; i < 500; i++) {
            idle();
            Intent in = shadowOf(activity).getNextStartedActivity();
            if (in != null) {
                return in;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent in) {
        return Robolectric.buildActivity(screen, in).setup().get();
    }
}
