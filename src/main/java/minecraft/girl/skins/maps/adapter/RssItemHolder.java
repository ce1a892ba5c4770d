/*
 * Caches the title and link text views of one RSS row; the row stores it as its tag.
 */
package minecraft.girl.skins.maps.adapter;

import android.widget.TextView;

public class RssItemHolder {
    public TextView titleView;
    public TextView urlView;
}
