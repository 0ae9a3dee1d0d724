/*
 * Reads the product from the "info" extra and fills one labelled line per field, hiding the lines
 * that have no value. The price is formatted first: null stays hidden, an empty price shows the
 * no-price text, and any other price gets the currency symbol in front.
 */
package com.qihoo360.plugins.barcode.a;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qihoo360.plugins.barcode.a.kuaipai.BarcodeDO;
import com.qihoo360.saoma.R;

/**
 * 显示条码对应的商品。查不到的商品只显示条码。
 */
public class ItemShowActivity extends SafeBarcodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemshow);
        // The "info" extra must hold a BarcodeDO, because it is used without a check.
        BarcodeDO item = (BarcodeDO) getIntent().getSerializableExtra("info");
        String price = item.getPrice();
        if (price != null) {
            // For example, "12.5" becomes the symbol followed by 12.5, while an empty price still
            // shows a line telling the user there is no price.
            price = price.isEmpty()
                    ? getString(R.string.barcode_scan_result_success_no_price)
                    : getString(R.string.barcode_scan_result_success_price_symbol) + price;
        }
        show(R.id.itemshow_name, R.string.barcode_scan_result_success_name, item.getName());
        show(R.id.itemshow_barcode, R.string.barcode_scan_result_success_id, item.getBarcode());
        show(R.id.itemshow_price, R.string.barcode_scan_result_success_price, price);
        show(R.id.itemshow_country, R.string.barcode_scan_result_success_country, item.getCountry());
        show(R.id.itemshow_company, R.string.barcode_scan_result_success_company, item.getCompany());
        finishOnClick(R.id.itemshow_back);
    }

    /**
     * Shows the label and the value, or hides the line where the value is unknown.
     */
    private void show(int id, int label, String value) {
        TextView tv = (TextView) findViewById(id);
        // Only null hides the line. An empty string still shows, with the label alone.
        if (value == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(getString(label) + value);
        }
    }
}
