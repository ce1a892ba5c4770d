/*
 * Click handler for styled page images: it opens the row's style value as a URI through an
 * ACTION_VIEW intent started by the owning fragment, and any exception is caught and ignored.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.ContentTable;

class ExternalLinkListener implements View.OnClickListener {
    private ContentTable table;
    private PageFragment owner;

    ExternalLinkListener(PageFragment owner, ContentTable table){
        this.table=table;
        this.owner=owner;
    }
    
    @Override
    public void onClick(View v) {
    	try{
    		owner.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(table.getStyle())));
    	}catch(Exception ex){
    		
    	}
    }
}
