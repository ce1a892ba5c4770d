// Stand-in for the ad SDK's app-wall activity; lists no offers, shows its title.
package com.inappertising.ads.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RecyclerAppwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("activityTitle"));
        setContentView(title);
    }
}
