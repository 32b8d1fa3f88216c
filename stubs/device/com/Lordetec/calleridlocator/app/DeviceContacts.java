// Stand-in for the device's contacts provider: answers the contacts and phone queries from rows
// held in memory, for the tests and Launch.
package com.Lordetec.calleridlocator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.widget.ListView;

import com.Lordetec.calleridlocator.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DeviceContacts extends ContentProvider {
    private static final List<String[]> rows = new ArrayList<>();

    /** Registers the provider with one contact a line, "name,number,number..."; a name alone has no phone. */
    public static void install(List<String> lines) {
        rows.clear();
        for (String line : lines) {
            if (!line.isBlank()) rows.add(line.split(","));
        }
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
    }

    /** Runs the main looper until the fragment's background load has attached the list adapter. */
    public static ListView waitForList(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.log_list);
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.equals(Contacts.CONTENT_URI)) {
            MatrixCursor c = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < rows.size(); i++) {
                c.addRow(new Object[]{i + 1, rows.get(i)[0], rows.get(i).length > 1 ? 1 : 0});
            }
            return c;
        }
        if (!uri.equals(Phone.CONTENT_URI)) return null;
        MatrixCursor c = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
        for (int i = 0; i < rows.size(); i++) {
            boolean chosen = !(Phone.CONTACT_ID + "=?").equals(selection) || args[0].equals("" + (i + 1));
            for (int n = 1; chosen && n < rows.get(i).length; n++) {
                c.addRow(new Object[]{i + 1, rows.get(i)[n]});
            }
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes throw here, whereas the platform contacts provider accepts them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
