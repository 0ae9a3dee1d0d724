/*
 * Runs two scans end to end and checks the result screens they lead to. Plain QR text leads to
 * TextShowActivity, whose copy button fills the clipboard and shows a toast and whose back button
 * finishes it. A MECARD QR leads to NameCardActivity, whose fields are checked and whose add
 * button starts the contacts insert screen. Each test takes the same steps from ScanTestBase:
 * scanning() for a preview with its surface, frame() and scan() to feed a code and catch the
 * started intent, then open() to build the screen from that intent.
 */
package com.qihoo360.plugins.barcode.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.qihoo360.saoma.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ResultScreensTest extends ScanTestBase {

    @Test
    public void qrTextIsShownCopiedAndClosed() throws Exception {
        PreviewActivity preview = scanning();
        Intent in = scan(preview, frame(code("scan test", BarcodeFormat.QR_CODE), false));
        // The scan only records the intent, and open below builds the screen from it, so the
        // target class is checked first.
        assertEquals(TextShowActivity.class.getName(), in.getComponent().getClassName());

        TextShowActivity screen = open(TextShowActivity.class, in);
        assertEquals("scan test", ((TextView) screen.findViewById(R.id.textshow_text)).getText().toString());
        screen.findViewById(R.id.textshow_copy).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("scan test", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.textshow_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactCardIsShownAndAddedToContacts() throws Exception {
        PreviewActivity preview = scanning();
        Intent in = scan(preview, frame(code(
                "MECARD:N:Zhang,San;TEL:13800000000;TEL:02100000000;EMAIL:zs@example.com;;",
                BarcodeFormat.QR_CODE), false));
        assertEquals(NameCardActivity.class.getName(), in.getComponent().getClassName());

        NameCardActivity card = open(NameCardActivity.class, in);
        // Both TEL entries appear, one per line, in the order they stand in the MECARD.
        assertEquals("13800000000\n02100000000", text(card, R.id.namecard_phonelist));
        // The card has no ADR field, so the address view holds an empty string.
        assertEquals("", text(card, R.id.namecard_address));
        assertEquals("zs@example.com", text(card, R.id.namecard_email));
        String name = text(card, R.id.namecard_name);
        // Only containment is checked, so the test holds whatever order or separator the screen
        // puts between the two name parts.
        assertTrue(name, name.contains("Zhang") && name.contains("San"));

        card.findViewById(R.id.namecard_add).performClick();
        Intent insert = shadowOf(card).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals(name, insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        ArrayList<ContentValues> data =
                insert.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        // Three data rows are expected, and the second holds the second phone number.
        assertEquals(3, data.size());
        assertEquals("02100000000", data.get(1).getAsString(Phone.NUMBER));
        card.findViewById(R.id.namecard_back).performClick();
        assertTrue(card.isFinishing());
    }

    /**
     * Shared with ServicesTest; the view must be a TextView or the cast throws.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
