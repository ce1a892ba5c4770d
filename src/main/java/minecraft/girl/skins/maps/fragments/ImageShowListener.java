/*
 * Image-loading callback that makes one given ImageView visible once a load completes. The start,
 * failure and cancellation callbacks do nothing, so after a failed or cancelled load the view
 * keeps whatever visibility it had.
 */
package minecraft.girl.skins.maps.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageShowListener implements ImageLoadingListener {
	
	final PageFragment host;
	final ImageView imageView;

	ImageShowListener(PageFragment host, ImageView imageView) {
		this.host = host;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The view shown is the one passed to the constructor, not the view argument reported by
		// the loader.
		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
