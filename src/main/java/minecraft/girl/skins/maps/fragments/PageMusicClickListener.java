/*
 * Click handler for page audio buttons. It starts the MusicPlayer activity from the owning
 * fragment and passes the row value as the song id under PageFragment.songIdExtra; PageFragment
 * attaches it only when that value matched a stored sound.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.MusicPlayer;
import minecraft.girl.skins.maps.db.tables.elements.ContentTable;

class PageMusicClickListener implements View.OnClickListener {
    private ContentTable table;
    private PageFragment owner;
    PageMusicClickListener(PageFragment owner, ContentTable contentTable){
        this.table = contentTable;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(owner.getActivity(),MusicPlayer.class);
        intent.putExtra(PageFragment.songIdExtra, table.getValue().getText());
        owner.startActivity(intent);
    }
}
