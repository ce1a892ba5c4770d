/*
 * RecyclerView adapter that turns TabItemTable rows into list entries. getItemViewType returns the
 * position, so each row gets its own view type and onCreateViewHolder receives the position, which
 * createHolder uses to pick a layout. bindItem fills the label, icon, description, background and
 * lock badge. It then attaches a purchase or open click listener, and both forward to the shared
 * TabActionListener. markFree saves an unlocked item and rebinds its row.
 */
package minecraft.girl.skins.maps.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.VideoUtils;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;

public class TabListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<TabItemTable> tabs;
    final TabActionListener listener;
    /**
     * Taken from the list size in the constructor; getItemCount returns this value, not the list's
     * current size.
     */
    private int count = 0;
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.youtube).build();

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * One view type per position, so a holder made for one position is only rebound at that
     * position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ItemHolder) viewHolder, i);
    }

    public TabListAdapter(Context context, List<TabItemTable> tabs, TabActionListener listener) {
        this.tabs = tabs;
        this.context = context;
        this.listener = listener;
        count = tabs.size();
    }

    /**
     * Label rules: the item's own title text comes first. If it is empty, audio items take the
     * sound title, video items take the video title, and other types show their raw value.
     * Example: an audio item with an empty title and a failing sound lookup shows Unknown audio
     * track.
     */
    public void bindItem(ItemHolder holder, int i) {
        View convertView = holder.itemView;
        TextView mainText;
        TextView itemDescription;
        if (i != tabs.size()) {
            final TabItemTable table = tabs.get(i);
            mainText = convertView.findViewById(R.id.itemText);
            ImageView iconView = convertView.findViewById(R.id.itemImage);
            String label = "";
            try {
                TextOptionsTable title = table.getTitle();
                if (title != null) {
                    label = title.getText().getText();
                    // Size is applied only when positive, and color and font only when non-empty.
                    if (title.getSize() > 0) {
                        mainText.setTextSize(title.getSize());
                    }
                    if (!TextUtils.isEmpty(title.getColor())) {
                        mainText.setTextColor(Color.parseColor(title.getColor()));
                    }
                    if (!TextUtils.isEmpty(title.getFont())) {
                        mainText.setTypeface(Typeface.createFromAsset(context.getAssets(), title.getFont()));
                    }
                }
                if (!TextUtils.isEmpty(label)) {
                    mainText.setText(label);
                } else {
                    if (table.getType().equals("audio")) {

                        // get audio track from db and use its title as label
                        try {
                            label = DatabaseHelperFactory.getHelper()
                                    .getSound().getSound(table.getValue()).getTitle().getText();
                        } catch (Exception e) {
                            e.printStackTrace();
                            label = "Unknown audio track";
                        }
                    } else if (table.getType().equals("video")) {
                        try {
                            // For video, the title variable is replaced by the video's own title,
                            // so the styling below uses the video's color and font; for audio it
                            // stays the item's title.
                            title = DatabaseHelperFactory.getHelper()
                                    .getVideo().getVideo(table.getValue()).getTitle();

                            label = title.getText().getText();
                        } catch (Exception e) {
                            e.printStackTrace();
                            label = "Unknown video";
                        }
                    } else {
                        label = table.getValue();
                    }
                    mainText.setText(label);
                    if (title != null) {
                        if (!TextUtils.isEmpty(title.getColor())) {
                            mainText.setTextColor(Color.parseColor(title.getColor()));
                        }
                        if (!TextUtils.isEmpty(title.getFont())) {
                            mainText.setTypeface(Typeface.createFromAsset(context.getAssets(), title.getFont()));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            String iconPath = table.getIcon();
            // A named drawable is used when it resolves to a non-zero id. Otherwise a default icon
            // is chosen by type and padded 15 px on every side, and unlisted types keep the
            // layout's image.
            if (!TextUtils.isEmpty(iconPath) && getDrawableId(iconPath) != 0) {
                iconView.setImageResource(getDrawableId(iconPath));
            } else {


                if (table.getType().equals("audio")) {
                    iconView.setImageResource(R.drawable.music_icon);
                }

                else if (table.getType().equals("rss")) {
                    iconView.setImageResource(R.drawable.news_icon);
                }
                else if (table.getType().equals("page")) {
                    iconView.setImageResource(R.drawable.page_icon);
                }

                else if (table.getType().equals("html")) {
                    iconView.setImageResource(R.drawable.html_icon);
                }
                else if (table.getType().equals("url")) {
                    iconView.setImageResource(R.drawable.http_icon);
                }
                else if (table.getType().equals("video")) {

                    // A link that VideoUtils recognises gets the youtube icon, and any other link
                    // the plain video icon. A lookup error leaves the layout's image.
                    try {
                        String link = DatabaseHelperFactory.getHelper()
                                .getVideo().getVideo(table.getValue()).getValue();
                        if(VideoUtils.isYoutubeLink(link)){
                            iconView.setImageResource(R.drawable.youtube_icon);
                        }
                        else {
                            iconView.setImageResource(R.drawable.video_icon);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }
                else if (table.getType().equals("gallery")) {
                    iconView.setImageResource(R.drawable.gallery_icon);
                }


                iconView.setPadding(15, 15, 15, 15);
            }
            try {
                // The description view is styled only when the item has a description.
                if (table.getDescription() != null){
                    itemDescription = convertView.findViewById(R.id.itemDescription);
                    applyTextStyle(itemDescription, table.getDescription());
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // An image background looks up a mipmap by name, and a color background parses a color
            // string. A missing mipmap gives id 0, which clears the background.
            if (!TextUtils.isEmpty(table.getTypeBg())) {
                if (table.getTypeBg().equals("image")) {
                    if (!TextUtils.isEmpty(table.getValueBg())) {
                        convertView.setBackgroundResource(getMipmapId(table.getValueBg()));
                    }
                } else if (table.getTypeBg().equals("color")) {
                    if (!TextUtils.isEmpty(table.getValueBg())) {
                        convertView.setBackgroundColor(Color.parseColor(table.getValueBg()));
                    }
                }
            }
            // A positive price shows the lock with the price and routes clicks to purchase.
            // Example: price 50 shows 50 and a tap calls purchase(i, 50); a price of 0 hides the
            // lock and opens the item instead.
            if (table.getPrice() > 0) {
                convertView.findViewById(R.id.lockLayout).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.price)).setText(Integer.toString(table.getPrice()));

                convertView.setOnClickListener(new PurchaseClickListener(this, i, table));
            } else {
                convertView.findViewById(R.id.lockLayout).setVisibility(View.GONE);
                convertView.setOnClickListener(new OpenClickListener(this, table));
            }

        }

    }

    /**
     * i is the position because getItemViewType returns it. Positions inside the list use the item
     * layout, others the list_pub layout.
     */
    public ItemHolder createHolder(ViewGroup parent, int i) {
        View convertView;
        if (i < tabs.size()) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_list_item, parent, false);
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pub, parent, false);
        }
        return new ItemHolder(convertView);
    }

    /**
     * getIdentifier returns 0 when no resource has this name.
     */
    private int getMipmapId(String id) {
        return context.getResources().getIdentifier(id, "mipmap", context.getPackageName());
    }

    private int getDrawableId(String id) {
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }


    /**
     * Marks the item free in memory, persists it, then calls notifyItemChanged(position). If the
     * update throws, the in-memory change remains.
     */
    public void markFree(int position) throws SQLException {
        tabs.get(position).setFree();
        DatabaseHelperFactory.getHelper().getTabItem().update(tabs.get(position));
        notifyItemChanged(position);
    }


    /**
     * Null hides the view, and empty text leaves it as it is. Otherwise the text is shown, with
     * size applied only when positive and color and font only when set.
     */
    private void applyTextStyle(TextView textView, TextOptionsTable value) {
        if (value == null) {
            textView.setVisibility(TextView.GONE);
        } else {
            if (!TextUtils.isEmpty(value.getText().getText())) {
                textView.setVisibility(TextView.VISIBLE);
                textView.setText(value.getText().getText());
                if (value.getSize() > 0) {
                    textView.setTextSize(value.getSize());
                }

                if (!TextUtils.isEmpty(value.getColor())) {
                    textView.setTextColor(Color.parseColor(value.getColor()));
                }
                if (!TextUtils.isEmpty(value.getFont())) {
                    textView.setTypeface(Typeface.createFromAsset(context.getAssets(), value.getFont()));
                }
            }
        }
    }
}
