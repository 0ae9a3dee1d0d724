/*
 * Robolectric tests that drive PreviewActivity through launch, the tab and flash buttons, pause
 * and resume, a missing camera, and picking album pictures. They check the camera through
 * DeviceCamera and the shadows, and they check the screens started by reading the intents that
 * come next. Album pictures are drawn from ZXing bit matrices into PNG files, which the test
 * returns as the picker's result.
 */
package com.qihoo360.plugins.barcode.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.qihoo360.barcode.utils.CameraManager;
import com.qihoo360.saoma.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

public class PreviewActivityTest extends ScanTestBase {

    @Test
    public void launcherStartsPreviewOnceSurfaceIsCreated() {
        PreviewActivity activity = start().get();
        assertNull(DeviceCamera.opened);

        createSurface(activity);
        assertTrue(shadowOf(DeviceCamera.opened).isPreviewing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.barcode_center).getVisibility());
    }

    @Test
    public void tabsSwitchBetweenQrAndProductCodes() {
        PreviewActivity activity = scanning();
        View frame = activity.findViewById(R.id.barcode_layout);
        TextView qr = activity.findViewById(R.id.barcode_qrcode_text);
        TextView oneD = activity.findViewById(R.id.barcode_barcode_text);
        // The QR frame height is the baseline, which the 1D tab must shrink and the QR tab must
        // restore exactly.
        int qrHeight = frame.getLayoutParams().height;

        activity.findViewById(R.id.barcode_barcode).performClick();
        assertTrue(frame.getLayoutParams().height < qrHeight);
        // The active tab's label turns green, rgb(20, 180, 40), and the other one turns white.
        assertEquals(Color.rgb(20, 180, 40), oneD.getCurrentTextColor());
        assertEquals(Color.WHITE, qr.getCurrentTextColor());

        activity.findViewById(R.id.barcode_qrcode).performClick();
        assertEquals(qrHeight, frame.getLayoutParams().height);
        assertEquals(Color.rgb(20, 180, 40), qr.getCurrentTextColor());
    }

    @Test
    public void flashlightButtonTurnsTorchOnAndOff() {
        PreviewActivity activity = scanning();
        View button = activity.findViewById(R.id.barcode_flashlight);

        // Each click toggles the flash mode between torch and off and swaps the button's drawable
        // to match.
        button.performClick();
        assertEquals("torch", DeviceCamera.opened.getParameters().getFlashMode());
        assertEquals(R.drawable.flash_on, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        assertEquals("off", DeviceCamera.opened.getParameters().getFlashMode());
        assertEquals(R.drawable.flash_off, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backClosesTheScreen() {
        PreviewActivity activity = scanning();
        activity.findViewById(R.id.barcode_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsThePreviewAndFlashAndResumeRestartsIt() throws Exception {
        ActivityController<PreviewActivity> controller = start();
        createSurface(controller.get());
        // The flash is on before the pause, so the test can see the pause turn it off.
        controller.get().findViewById(R.id.barcode_flashlight).performClick();

        controller.pause();
        idle();
        assertEquals("off", DeviceCamera.opened.getParameters().getFlashMode());
        // The preview may stop after the pause returns, so this polls up to 100 times at 20 ms,
        // two seconds in all, before asserting.
        for (int i = 0; i < 100 && shadowOf(DeviceCamera.opened).isPreviewing(); i++) {
            Thread.sleep(20);
        }
        assertFalse(shadowOf(DeviceCamera.opened).isPreviewing());
        View scanLine = controller.get().findViewById(R.id.barcode_round);
        // The scan line animation is cleared on pause and set again on resume.
        assertNull(scanLine.getAnimation());

        controller.resume();
        idle();
        assertTrue(shadowOf(DeviceCamera.opened).isPreviewing());
        assertNotNull(scanLine.getAnimation());
    }

    @Test
    public void withoutCameraTheDialogShowsOnce() {
        // Makes the camera unavailable before the screen starts.
        DeviceCamera.absent = true;
        ActivityController<PreviewActivity> controller = start();
        createSurface(controller.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QihooDialog && dialog.isShowing());
        // No focus loop keeps polling the missing camera.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        dialog.findViewById(R.id.camera_error_dialog_button_ensure).performClick();
        assertFalse(dialog.isShowing());
        // A pause and resume after dismissal must not show the dialog again, so exactly one dialog
        // is ever shown.
        controller.pause().resume();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void reopenedCameraFramesTheNewViewSize() {
        // Opened without the activity. Opening at 320x414 and then at 480x800 must give a wider
        // framing rect and a different preview rect, so the close must drop the first size.
        CameraManager camera = new CameraManager(RuntimeEnvironment.getApplication(), true);
        camera.openCamera(null, 320, 414);
        Rect small = new Rect(camera.getPreviewFramingRect());
        camera.closeCamera();

        camera.openCamera(null, 480, 800);
        assertTrue(camera.getFramingRect().width() > small.width());
        assertFalse(small.equals(camera.getPreviewFramingRect()));
    }

    @Test
    public void pictureFromAlbumIsRead() throws Exception {
        // A QR code with known text must lead to the text screen, carrying that text as its info
        // extra.
        Intent in = pick(code("album text", BarcodeFormat.QR_CODE));
        assertEquals(TextShowActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("album text", in.getStringExtra("info"));
    }

    @Test
    public void pictureWithoutCodeOpensDecodeFail() throws Exception {
        // A new BitMatrix has no set bits, so the 200x150 picture is all white and holds no code.
        // Both buttons of the failure screen are then checked to close it.
        Intent in = pick(new BitMatrix(200, 150));
        assertEquals(DecodeFailActivity.class.getName(), in.getComponent().getClassName());

        Activity fail = open(DecodeFailActivity.class, in);
        fail.findViewById(R.id.decodefail_continue).performClick();
        assertTrue(fail.isFinishing());
        fail = open(DecodeFailActivity.class, in);
        fail.findViewById(R.id.decodefail_back).performClick();
        assertTrue(fail.isFinishing());
    }

    /** Picks a PNG picture of the matrix from the album, as the picker hands it back. */
    private static Intent pick(BitMatrix picture) throws Exception {
        // Set bits become black (0) and clear bits white, one pixel per module.
        BufferedImage image = new BufferedImage(picture.getWidth(), picture.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                image.setRGB(x, y, picture.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("album", ".png");
        // Removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);

        PreviewActivity activity = scanning();
        // The picture button must send ACTION_GET_CONTENT, which the test answers as the picker
        // would, with the file URI as the data.
        activity.findViewById(R.id.view_select_picture).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        return next(activity);
    }
}
