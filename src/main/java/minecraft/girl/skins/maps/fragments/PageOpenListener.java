package minecraft.girl.skins.maps.fragments;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.ContentTable;

/**
 * Opens the page named by the row value. It does nothing when listener is null, as when the
 * fragment's host is no DetailListener.
 */
class PageOpenListener implements View.OnClickListener {
    private ContentTable table;
    private PageFragment owner;

    PageOpenListener(PageFragment owner, ContentTable table){
        this.table=table;
        this.owner=owner;
    }
    
    @Override
    public void onClick(View v) {
        if(owner.listener!=null){
        	owner.listener.onDetailsChanged(table.getValue().getText(), true,"","");
        }
    }
}
