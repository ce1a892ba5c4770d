/*
 * List adapter that shows each AdInfo's label and link in a two-line row. Rows are inflated once
 * and reused through the convertView tag, which holds an RssItemHolder.
 */
package minecraft.girl.skins.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.offers.info.AdInfo;

public class RssAdapter extends BaseAdapter {
    private List<AdInfo> items;
    private Context context;

    public RssAdapter( List<AdInfo> items, Context context){
        // Copied into a list the adapter owns, so setItems, which clears and refills it, never
        // changes the caller's list.
        this.items = new ArrayList<AdInfo>(items);
        this.context = context;
    }

    /**
     * Does not notify observers, so call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setItems(List<AdInfo> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            convertView = inflater.inflate(R.layout.rss_item_layout, null);
            RssItemHolder holder = new RssItemHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.urlView = convertView.findViewById(R.id.urlRssNews);
            convertView.setTag(holder);
        }
        ((RssItemHolder)convertView.getTag()).titleView.setText(items.get(position).getLabel());
        ((RssItemHolder)convertView.getTag()).urlView.setText(items.get(position).getLink());
        return convertView;
    }
}
