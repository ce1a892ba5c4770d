package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Youtube;

class YoutubeClickListener implements View.OnClickListener {
    final YoutubeFragment fragment;
    private final String youtubeId;

    public YoutubeClickListener(YoutubeFragment youtubeFragment, String youtubeId) {
        this.fragment = youtubeFragment;
        this.youtubeId = youtubeId;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), Youtube.class);
        // The id is passed unchanged under "youtubeID", and the fragment starts the activity.
        i.putExtra("youtubeID", youtubeId);
        fragment.startActivity(i);
    }
}
