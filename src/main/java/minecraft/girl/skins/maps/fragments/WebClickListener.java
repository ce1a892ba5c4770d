package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Web;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

class WebClickListener implements View.OnClickListener {
    final TabButtonFragment fragment;
    final TabItemTable tabItem;

    WebClickListener(TabButtonFragment tabButtonFragment, TabItemTable tabItemTable) {
        this.fragment = tabButtonFragment;
        this.tabItem = tabItemTable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), Web.class);
        // The tab value is passed as is under "html". The start goes through the host activity,
        // not the fragment.
        intent.putExtra("html", this.tabItem.getValue());
        this.fragment.getActivity().startActivity(intent);
    }
}
