package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Promo, opened from the Screen's gift menu: either variant's tap opens its link, close finishes. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {


    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void giftOpensPromoWhoseVariantsOpenTheirLinks() throws Exception {
        DatabaseHelperFactory.getHelper().clear();
        new ConfigLoader(RuntimeEnvironment.getApplication()).loadConfig();
        Navigation nav = Robolectric.buildActivity(Navigation.class).setup().get();
        View item = find(nav.getWindow().getDecorView(), "Catalog");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Screen screen = Robolectric.buildActivity(Screen.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        Intent intent = null;
        for (int i = 0; i < 20 && intent == null; i++) { // with an ad ready, gift shows it half of the time
            shadowOf(screen).clickMenuItem(R.id.gift);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Promo.class.getName(), intent.getComponent().getClassName());

        Promo promo = Robolectric.buildActivity(Promo.class, intent).setup().get();
        promo.findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());

        Set<String> links = new HashSet<>();
        for (int i = 0; i < 64 && links.size() < 2; i++) {
            promo = Robolectric.buildActivity(Promo.class, intent).setup().get();
            View view = promo.findViewById(R.id.promo);
            boolean cleaner = shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.fullscreen_cleaner;
            view.performClick();
            assertTrue(promo.isFinishing());
            Intent open = shadowOf(promo).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(promo.getString(cleaner ? R.string.promo_url : R.string.promo_alt_url), open.getDataString());
            links.add(open.getDataString());
        }
        assertEquals(2, links.size());
    }
}
