/*
 * Plain RecyclerView holder whose public field keeps the row view for TabListAdapter to bind.
 */
package minecraft.girl.skins.maps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemHolder extends RecyclerView.ViewHolder {
    public View itemView;

    public ItemHolder(View view) {
        super(view);
        itemView = view;
    }
}
