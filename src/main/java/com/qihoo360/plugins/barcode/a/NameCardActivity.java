/*
 * Shows a contact card passed as the name, phone, addr and email extras, one value per line, and
 * offers to add it to the contacts. The add button builds one data row per phone, address and
 * email and hands them, with the name, to the system's contact insert screen. Any of the arrays
 * may be null or hold several values.
 */
package com.qihoo360.plugins.barcode.a;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.qihoo360.saoma.R;

import java.util.ArrayList;

/**
 * 显示扫描到的名片，可存入通讯录。号码、地址、邮箱都可能有多个或没有。
 */
public class NameCardActivity extends SafeBarcodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namecard);
        Intent in = getIntent();
        // Final because the add listener reads these later, when it is clicked.
        final String name = in.getStringExtra("name");
        final String[] phones = in.getStringArrayExtra("phone");
        final String[] addresses = in.getStringArrayExtra("addr");
        final String[] emails = in.getStringArrayExtra("email");

        ((TextView) findViewById(R.id.namecard_name)).setText(name);
        show(R.id.namecard_phonelist, phones);
        show(R.id.namecard_address, addresses);
        show(R.id.namecard_email, emails);

        findViewById(R.id.namecard_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ContentValues> data = new ArrayList<ContentValues>();
                add(data, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, phones);
                add(data, StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS,
                        addresses);
                add(data, Email.CONTENT_ITEM_TYPE, Email.ADDRESS, emails);
                // Nothing is written here. The insert screen shows the prefilled contact for the
                // user to edit and save.
                Intent insert = new Intent(ContactsContract.Intents.Insert.ACTION);
                insert.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                insert.putExtra(ContactsContract.Intents.Insert.NAME, name);
                // DATA takes a list of rows, each a MIME type and a value, which lets several
                // numbers, addresses and emails go in at once.
                insert.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
                startActivity(insert);
            }
        });
        finishOnClick(R.id.namecard_back);
    }

    /**
     * Values are joined one per line, so ["1", "2"] shows as "1\n2". A null array shows an empty
     * field.
     */
    private void show(int id, String[] values) {
        ((TextView) findViewById(id)).setText(values == null ? "" : TextUtils.join("\n", values));
    }

    /**
     * Appends one row per value, each tagged with its data kind's MIME type so the contacts
     * provider knows which column the value fills. A null array adds nothing, and empty values are
     * added as they are.
     */
    private static void add(ArrayList<ContentValues> data, String mimeType, String key,
                            String[] values) {
        if (values != null) {
            for (String value : values) {
                ContentValues row = new ContentValues();
                row.put(ContactsContract.Data.MIMETYPE, mimeType);
                row.put(key, value);
                data.add(row);
            }
        }
    }
}
