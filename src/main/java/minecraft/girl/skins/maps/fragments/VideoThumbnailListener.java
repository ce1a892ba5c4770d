package minecraft.girl.skins.maps.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Reveals the given view, which is the play button in YoutubeFragment, only once the thumbnail
 * bitmap has loaded. The other callbacks do nothing.
 */
class VideoThumbnailListener implements com.e.a.b.f.a_2 {
	final YoutubeFragment fragment;
	final ImageView thumbnailView;

	VideoThumbnailListener(YoutubeFragment fragment, ImageView thumbnailView) {
		this.fragment = fragment;
		this.thumbnailView = thumbnailView;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		thumbnailView.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(String imageUri, View view) {

	}
}
