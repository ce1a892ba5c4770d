package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.MusicPlayer;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

class MusicClickListener implements View.OnClickListener {
    final TabButtonFragment fragment;
    final TabItemTable tabItem;

    MusicClickListener(TabButtonFragment tabButtonFragment, TabItemTable tabItemTable) {
        this.fragment = tabButtonFragment;
        this.tabItem = tabItemTable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MusicPlayer.class);
        // Passes the tab value, which createAudioButton used as the sound id, under SONG_ID. The
        // sound row itself is not passed.
        intent.putExtra(TabButtonFragment.songIdKey, this.tabItem.getValue());
        this.fragment.getActivity().startActivity(intent);
    }
}
