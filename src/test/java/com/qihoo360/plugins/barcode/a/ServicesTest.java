/*
 * Checks the screens a scan reaches through ServiceStub. Scanned addresses are checked with it: an
 * address the test expects to be unsafe opens UrlActivity's warning, while a safe one, or any
 * address when the service is stopped, opens the browser directly. Product codes scanned in 1D
 * mode are looked up and shown in ItemShowActivity, either with all their fields or with the code
 * alone.
 */
package com.qihoo360.plugins.barcode.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.qihoo360.plugins.barcode.a.kuaipai.BarcodeDO;
import com.qihoo360.saoma.R;

import org.junit.Test;

import stub.ServiceStub;

public class ServicesTest extends ScanTestBase {

    /**
     * Each call starts a fresh scanning screen and scans without switching to 1D mode.
     */
    private static Intent scanQr(String text) throws Exception {
        return scan(scanning(), frame(code(text, BarcodeFormat.QR_CODE), false));
    }

    /**
     * The browser is reached by an ACTION_VIEW intent carrying the address as data, so no screen
     * is built for it.
     */
    private static void assertBrowserOpens(Intent in, String url) {
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(url, in.getDataString());
    }

    @Test
    public void unsafeAddressWarnsAndContinueOpensBrowser() throws Exception {
        String url = "http://phishing.example.com/login";
        Intent in = scanQr(url);
        assertEquals(UrlActivity.class.getName(), in.getComponent().getClassName());

        UrlActivity warning = open(UrlActivity.class, in);
        assertEquals(url, ResultScreensTest.text(warning, R.id.url_tv1));
        warning.findViewById(R.id.url_continue).performClick();
        // Continue opens the very address that was scanned.
        assertBrowserOpens(shadowOf(warning).getNextStartedActivity(), url);
        warning.findViewById(R.id.url_cancel).performClick();
        assertTrue(warning.isFinishing());
    }

    @Test
    public void safeAddressOpensBrowser() throws Exception {
        assertBrowserOpens(scanQr("https://www.example.org/a?b=1"), "https://www.example.org/a?b=1");
    }

    @Test
    public void addressOpensBrowserWhenServiceIsDown() throws Exception {
        // The server is stopped inside try and restarted in finally, so later tests find it
        // running. With no answer from it, the scan still goes straight to the browser.
        ServiceStub.stop();
        try {
            assertBrowserOpens(scanQr("http://phishing.example.com/"), "http://phishing.example.com/");
        } finally {
            ServiceStub.start();
        }
    }

    /** Scans a product code lying across the portrait screen, in 1D mode, and opens the product screen. */
    private static ItemShowActivity scanProduct(String code, BarcodeFormat format) throws Exception {
        PreviewActivity preview = scanning();
        // This button switches the preview to 1D mode before the frame arrives.
        preview.findViewById(R.id.barcode_barcode).performClick();
        // across is true, so the bars lie along the frame's columns, as they do for a code held
        // across the portrait screen.
        Intent in = scan(preview, frame(code(code, format), true));
        assertEquals(ItemShowActivity.class.getName(), in.getComponent().getClassName());
        return open(ItemShowActivity.class, in);
    }

    @Test
    public void knownProductIsShown() throws Exception {
        ItemShowActivity item = scanProduct("6901234567892", BarcodeFormat.EAN_13);
        // Each field is shown with its label, filled from the service's answer for this code.
        assertEquals("名称：示例矿泉水 550ml", ResultScreensTest.text(item, R.id.itemshow_name));
        assertEquals("条码：6901234567892", ResultScreensTest.text(item, R.id.itemshow_barcode));
        assertEquals("价格：¥2.00", ResultScreensTest.text(item, R.id.itemshow_price));
        assertEquals("产地：中国", ResultScreensTest.text(item, R.id.itemshow_country));
        assertEquals("厂商：示例饮品有限公司", ResultScreensTest.text(item, R.id.itemshow_company));
        item.findViewById(R.id.itemshow_back).performClick();
        assertTrue(item.isFinishing());
    }

    @Test
    public void twelveDigitCodeIsLookedUpWithThirteen() throws Exception {
        // The code is a 12-digit UPC-A code, and the looked-up product carries it as 13 digits
        // with a leading zero.
        ItemShowActivity item = scanProduct("036000291452", BarcodeFormat.UPC_A);
        BarcodeDO product = (BarcodeDO) item.getIntent().getSerializableExtra("info");
        assertEquals("0036000291452", product.getBarcode());
        assertEquals("Sample Tissue 100ct", product.getName());
        // A product with no price shows the no-quote text rather than hiding the field.
        assertEquals("价格：暂无报价", ResultScreensTest.text(item, R.id.itemshow_price));
    }

    @Test
    public void unknownProductShowsTheCodeAlone() throws Exception {
        ItemShowActivity item = scanProduct("4006381333931", BarcodeFormat.EAN_13);
        assertEquals("条码：4006381333931", ResultScreensTest.text(item, R.id.itemshow_barcode));
        // With no answer for the code, name and price are hidden rather than left empty.
        assertEquals(View.GONE, item.findViewById(R.id.itemshow_name).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.itemshow_price).getVisibility());
    }
}
