/*
 * Click handler that PageFragment attaches to a video row; it starts VideoPlayer with the row's
 * VideoTable value, which VideoPlayer parses as the address to play.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.VideoPlayer;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;

/**
 * Used only for non-YouTube videos. It sends the video value under the extra key "videoLink".
 */
class PageVideoClickListener implements View.OnClickListener {
        private VideoTable video;
        private PageFragment owner;
    
        PageVideoClickListener(PageFragment owner, VideoTable videoTable){
            this.video=videoTable;
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // owner.getActivity() supplies the context, so the fragment must still be attached
            // when the tap arrives.
            Intent intent=new Intent(owner.getActivity(),VideoPlayer.class);
            intent.putExtra("videoLink", video.getValue());
            owner.startActivity(intent);
        }
    	
    }
