/*
 * Immutable product record that travels between screens as a Serializable intent extra. Every
 * field except the code may be null.
 */
package com.qihoo360.plugins.barcode.a.kuaipai;

import java.io.Serializable;

/**
 * 条码对应的商品。查不到时只有条码，其余为 null。
 */
public class BarcodeDO implements Serializable {

    /**
     * Pinned so that serialization doesn't depend on a hash computed from the class.
     */
    private static final long serialVersionUID = 1L;

    private final String mBarcode;
    private final String mName;
    private final String mPrice;
    private final String mCountry;
    private final String mCompany;

    public BarcodeDO(String barcode, String name, String price, String country, String company) {
        mBarcode = barcode;
        mName = name;
        // Kept as text, and ItemShowActivity treats a null price and an empty price differently.
        mPrice = price;
        mCountry = country;
        mCompany = company;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCompany() {
        return mCompany;
    }
}
