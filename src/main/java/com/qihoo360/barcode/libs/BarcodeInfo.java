/*
 * Forwards every call unchanged to the wrapped info, so screens hold one concrete type whatever
 * decoder produced the result. It adds no caching and no null handling of its own.
 */
package com.qihoo360.barcode.libs;

/**
 * A decoded code as the screens read it. Card members are null where the card holds none.
 */
public class BarcodeInfo implements IBarcodeInfo {

    private final IBarcodeInfo mInfo;

    /**
     * The info must be non-null, because every getter dereferences it directly.
     */
    public BarcodeInfo(IBarcodeInfo info) {
        mInfo = info;
    }

    @Override
    public String getResult() {
        return mInfo.getResult();
    }

    @Override
    public boolean isOneD() {
        return mInfo.isOneD();
    }

    @Override
    public boolean isABR() {
        return mInfo.isABR();
    }

    @Override
    public String getBuiltName() {
        return mInfo.getBuiltName();
    }

    @Override
    public String[] getAbPhoneNumbers() {
        return mInfo.getAbPhoneNumbers();
    }

    @Override
    public String[] getAbAddresses() {
        return mInfo.getAbAddresses();
    }

    @Override
    public String[] getAbEmails() {
        return mInfo.getAbEmails();
    }
}
