// The host's part of the start under Robolectric: fills the contacts stand-in from -Dcontacts=FILE,
// starts the launcher activity and prints each list row; with -Dopen=N it taps row N and prints
// the details screen.
package com.Lordetec.calleridlocator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Lordetec.calleridlocator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        DeviceContacts.install(Files.readAllLines(Paths.get(System.getProperty("contacts", "stubs/contacts.txt"))));
        Activity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = DeviceContacts.waitForList(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            Drawable drawable = ((ImageView) row.findViewById(R.id.icon)).getDrawable();
            int icon = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
            System.out.println("row " + i + ": " + text(row, R.id.textView1).replace('\n', ' ') + " | "
                    + text(row, R.id.tv4) + " | " + text(row, R.id.tv5) + " | "
                    + (icon > 0 ? main.getResources().getResourceEntryName(icon) : "no icon"));
        }
        String open = System.getProperty("open");
        if (open != null) {
            list.performItemClick(null, Integer.parseInt(open), 0);
            Activity info = Robolectric.buildActivity(ContactInfo.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            System.out.println("details: " + text(info.getWindow().getDecorView(), R.id.info_data).replace('\n', ' ')
                    + " | " + text(info.getWindow().getDecorView(), R.id.info_number)
                    + " | " + text(info.getWindow().getDecorView(), R.id.info_state));
        }
    }

    private static String text(View parent, int id) {
        return "" + ((TextView) parent.findViewById(id)).getText();
    }
}
