/*
 * Image-loading callback used by YoutubeFragment that makes a second view, the play button,
 * visible once the thumbnail finishes loading. The start, failure and cancellation callbacks do
 * nothing, so after a failed load that view keeps whatever visibility it had.
 */
package minecraft.girl.skins.maps.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class VideoThumbnailListener implements ImageLoadingListener {
	final YoutubeFragment fragment;
	final ImageView thumbnailView;

	VideoThumbnailListener(YoutubeFragment fragment, ImageView thumbnailView) {
		this.fragment = fragment;
		this.thumbnailView = thumbnailView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		thumbnailView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
