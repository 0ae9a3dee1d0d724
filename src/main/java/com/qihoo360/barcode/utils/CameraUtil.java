/*
 * Static helpers that adapt camera setup to the device model and platform level. Camera info,
 * camera count, display rotation and setDisplayOrientation are all reached through reflection.
 * Each of these swallows exceptions and falls back to a default: rotation 0, zero cameras, facing
 * constants 0 and 1, or a LocalCameraInfo left uninitialised. setDisplayOrientation chains
 * getDisplayRotation, getCameraId, getCameraInfo and fixOrientation to work out the degrees it
 * applies. setDisplayOrientationForMeizuM9 uses a separate formula for models that isM9 accepts.
 * Model-string checks choose the preview-size policy, orientation overrides and portrait support.
 */
package com.qihoo360.barcode.utils;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CameraUtil {

	private final static String TAG = "BARCODE.CameraUtil";
	/**
	 * Null means not computed yet. After the first call, checkScreen's answer is reused for the
	 * life of the process.
	 */
	private static Boolean bPortraitScreen = null;
	
	/**
	 * Both values are read once when the class loads. They stay 0 and 1 if CameraInfo cannot be
	 * reached.
	 */
	private static int sCameraFaceBack = s_CAMERAINFO_CAMERA_FACING_BACK();
	private static int sCameraFaceFront = s_CAMERAINFO_CAMERA_FACING_FRONT();

	public static int getSDKVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static boolean isSupportPortraitScreen() {
		if (bPortraitScreen == null) {
			bPortraitScreen = checkScreen();
		}
		return bPortraitScreen;
	}

	public static boolean usePolicyFindMax() {
		boolean bResult = false;
		String model = android.os.Build.MODEL;
		if (model != null) {
			// A true result makes findBestPreviewSizeValue in CameraConfig keep the largest area
			// instead of the closest aspect ratio.
			if (model.startsWith("deovo V5") || model.startsWith("ZTE N880E")) {
				bResult = true;
			}
		}

		return bResult;
	}

	public static int fixOrientation(int arg) {
		String model = android.os.Build.MODEL;
		// Only the two listed model prefixes running a release that starts with "2.3" have 0
		// replaced by 90. Every other value is returned unchanged.
		if (model != null && model.startsWith("GT-S5660")) {
			String release = android.os.Build.VERSION.RELEASE;
			if (release != null && release.startsWith("2.3")) {
				if (arg == 0) {
					arg = 90;
				}
			}
		}

		if (model != null && model.startsWith("ZTE N880E")) {
			String release = android.os.Build.VERSION.RELEASE;
			if (release != null && release.startsWith("2.3")) {
				if (arg == 0) {
					arg = 90;
				}
			}
		}
		return arg;
	}

	public static boolean isSupportSetDisplayOrientation() {
		return (getSDKVersion() >= Build.VERSION_CODES.FROYO);
	}

	public static boolean isSupportGetNumberOfCamera() {
		return (getSDKVersion() >= Build.VERSION_CODES.GINGERBREAD);
	}

	public static boolean isSupportCameraInfo() {
		return (getSDKVersion() >= Build.VERSION_CODES.GINGERBREAD);
	}

	public static boolean isSupportGetRotation() {
		return (getSDKVersion() >= Build.VERSION_CODES.FROYO);
	}

	public static int s_CAMERAINFO_CAMERA_FACING_BACK() {
		int back = 0;
		try {
			Class<?> clzCameraInfo = Class.forName("android.hardware.Camera$CameraInfo");
			Field f_CAMERAINFO_CAMERA_FACING_BACK = clzCameraInfo.getDeclaredField("CAMERA_FACING_BACK");
			f_CAMERAINFO_CAMERA_FACING_BACK.setAccessible(true);
			back = f_CAMERAINFO_CAMERA_FACING_BACK.getInt(null);
		} catch (Exception e) {
		}
		return back;
	}

	public static int s_CAMERAINFO_CAMERA_FACING_FRONT() {
		int front = 1;
		try {
			Class<?> clzCameraInfo = Class.forName("android.hardware.Camera$CameraInfo");
			Field f_CAMERAINFO_CAMERA_FACING_FRONT = clzCameraInfo.getDeclaredField("CAMERA_FACING_FRONT");
			f_CAMERAINFO_CAMERA_FACING_FRONT.setAccessible(true);
			front = f_CAMERAINFO_CAMERA_FACING_FRONT.getInt(null);
		} catch (Exception e) {
		}
		return front;
	}

	/**
	 * Builds a CameraInfo through its first public constructor. Returns null if the class or
	 * constructor is missing or construction throws.
	 */
	public static Object CameraInfoInstance() {
		Object obj = null;
		try {
			Class<?> clzCameraInfo = Class.forName("android.hardware.Camera$CameraInfo");
			Constructor<?>[] constructors = clzCameraInfo.getConstructors();
			if (constructors.length > 0) {
				constructors[0].setAccessible(true);
				obj = constructors[0].newInstance(new Object[0]);
			}

		} catch (Exception e) {
		}
		return obj;
	}

	public static class LocalCameraInfo {
		/**
		 * isInit stays false when getCameraInfo fails, and then facing and orientation keep their
		 * default of 0.
		 */
		boolean isInit = false;
		int facing;
		int orientation;
	}
	/**
	 * Fills the holder only when every reflective step succeeds. Any exception leaves it
	 * untouched, so callers must check isInit.
	 */
	public static void getCameraInfo(int cameraId, LocalCameraInfo localCameraInfo) {
		try {
			Class<Camera> clzCamera = Camera.class;
			Class<?> clzCameraInfo = Class.forName("android.hardware.Camera$CameraInfo");

			Method methodGetCameraInfo = clzCamera.getDeclaredMethod("getCameraInfo",
					new Class[] { int.class, clzCameraInfo });
			 Object cameraInfo =CameraInfoInstance();

			if (cameraInfo != null) {
				methodGetCameraInfo.invoke(null, new Object[] { cameraId, cameraInfo });

				Field fieldFacing = clzCameraInfo.getDeclaredField("facing");
				fieldFacing.setAccessible(true);
				localCameraInfo.facing = ((Integer) fieldFacing.get(cameraInfo)).intValue();
				Field fieldOrientation = clzCameraInfo.getField("orientation");
				fieldOrientation.setAccessible(true);
				localCameraInfo.orientation = ((Integer) fieldOrientation.get(cameraInfo)).intValue();
				localCameraInfo.isInit = true;
			}
		} catch (Exception e) {
		}
	}
	public static int getDisplayRotation(Context context) {

		int rotation = 0;

		try {
			WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = manager.getDefaultDisplay();
			Method method = Display.class.getDeclaredMethod("getRotation");
			// On failure rotation stays 0, which matches Surface.ROTATION_0.
			rotation = ((Integer) method.invoke(display, new Object[0])).intValue();
		} catch (Exception e) {
		}
		return rotation;
	}

	public static int getNumberOfCameras() {
		// SDK版本小于9时不支持getNumberOfCameras，返回0
		int count;
		if (!isSupportGetNumberOfCamera()) {
			count = 0;
		} else {
			try {
				Method m = Camera.class.getDeclaredMethod("getNumberOfCameras");
				count = (Integer) m.invoke(null, new Object[] {});
			} catch (Exception e) {
				count = 0;
			}
		}

		return count;
	}

	public static int getCameraId() {
		int cameraId = 0;
		// 选择第一个后置摄像头，找不到时默认为0
		int count = getNumberOfCameras();
		if (count != 0) {
			// Cameras whose info cannot be read are skipped. If none is back-facing, the result
			// stays 0.
			for (int i = 0; i < count; i++) {
				LocalCameraInfo localCameraInfo = new LocalCameraInfo();
				getCameraInfo(i, localCameraInfo);
				if (localCameraInfo.isInit && localCameraInfo.facing == sCameraFaceBack) {
					cameraId = i;
					break;
				}
			}
		}
		return cameraId;
	}

	public static boolean setDisplayOrientationForMeizuM9(Context context,Camera camera) {
		boolean bMeizuM9 = false;
		if (isM9() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			int rotation = getDisplayRotation(context);
			// The Surface rotation constants run from 0 to 3, so multiplying by 90 gives degrees.
			// For orientation 90: rotation 0 gives (90-0+180)%360 = 270, and rotation 1 gives 180.
			int degrees = 90 * rotation;
			int cameraId = getCameraId();
			LocalCameraInfo localCameraInfo = new LocalCameraInfo();
			getCameraInfo(cameraId, localCameraInfo);
			degrees = (localCameraInfo.orientation - degrees + 180) % 360;
			invokeSetDisplayOrientation(camera, degrees);
			// Returning true makes CameraManager.setDisplayOrientaion skip the generic path.
			bMeizuM9 = true;
		}
		return bMeizuM9;
	}

	private static boolean isM9() {
		return android.os.Build.MODEL.equalsIgnoreCase("meizu_m9") || android.os.Build.MODEL.equalsIgnoreCase("m9");
	}

	public static void setDisplayOrientation(Context context,Camera camera) {

		if (null == camera)
			return;

		int result;

		int rotation = getDisplayRotation(context);
		int orientation = 0;

		int cameraId = getCameraId();
		LocalCameraInfo localCameraInfo = new LocalCameraInfo();
		getCameraInfo(cameraId, localCameraInfo);

		if (localCameraInfo.isInit) {
			orientation = localCameraInfo.orientation;
		} else {
			// Without camera info, the code assumes a back camera mounted at 90 degrees.
			orientation = 90;
			localCameraInfo.facing = sCameraFaceBack;
		}

		orientation = fixOrientation(orientation);

		int degrees = 0;

		// A rotation outside the four constants leaves degrees at 0.
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		if (localCameraInfo.facing == sCameraFaceBack) {
			// Adding 360 keeps the value non-negative before the modulo. For orientation 90,
			// ROTATION_0 gives 90 and ROTATION_90 gives 0.
			result = (orientation - degrees + 360) % 360;
		} else {
			// For a front camera with orientation 270 and ROTATION_0: 270, then (360-270)%360 =
			// 90.
			result = (localCameraInfo.orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		}

		invokeSetDisplayOrientation(camera, result);
	}

	/**
	 * If the method is missing or the call throws, the orientation is simply left unchanged.
	 */
	private static void invokeSetDisplayOrientation(Camera camera, int degrees) {
		try {
			Method m = Camera.class.getDeclaredMethod("setDisplayOrientation", new Class[] { int.class });
			m.setAccessible(true);
			m.invoke(camera, new Object[] { degrees });
		} catch (Exception e) {
			return;
		}
	}

	public static boolean checkScreen() {
		boolean bRotateScreen = false;
		String model = android.os.Build.MODEL;
		// A null model or any listed prefix, or the U9508 build, counts as unsupported. Otherwise
		// support needs FROYO or later and a setDisplayOrientation method that can be looked up.
		if (model != null
				&& !(model.startsWith("GT-S6352") || model.startsWith("LT22i") || model.startsWith("DROID2 GLOBAL")
						|| model.startsWith("ST25i") || model.startsWith("ZTE V889D") || model.startsWith("ZTEV889D")
						|| model.startsWith("ZTE N790") || model.startsWith("ZTE N790S") || model.startsWith("GT-S5830i")
						|| model.startsWith("GT-S5831i") || model.startsWith("GT-S5360") || model.startsWith("u8800")
						|| model.startsWith("M9") || model.startsWith("MT27i") || model.startsWith("SCH-I619") || (model
						.contains("U9508") && "U9508V100R001CHNC00B634".equals(android.os.Build.DISPLAY)))) {
			if (getSDKVersion() >= Build.VERSION_CODES.FROYO) {
				try {
					Camera.class.getDeclaredMethod("setDisplayOrientation", new Class[] { int.class });
					bRotateScreen = true;

				} catch (Exception e) {
				}
			}
		}
		return bRotateScreen;
	}

}
