/*
 * Full-screen promo that closes when the close view is tapped. On each creation a coin flip picks
 * one of two setups: the promo view gets the fullscreen_cleaner background and PromoClickListener,
 * or it keeps its layout background and gets PromoAltClickListener.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.Random;

import minecraft.girl.skins.maps.R;

public class Promo extends Activity implements View.OnClickListener {


    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo_layout);


        findViewById(R.id.close).setOnClickListener(this);

        if((new Random()).nextBoolean()) {
            findViewById(R.id.promo).setBackgroundResource(R.drawable.fullscreen_cleaner);
            findViewById(R.id.promo).setOnClickListener(new PromoClickListener(this));
        } else {
            findViewById(R.id.promo).setOnClickListener(new PromoAltClickListener(this));
        }
    }
}
