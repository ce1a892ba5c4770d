package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared start of the screen tests: the shipped cb2.json in the DB, Navigation, a tap on an item. */
public abstract class ScreenCase {

    @Before
    public void load() throws Exception {
        DatabaseHelperFactory.getHelper().clear();
        new ConfigLoader(RuntimeEnvironment.getApplication()).loadConfig();
    }

    @After
    public void release() {
        DatabaseHelperFactory.releaseHelper();
    }

    /** Starts Navigation as Main does, taps the item with this title and starts the Screen it asks for. */
    public static Screen open(String title) {
        Navigation nav = Robolectric.buildActivity(Navigation.class).setup().get();
        click(nav.getWindow().getDecorView(), title);
        Screen screen = Robolectric.buildActivity(Screen.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen's first page as the system makes it anew from the saved state after ending the app. */
    public static Fragment restored(Screen s) {
        Bundle saved = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(s, saved);
        Screen again = Robolectric.buildActivity(Screen.class, s.getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        return again.getFragmentManager().getFragments().get(0);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void shows(View root, String... texts) {
        for (String text : texts) assertNotNull(text, find(root, text));
    }

    /** Taps the view showing this text, or the nearest parent that listens for taps. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(Screen s) {
        return s.getActionBar().getTitle() + "|" + s.getActionBar().getSubtitle();
    }
}
