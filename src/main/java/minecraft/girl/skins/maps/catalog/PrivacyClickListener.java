/*
 * Click handler that starts the Web activity from the context given at construction, with the
 * extra "type" set to "private"; SecurityDialog attaches it to its privacy text.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Web;

final class PrivacyClickListener implements View.OnClickListener {
    final Context context;

    PrivacyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("type", "private");
        context.startActivity(intent);
    }
}
