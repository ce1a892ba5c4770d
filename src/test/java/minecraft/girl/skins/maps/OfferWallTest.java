/*
 * Each test serves a config from a MockWebServer, loads it with ConfigLoader, stores 10 coins,
 * opens Screen from Navigation's "Catalog" entry, taps the 50 row and presses the dialog's
 * positive button. The appwall the config names decides what opens; each test then plays that
 * wall's callbacks or responses and checks, through assertCredited, the stored coins, the counter
 * view and the toast. Tapjoy.balance and CatalogApplication.appConfig are static, so serve and
 * restore reset them around every test.
 */
package minecraft.girl.skins.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static minecraft.girl.skins.maps.activities.ScreenCase.click;
import static minecraft.girl.skins.maps.activities.ScreenCase.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.inappertising.ads.AppwallManager;
import com.inappertising.ads.activities.RecyclerAppwallActivity;
import com.tapjoy.Tapjoy;

import java.util.concurrent.TimeUnit;

import minecraft.girl.skins.maps.activities.CustomAppWall;
import minecraft.girl.skins.maps.activities.Navigation;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.offers.config.AppwallConfig;
import minecraft.girl.skins.maps.storage.PrefsStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Offer walls named by the config the app fetches (lazily started, so each test serves its own) and their coins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfferWallTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The main looper's shadow lets the tests run posted tasks when they choose, one at a time or
     * all at once.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private String oldUrl;

    @Before
    public void serve() throws Exception {
        server.start();
        oldUrl = System.getProperty("catalog.config.url");
        System.setProperty("catalog.config.url", server.url("/config").toString());
        // Tapjoy.balance is static and set by the tests to give the balance the network reports,
        // so each test starts from 0.
        Tapjoy.balance = 0;
    }

    @After
    public void restore() throws Exception {
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (oldUrl == null) System.clearProperty("catalog.config.url");
        else System.setProperty("catalog.config.url", oldUrl);
        // The application's config is static; resetting it keeps one test's config out of the
        // next.
        CatalogApplication.appConfig = AppwallConfig.createDefault();
        server.shutdown();
    }

    private static String config(String wall, String custom) {
        // The supersonic and tapjoy keys are always present; custom adds a third key, and with ""
        // the Custom entry is left out.
        return "{\"appwall\":\"" + wall + "\",\"networks\":[{\"supersonic\":{\"regs\":[\"ss-key\"]},"
                + "\"tapjoy\":{\"regs\":[\"tj-key\",\"tj-placement\"]}" + custom + "}]}";
    }

    /** Starts the app with this config, waits for its fetch, and taps free coins on the 50-coin row of "Catalog". */
    private Screen openWall(String config) throws Exception {
        server.enqueue(new MockResponse().setBody(config));
        // The current config object is kept so the loop below can tell when the fetch has replaced
        // it.
        AppwallConfig before = CatalogApplication.getAppConfig();
        new ConfigLoader(RuntimeEnvironment.getApplication()).loadConfig();
        assertEquals("/config", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Polls for up to 500 × 10 ms = 5 s until a new config object is in place.
        for (int i = 0; i < 500 && CatalogApplication.getAppConfig() == before; i++) Thread.sleep(10);
        // 10 coins is below the row's price of 50.
        new PrefsStore(RuntimeEnvironment.getApplication()).setCoins(10);
        Navigation nav = Robolectric.buildActivity(Navigation.class).setup().get();
        click(nav.getWindow().getDecorView(), "Catalog");
        // Navigation's click only started Screen; the test builds it from that intent, as the
        // system would.
        Screen screen = Robolectric.buildActivity(Screen.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        // Runs the work Screen posted during setup before its row is clicked.
        looper.idle();
        click(screen.getWindow().getDecorView(), "50");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    private static void assertCredited(Screen screen, int coins) {
        // 10 is the balance openWall stores before the tap.
        assertEquals(10 + coins, new PrefsStore(screen).getCoins());
        assertEquals(Integer.toString(10 + coins), ((TextView) screen.findViewById(R.id.coinsCount)).getText().toString());
        // The toast text must match exactly, wording included.
        assertEquals(coins + " coins has been added.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapjoyCreditsTheBalanceEarnedOnItsWall() throws Exception {
        Screen screen = openWall(config("tapjoy", ",\"Custom\":{\"url\":\"x\"}"));
        // The balance is 40 at connect time, and that becomes the baseline later balances are
        // measured against.
        Tapjoy.balance = 40;
        // runs the posted callbacks one by one until connected, when the balance so far is stored
        for (int i = 0; i < 20 && new PrefsStore(screen).getTapjoyCoins() != 40; i++) looper.runOneTask();
        // A loading dialog stays up until the balance is read again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The later balance of 65 against the 40 baseline gives 65 - 40 = 25 coins, and the dialog
        // closes.
        Tapjoy.balance = 65;
        looper.idle();
        assertFalse(loading.isShowing());
        assertCredited(screen, 25);
    }

    @Test
    public void tapjoyBalanceThatDidNotGrowCreditsNothing() throws Exception {
        Screen screen = openWall(config("tapjoy", ",\"Custom\":{\"url\":\"x\"}"));
        // Setting 40 before any task runs makes the baseline and the later balance equal, so 40 -
        // 40 = 0 and nothing is credited.
        Tapjoy.balance = 40;
        looper.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, new PrefsStore(screen).getCoins());
        // No credit means no toast either.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void configMissingANetworkKeyOpensTheAdecoWallWhoseCoinsAreCredited() throws Exception {
        // With "" the Custom key is missing, and although the config names tapjoy,
        // RecyclerAppwallActivity is started.
        Screen screen = openWall(config("tapjoy", ""));
        looper.idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecyclerAppwallActivity.class.getName(), intent.getComponent().getClassName());
        // These extras set the wall's big offer, its title, whether it is infinite, and its
        // incentive button.
        assertTrue(intent.getBooleanExtra("needShowBigOffer", false));
        assertEquals("Install it", intent.getStringExtra("activityTitle"));
        assertFalse(intent.getBooleanExtra("isInfinite", true));
        assertTrue(intent.getBooleanExtra("isIncent", false));
        assertEquals("Coins", intent.getStringExtra("incentButtonTitle"));
        // notifyCoins reports 15 earned coins, the same way the wall itself would.
        AppwallManager.getInstance().notifyCoins(15);
        looper.idle();
        assertCredited(screen, 15);
    }

    @Test
    public void unknownWallOpensNothing() throws Exception {
        // A wall name matching no network starts no activity and opens no progress dialog.
        Screen screen = openWall(config("other", ",\"Custom\":{\"url\":\"x\"}"));
        looper.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The alert from the tap may still be the latest dialog, so the check is on its type: no
        // ProgressDialog came after it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void supersonicWallCreditsWhatItReports() throws Exception {
        Screen screen = openWall(config("supersonic", ",\"Custom\":{\"url\":\"x\"}"));
        looper.idle();
        // Once idle, nothing is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the first credit equals the running total
        ((CatalogApplication) RuntimeEnvironment.getApplication()).onOfferwallAdCredited(20, 20, true);
        // 20 credited on top of the 10 stored gives 30.
        assertCredited(screen, 20);
    }

    @Test
    public void customWallListsTheOffersFetchedFromItsUrl() throws Exception {
        // Custom's url points back at the same server, under /offers.
        Screen screen = openWall(config("Custom", ",\"Custom\":{\"url\":\"" + server.url("/offers") + "\"}"));
        // The config response was already consumed, so this body answers the offers request.
        server.enqueue(new MockResponse().setBody("[{\"title\":\"Puzzle\",\"link\":\"https://example.com/puzzle\",\"description\":\"Free\"}]"));
        looper.idle();
        // The wall is built from the intent Screen started, which carries the title and the offers
        // URL as extras.
        CustomAppWall wall = Robolectric.buildActivity(CustomAppWall.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Install it", wall.getTitle().toString());
        assertEquals("/offers", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // CustomAppWall sets a bare ListView as its content, so it is the content frame's first
        // child.
        ListView list = (ListView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        // The fetch is asynchronous; each pass sleeps and idles the looper, up to 500 × 10 ms,
        // until the list has a row.
        for (int i = 0; i < 500 && list.getCount() == 0; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        // The adapter's first row shows the offer's title.
        assertNotNull(find(list.getAdapter().getView(0, null, list), "Puzzle"));
        shadowOf(list).performItemClick(0);
        // Tapping the row opens the offer's link with a view intent.
        assertEquals("https://example.com/puzzle", shadowOf(wall).getNextStartedActivity().getDataString());
    }
}
