/*
 * Shows the three texts that arrive as intent extras, named data, number and state, each in its
 * own text view.
 */
package com.Lordetec.calleridlocator.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.Lordetec.calleridlocator.R;

/** Shows the contact, operator and state that the list's click handler passes in. */
public class ContactInfo extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing; a
        // missing extra is null, which TextView shows as empty text.
        setContentView(R.layout.activity_contact_info);
        ((TextView) findViewById(R.id.info_data)).setText(getIntent().getStringExtra("data"));
        ((TextView) findViewById(R.id.info_number)).setText(getIntent().getStringExtra("number"));
        ((TextView) findViewById(R.id.info_state)).setText(getIntent().getStringExtra("state"));
    }
}
