/*
 * Launcher screen whose whole content is a contacts fragment added into the window's content area.
 */
package com.Lordetec.calleridlocator.app;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, new ContactsFragment()).commit();
    }
}
