/*
 * Robolectric tests of how Navigation lays out and acts on the navigation config loaded before
 * each test. A first run shows a notice whose privacy link opens the Web activity with the app's
 * name in the page. The grid layout gives the logo a row of its own and starts a Screen per tapped
 * item, with a rising "count" extra. The list layout gives more rows, and a disabled navigation
 * opens the "home" screen at once and finishes.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void load() throws Exception {
        new ConfigLoader(app).loadConfig();
    }

    @After
    public void release() {
        DatabaseHelperFactory.releaseHelper();
    }

    @Test
    public void firstRunNoticeLinksToPrivacyPolicy() {
        Navigation navigation = Robolectric.buildActivity(Navigation.class,
                new Intent(app, Navigation.class).putExtra("isFirstRun", true)).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        notice.findViewById(R.id.privacy_policy_text).performClick();
        Intent web = shadowOf(navigation).getNextStartedActivity();
        // The privacy link starts Web with type "private", and Web then loads HTML containing the
        // app_name string.
        assertEquals("private", web.getStringExtra("type"));
        WebView page = Robolectric.buildActivity(Web.class, web).setup().get().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadData().data.contains(app.getString(R.string.app_name)));
    }

    @Test
    public void gridSpansLogoRowAndItemTapOpensScreen() {
        Navigation navigation = Robolectric.buildActivity(Navigation.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup rows = rows(navigation);
        // With the grid, three rows: the first holds one child, the logo, and the item rows
        // follow.
        assertEquals(3, rows.getChildCount());
        assertEquals(1, ((ViewGroup) rows.getChildAt(0)).getChildCount());

        ((ViewGroup) rows.getChildAt(1)).getChildAt(1).performClick();
        Intent first = shadowOf(navigation).getNextStartedActivity();
        // The second item of the second row opens the "tabsMain" screen.
        assertEquals("tabsMain", first.getStringExtra("id_screen"));
        ((ViewGroup) rows.getChildAt(1)).getChildAt(1).performClick();
        // Each tap sends a "count" one higher than the tap before, and Navigation stays open.
        assertEquals(first.getIntExtra("count", 0) + 1, shadowOf(navigation).getNextStartedActivity().getIntExtra("count", 0));
        assertFalse(navigation.isFinishing());
    }

    @Test
    public void listHasOneItemPerRowAndDisabledOpensDefaultPage() throws Exception {
        NavigationTable table = DatabaseHelperFactory.getHelper().getNavigation().getAllNavigations().get(0);
        table.setType("list");
        DatabaseHelperFactory.getHelper().getNavigation().update(table);
        // Switching the stored type to "list" gives five rows, against the grid's three.
        assertEquals(5, rows(Robolectric.buildActivity(Navigation.class).setup().get()).getChildCount());

        table.setEnabled(false);
        DatabaseHelperFactory.getHelper().getNavigation().update(table);
        Navigation navigation = Robolectric.buildActivity(Navigation.class).setup().get();
        // With the navigation disabled, Navigation starts the "home" screen straight away and
        // finishes itself.
        assertEquals("home", shadowOf(navigation).getNextStartedActivity().getStringExtra("id_screen"));
        assertTrue(navigation.isFinishing());
    }

    private static ViewGroup rows(Navigation navigation) {
        // The rows are the children of the first child of navigationRecyclerView.
        return (ViewGroup) ((ViewGroup) navigation.findViewById(R.id.navigationRecyclerView)).getChildAt(0);
    }
}
