/*
 * A plain SurfaceView that adds nothing, so layouts can name it by this class.
 */
package com.qihoo360.barcode.ui.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 相机预览的 SurfaceView。
 */
public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
