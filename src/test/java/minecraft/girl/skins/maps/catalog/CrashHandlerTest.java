/*
 * Checks the crash handler that Main installs. The catalog.crash.url system property points it at
 * a MockWebServer. Calling the handler with an exception must post a form-encoded report with
 * platform, device, app and exception fields and then kill the process. restore puts back the
 * previous handler and property and stops the server.
 */
package minecraft.girl.skins.maps.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import java.util.concurrent.TimeUnit;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Main;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The crash handler that Main installs posts the report form to catalog.crash.url. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Captured when the test object is built, before Main replaces it, so restore can reinstall
     * it.
     */
    private final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
    private String oldUrl;

    @After
    public void restore() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(oldHandler);
        // setProperty returns the previous value; null means the property was unset, so it is
        // cleared rather than set.
        if (oldUrl == null) System.clearProperty("catalog.crash.url");
        else System.setProperty("catalog.crash.url", oldUrl);
        server.shutdown();
    }

    @Test
    public void uncaughtExceptionPostsTheReportForm() throws Exception {
        server.enqueue(new MockResponse());
        server.start();
        oldUrl = System.setProperty("catalog.crash.url", server.url("/app/stacktrace").toString());
        // A launcher intent with setup() runs Main's startup, which installs the handler read on
        // the next line.
        Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Calling the installed handler directly reports a crash without throwing on the test
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // The report may be sent on another thread; takeRequest waits up to ten seconds and
        // returns null if nothing arrives.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/app/stacktrace", request.getPath());
        // Prefixing ? lets Uri parse the form body as a query string, decoding each field.
        Uri form = Uri.parse("?" + request.getBody().readUtf8());
        assertEquals("android", form.getQueryParameter("platform"));
        assertEquals(Integer.toString(Build.VERSION.SDK_INT), form.getQueryParameter("os"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_key), form.getQueryParameter("app"));
        assertEquals("1.0", form.getQueryParameter("app_version"));
        assertEquals("minecraft.girl.skins.maps", form.getQueryParameter("package"));
        assertEquals(Build.MANUFACTURER, form.getQueryParameter("device_manufacture"));
        assertEquals(Build.MODEL, form.getQueryParameter("device_model"));
        assertEquals("boom", form.getQueryParameter("message"));
        assertTrue(form.getQueryParameter("stacktrace").startsWith("java.lang.IllegalStateException: boom"));
        // created_date must be a four-digit year, two-digit month and day, then hours, minutes and
        // seconds separated by colons.
        assertTrue(form.getQueryParameter("created_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Polls up to 500 times, 10 ms apart, so about five seconds, until ShadowProcess records
        // that the handler killed this process.
        for (int i = 0; i < 500 && !ShadowProcess.wasKilled(Process.myPid()); i++) Thread.sleep(10);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
