/*
 * Shows HTML in a WebView. An "html" extra names a file under the app's assets; without it, the
 * policy text from PrivacyPolicy is loaded, as for Screen's policy menu item. With no extras at
 * all, the page stays blank.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.support.privacy.PrivacyPolicy;

public class Web extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_layout);

        String htmlFile = null;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            webView = findViewById(R.id.webView);

            if (extras.getString("html") != null) {
                htmlFile = extras.getString("html");
                webView.loadUrl("file:///android_asset/" + htmlFile);

            } else {
                webView.loadData(PrivacyPolicy.getPolicyText(this), "text/html; charset=UTF-8", null);
            }


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is assigned only when extras were present, hence the null check.
        if (webView != null)
            webView.destroy();
    }
}
