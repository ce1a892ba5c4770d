/*
 * Click handler that a Promo activity holds; a tap sends the address in the promo_alt_url string
 * resource to an ACTION_VIEW intent, then finishes that Promo.
 */
package minecraft.girl.skins.maps.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import minecraft.girl.skins.maps.R;

class PromoAltClickListener implements View.OnClickListener {
    final Promo promo;

    PromoAltClickListener(Promo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(View v) {
        // Opens the promoted link and closes the promo behind it.
        this.promo.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.promo.getString(R.string.promo_alt_url))));
        // finish runs only after startActivity has been issued, so the viewer is already requested
        // when the promo goes away.
        this.promo.finish();
    }
}
