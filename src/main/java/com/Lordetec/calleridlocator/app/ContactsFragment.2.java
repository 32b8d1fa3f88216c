package com.Lordetec.calleridlocator.app;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Lordetec.calleridlocator.R;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class ContactsFragment extends Fragment implements InterstitialAdListener {
	public ListView outputText;
	public static String name;
	public static String id;
	public static String number;
	ArrayList<User> data = new ArrayList<User>();

	class CallData extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			// Cancelling the dialog only hides it. The task keeps running and still sets the
			// adapter.
			pd.setCancelable(true);
			pd.setMessage(getResources().getString(R.string.load_wait));
			pd.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// This runs on a worker thread, so fetchContacts must not touch views. Its results are
			// shown only in onPostExecute.
			fetchContacts();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pd.dismiss();

			// The adapter is attached only after the background fill has finished, so getCount
			// sees the whole list.
			outputText.setAdapter(new DisplayAda());

		}
	}

	class DisplayAda extends BaseAdapter {

		@Override
		public int getCount() {
			// The list is never cleared here, so running the task again keeps any rows already
			// loaded.
			return data.size();
		}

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
			// A new row is inflated on every call and the recycled view is ignored, so no earlier
			// row's icon carries over. If no provider matches, the icon stays as the layout sets
			// it.
			View v = getActivity().getLayoutInflater().inflate(
					R.layout.contacts_list_item, null);

			ImageView im = (ImageView) v.findViewById(R.id.icon);

			TextView txtname = (TextView) v.findViewById(R.id.textView1);

			TextView txtnumber = (TextView) v.findViewById(R.id.tv4);
			TextView tvstate = (TextView) v.findViewById(R.id.tv5);

			User u = data.get(position);

			txtnumber.setText(u.getName());
			txtname.setText(u.getNumber());
			tvstate.setText(u.getState());
			// set Provider icon
			if (u.getName().contains("AIRCEL")) {
				im.setImageResource(R.drawable.aircel);
			}
			if (u.getName().contains("Bharti Airtel")) {
				im.setImageResource(R.drawable.airtel);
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
			if (u.getName().contains("BSNL - CellOne")) {
				im.setImageResource(R.drawable.bsnlcdma);
			}
			if (u.getName().contains("BSNL")) {
				im.setImageResource(R.drawable.bsnlcdma);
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


}
