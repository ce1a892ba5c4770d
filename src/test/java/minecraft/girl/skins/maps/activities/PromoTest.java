/*
 * Robolectric test that reaches Promo through the Screen's gift menu, using ScreenCase.open on
 * "Catalog". The gift item is tapped up to 20 times until some activity starts. Promo is then
 * built repeatedly from that intent until both variants have been seen. For each variant the link
 * is matched to its drawable: fullscreen_cleaner goes to promo_url, and the other to
 * promo_alt_url.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import minecraft.girl.skins.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Promo, opened from the Screen's gift menu: either variant's tap opens its link, close finishes. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest extends ScreenCase {


    @Test
    public void giftOpensPromoWhoseVariantsOpenTheirLinks() throws Exception {
        Screen screen = open("Catalog");
        Intent intent = null;
        for (int i = 0; i < 20 && intent == null; i++) { // with an ad ready, gift shows it half of the time
            shadowOf(screen).clickMenuItem(R.id.gift);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        // intent stays null if all 20 taps only showed ads, and then this line fails.
        assertEquals(Promo.class.getName(), intent.getComponent().getClassName());

        Promo promo = Robolectric.buildActivity(Promo.class, intent).setup().get();
        promo.findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());

        Set<String> links = new HashSet<>();
        // The variant differs between launches, so Promo is rebuilt up to 64 times until both
        // links have been opened.
        for (int i = 0; i < 64 && links.size() < 2; i++) {
            promo = Robolectric.buildActivity(Promo.class, intent).setup().get();
            View view = promo.findViewById(R.id.promo);
            // The background drawable tells which variant is shown, and so which URL string the
            // tap must open.
            boolean cleaner = shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.fullscreen_cleaner;
            view.performClick();
            assertTrue(promo.isFinishing());
            Intent open = shadowOf(promo).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Each tap finishes Promo and starts an ACTION_VIEW intent whose data is that
            // variant's URL.
            assertEquals(promo.getString(cleaner ? R.string.promo_url : R.string.promo_alt_url), open.getDataString());
            links.add(open.getDataString());
        }
        assertEquals(2, links.size());
    }
}
