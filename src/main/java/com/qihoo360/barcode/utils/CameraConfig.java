/*
 * Picks a camera preview size and a centred square scan frame from the display size and a given
 * view size. init must run before any getter: it stores both sizes with the longer side first,
 * derives limits for the frame size, clears the cached rects, and chooses a preview size from the
 * camera's supported list. The three rect getters then compute their rects lazily and cache them.
 * getFramingRectInPreview maps the view-space square into preview-frame pixels, and decodeBitmap
 * in CameraManager relies on that result.
 */
package com.qihoo360.barcode.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

public class CameraConfig  {
	/**
	 * 预览图需要足够的大小，太小可能导致不清楚而识别失败，而且固件可能不支持
	 * 
	 * 经验值：通常固件支持的最小size应该都大于这个数，可以优先选择用面积最大的尺寸
	 */
	private static final int MIN_PREVIEW_WIDTH = 320;
	/**
	 * Supported sizes narrower than 320 or shorter than 240 are skipped in
	 * findBestPreviewSizeValue.
	 */
	private static final int MIN_PREVIEW_HEIGHT = 240;

	private final Context mContext;

	/** 屏幕支持的分辨率 */
	private Point fullScreenSolution;

	/** 选择的相机预览分辨率 */
	private Point cameraResolution;

	/** 相机采集的预览界面 */
	private Point screenResolution;

	/**
	 * These caches stay null until a getter runs after init, and init resets them to null.
	 */
	Rect framingRect;
	Rect actualframingRect;
	Rect framingRectInPreview;

	/**
	 * Set only by init. When true, getFramingRect swaps its x and y offsets.
	 */
	private boolean mPortrait;

	/**
	 * Placeholders only: init overwrites all four limits from the view size.
	 */
	private int mMaxWidth = 600;
	private int mMaxHeight = 450;
	private int mMinWidth = 200;
	private int mMinHeight = 200;

	public CameraConfig(Context cxt, boolean portrait) {
		this.mContext = cxt;
	}

	public void init(Camera.Parameters parameters, boolean portrait, int w, int h) {
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();
		// Swapping makes x the longer side whatever the current orientation, so 720x1280 and
		// 1280x720 both give (1280, 720).
		if (width < height) {
			int temp = width;
			width = height;
			height = temp;
		}

		fullScreenSolution = new Point(width, height);

		width = w;
		height = h;
		if (width < height) {
			int temp = width;
			width = height;
			height = temp;
		}

		// For a 1280x720 view, the frame width is limited to 320..960 and its height to 180..540.
		mMinWidth = width * 1 / 4;
		mMaxWidth = width * 6 / 8;
		mMinHeight = height / 4;
		mMaxHeight = height * 6 / 8;
		mPortrait = portrait;

		// The cached rects belong to the previous view and preview sizes.
		framingRect = actualframingRect = framingRectInPreview = null;
		screenResolution = new Point(width, height);
		// The preview size is matched against the whole display, not the view passed in as w and
		// h.
		cameraResolution = findBestPreviewSizeValue(parameters, fullScreenSolution, mPortrait);
	}

	public Point getCameraResolution() {
		return cameraResolution;
	}

	public Point getScreenResolution() {
		return screenResolution;
	}

	/**
	 * 获取摄像头支持的预览分辨率
	 * 
	 * @param parameters
	 * @param screenResolution
	 * @return Point
	 */
	private static Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenResolution,
			boolean portrait) {
		int defaultArea = 0;
		Point defaultSize = null;

		float defaultRate = caculateAsFloat(screenResolution.x, screenResolution.y);
		// Starts huge so the first size that passes the filter always replaces the empty default.
		float tiaozhenxishu = Integer.MAX_VALUE;

		if (parameters.getSupportedPreviewSizes() != null) {
			for (Camera.Size s : parameters.getSupportedPreviewSizes()) {

				// Sizes larger than the display in either dimension are dropped. On a 1920x1080
				// display, 1280x720 is kept and 2048x1536 is skipped.
				if ((s.width > screenResolution.x) || (s.height > screenResolution.y)
						|| (s.width < MIN_PREVIEW_WIDTH) || (s.height < MIN_PREVIEW_HEIGHT)) {
					continue;
				}

				int area = s.width * s.height;
				float ft = caculateAsFloat(s.width, s.height);
				float xishu = Math.abs(defaultRate - ft);

				// On the listed models, aspect ratio is ignored and the largest area wins.
				if (CameraUtil.usePolicyFindMax()) {
					if (area > defaultArea) {
						defaultArea = area;
						defaultSize = new Point(s.width, s.height);
					}
				} else {
					// 选择屏幕分辨率比例和摄像头分辨率比例差异最小的分辨率
					// 比例差异相同时，选择面积最大的摄像头分辨率
					if (xishu < tiaozhenxishu) {
						tiaozhenxishu = xishu;
						defaultArea = area;
						defaultSize = new Point(s.width, s.height);
					} else if (xishu == tiaozhenxishu) {
						if (area > defaultArea) {
							defaultArea = area;
							defaultSize = new Point(s.width, s.height);
						}
					}
				}
			}
		}

		// If no size passed the filter, the camera's current preview size is used, and the display
		// size if that is null too.
		if (null == defaultSize) {
			Camera.Size size = parameters.getPreviewSize();
			if (null != size) {
				defaultSize = new Point(size.width, size.height);
			} else {
				// in case if there's a problem.
				defaultSize = new Point(screenResolution.x, screenResolution.y);
			}
		}

		return defaultSize;
	}

	private static float caculateAsFloat(int width, int height) {
		float ft;
		// A zero height gives Integer.MAX_VALUE instead of dividing by zero.
		if (height == 0) {
			ft = Integer.MAX_VALUE;
		} else {
			ft = (float) (0.0 + width) / (float) (0.0 + height);
		}
		return ft;
	}

	private int getMinBorderWidth() {
		// 预览框边长取屏幕的 11/16，并限制在最小与最大值之间
		int width = screenResolution.x * 11 / 16;
		if (width < mMinWidth) {
			width = mMinWidth;
		} else if (width > mMaxWidth) {
			width = mMaxWidth;
		}

		// 取宽度和高度最小的，保证预览框为正方形
		int height = screenResolution.y * 11 / 16;
		if (height < mMinHeight) {
			height = mMinHeight;
		} else if (height > mMaxHeight) {
			height = mMaxHeight;
		}

		// For a 1280x720 view: width 880 stays within 320..960, height 495 stays within 180..540,
		// so the side is 495.
		return width > height ? height : width;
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

		// Computed once per init.
		if (framingRect == null) {

			int minWidth = getMinBorderWidth();

			// Centres the square: (1280-495)/2 = 392 and (720-495)/2 = 112.
			int leftOffset = (screenResolution.x - minWidth) / 2;
			int topOffset = (screenResolution.y - minWidth) / 2;

			if (!mPortrait) {
				framingRect = new Rect(leftOffset, topOffset, leftOffset + minWidth, topOffset + minWidth);
			} else {
				// Portrait puts the offsets the other way round, giving (112, 392, 607, 887) for
				// the example above.
				framingRect = new Rect(topOffset, leftOffset, topOffset + minWidth, leftOffset + minWidth);
			}

		}
		return framingRect;

	}

	public Rect getActualFramingRect() {
		if (actualframingRect == null) {
			// The same square as getFramingRect but never swapped for portrait. The preview
			// mapping below is based on it.
			int minWidth = getMinBorderWidth();

			int leftOffset = (screenResolution.x - minWidth) / 2;
			int topOffset = (screenResolution.y - minWidth) / 2;
			actualframingRect = new Rect(leftOffset, topOffset, leftOffset + minWidth, topOffset + minWidth);
		}
		return actualframingRect;
	}

	/**
	 * Like {@link #getFramingRect} but coordinates are in terms of the preview
	 * frame, not UI / screen.
	 */
	public Rect getFramingRectInPreview() {

		if (framingRectInPreview == null) {

			Rect framingRect = getActualFramingRect();
			if (framingRect == null) {
				return null;
			}

			Rect rect = new Rect(framingRect);
			int width = screenResolution.x;
			int height = screenResolution.y;

			// Multiplying before dividing keeps precision. With a 960x540 preview and a 1280x720
			// view, left 392 becomes 294, right 887 becomes 665, top 112 becomes 84 and bottom 607
			// becomes 455.
			rect.left = (rect.left * cameraResolution.x) / width;
			rect.right = (rect.right * cameraResolution.x) / width;
			rect.top = (rect.top * cameraResolution.y) / height;
			rect.bottom = (rect.bottom * cameraResolution.y) / height;

			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

}
