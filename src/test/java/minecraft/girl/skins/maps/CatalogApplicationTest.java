/*
 * Checks that CatalogApplication fetches its config when it starts, from the address in the
 * catalog.config.url system property, and parses it into an AppwallConfig. A MockWebServer started
 * before the class serves one JSON body; the test waits for the request and for the networks list
 * to fill, then checks each parsed field.
 */
package minecraft.girl.skins.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.offers.config.AppwallConfig;
import minecraft.girl.skins.maps.offers.config.NetworkConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogApplicationTest {

    private static MockWebServer server;
    private static String url;

    // set before the application of the test starts, as it fetches the config in onCreate
    @BeforeClass
    public static void serve() throws Exception {
        server = new MockWebServer();
        // Single quotes are replaced with double quotes, which gives valid JSON with no escaping
        // in the Java literal.
        server.enqueue(new MockResponse().setBody(("{'appwall': 'tapjoy', 'networks': [{'supersonic': {'regs': ['US']},"
                + " 'tapjoy': {'regs': ['DE', 'FR']}, 'Custom': {'url': 'http://wall/'}}]}").replace('\'', '"')));
        server.start();
        // The earlier value is kept so stop can put it back.
        url = System.getProperty("catalog.config.url");
        System.setProperty("catalog.config.url", server.url("/config").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.setProperty("catalog.config.url", url);
        server.shutdown();
    }

    @After
    public void release() {
        // Resets the static config and releases the database helper, so the next test starts from
        // the defaults.
        CatalogApplication.appConfig = AppwallConfig.createDefault();
        DatabaseHelperFactory.releaseHelper();
    }

    @Test
    public void appConfigIsParsedFromTheServedJson() throws Exception {
        // Waits up to 5 s for the application's fetch to reach the server.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // A received request does not mean the response is parsed yet; this polls every 50 ms, for
        // up to 5 s, until the networks list is no longer empty.
        for (long end = System.currentTimeMillis() + 5000; CatalogApplication.getAppConfig().getNetworks().isEmpty()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        AppwallConfig config = CatalogApplication.getAppConfig();
        assertEquals("tapjoy", config.getAppwall());
        // The served JSON has a single network object holding all three keys, so index 0 carries
        // all of them.
        NetworkConfig network = config.getNetworks().get(0);
        assertEquals(Collections.singletonList("US"), network.getSupersonic().getRegs());
        assertEquals(Arrays.asList("DE", "FR"), network.getTapjoy().getRegs());
        assertEquals("http://wall/", network.getCustom().getUrl());
    }
}
