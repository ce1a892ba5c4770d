package minecraft.girl.skins.maps.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Only the callback that receives a loaded Bitmap acts. It makes the stored image view visible;
 * the other three leave it unchanged.
 */
class ImageShowListener implements com.e.a.b.f.a_2 {
	
	final PageFragment host;
	final ImageView imageView;

	ImageShowListener(PageFragment host, ImageView imageView) {
		this.host = host;
		this.imageView = imageView;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(String imageUri, View view) {

	}
}
