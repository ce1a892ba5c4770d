/*
 * Holds a navigation row view and also keeps it in a public field that shadows
 * ViewHolder.itemView.
 */
package minecraft.girl.skins.maps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NavigationViewHolder extends RecyclerView.ViewHolder {
    public View itemView;

    public NavigationViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
