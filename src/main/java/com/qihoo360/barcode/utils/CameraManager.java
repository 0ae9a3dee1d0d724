package com.qihoo360.barcode.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.qihoo360.barcode.libs.BarcodeDecodeLoader;
import com.qihoo360.barcode.libs.IBarcodeDecoder;
import com.qihoo360.barcode.libs.IBarcodeInfo;
import com.qihoo360.barcode.ui.svc.BarcodeServiceImplement;

import java.util.Collection;

/**
 * This object wraps the Camera service object and expects to be the only one
 * talking to it. The implementation encapsulates the steps needed to take
 * preview-sized images, which are used for both preview and decoding.
 * 
 */
public class CameraManager {

	public interface OnAutofocusFailListener {
		public void onAutofocusFail();
	}

	private final BarcodeDecodeLoader mDecoder;
	private int mDecodeType = 2;
	private boolean flashOn = false;
	private boolean isPreviewing;
	private Camera mCamera;
	private final CameraConfig mConfig;
	private final boolean mPortrait;

	Rect framingRect;
	Rect framingRectInPreview;

	public CameraManager(Context context, boolean portrait) {
		mPortrait = portrait;
		mConfig = new CameraConfig(context, portrait);
		BarcodeServiceImplement.initDecoder(context, this.getClass().getClassLoader());
		mDecoder = new BarcodeDecodeLoader(null);
	}

	/**
	 * 
	 * @param holder
	 *            Surface Holder to show preview image
	 * @param w
	 *            preview width
	 * @param h
	 *            preview height
	 * @return int 0:OK, 1:[no camera] 2:[camera is busy]
	 */
	public int openCamera(SurfaceHolder holder, int w, int h) {
		// A second call while a camera is held returns 2 and keeps the current camera and config.
		int result = 0;
		if (null == mCamera) {
			try {
				mCamera = Camera.open();
				// A null from Camera.open is treated like a failure and reported as 1.
				if (null == mCamera) {
					throw new NullPointerException();
				}
			} catch (Exception e) {
				mCamera = null;
				result = 1;
				return result;
			}

			Camera.Parameters parameters = null;
			try {
				parameters = mCamera.getParameters();
				if (parameters == null) {
					throw new NullPointerException();
				}
			} catch (Exception e) {
				// Releases the camera before returning 1 so it is not left held.
				mCamera.release();
				mCamera = null;
				result = 1;
				return result;
			}

			// init must come first: setDesiredCameraParameters reads the chosen preview size, and
			// the framing rects depend on it.
			mConfig.init(parameters, mPortrait, w, h);
			try {
				// A failure to attach the surface is ignored; the camera stays open and the result
				// is still 0.
				mCamera.setPreviewDisplay(holder);
			} catch (Throwable t) {
			}

			setDesiredCameraParameters(mCamera);

			framingRect = mConfig.getFramingRect();
			framingRectInPreview = mConfig.getFramingRectInPreview();
		} else {
			result = 2;
		}
		return result;
	}

	public boolean isCameraRunning() {
		return (null != mCamera);
	}

	/**
	 * Closes the camera driver if still in use.
	 */
	public void closeCamera() {

		// Preview is stopped before the camera is released.
		stopPreview();
		flashOn = false;

		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}

		framingRect = null;
		framingRectInPreview = null;

		turnOffFlashLight();
	}

	/**
	 * Ask the camera hardware to begin drawing preview frames to the screen.
	 */
	public void startPreview() {
		if (null != mCamera && !isPreviewing) {
			mCamera.startPreview();
			isPreviewing = true;
		}
	}

	/**
	 * Tell the camera to stop drawing preview frames.
	 */
	public void stopPreview() {
		if (null != mCamera && isPreviewing) {
			try {
				mCamera.stopPreview();
			} catch (Throwable t) {
			}
		}
		// Cleared even if stopPreview threw, so a later startPreview can try again.
		isPreviewing = false;
	}

	/**
	 * Asks the camera hardware to perform an autofocus.
	 */
	public void requestAutoFocus(Camera.AutoFocusCallback cb, OnAutofocusFailListener l) {
		// Only runs while previewing. Failures go to the listener, or are dropped when it is null.
		if (null != mCamera && isPreviewing) {
			try {
				mCamera.autoFocus(cb);
			} catch (Throwable e) {
				if (null != l) {
					l.onAutofocusFail();
				}
			}
		}
	}

	/**
	 * One-shot: this must be called again for every frame wanted.
	 */
	public void requestNextFrame(Camera.PreviewCallback cb) {
		if (null != mCamera && isPreviewing) {
			// 单次回调
			mCamera.setOneShotPreviewCallback(cb);
		}
	}

	/**
	 * Calculates the framing rect which the UI should draw to show the user
	 * where to place the barcode. This target helps with alignment as well as
	 * forces the user to hold the device far enough away to ensure the image
	 * will be in focus.
	 * 
	 * @return The rectangle to draw on screen in window coordinates.
	 */
	public Rect getFramingRect() {
		return framingRect;
	}

	/**
	 * Like {@link #getFramingRect} but coordinates are in terms of the preview
	 * frame, not UI / screen.
	 */
	public Rect getPreviewFramingRect() {
		return framingRectInPreview;
	}

	/**
	 * Gets the status of flash light for current camera.
	 */
	public boolean isFlashOn() {
		return flashOn;
	}

	/**
	 * Turns on flash light for current camera.
	 */
	public boolean turnOnFlashLight() {

		// Returns false when no camera is open.
		boolean result = false;
		if (mCamera != null) {

			try {
				Camera.Parameters params = mCamera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(params);

				// flashOn follows the mode read back after setting it, not the request. Any
				// failure leaves it false.
				if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
					flashOn = true;
				} else {
					flashOn = false;
				}
			} catch (Exception e) {
				flashOn = false;
			} catch (Throwable e) {
				flashOn = false;
			}
			result = flashOn;
		}
		return result;
	}

	/**
	 * Turns off flash light for current camera.
	 */
	public boolean turnOffFlashLight() {

		boolean result = false;
		if (mCamera != null) {

			try {
				Camera.Parameters params = mCamera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(params);

				// Any failure leaves flashOn true. Returns true only when the camera confirms the
				// mode is off.
				if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
					flashOn = false;
				} else {
					flashOn = true;
				}
			} catch (Exception e) {
				flashOn = true;
			} catch (Throwable e) {
				flashOn = true;
			}
			result = !flashOn;
		}
		return result;
	}

	/**
	 * Applies the focus mode and the chosen preview size to the camera.
	 */
	public void setDesiredCameraParameters(Camera camera) {

		Camera.Parameters parameters = camera.getParameters();
		if (parameters == null) {
			return;
		}

		// Auto is preferred over macro. If neither is supported, or the list is null, the focus
		// mode stays unchanged.
		String focusMode = findValue(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO,
				Camera.Parameters.FOCUS_MODE_MACRO);

		if (null != focusMode) {
			parameters.setFocusMode(focusMode);
		}

		Point theBestSize = mConfig.getCameraResolution();

		// Focus mode and preview size go in one setParameters call, so a failure here drops both.
		try {
			parameters.setPreviewSize(theBestSize.x, theBestSize.y);
			camera.setParameters(parameters);
		} catch (Throwable e) {
			// setParameters may fail on some devices; keep the defaults
		}
	}

	/**
	 * Returns the first desired value, in argument order, that the camera supports, or null.
	 */
	private static String findValue(Collection<String> stringValues, String... desiredValues) {
		String result = null;
		if (stringValues != null) {
			for (String desiredValue : desiredValues) {
				if (stringValues.contains(desiredValue)) {
					result = desiredValue;
					break;
				}
			}
		}
		return result;
	}

	@SuppressWarnings("deprecation")
	public void setDisplayOrientaion(Context context) {

		// The M9 path takes precedence. The generic rotation runs only when it returns false and
		// checkScreen allows it.
		if (!CameraUtil.setDisplayOrientationForMeizuM9(context, mCamera)) {
			if (CameraUtil.isSupportPortraitScreen()) {
				if (null != mCamera) {
					CameraUtil.setDisplayOrientation(context, mCamera);
				}
			}
		}
	}

	public final int getType() {
		return mDecodeType;
	}

	/**
	 * Stores the type and also pushes it to the current decoder.
	 */
	public final void setType(int type) {
		mDecodeType = type;
		mDecoder.getDecoder().setType(type);
	}

	public final IBarcodeDecoder getDecoder() {
		return mDecoder.getDecoder();
	}

	/**
	 * Returns null for empty data, for a missing preview frame, or when the decoder throws. The
	 * data is decoded at getCameraResolution size.
	 */
	public final IBarcodeInfo decodeBitmap(byte[] data) {
		if (data == null || data.length <= 0) {
			return null;
		}

		Rect p = mConfig.getFramingRectInPreview();
		if (p == null) {
			return null;
		}

		Point point = mConfig.getCameraResolution();
		int w = point.x;
		int h = point.y;
		IBarcodeInfo info = null;
		try {
			info = mDecoder.getDecoder().decode(data, w, h, p);
		} catch (Throwable t) {
			info = null;
		}
		return info;
	}
}
