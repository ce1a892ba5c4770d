/*
 * Drives the Screen activity under Robolectric through the helpers it inherits from ScreenCase.
 * Each test opens a screen by its title, reads its title, background, coin bar and visible labels,
 * clicks labelled views and asserts what changes. Some tests first edit rows through
 * DatabaseHelperFactory's helper (a screen's type, a tab row's value, a video's title), then open
 * a screen to see how Screen renders the altered data. Back navigation, the options menu and
 * fragment restore are checked on the same activity instance.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.inappertising.ads.activities.RecyclerAppwallActivity;
import com.j256.ormlite.stmt.UpdateBuilder;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.AdManager;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest extends ScreenCase {

    /**
     * Reads the colour of screenLayout's background. The cast expects a plain ColorDrawable there;
     * any other drawable makes the test fail with a ClassCastException.
     */
    static int background(Screen s) {
        return ((ColorDrawable) s.findViewById(R.id.screenLayout).getBackground()).getColor();
    }

    @Test
    public void eachScreenTypeShowsItsContent() {
        Screen list = open("Catalog");
        assertEquals("Catalog|Everything in one list", title(list));
        // A list screen shows the coin bar, while the page screen below hides it (GONE), so the
        // bar's visibility follows the screen type.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutCoins).getVisibility());
        assertEquals(Color.WHITE, background(list));
        shows(list.findViewById(R.id.screenRecyclerView), "News", "Web site", "YouTube video", "First tone", "Bonus");

        Screen pager = open("Tabs");
        assertEquals("Tabs|One page per tab", title(pager));
        assertEquals(Color.parseColor("#FAFAFA"), background(pager));
        ViewGroup tabs = (ViewGroup) pager.findViewById(R.id.screenPager);
        // Pairs of a tab label and a text expected on that tab's page after clicking it. A null
        // second entry means the page must hold a gallery view instead of a text, as for the
        // Gallery tab.
        String[] pages = {"News", "No connection. Tap to retry.", "Video", "Watch it in the player", "Sample clip", "Play Sample clip",
                "Web site", "Visit the site", "About", "Open page1.html", "Music", "Play First tone", "Page", "Play Second tone",
                "Gallery", null, "More", "Second tone", "Bonus", "30"};
        // Steps by two through the pairs, so pages must keep an even length; an odd one would read
        // past the end at i + 1.
        for (int i = 0; i < pages.length; i += 2) {
            click(tabs, pages[i]);
            // Takes child 0 of the pager's child 1 as the page now shown, so these indexes must
            // match how screenPager lays out its current page.
            View shown = ((ViewGroup) tabs.getChildAt(1)).getChildAt(0);
            // The tab label is the assertion message, so a failing pair names its tab.
            assertNotNull(pages[i], pages[i + 1] == null ? shown.findViewById(R.id.gallery) : find(shown, pages[i + 1]));
        }

        Screen page = open("Page");
        assertEquals("Page|Every kind of content", title(page));
        assertEquals(View.GONE, page.findViewById(R.id.layoutCoins).getVisibility());
        shows(page.findViewById(R.id.screenPageFrameLayout), "Welcome! This page shows every kind of content.", "Play First tone",
                "YouTube video", "Play Sample clip", "Open home", "Open https://example.com/feed.xml", "Visit the site", "Open image gallery");

        Screen gallery = open("Gallery");
        assertEquals("Gallery|Tap a picture", title(gallery));
        // Three is the number of pictures the Gallery screen's data gives its adapter.
        assertEquals(3, ((Gallery) gallery.findViewById(R.id.gallery)).getCount());
    }

    @Test
    public void backPopsPushedScreensThenCloses() {
        Screen s = open("Catalog");
        // Clicking the Page row changes the content inside the same activity, so s itself then
        // carries the Page title and hides the coin bar.
        click(s.findViewById(R.id.screenRecyclerView), "Page");
        assertEquals("Page|Every kind of content", title(s));
        assertEquals(View.GONE, s.findViewById(R.id.layoutCoins).getVisibility());
        s.onBackPressed();
        // Idling the main looper lets the work posted by the back press finish before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Catalog|Everything in one list", title(s));
        assertEquals(View.VISIBLE, s.findViewById(R.id.layoutCoins).getVisibility());
        shows(s.findViewById(R.id.screenRecyclerView), "News");
        // After one pop the stack is at its root, so the activity stays open; only the second back
        // press finishes it.
        assertFalse(s.isFinishing());
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void menuOpensGiftWallAndPolicy() {
        Screen s = open("Catalog");
        // The gift item shows an interstitial when AdManager already holds a ready ad, so the test
        // accepts either outcome before expecting Promo.
        shadowOf(s).clickMenuItem(R.id.gift);
        Intent gift = shadowOf(s).getNextStartedActivity();
        if (gift == null) {
            // a ready interstitial was shown instead and the next one is loading: now Promo opens
            assertFalse(AdManager.isAdReady());
            shadowOf(s).clickMenuItem(R.id.gift);
            gift = shadowOf(s).getNextStartedActivity();
        }
        assertEquals(Promo.class.getName(), gift.getComponent().getClassName());

        // EventTracker.events is static and collects events across clicks and tests; clearing it
        // lets the next assertion see only the game item's single IMPRESSION.
        com.inappertising.ads.tracking.EventTracker.events.clear();
        shadowOf(s).clickMenuItem(R.id.game);
        assertEquals(RecyclerAppwallActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[IMPRESSION]", com.inappertising.ads.tracking.EventTracker.events.toString());

        shadowOf(s).clickMenuItem(R.id.policy);
        Intent policy = shadowOf(s).getNextStartedActivity();
        assertEquals(Web.class.getName(), policy.getComponent().getClassName());
        // The policy opens in Web with type private; WebTest checks that this loads generated text
        // rather than a URL.
        assertEquals("private", policy.getStringExtra("type"));
    }

    @Test
    public void unknownTypesFallBackToAnEmptyPageUnderTheAppTitle() throws Exception {
        // Stores a type name for the galleryMain screen that Screen does not handle, then opens
        // that screen to see the fallback.
        ScreenTable gallery = DatabaseHelperFactory.getHelper().getScreen().getScreen("galleryMain");
        gallery.setType("carousel");
        DatabaseHelperFactory.getHelper().getScreen().update(gallery);
        Screen s = open("Gallery");
        // title(s) then gives the activity title followed by | and nothing, and the page frame
        // holds no child.
        assertEquals(s.getTitle() + "|", title(s));
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.screenPageFrameLayout)).getChildCount());

        // a row whose value names a tab of a type that Screen does not host (list)
        TabItemTable row = DatabaseHelperFactory.getHelper().getTabItem().getTab("rowBonus");
        row.setValue("tabList");
        DatabaseHelperFactory.getHelper().getTabItem().update(row);
        s = open("Catalog");
        click(s.findViewById(R.id.screenRecyclerView), "Bonus");
        assertEquals(s.getTitle() + "|", title(s));
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.screenPageFrameLayout)).getChildCount());
    }

    @Test
    public void aVideoWithoutTitleIsLabelledByItsLink() throws Exception {
        UpdateBuilder<VideoTable, Integer> untitled = DatabaseHelperFactory.getHelper().getVideo().updateBuilder();
        // Nulls the title and description of the video row vidMp4, so its label must fall back to
        // the link.
        untitled.updateColumnValue("title", null).updateColumnValue("description", null).where().eq("idVideo", "vidMp4");
        untitled.update();
        Screen s = open("Tabs");
        click(s.findViewById(R.id.screenPager), "Sample clip");
        // With no title, the play label is built from the video's link.
        shows(s.findViewById(R.id.screenPager), "Play https://example.com/media/clip.mp4");
        s = open("Page");
        shows(s.findViewById(R.id.screenPageFrameLayout), "Play https://example.com/media/clip.mp4");
    }

    @Test
    public void aRestoredPageKeepsItsRowsAndLinks() {
        // The activity is read back from the restored fragment, so the assertions follow whichever
        // Screen now hosts it.
        android.app.Fragment page = restored(open("Page"));
        Screen s = (Screen) page.getActivity();
        shows(page.getView(), "Welcome! This page shows every kind of content.", "Open home");
        // Link rows keep working after restore: Open home leads back to the Catalog screen.
        click(page.getView(), "Open home");
        assertEquals("Catalog|Everything in one list", title(s));
    }
}
