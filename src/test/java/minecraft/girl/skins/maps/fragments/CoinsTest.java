/*
 * Checks coin-priced rows and tabs on screens opened through ScreenCase. With enough coins, a
 * confirmation dialog unlocks the item: it subtracts the price from the balance, sets the stored
 * price to 0, logs SPENDING_COINS_LIST and updates coinsCount. With too few coins, a sorry dialog
 * offers the app wall and nothing changes. The tests show a starting balance of 100 coins, which
 * PrefsStore can override before a screen opens.
 */
package minecraft.girl.skins.maps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.inappertising.ads.activities.RecyclerAppwallActivity;

import minecraft.girl.skins.maps.CatalogApplication;
import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.activities.ScreenCase;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.storage.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest extends ScreenCase {

    /** The dialog's text; then its positive button is tapped. */
    private static String confirm() {
        // The newest alert dialog is read and its title and message joined as Title: message, so
        // one string checks both.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String text = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after the tap so the work the button starts finishes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private static String coins(Screen s) {
        return ((TextView) s.findViewById(R.id.coinsCount)).getText().toString();
    }

    @Test
    public void unlockingAPricedRowSpendsCoins() throws Exception {
        Screen s = open("Catalog");
        // Two getParent calls go from the label to the row view that holds the price and lock
        // views.
        View row = (View) find(s.findViewById(R.id.screenRecyclerView), "Sample clip").getParent().getParent();
        assertEquals("50", ((TextView) row.findViewById(R.id.price)).getText().toString());
        com.inappertising.ads.tracking.EventTracker.events.clear();
        click(row, "Sample clip");
        // 100 coins minus the price of 50 leaves 50, and the row's stored price drops to 0, so it
        // is no longer charged.
        assertEquals("Unlock it: You have 100 coins. Unlock this item for 50 coins?", confirm());
        assertEquals("50", coins(s));
        assertEquals(0, DatabaseHelperFactory.getHelper().getTabItem().getTab("rowClip").getPrice());
        assertEquals("[SPENDING_COINS_LIST]", com.inappertising.ads.tracking.EventTracker.events.toString());

        // The row is found again after the unlock rather than reusing the view read before it.
        row = (View) find(s.findViewById(R.id.screenRecyclerView), "Sample clip").getParent().getParent();
        assertEquals(View.GONE, row.findViewById(R.id.lockLayout).getVisibility());
        click(row, "Sample clip");
        // An unlocked row opens its video at once, passing the link as videoLink.
        assertEquals("https://example.com/media/clip.mp4", shadowOf(s).getNextStartedActivity().getStringExtra("videoLink"));
    }

    @Test
    public void unlockingAPricedTabSpendsCoinsAndEarnedCoinsShow() throws Exception {
        Screen s = open("Tabs");
        click(s.findViewById(R.id.screenPager), "Bonus");
        // A priced tab hides its container; the lock shows the price, 30, as a clickable label.
        assertEquals(View.GONE, s.findViewById(R.id.container).getVisibility());
        com.inappertising.ads.tracking.EventTracker.events.clear();
        click(s.findViewById(R.id.lockLayout), "30");
        assertEquals("Unlock it: You have 100 coins. Unlock this item for 30 coins?", confirm());
        assertEquals(View.VISIBLE, s.findViewById(R.id.container).getVisibility());
        // 100 - 30 = 70. addCoins then raises 70 by 25 to 95, and the shown count follows without
        // reopening the screen.
        assertEquals("70", coins(s));
        assertEquals(0, DatabaseHelperFactory.getHelper().getTabItem().getTab("tabLocked").getPrice());
        assertEquals("[SPENDING_COINS_LIST]", com.inappertising.ads.tracking.EventTracker.events.toString());

        CatalogApplication.addCoins(RuntimeEnvironment.getApplication(), 25);
        assertEquals("95", coins(s));
    }

    @Test
    public void tooFewCoinsOfferTheWall() {
        // The balance of 20 is below both prices, 30 for the tab and 50 for the row.
        new PrefsStore(RuntimeEnvironment.getApplication()).setCoins(20);
        Screen s = open("Tabs");
        click(s.findViewById(R.id.screenPager), "Bonus");
        click(s.findViewById(R.id.lockLayout), "30");
        assertEquals("Sorry: You have only 20 coins, not enough to unlock this item. Get free coins?", confirm());
        // Confirming the sorry dialog opens the app wall, and the tab stays locked.
        assertEquals(RecyclerAppwallActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, s.findViewById(R.id.container).getVisibility());

        Screen home = open("Catalog");
        click(home.findViewById(R.id.screenRecyclerView), "Sample clip");
        assertEquals("Sorry: You have only 20 coins, not enough to unlock this item. Get free coins?", confirm());
        assertEquals(RecyclerAppwallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After both refusals the stored balance is still 20.
        assertEquals(20, new PrefsStore(home).getCoins());
    }
}
