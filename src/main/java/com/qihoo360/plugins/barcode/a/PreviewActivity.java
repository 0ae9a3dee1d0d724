/*
 * Runs a camera barcode scanning screen. Once the surface exists and the activity is resumed, a
 * MSG_CONTROL_PREVIEW message on the UI handler opens the camera and starts preview. The UI
 * handler then re-arms autofocus every 1.5 s and requests single preview frames, and each frame is
 * passed to a background "decode" HandlerThread. A frame that fails to decode triggers another
 * frame request, and a frame that decodes ends the loop and returns as MSG_BARCODE_RESULT. Gallery
 * pictures are decoded on their own thread and return as MSG_PICTURE_BARCODE_RESULT. Both kinds of
 * result are routed to a contact card, a product lookup, a URL check or a text screen, with the
 * flags mIsSurfacePresent, mPaused, mIsPreviewing and mIsDecodePicture deciding when preview may
 * start.
 */
package com.qihoo360.plugins.barcode.a;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.renrira.msearch._public.funccount.UrlCount;
import cn.renrira.msearch._public.funccount.UrlCount.FunctionCount;

import com.qihoo360.barcode.imports.Utils;
import com.qihoo360.barcode.libs.BarcodeInfo;
import com.qihoo360.barcode.libs.IBarcodeInfo;
import com.qihoo360.barcode.ui.utils.MediaUtils;
import com.qihoo360.barcode.ui.v.MaskView;
import com.qihoo360.barcode.ui.v.MySurfaceView;
import com.qihoo360.barcode.utils.CameraManager;
import com.qihoo360.barcode.utils.CameraUtil;
import com.qihoo360.plugins.barcode.a.kuaipai.BarcodeDO;
import com.qihoo360.plugins.barcode.a.kuaipai.KuaipaiDataGainer;
import com.qihoo360.plugins.barcode.a.kuaipai.OnBarcodeQueryListener;
import com.qihoo360.plugins.barcode.a.safeurl.SafeUrl;
import com.qihoo360.saoma.R;

import java.util.regex.Pattern;

/**
 * 扫描页面，预览、对焦，帧解码。
 * 包含一些扫描的界面效果。
 */
public class PreviewActivity extends SafeBarcodeActivity implements OnBarcodeQueryListener {

    /**
     * Message codes shared by UiHandler and DecodeHandler; each handler acts only on the codes in
     * its own switch and ignores the rest.
     */
    private static final int MSG_REQUEST_AUTOFOCUS = 1;
    private static final int MSG_REQUEST_FRAME = 2;
    private static final int MSG_BARCODE_RESULT = 3;
    private static final int MSG_PICTURE_BARCODE_RESULT = 4;
    private static final int MSG_DECODE_IMAGE = 5;
    private static final int MSG_CONTROL_PREVIEW = 6;
    private static final int MSG_START_MAIN_UI = 7;

    private static final int MSG_STOP_PREVIEW = 9;

    /**
     * Passed to the picture picker and matched again in onActivityResult to tell its result from
     * any other.
     */
    private static final int REQUEST_CODE_BROWSE_PICTURE = 1;

    private static final int MSG_CLEAN_BLACK_BG = 255;
    private static final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile("(?i)((?:http|https):\\/\\/)(.*)");

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the
     * main looper.
     */
    private final Handler mUiHandler = new UiHandler();

    /**
     * True from onCreate until onResume and again from onPause; requestControlPreview refuses
     * start requests while it is set.
     */
    private boolean mPaused;
    /**
     * Set when scanning starts and cleared by stopScanning, by a camera failure or by the decode
     * thread on a hit; the preview callback, the decode handler and the autofocus loop all read
     * it.
     */
    private boolean mIsPreviewing;
    private boolean mIsSurfacePresent;
    /**
     * True while a gallery picture is being picked or decoded; start requests are refused until
     * the picture result handlers clear it.
     */
    private boolean mIsDecodePicture;

    private CameraManager mCameraManager;

    private Camera.AutoFocusCallback mAutoFocusCallback;
    private Camera.PreviewCallback mPreviewCallback;
    private CameraManager.OnAutofocusFailListener mAutoFocuFailListener;

    private SurfaceHolder.Callback mSurfaceHolderCallback;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Pixel amount from resources that is subtracted from the framing rect's width and height when
     * the cursor views are sized.
     */
    private int mDiminish;

    // View组件
    private MySurfaceView mSurface;
    private MaskView mMaskView;
    private FrameLayout mBarCodeCursor;
    private ImageView mBarCodeRound;
    private ImageView mBarCodeCenter;

    // 扫描
    private boolean mIsOneDimBC = false;   // 默认为二维码扫描。
    private Interpolator mScanInterpolator;
    private Animation mScanAnimation;

    /**
     * Length in ms of one full cycle of the scan line animation.
     */
    private final int mScanDelayTime = 5000;

    /**
     * Checked by the decode handler before each frame; while false, frames are skipped and the
     * next one is requested straight away.
     */
    private boolean mEnableDecode = true; // 是否允许进行解码

    /**
     * Only ever set to true, so the background fade runs at most once per activity instance.
     */
    boolean isSurfaceBgCleared = false;

    /**
     * Hides the black placeholder at the first preview frame; the guard makes the repeated
     * MSG_CLEAN_BLACK_BG messages, one per frame until the flag is set, do nothing.
     */
    private void cleanSurfaceBackGround() {
        if (!isSurfaceBgCleared) {
            isSurfaceBgCleared = true;
            // A 200 ms fade from full to half opacity, played on the placeholder as it is set to
            // GONE.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
            alphaAnimation.setDuration(200);
            View surfaceBg = findViewById(R.id.surface_view_bg);
            surfaceBg.setVisibility(View.GONE);
            surfaceBg.startAnimation(alphaAnimation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for as long as this window is shown, so it does not sleep during a
        // long scan.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.barcode_preview_layout);

        initViews();
        hasResult = false;
        // Start out paused so that nothing can request preview before onResume.
        mPaused = true;
        hasShowFailMessage = false;


        // The portrait flag makes the camera manager choose how it maps the camera image onto the
        // screen.
        mCameraManager = new CameraManager(this, CameraUtil.isSupportPortraitScreen());

        // Every autofocus completion, successful or not, asks for one more frame.
        mAutoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                mUiHandler.sendEmptyMessage(MSG_REQUEST_FRAME);
            }
        };
        // Forwards frame bytes to the decode thread only while previewing and while the decode
        // handler exists, so frames that arrive after a stop or after onDestroy are dropped.
        mPreviewCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (!isSurfaceBgCleared) {
                    mUiHandler.sendEmptyMessage(MSG_CLEAN_BLACK_BG);
                }
                if (mIsPreviewing && (mDecodeHandler != null)) {
                    mDecodeHandler.obtainMessage(MSG_DECODE_IMAGE, data).sendToTarget();
                }
            }
        };
        // A failed autofocus still requests a frame, so decoding carries on without focus.
        mAutoFocuFailListener = new CameraManager.OnAutofocusFailListener() {

            @Override
            public void onAutofocusFail() {
                mUiHandler.sendEmptyMessage(MSG_REQUEST_FRAME);
            }
        };


        // The decode thread is started once here and quit in onDestroy.
        initHandlers();
        // getDimension returns a float pixel value, and the cast truncates it.
        mDiminish = (int) getResources().getDimension(
                R.dimen.barcode_scan_frame_diminish);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper discards pending decode messages; nulling the handler makes the
        // preview callback and stopScanning skip the decode thread.
        if (mDecodeThread != null) {
            mDecodeThread.quit();
        }
        mDecodeThread = null;
        mDecodeHandler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is closed whenever the activity stops; the next startScanning reopens it
        // through initCamera.
        mCameraManager.closeCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // onRestart runs before onResume, so the flag makes onResume show the album mask; the
        // thread clears the flag and hides the mask about 1000 ms later.
        hasResult = true;

        new Thread() {

            @Override
            public void run() {
                try {
                    // An interrupted sleep is ignored and only shortens the delay.
                    sleep(1000);
                } catch (Exception e) {

                }
                hasResult = false;
                // The view change is posted to previewMaskHandler because this code runs on a
                // worker thread.
                previewMaskHandler.sendEmptyMessage(1);
            }
        }.start();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Message 0 shows the album mask and message 1 hides it.
        if (hasResult) {
            previewMaskHandler.sendEmptyMessage(0);
        } else {
            previewMaskHandler.sendEmptyMessage(1);
        }
        // Must be cleared before requestStart, because requestControlPreview(true) refuses to
        // start while mPaused is true.
        mPaused = false;
        // The flash icon is reset to off because onPause turns the light off.
        findViewById(R.id.barcode_flashlight).setBackgroundResource(R.drawable.flash_off);

        requestStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        // The flash is switched off directly here, while stopping the preview is only queued as a
        // message and runs later.
        mCameraManager.turnOffFlashLight();
        // A stop request always passes the gate in requestControlPreview.
        requestControlPreview(false);
        startScanCursor(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Covers the screen for about 2 s after any returning activity, then the worker thread
        // clears the flag and hides the mask.
        hasResult = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (Exception e) {

                }
                hasResult = false;
                previewMaskHandler.sendEmptyMessage(1);

            }
        }.start();

        switch (requestCode) {
            case REQUEST_CODE_BROWSE_PICTURE:
                // The preview restart is refused while a picture decode has started
                // (mIsDecodePicture is true), so preview resumes only after the decode result
                // arrives; a cancelled pick restarts it at once.
                handleBrowsePicture(resultCode, data);
                requestControlPreview(true);
                break;
            default: {
                previewMaskHandler.sendEmptyMessage(1);
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Message 0 shows the album mask, message 1 hides it, and other codes change nothing.
     */
    private Handler previewMaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                findViewById(R.id.preview_mask_for_album).setVisibility(View.VISIBLE);
            } else if (msg.what == 1) {
                findViewById(R.id.preview_mask_for_album).setVisibility(View.GONE);
            }
        };
    };


    /**
     * Runs only when the surface exists and scanning is not already running; setting mIsPreviewing
     * first makes a second request a no-op.
     */
    private final void startScanning() {
        if (mIsSurfacePresent && !mIsPreviewing) {
            mIsPreviewing = true;
            initCamera(mSurface.getHolder());
            mCameraManager.setDisplayOrientaion(this);


            // If startPreview throws, the camera is closed and the failure is reported, which
            // clears mIsPreviewing.
            boolean ok = false;
            try {
                mCameraManager.startPreview();
                ok = true;
            } catch (Throwable e) {
            }

            if (!ok) {
                try {
                    mCameraManager.closeCamera();
                } catch (Throwable e) {

                }
                handleOpenCameraFailed();
            }

            // These two messages are queued even after a failure; the autofocus handler re-arms
            // only while mIsPreviewing is true, so after a failure it runs once and stops.
            mUiHandler.sendEmptyMessage(MSG_REQUEST_AUTOFOCUS);
            mUiHandler.sendEmptyMessage(MSG_REQUEST_FRAME);


        }
    }

    /**
     * Drops queued frames and pending frame requests first, so no further decode starts from this
     * run.
     */
    private final void stopScanning() {
        if (mIsPreviewing) {
            try {
                if (mDecodeHandler != null) {
                    mDecodeHandler.removeMessages(MSG_DECODE_IMAGE);
                }
            } catch (Throwable e) {

            }

            mUiHandler.removeMessages(MSG_REQUEST_FRAME);

            // While finishing, preview is stopped right here on the main thread; otherwise the
            // stop is queued on the decode thread and runs after the decode message it is
            // currently processing.
            if (isFinishing()) {
                mCameraManager.stopPreview();
            } else {
                try {
                    if (mDecodeHandler != null) {
                        mDecodeHandler.sendEmptyMessage(MSG_STOP_PREVIEW);
                    }
                } catch (Throwable e) {

                }
            }
            mIsPreviewing = false;
        }
    }

    /**
     * A null holder counts as a camera failure; otherwise the camera is opened at the surface's
     * current size.
     */
    private final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            handleOpenCameraFailed();

        } else {
            // Push buffers is the surface type that camera preview on older platforms needs.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mCameraManager.openCamera(surfaceHolder, mSurface.getWidth(), mSurface.getHeight());


            // openCamera reports no error itself, so the result is checked through
            // isCameraRunning.
            if (!mCameraManager.isCameraRunning()) {
                handleOpenCameraFailed();
            } else {
                // Only on success are the scan animation started, the cursor views sized to the
                // framing rect and the mask given that frame.
                startScanCursor(true);
                setLayoutParams(mBarCodeCursor, 0);
                setLayoutParams(mBarCodeCenter, 0);
                setLayoutParamsH(mBarCodeRound, 0);
                mBarCodeCenter.setVisibility(View.VISIBLE);
                mBarCodeRound.setVisibility(View.VISIBLE);
                mMaskView.setFrame(mBarCodeCursor);
            }
        }
    }

    /**
     * Example with a 600x600 framing rect, mDiminish 20 and padding 0: 2D mode gives 580x580,
     * while 1D mode removes h = 120 more from the height and gives 580 wide by 460 high.
     */
    private final void setLayoutParams(View v, int padding) {
        LayoutParams lp = v.getLayoutParams();
        Rect rc = mCameraManager.getFramingRect();
        if (mIsOneDimBC) {
            int h = (int) (rc.height() * 0.2);
            lp.height = rc.height() - padding - mDiminish - h;
        } else {
            lp.height = rc.height() - padding - mDiminish;
        }
        lp.width = rc.width() - padding - mDiminish;
        v.setLayoutParams(lp);
    }

    /**
     * Whatever height the mode branch computes, the view ends up wrap-content high and as wide as
     * its parent, so the scan line spans the cursor's width.
     */
    private final void setLayoutParamsH(View v, int padding) {
        LayoutParams lp = v.getLayoutParams();
        Rect rc = mCameraManager.getFramingRect();
        if (mIsOneDimBC) {
            int h = (int) (rc.height() * 0.2);
            lp.height = rc.height() - padding - mDiminish - h;
        } else {
            lp.height = rc.height() - padding - mDiminish;
        }
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = LayoutParams.MATCH_PARENT;

        v.setLayoutParams(lp);
    }

    /**
     * Reset only in onCreate, so the camera failure dialog appears at most once per activity
     * instance.
     */
    private boolean hasShowFailMessage;

    private final void handleOpenCameraFailed() {
        // Scanning did not start: the focus loop stops re-arming and a later request tries again.
        mIsPreviewing = false;
        if (!isFinishing()) {
            startScanCursor(false);
            if (!hasShowFailMessage) {
                hasShowFailMessage = true;
                if (!isFinishing()) {
                    try {
                        // The dialog cannot be cancelled, and any exception thrown while showing
                        // it is swallowed.
                        new QihooDialog.Builder(this).setCancelable(false).show();
                    } catch (Throwable e) {

                    }
                }
            }
        }
    }


    /**
     * Must run after setContentView, since every lookup here searches the inflated layout.
     */
    private final void initViews() {
        mBarCodeCursor = (FrameLayout) findViewById(R.id.barcode_layout);
        mBarCodeRound = (ImageView) findViewById(R.id.barcode_round);
        mBarCodeCenter = (ImageView) findViewById(R.id.barcode_center);
        mSurface = (MySurfaceView) findViewById(R.id.surface);
        mMaskView = (MaskView) findViewById(R.id.mask);
        // Set only when the picker was actually launched, so start requests are refused while the
        // user picks; the worker thread shows the album mask after 2 s.
        findViewById(R.id.view_select_picture).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startBrowsePicture()) {
                    mIsDecodePicture = true;
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(2000);
                            } catch (Exception e) {

                            }
                            previewMaskHandler.sendEmptyMessage(0);
                        }
                    }.start();

                }
            }
        });
        findViewById(R.id.barcode_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Acts only in 1D mode, so tapping the already selected QR tab does nothing; the selected
        // tab gets an alpha 128 background and the other alpha 77.
        findViewById(R.id.barcode_qrcode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsOneDimBC) {
                    switchBarcode();
                    ((TextView) findViewById(R.id.barcode_qrcode_text)).setTextColor(Color
                            .rgb(20, 180, 40));
                    ((TextView) findViewById(R.id.barcode_qrcode_text))
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.qrcode_press, 0, 0, 0);
                    ((TextView) findViewById(R.id.barcode_barcode_text)).setTextColor(Color
                            .rgb(255, 255, 255));
                    ((TextView) findViewById(R.id.barcode_barcode_text))
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.barcode_unpress, 0, 0, 0);
                    findViewById(R.id.barcode_qrcode).setBackgroundColor(Color.argb(128, 0, 0, 0));
                    findViewById(R.id.barcode_barcode).setBackgroundColor(Color.argb(77, 0, 0, 0));
                }
            }
        });
        // The mirror of the QR tab: acts only in 2D mode and highlights the barcode tab.
        findViewById(R.id.barcode_barcode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsOneDimBC) {
                    switchBarcode();
                    ((TextView) findViewById(R.id.barcode_qrcode_text)).setTextColor(Color
                            .rgb(255, 255, 255));
                    ((TextView) findViewById(R.id.barcode_qrcode_text))
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.qrcode_unpress, 0, 0, 0);
                    ((TextView) findViewById(R.id.barcode_barcode_text)).setTextColor(Color
                            .rgb(20, 180, 40));
                    ((TextView) findViewById(R.id.barcode_barcode_text))
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.barcode_press, 0, 0, 0);
                    findViewById(R.id.barcode_barcode).setBackgroundColor(Color.argb(128, 0, 0, 0));
                    findViewById(R.id.barcode_qrcode).setBackgroundColor(Color.argb(77, 0, 0, 0));
                }
            }
        });
        // Toggles based on the camera manager's reported state, and the icon changes only when the
        // flash call returns true; on false a toast asks the user to retry.
        findViewById(R.id.barcode_flashlight).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测闪光灯是否高亮
                if (mCameraManager.isFlashOn()) {
                    if (mCameraManager.turnOffFlashLight()) {
                        findViewById(R.id.barcode_flashlight).setBackgroundResource(
                                R.drawable.flash_off);
                    } else {
                        Toast.makeText(getApplicationContext(), "闪关灯关闭失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mCameraManager.turnOnFlashLight()) {
                        findViewById(R.id.barcode_flashlight).setBackgroundResource(
                                R.drawable.flash_on);
                    } else {
                        Toast.makeText(getApplicationContext(), "闪关灯打开失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The null check keeps this to one decode thread; binding DecodeHandler to that thread's
     * looper moves frame decoding off the main thread.
     */
    private final void initHandlers() {
        if (mDecodeHandler == null) {
            mDecodeThread = new HandlerThread("decode");
            mDecodeThread.start();
            Looper looper = mDecodeThread.getLooper();
            mDecodeHandler = new DecodeHandler(looper);
        }
    }

    /**
     * 触发启动事件: 包括 surface创建，Camera打开等待
     */
    private final void requestStart() {
        // On the first resume the surface callback is registered and preview starts later from
        // surfaceCreated; on later resumes with the surface present, preview is requested
        // directly.
        if (!mIsSurfacePresent) {
            if (mSurfaceHolderCallback == null) {
                mSurfaceHolderCallback = new SurfaceHolderCallbackImpl();
                SurfaceHolder sh = mSurface.getHolder();
                sh.addCallback(mSurfaceHolderCallback);
                sh.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        } else {
            requestControlPreview(true);
        }
    }

    /**
     * 触发开始关闭预览事件
     */
    private final void requestControlPreview(boolean startPreview) {
        // Stop requests always pass, and start requests need a surface, no pause and no picture
        // decode; removing pending MSG_CONTROL_PREVIEW first means only the latest request runs,
        // so a start quickly followed by a stop ends up as just the stop.
        if (!startPreview || (mIsSurfacePresent && !mPaused && !mIsDecodePicture)) {
            mUiHandler.removeMessages(MSG_CONTROL_PREVIEW);
            mUiHandler.obtainMessage(MSG_CONTROL_PREVIEW, startPreview ? 1 : 0, 0).sendToTarget();
        }
    }

    private final boolean startBrowsePicture() {
        // Returns false when no picker could be launched, and then the caller leaves
        // mIsDecodePicture unset.
        return MediaUtils.startGetPicture(this, REQUEST_CODE_BROWSE_PICTURE);
    }

    /**
     * Clears the flag, then sets it again only if a decode thread was started for a returned URI;
     * cancelled results, other result codes or missing data leave it false.
     */
    private final void handleBrowsePicture(int resultCode, Intent data) {
        mIsDecodePicture = false;
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            if (handleDecodePicture(uri)) {
                                mIsDecodePicture = true;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private final boolean handleDecodePicture(Uri uri) {
        boolean rc = false;
        Context context = this;
        if (context != null) {
            if (uri != null) {
                ContentResolver cr = context.getContentResolver();
                // One thread per picture; its result arrives on mUiHandler as
                // MSG_PICTURE_BARCODE_RESULT.
                Thread thread = new Thread(
                        new DecodeFileRunnable(context, cr, uri, this, mUiHandler));
                thread.start();
            }
            rc = true;
        }
        return rc;
    }

    /**
     * Clears the picture flag before requesting preview so the start gate lets the request
     * through, then opens the decode failure screen.
     */
    private final void handleDecodePictureFileFail() {
        mIsDecodePicture = false;

        if (!isFinishing()) {
            requestControlPreview(true);
            Intent in = new Intent(PreviewActivity.this, DecodeFailActivity.class);
            startActivity(in);
        }
    }

    private final void handleDecodePictureFileSuccess(BarcodeInfo info) {
        mIsDecodePicture = false;

        if (!isFinishing()) {
            // Exceptions from result handling are swallowed so that preview is still restarted
            // below.
            try {
                handleBarcodeFound(info);
            } catch (Throwable e) {
            }
            requestControlPreview(true);
        }
    }

    private static boolean isUrl(String s) {
        if (TextUtils.isEmpty(s) || s == null || s.equals("http://") || s.equals("https://"))
            return false;
        return ACCEPTED_URI_SCHEMA.matcher(s).matches();
    }

    /**
     * 解析到Barcode,启动Result模块
     */
    private final void handleBarcodeFound(BarcodeInfo info) {
        // Ignores null results and finishing activities; the scan animation stops and the usage
        // counter records 1D or QR before the result is routed.
        if (info != null && !isFinishing()) {
            startScanCursor(false);

            if (info.isOneD()) {
                UrlCount.functionCount(FunctionCount.ResBarCode);
            } else {
                UrlCount.functionCount(FunctionCount.ResQrCode);
            }
            // The contact card check comes before the 1D check, so a result that is both opens the
            // name card.
            if (info.isABR()) {
                Intent in = new Intent(PreviewActivity.this,
                        NameCardActivity.class);
                in.putExtra("name", info.getBuiltName());
                in.putExtra("phone", info.getAbPhoneNumbers());
                in.putExtra("addr", info.getAbAddresses());
                in.putExtra("email", info.getAbEmails());
                startActivity(in);

            } else if (info.isOneD()) {
                String barcode = info.getResult();

                if (barcode != null) {

                    // A 12-digit code gets a leading zero to make 13 digits, so "123456789012"
                    // becomes "0123456789012"; codes of any other length are sent as they are.
                    if (barcode.matches("\\d{12}")) {
                        barcode = "0" + barcode;
                    }

                    // This activity, which implements OnBarcodeQueryListener, is passed to the
                    // lookup along with the barcode.
                    new KuaipaiDataGainer(this, this).getScanData(barcode);

                }
            } else if (isUrl(info.getResult())) {
                final BarcodeInfo fInfo = info;
                // The URL check runs on a worker thread; the verdict goes in msg.what and the URL
                // in obj for handlerUrl on the main thread, and if it throws, nothing is sent and
                // nothing opens.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = new SafeUrl(PreviewActivity.this).check(fInfo.getResult());
                            msg.obj = fInfo.getResult();
                            handlerUrl.sendMessage(msg);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }.start();
            } else {
                Intent in = new Intent(PreviewActivity.this, TextShowActivity.class);
                in.putExtra("info", info.getResult());
                startActivity(in);
            }
        }
    }

    /**
     * Does nothing unless the camera is running; type 1 is the 1D mode and type 2 the 2D mode, and
     * the cursor views are resized for the new mode before the animation restarts.
     */
    private final void switchBarcode() {
        if (mCameraManager.isCameraRunning()) {
            mIsOneDimBC = !mIsOneDimBC;
            mBarCodeRound.clearAnimation();
            if (mIsOneDimBC) {
                mCameraManager.setType(1);
            } else {
                mCameraManager.setType(2);
            }
            setLayoutParams(mBarCodeCursor, 0);
            setLayoutParams(mBarCodeCenter, 0);
            setLayoutParamsH(mBarCodeRound, 0);
            mBarCodeCenter.setVisibility(View.VISIBLE);
            mBarCodeRound.setVisibility(View.VISIBLE);
            mMaskView.setFrame(mBarCodeCursor);
            startScanCursor(true);
        }
    }

    /**
     * Decides in onResume whether the album mask covers the preview; worker threads set it back to
     * false after a delay.
     */
    private boolean hasResult;

    /**
     * Verdict 1 opens UrlActivity with the URL, and any other verdict hands the URL to
     * UrlVisitor.goTo.
     */
    private Handler handlerUrl = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what != 1) {
                UrlVisitor.goTo(PreviewActivity.this, (String) msg.obj);
            } else {
                Intent in = new Intent(PreviewActivity.this,
                        UrlActivity.class);
                in.putExtra("info", (String) msg.obj);
                startActivity(in);
            }
        };
    };


    /**
     * The interpolator and the animation are built once and reused; passing false only clears the
     * animation from the scan line view.
     */
    private final void startScanCursor(boolean start) {
        if (start) {
            if (mScanInterpolator == null) {
                mScanInterpolator = new ScanInterpolator();
            }
            if (mScanAnimation == null) {
                int type = Animation.RELATIVE_TO_PARENT;
                // X stays at 0 and Y runs from 0 to half the parent's height, scaled by
                // ScanInterpolator, which also goes negative.
                mScanAnimation = new TranslateAnimation(type, 0.0f, type, 0f, type, 0f, type,
                        0.5f);
                mScanAnimation.setInterpolator(mScanInterpolator);
                mScanAnimation.setDuration(mScanDelayTime);
                mScanAnimation.setRepeatCount(Animation.INFINITE);

            }
            mBarCodeRound.startAnimation(mScanAnimation);

        } else {
            mBarCodeRound.clearAnimation();
        }
    }


    /**
     * Static, so it reaches the activity only through the reference passed in; it temporarily
     * changes the shared camera manager's type and then restores it.
     */
    private static class DecodeFileRunnable implements Runnable {
        private final Context mContext;
        private final ContentResolver mContentResolver;
        private final Uri mUri;
        private final Handler mHandler;
        private final PreviewActivity mActivity;

        DecodeFileRunnable(Context context, ContentResolver contentResolver, Uri uri,
                           PreviewActivity activity, Handler handler) {
            mContext = context;
            mContentResolver = contentResolver;
            mUri = uri;
            mActivity = activity;
            mHandler = handler;
        }

        @Override
        public void run() {
            IBarcodeInfo info = null;
            try {
                if (mActivity != null && mActivity.mCameraManager != null
                        && mActivity.mCameraManager.getDecoder() != null) {

                    // The inner catch makes sure the saved type is restored even when decoding
                    // throws.
                    int oldType = mActivity.mCameraManager.getType();
                    try {
                        // 先按二维码解码，失败再按一维码解码
                        mActivity.mCameraManager.setType(2);
                        info = mActivity.mCameraManager.getDecoder().decode(mContext,
                                mContentResolver, mUri);
                        if (info == null) {
                            // Runs only when the 2D attempt returned null, so a picture that
                            // decodes both ways gives the 2D result.
                            mActivity.mCameraManager.setType(1);
                            info = mActivity.mCameraManager.getDecoder().decode(mContext,
                                    mContentResolver, mUri);
                        }
                    } catch (Throwable e) {

                    }
                    mActivity.mCameraManager.setType(oldType);
                }
            } catch (Throwable e) {

            }
            // Posted in every case; a null info sends the UI handler down the decode failure path.
            mHandler.obtainMessage(MSG_PICTURE_BARCODE_RESULT, info).sendToTarget();
        }
    }

    @Override
    public void onBarcodeQuery(BarcodeDO barcodeDO) {
        // Opens the item screen with the returned object as the "info" extra.
        Intent in = new Intent(PreviewActivity.this, ItemShowActivity.class);
        in.putExtra("info", barcodeDO);
        startActivity(in);
    }

    /**
     * Every exception thrown while handling a message is swallowed, so one failing step cannot
     * crash the main thread.
     */
    class UiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                BarcodeInfo rs = null;
                switch (msg.what) {
                    default:
                        break;
                    case MSG_BARCODE_RESULT:
                        if (msg.obj != null) {
                            IBarcodeInfo ri = (IBarcodeInfo) msg.obj;
                            // Results from the live camera are wrapped in BarcodeInfo before
                            // routing.
                            if (ri != null)
                                rs = new BarcodeInfo(ri);
                            handleBarcodeFound(rs);
                        }
                        break;
                    case MSG_PICTURE_BARCODE_RESULT:
                        // A null result from a picture decode counts as a failure.
                        if (msg.obj != null) {
                            IBarcodeInfo ri = (IBarcodeInfo) msg.obj;
                            if (ri != null)
                                rs = new BarcodeInfo(ri);
                            handleDecodePictureFileSuccess(rs);
                        } else {
                            handleDecodePictureFileFail();
                        }

                        break;

                    case MSG_REQUEST_FRAME:
                        // Asks for exactly one frame, and the decode handler asks for the next one
                        // after each miss.
                        mCameraManager.requestNextFrame(mPreviewCallback);
                        break;
                    case MSG_REQUEST_AUTOFOCUS:
                        mCameraManager.requestAutoFocus(mAutoFocusCallback, mAutoFocuFailListener);

                        if (mIsPreviewing) {
                            // Re-arms itself every 1500 ms until mIsPreviewing is cleared.
                            sendEmptyMessageDelayed(MSG_REQUEST_AUTOFOCUS, 1500);
                        }
                        break;

                    case MSG_START_MAIN_UI:
                        if (!isFinishing()) {
                            Utils.startMainScreenIfNeed(getApplicationContext());

                        }
                        break;

                    case MSG_CONTROL_PREVIEW:
                        // arg1 0 means stop and anything else means start.
                        if (msg.arg1 == 0) {
                            stopScanning();
                        } else {
                            startScanning();
                        }
                        break;
                    case MSG_CLEAN_BLACK_BG:
                        cleanSurfaceBackGround();
                        break;
                }
            } catch (Throwable e) {

            }

        }
    }

    /**
     * Runs on the decode thread, and all exceptions are swallowed here too.
     */
    class DecodeHandler extends Handler {
        DecodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                switch (msg.what) {
                    default:
                        break;
                    case MSG_DECODE_IMAGE:
                        // A miss asks the UI thread for the next frame, which forms the frame
                        // loop; a hit removes queued frames and pending requests and clears
                        // mIsPreviewing, so the callback stops forwarding and autofocus stops
                        // re-arming, before the result is posted.
                        if (mIsPreviewing) {
                            IBarcodeInfo info = null;
                            if (mEnableDecode) {
                                info = mCameraManager.decodeBitmap((byte[]) msg.obj);
                            }
                            if (info == null) {
                                mUiHandler.sendEmptyMessage(MSG_REQUEST_FRAME);
                            } else {
                                removeMessages(MSG_DECODE_IMAGE);
                                mUiHandler.removeMessages(MSG_REQUEST_FRAME);
                                mIsPreviewing = false;
                                mUiHandler.obtainMessage(MSG_BARCODE_RESULT, info).sendToTarget();
                            }
                        }
                        break;
                    case MSG_STOP_PREVIEW:
                        // Stopping here makes it run after any decode message already being
                        // processed on this thread.
                        mCameraManager.stopPreview();
                        break;
                }
            } catch (Throwable e) {

            }

        }
    }

    /**
     * 扫描指示器动画
     */
    class ScanInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {

            // A triangle wave over one cycle: 0 to 1 by input 0.25, back to 0 at 0.5, down to -1
            // at 0.75, and back to 0 at 1. At input 0.125 the value is 0.5, so the line sits a
            // quarter of the parent's height below its start.
            return input < 0.25 ? input * 4 : (float) (input < 0.5 ? (0.5 - input) * 4
                    : (input < 0.75 ? (0.5 - input) * 4 : (input - 1) * 4));

        }
    }

    /**
     * surfaceCreated starts preview once per surface lifetime, and surfaceDestroyed only clears
     * the flag without stopping the preview itself.
     */
    class SurfaceHolderCallbackImpl implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder sh) {
            if (!mIsSurfacePresent) {
                mIsSurfacePresent = true;
                // When paused this queues a stop request, which stopScanning ignores because
                // scanning is not running.
                requestControlPreview(!mPaused);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mIsSurfacePresent = false;
        }
    }


}
