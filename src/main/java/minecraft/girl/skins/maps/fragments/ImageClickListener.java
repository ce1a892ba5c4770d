package minecraft.girl.skins.maps.fragments;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import minecraft.girl.skins.maps.db.tables.items.ImageTable;
import minecraft.girl.skins.maps.widgets.TouchImage;

/**
 * Shows the tapped entry in the shared zoom view. The list is read by position, so it must stay in
 * the same order as the adapter.
 */
class ImageClickListener implements android.widget.AdapterView.OnItemClickListener {
    final GalleryFragment gallery;
    final List images;
    final TouchImage zoomView;

    ImageClickListener(GalleryFragment galleryFragment, List list, TouchImage image) {
        gallery = galleryFragment;
        images = list;
        zoomView = image;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (URLUtil.isValidUrl(((ImageTable) images.get(i)).getName())) {
            ImageLoader.getInstance().displayImage(((ImageTable) images.get(i)).getName(), zoomView, gallery.imageOptions);
        } else {
            ImageLoader.getInstance().displayImage((new StringBuilder()).append("drawable://").append(gallery.getDrawableId(((ImageTable) images.get(i)).getName())).toString(), zoomView, gallery.imageOptions);
        }
        // Resets the zoom so each newly loaded image starts unzoomed.
        zoomView.setZoom(1.0F);
    }
}
