/*
 * Read-only view of one decoded code: its text, whether it was 1D, and its contact-card fields.
 */
package com.qihoo360.barcode.libs;

public interface IBarcodeInfo {

    String getResult();

    boolean isOneD();

    /**
     * True when the text is a contact card (MECARD, vCard).
     */
    boolean isABR();

    String getBuiltName();

    String[] getAbPhoneNumbers();

    String[] getAbAddresses();

    String[] getAbEmails();
}
