/*
 * Shows the device's contacts that have phone numbers as a list, each labelled with a telecom
 * circle and a state looked up from the number's 4-digit series, and runs banner and interstitial
 * ads around it. onCreateView sets up the ads, then starts CallData. CallData's background step
 * fills the shared data list through fetchContacts and CheckState, and onPostExecute then attaches
 * DisplayAdapter. fetchContacts uses the static fields as scratch space for the contact and phone
 * row being read, and CheckState writes its result into two of them. Tapping a row passes that
 * User's three values to ContactInfo.
 */
package com.Lordetec.calleridlocator.app;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Lordetec.calleridlocator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

public class ContactsFragment extends Fragment implements InterstitialAdListener{
    public ListView contactList;

    /**
     * These fields are static, so every instance of this fragment shares them; fetchContacts and
     * CheckState overwrite them for each contact and phone row on the background thread, and only
     * their values at the moment a User is built are kept.
     */
    public static String id = null, name = null, phonenumbers = null,
            number = null, prefixnum = null, countryname = null,
            prefixstate = null, statename = null, nm = null, phNum = null,
            telecomcircle = null,gett;


    private StartAppAd startAppAd = new StartAppAd(getActivity());

    private AdView adViewFB;
    private InterstitialAd interstitialAd_fb;
    public static  final String interstitialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";

    /**
     * Creates and loads a new interstitial with this fragment as its listener, so onAdLoaded shows
     * it as soon as it arrives and onError falls back to the StartApp ad.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new InterstitialAd(getActivity(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }
    /**
     * Filled only by fetchContacts on the background thread; the adapter and the click listener
     * read it by position on the UI thread after onPostExecute.
     */
    ArrayList<User> data=new ArrayList<User>();
    CallData callData;
    class CallData extends AsyncTask<Void,Void,Void>{


        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pd is set here, inside execute() on the UI thread, so once the task has started
            // onDestroyView can dismiss it.
            pd=new ProgressDialog(getActivity());
            pd.setCancelable(true);
            pd.setMessage(getResources().getString(R.string.load_wait));
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            data.clear();
            fetchContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pd.dismiss();
            // The adapter is attached only when loading ends; AsyncTask does not call
            // onPostExecute for a cancelled task, so after onDestroyView this step is skipped.
            contactList.setAdapter(new DisplayAdapter());
        }

    }

    class DisplayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // doInBackground clears the list, so running the task again keeps no rows already
            // loaded.
            return data.size();
        }

        /**
         * Rows are read straight from data by position, as onItemClick also does, so item and id
         * lookups return placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup arg2) {
            View v = getActivity().getLayoutInflater().inflate(
                    R.layout.contacts_list_item, null);

            ImageView im = (ImageView) v.findViewById(R.id.icon);

            TextView txtname = (TextView) v.findViewById(R.id.textView1);

            TextView txtnumber = (TextView) v.findViewById(R.id.tv4);
            TextView tvstate = (TextView) v.findViewById(R.id.tv5);

            User u = data.get(position);

            // The User's name holds the contact name and number joined by a newline and goes to
            // tv4, while getNumber returns the telecom circle set by fetchContacts, which goes to
            // textView1.
            txtnumber.setText(u.getName());
            txtname.setText(u.getNumber());
            tvstate.setText(u.getState());
            // set Provider icon
            if (u.getName().contains("AIRCEL")) {
                im.setImageResource(R.drawable.aircel);
            }
            // Every check runs and a later match replaces an earlier icon, so order matters: a
            // name holding BSNL - CellOne GSM also matches the CellOne and BSNL checks but ends
            // with bsnlgsm, which is set last; no match leaves the image as inflated.
            if (u.getName().contains("Bharti Airtel")) {
                im.setImageResource(R.drawable.airtel);
            }
            if (u.getName().contains("BSNL - CellOne")) {
                im.setImageResource(R.drawable.bsnlcdma);
            }
            if (u.getName().contains("BSNL")) {
                im.setImageResource(R.drawable.bsnlcdma);
            }
            if (u.getName().contains("BSNL - CellOne CDMA")) {
                im.setImageResource(R.drawable.bsnlcdma);
            }
            if (u.getName().contains("BSNL - CellOne GSM")) {
                im.setImageResource(R.drawable.bsnlgsm);
            }
            if (u.getName().contains("Videocon")) {
                im.setImageResource(R.drawable.videoconmobile);
            }
            if (u.getName().contains("MTNL DOLPHIN")) {
                im.setImageResource(R.drawable.mtnldolphin);
            }
            if (u.getName().contains("Etisalat India")) {
                im.setImageResource(R.drawable.etisalatindia);
            }
            if (u.getName().contains("IDEA")) {
                im.setImageResource(R.drawable.idea);
            }
            if (u.getName().contains("Loop Mobile")) {
                im.setImageResource(R.drawable.loopmobile);
            }
            if (u.getName().contains("PING CDMA (HFCL Infotel Ltd.)")) {
                im.setImageResource(R.drawable.pingcdma);
            }
            if (u.getName().contains("Reliance Mobile CDMA")) {
                im.setImageResource(R.drawable.reliancemobilecdma);
            }
            if (u.getName().contains("Reliance Mobile GSM")) {
                im.setImageResource(R.drawable.reliancemobilegsm);
            }
            if (u.getName().contains("Spice Communications Limited.")) {
                im.setImageResource(R.drawable.spicecommunications);
            }
            if (u.getName().contains("S Tel")) {
                im.setImageResource(R.drawable.telenor);
            }
            if (u.getName().contains("T24 (BIG BAZAAR)")) {
                im.setImageResource(R.drawable.ttewntyfour);
            }
            if (u.getName().contains("TATA DOCOMO")) {
                im.setImageResource(R.drawable.tatadocomo);
            }

            if (u.getName().contains("Tata Indicom")) {
                im.setImageResource(R.drawable.tataindicom);
            }
            if (u.getName().contains("Uninor")) {
                im.setImageResource(R.drawable.uninor);
            }
            if (u.getName().contains("Virgin Mobile India CDMA")) {
                im.setImageResource(R.drawable.virginmobilecdma);
            }

            if (u.getName().contains("Virgin Mobile India GSM")) {
                im.setImageResource(R.drawable.virginmobilegsm);
            }
            if (u.getName().contains("Vodafone India")) {
                im.setImageResource(R.drawable.vodafone);
            }

            Log.v("state", "" + u.getState());

            return v;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container,
                false);
        StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", true);

        adViewFB = new AdView(getActivity(), bannerIDFB, AdSize.BANNER_HEIGHT_50);

        RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(R.id.addpage);
        adContainer.addView(adViewFB);

        // Both ads load while the view is built; the interstitial listener callbacks below decide
        // when it shows.
        adViewFB.loadAd();
        loadInterstitialAdFB();

        // contactList must be assigned before the task starts, because fetchContacts and
        // CheckState take their content resolver and resources from it.
        contactList = (ListView) rootView.findViewById(R.id.log_list);

        callData = new CallData();
        callData.execute();

            contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                        int arg2, long arg3) {

                    Intent ii = new Intent(getActivity(), ContactInfo.class);

                    // arg2 is the tapped row's position, which indexes data the same way the
                    // adapter does.
                    User u=data.get(arg2);

                    // The extras carry the User's fields as strings: number gets the name and
                    // number together, data gets the telecom circle and state gets the state name.
                    ii.putExtra("number",""+u.getName());
                    ii.putExtra("data",""+u.getNumber());
                    ii.putExtra("state",""+u.getState());

                    startActivity(ii);
                }
            });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fetch and its dialog end with the view; onCreateView starts them again.
        callData.cancel(false);
        callData.pd.dismiss();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On an interstitial error, the StartApp ad is shown after a one-second delay and then
        // loaded again.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        }, 1000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The interstitial is the only ad given this listener, so it is shown as soon as it loads.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    private void fetchContacts() {
        ContentResolver con = contactList.getContext().getContentResolver();
        Cursor c = con.query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, null);
        // moveToFirst, the count check and the do-while together visit each contact row once, and
        // an empty cursor skips the loop.
        c.moveToFirst();
        if (c.getCount() > 0) {
            do {
                id = c.getString(c
                        .getColumnIndex(ContactsContract.Contacts._ID));
                name = c.getString(c
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                nm=name;

                // Reset for each contact so the check after the phone loop can tell whether this
                // contact produced any phone row; without it, a previous contact's number would be
                // reused.
                phonenumbers = null;
                if (c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == 1) {
                    Cursor phc = con
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + "=?", new String[]{id}, null);

                    // Each phone row overwrites number, telecomcircle and statename, so a contact
                    // with several numbers ends up with the last row's values in its single User.
                    while (phc.moveToNext()) {

                        phonenumbers = phc
                                .getString(phc
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        number = phonenumbers;
                        // Defaults are set before the lookup, so numbers of other lengths or
                        // prefixes, and series missing from the array, keep these values.
                        telecomcircle = "Not found";
                        statename = "Not Found";
                        Log.v("phionr:", "" + phNum);
                        // Numbers longer than 10 digits are looked up only when they carry an Indian prefix
                        if (number.length() > 10) {
                            prefixnum = number.substring(0, 3).trim();
                            Log.v("preficx:", "" + prefixnum);
                            phNum = number.substring(0, 2);
                            if (prefixnum.equals("+91")
                                    || prefixnum.contains("0")
                                    || phNum.equals("91")) {
                                // The series is the first four of the last ten characters:
                                // +919876543210 gives 9876, and 09876543210 passes through the 0
                                // in its first three characters and also gives 9876.
                                prefixstate = number.substring(number.length() - 10, number.length() - 6).trim();
                                Log.v("stateprefix:", "" + prefixstate);
                                countryname = "india";
                                Log.v("countrynmae:", "" + countryname);

                                CheckState(prefixstate);
                            }

                        } else if (number.length() == 10) {
                            // A 10-character number is taken without a prefix, so 9876543210 gives
                            // series 9876.
                            prefixstate = number.substring(0, 4).trim();

                            CheckState(prefixstate);

                        }

                    }
                    phc.close();
                    // A contact flagged as having a number but with no phone rows adds nothing;
                    // continue moves on through the do-while condition.
                    if (phonenumbers == null) continue;
                    // The contact name and last number share the User's first field, split by a
                    // newline for the two-line row.
                    User u=new User(name+"\n"+number,telecomcircle,statename);
                    data.add(u);
                    Log.v("data",""+data.size()+statename);
                }

            } while (c.moveToNext());

        }
        c.close();
    }

    /**
     * Looks the 4-digit series up in the series array and sets telecomcircle and statename; no
     * match leaves them as they are.
     */
    private void CheckState(String prefix) {
        // Each array entry is read as series, circle and state separated by commas; the scan runs
        // in array order, and the first entry whose first field equals the prefix wins.
        for (String line : contactList.getResources().getStringArray(R.array.series)) {
            String[] parts = line.split(",");
            if (parts[0].equals(prefix)) {
                telecomcircle = parts[1];
                statename = parts[2];
                return;
            }
        }
    }

}
