/*
 * RecyclerView adapter that renders navigation items as grid or list rows, optionally preceded by
 * a logo row. getItemViewType returns the position itself, so createHolder receives the position
 * as viewType and can build the logo layout for position 0; holders are never shared between
 * positions. Binding shifts positions back by one when a logo is set, then styles the row from the
 * item's title options, colors, font and alignment. Taps are forwarded through
 * NavigationItemClickListener to the StateListener, together with the item's screen.
 */
package minecraft.girl.skins.maps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.callback.StateListener;
import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;

public class NavigationAdapter extends RecyclerView.Adapter {

    private List<NavigationItemTable> items;
    private final Context context;
    final StateListener listener;
    private final int layoutStyle;
    /**
     * 0 means no logo row; any other value adds one row at position 0.
     */
    private final int logoResId;

    public NavigationAdapter(Context context, List<NavigationItemTable> items, StateListener listener, int layoutStyle, int logoResId) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.layoutStyle = layoutStyle;
        this.logoResId = logoResId;
    }

    private int getImageId(String name) {
        return context.getResources().getIdentifier(name, "mipmap" , context.getPackageName());
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        // For example, 4 items with a logo gives 5 rows.
        return logoResId != 0 ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(final int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindNavigationItem((NavigationViewHolder) viewHolder, position);
    }

    public void bindNavigationItem(NavigationViewHolder holder, int position) {
        View itemView = holder.itemView;
        NavigationItemTable navigationItem = null;
        // the first position shows the logo when one is set
        if(logoResId != 0) {
            if (position == 0) {
                ((ImageView) itemView).setImageResource(logoResId);
                return;
            }
            // Maps the row back to the item list: row 3 with a logo binds items.get(2).
            position--;
        }
        navigationItem = items.get(position);
        TextView text = itemView.findViewById(R.id.itemText);

            if(!TextUtils.isEmpty(navigationItem.getImage())) {
                // The background is a mipmap resource looked up by the item's image name.
                itemView.findViewById(R.id.navigationItem).setBackgroundResource(getImageId(navigationItem.getImage()));
            }
            try {
            // A SQLException from loading the title is only logged, and the click listener below
            // is still attached.
            TextOptionsTable textParams = navigationItem.getTitle();
            if(textParams != null) {
                text.setText(textParams.getText().getText());
                // Color.parseColor expects strings such as #RRGGBB and throws
                // IllegalArgumentException for ones it cannot read.
                if(!TextUtils.isEmpty(textParams.getColor())) text.setTextColor(Color.parseColor(textParams.getColor()));
                if(!TextUtils.isEmpty(textParams.getFont())) text.setTypeface(Typeface.createFromAsset(context.getAssets(), textParams.getFont()));
                if(!TextUtils.isEmpty(navigationItem.getColor())) itemView.setBackgroundColor((Color.parseColor(navigationItem.getColor())));
                // Alignment sets the text weight, 3.0 for left and 5.0 for right; any other value
                // keeps the layout's own params.
                if(!TextUtils.isEmpty(navigationItem.getPosition())) {
                    if(navigationItem.getPosition().equals("left")) {
                        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
                    } else if(navigationItem.getPosition().equals("right")) {
                        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5.0f));
                    }
                }
            } else {
                // An item without title options hides its text view.
                text.setVisibility(View.GONE);
            }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            itemView.setOnClickListener(new NavigationItemClickListener(this, navigationItem));
    }

    public NavigationViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each switch case below replaces this default layout; a layoutStyle other than 0 or 1
        // keeps it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_item, parent, false);
        // layout style 0 is the grid, 1 the list
        if(viewType == 0 && logoResId > 0) {
            switch (layoutStyle) {
                case 0:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item_grid, parent, false);
                    break;
                case 1:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item, parent, false);
                    break;
            }
        } else {
            switch (layoutStyle) {
                case 0:
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.navigation_item_grid, parent, false);
                    // Grid rows and list rows each get their own background drawable, set over the
                    // inflated layout.
                    itemView.setBackgroundResource(R.drawable.grid_item_bg);
                    break;
                case 1:
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.navigation_item, parent, false);
                    itemView.setBackgroundResource(R.drawable.list_item_bg);
                    break;
            }
        }
        return new NavigationViewHolder(itemView);
    }
}
