package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Youtube;

class YoutubeClickListener implements View.OnClickListener {
    final YoutubeFragment fragment;
    private final String videoUrl;

    public YoutubeClickListener(YoutubeFragment youtubeFragment, String videoUrl) {
        this.fragment = youtubeFragment;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Youtube.class);
        // The id is passed unchanged under "youtubeID", and the fragment starts the activity.
        intent.putExtra("youtubeID", videoUrl);
        fragment.startActivity(intent);
    }
}
