package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.VideoPlayer;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;

class VideoClickListener implements View.OnClickListener {
    final TabButtonFragment fragment;
    final VideoTable videoItem;

    VideoClickListener(TabButtonFragment tabButtonFragment, VideoTable videoTable) {
        this.fragment = tabButtonFragment;
        this.videoItem = videoTable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), VideoPlayer.class);
        // Passes the video row's value, not the tab value. The row was looked up once, when the
        // button was built.
        intent.putExtra("videoLink", this.videoItem.getValue());
        this.fragment.startActivity(intent);
    }
}
