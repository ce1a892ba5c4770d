// Stand-in for the MRAID SDK's browser controller: opens a link outside the app.
package mraid.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class MraidBrowserController {
    private final Context context;

    MraidBrowserController(final Context context) {
        this.context = context;
    }

    void open(final String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
