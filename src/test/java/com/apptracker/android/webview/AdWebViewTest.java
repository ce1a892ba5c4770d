/*
 * Robolectric tests for AdWebView and VideoPlayerView. A dynamic proxy implements PageListener and
 * records each method name it is called with, and because the WebView loads nothing, the tests
 * call the view's WebViewClient callbacks themselves, then check visibility, the recorded calls
 * and the intent started for outside links.
 */
package com.apptracker.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.apptracker.android.listener.PageListener;
import com.apptracker.android.module.AdConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private static final String PAGE = "http://127.0.0.1:8080/ad.html";
    /**
     * Names of the PageListener methods in call order; each test compares it with the sequence it
     * expects.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdWebView view;
    private WebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageListener listener = (PageListener) Proxy.newProxyInstance(PageListener.class.getClassLoader(),
                new Class<?>[] {PageListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Listener methods returning boolean get false; all others get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        view = new AdWebView(activity, listener);
        // The client that the AdWebView constructor installed is read from the shadow, so the
        // tests can drive its callbacks.
        client = shadowOf(view).getWebViewClient();
    }

    // Robolectric's WebView loads nothing, so the test plays the engine's callbacks.
    @Test
    public void pageIsHiddenWhileLoadingAndALinkOpensOutside() {
        view.loadUrl(PAGE);
        client.onPageStarted(view, PAGE, null);
        // The view is hidden while a page loads.
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(Arrays.asList("onLoadStarted"), calls);

        // A link followed inside the page is not loaded in place: true means the view took it
        // over, and it is opened outside through a started ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:8080/offer"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8080/offer", opened.getDataString());
        // Opening the link reports onUrlOpened and then onClose, after the earlier onLoadStarted.
        assertEquals(Arrays.asList("onLoadStarted", "onUrlOpened", "onClose"), calls);
    }

    @Test
    public void loadWithALoadingUrlReportsItsStateUnlessAnErrorCame() {
        // With a loading URL set, a page start also reports onLoadStateChanged and onClose.
        view.setLoadingURL(PAGE);
        client.onPageStarted(view, PAGE, null);
        assertEquals(Arrays.asList("onLoadStarted", "onLoadStateChanged", "onClose"), calls);

        calls.clear();
        view.setVisibility(View.VISIBLE);
        // Error code -10, unsupported scheme, leaves the view shown; -2, host lookup, hides it.
        client.onReceivedError(view, -10, "unsupported scheme", PAGE);
        assertEquals(View.VISIBLE, view.getVisibility());
        client.onReceivedError(view, -2, "host lookup", PAGE);
        assertEquals(View.GONE, view.getVisibility());
        // After that error a page start reports only onLoadStarted, with no load state or close.
        client.onPageStarted(view, PAGE, null);
        assertEquals(Arrays.asList("onLoadStarted"), calls);
    }

    @Test
    public void videoResumesWhereItPaused() {
        VideoPlayerView player = new VideoPlayerView(activity, new AdConfig(5));
        player.start();
        player.seekTo(4200);
        // The 4200 ms position must survive the pause: resumePlayback returns there even though
        // seekTo(0) came in between.
        player.pausePlayback();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(player).getCurrentVideoState());
        player.seekTo(0);
        player.resumePlayback();
        assertEquals(4200, player.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
