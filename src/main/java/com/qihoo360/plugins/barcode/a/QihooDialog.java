/*
 * A titleless dialog showing the camera-error layout, with a button that dismisses it. Builder
 * carries the cancelable setting, and its show method makes, configures and shows a dialog in one
 * call, then returns it for the caller to keep.
 */
package com.qihoo360.plugins.barcode.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.qihoo360.saoma.R;

/**
 * 相机无法打开时的提示对话框，点击按钮关闭。
 */
public class QihooDialog extends Dialog {

    QihooDialog(Context context) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.camera_error_dialog);
        findViewById(R.id.camera_error_dialog_button_ensure).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Defaults to true, so back closes the dialog unless the caller turns that off.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public QihooDialog show() {
            QihooDialog dialog = new QihooDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.show();
            return dialog;
        }
    }
}
