/*
 * Click handler that starts the Youtube activity from the host fragment, passing the stored video
 * string unchanged under the "youtubeID" extra.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Youtube;

class OpenYoutubeListener implements View.OnClickListener {
	
	final PageFragment host;
	private final String videoUrl;

	public OpenYoutubeListener(PageFragment host, String videoUrl) {
		this.host = host;
		this.videoUrl = videoUrl;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(host.getActivity(), Youtube.class);
		intent.putExtra("youtubeID", videoUrl);
		host.startActivity(intent);
	}
}
