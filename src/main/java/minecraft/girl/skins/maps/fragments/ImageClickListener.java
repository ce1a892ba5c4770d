package minecraft.girl.skins.maps.fragments;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import minecraft.girl.skins.maps.db.tables.items.ImageTable;
import minecraft.girl.skins.maps.widgets.TouchImage;

class ImageClickListener implements android.widget.AdapterView.OnItemClickListener {
    final GalleryFragment gallery;
    /**
     * Raw list whose elements are cast to ImageTable on each click, so an element of any other
     * type throws ClassCastException there.
     */
    final List images;
    final TouchImage zoomView;

    ImageClickListener(GalleryFragment galleryFragment, List imageList, TouchImage preview) {
        gallery = galleryFragment;
        images = imageList;
        zoomView = preview;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (URLUtil.isValidUrl(((ImageTable) images.get(position)).getName())) {
            ImageLoader.getInstance().displayImage(((ImageTable) images.get(position)).getName(), zoomView, gallery.imageOptions);
        } else {
            ImageLoader.getInstance().displayImage((new StringBuilder()).append("drawable://").append(gallery.getDrawableId(((ImageTable) images.get(position)).getName())).toString(), zoomView, gallery.imageOptions);
        }
        // Resets the zoom so a newly chosen image does not open at the previous image's scale.
        zoomView.setZoom(1.0F);
    }
}
