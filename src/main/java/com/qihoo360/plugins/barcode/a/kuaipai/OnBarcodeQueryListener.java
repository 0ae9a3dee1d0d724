/*
 * Receives KuaipaiDataGainer's lookup result, which always carries at least the code.
 */
package com.qihoo360.plugins.barcode.a.kuaipai;

public interface OnBarcodeQueryListener {

    /**
     * Called on the UI thread with the product the code names.
     */
    void onBarcodeQuery(BarcodeDO barcodeDO);
}
