package minecraft.girl.skins.maps.adapter;

import android.support.v7.widget.dg;
import android.view.View;

public class ItemHolder extends dg {
    public View itemView;

    /**
     * Keeps its own reference to the row view given to the superclass.
     */
    public ItemHolder(View view) {
        super(view);
        itemView = view;
    }
}
