/*
 * Runs the launcher activity under Robolectric against in-memory contacts and checks what the
 * contacts fragment shows. Each test fills the contacts provider, starts the activity and waits
 * for the list adapter. It then reads rows, taps one, checks the ad slot and log, reads the
 * fragment's data list, or cycles the lifecycle while loading.
 */
package com.Lordetec.calleridlocator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Lordetec.calleridlocator.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    private Activity activity;
    private ListView list;

    /**
     * Rows must be installed before the activity starts, since the fragment queries the provider
     * while it loads.
     */
    private void start(String... contacts) throws InterruptedException {
        DeviceContacts.install(Arrays.asList(contacts));
        activity = Robolectric.setupActivity(MainActivity.class);
        list = DeviceContacts.waitForList(activity);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsContactOperatorStateAndIcon() throws Exception {
        start("Asha Rao,+919810012345", "Bikram Das,09434056789");
        // Row 0 should show name and number joined by a newline, then operator and state; the icon
        // is matched by the drawable's resource id.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Asha Rao\n+919810012345", text(row, R.id.textView1));
        assertEquals("Bharti Airtel", text(row, R.id.tv4));
        assertEquals("Delhi", text(row, R.id.tv5));
        assertEquals(R.drawable.airtel, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // The BSNL catch-alls must not overwrite the GSM icon.
        row = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.bsnlgsm, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensContactInfo() throws Exception {
        start("Asha Rao,+919810012345");
        // The click should start ContactInfo; its intent is read back and used to build that
        // activity so the extras arrive, with the operator expected in info_number.
        list.performItemClick(null, 0, 0);
        Activity info = Robolectric.buildActivity(ContactInfo.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Asha Rao\n+919810012345", text(info.getWindow().getDecorView(), R.id.info_data));
        assertEquals("Bharti Airtel", text(info.getWindow().getDecorView(), R.id.info_number));
        assertEquals("Delhi", text(info.getWindow().getDecorView(), R.id.info_state));
    }

    @Test
    public void bannerSitsInAddpage() throws Exception {
        start();
        assertTrue(((ViewGroup) activity.findViewById(R.id.addpage)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialErrorShowsStartAppAdOneSecondLater() throws Exception {
        // The ad stub's interstitial load always reports an error, so no StartAppAd log exists
        // right after start; one second of main-looper time later the first one must be showAd.
        start();
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
    }

    @Test
    public void numberRules() throws Exception {
        // Nine contacts give eight entries: NoPhone has no phone and yields none, and Two yields
        // one entry with its later number. The first four spell one number four ways and resolve
        // alike; short, unknown and foreign numbers give Not found.
        start("Plus,+919810012345", "Zero,09810012345", "Ninety,919810012345", "Ten,9810012345",
                "Short,98100", "Unknown,+917700012345", "Foreign,+447911123456", "NoPhone", "Two,9810012345,9811012345");
        List<User> data = ((ContactsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).data;
        assertEquals(8, data.size());
        for (User u : data.subList(0, 4)) {
            // The contact text is the failure message, so a broken rule names its contact.
            assertEquals(u.getNumber(), "Bharti Airtel Delhi", u.getName() + " " + u.getState());
        }
        for (User u : data.subList(4, 7)) {
            assertEquals(u.getNumber(), "Not found Not Found", u.getName() + " " + u.getState());
        }
        assertEquals("Two\n9811012345 Vodafone India Delhi", data.get(7).getNumber() + " " + data.get(7).getName() + " " + data.get(7).getState());
    }

    @Test
    public void viewRecreatedOrClosedWhileLoading() throws Exception {
        start("Asha Rao,+919810012345");
        android.app.Fragment f = activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and reattaching recreates the fragment's view, so the new list must load its
        // one row again.
        activity.getFragmentManager().beginTransaction().detach(f).commitNow();
        activity.getFragmentManager().beginTransaction().attach(f).commitNow();
        assertEquals(1, DeviceContacts.waitForList(activity).getCount());
        // From here AsyncTask work queues on this executor instead of running, so the new
        // activity's load is held until it is destroyed.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Activity closed = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        // As the device does, the closed activity's windows go with it.
        WindowManagerGlobal.getInstance().closeAll(closed.getActivityToken(), null, null);
        // The held work runs against a destroyed activity; the test passes only if neither step
        // throws.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
