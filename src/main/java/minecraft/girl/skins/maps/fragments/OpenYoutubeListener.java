package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.view.View;

import minecraft.girl.skins.maps.activities.Youtube;

class OpenYoutubeListener implements View.OnClickListener {
	
	final PageFragment host;
	private final String youtubeId;

	public OpenYoutubeListener(PageFragment host, String youtubeId) {
		this.host = host;
		this.youtubeId = youtubeId;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(host.getActivity(), Youtube.class);
		// The id goes under the "youtubeID" extra key, so the receiving side has to read that
		// exact key.
		i.putExtra("youtubeID", youtubeId);
		host.startActivity(i);
	}
}
