/*
 * Shows one video entry for a tab. The tab's value is the key for a VideoTable row, whose link
 * yields a YouTube thumbnail URL and whose title and description fill text views. onCreateView
 * puts the video layout in a wrapper, then, for a tab with a background type, may wrap it in a
 * lock layout and applies an image or color background. The tab comes from the constructor or is
 * reloaded by id from the saved "tabId" key, and onSaveInstanceState writes that id back.
 */
package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;

public class YoutubeFragment extends Fragment implements PageSelectListener {

	private TabItemTable tab = null;
	private DisplayImageOptions options;
	private String videoUrl;

	public YoutubeFragment() {
		// Thumbnails are cached in memory and on disk as 16-bit RGB_565 bitmaps, with the youtube
		// drawable shown while loading.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.youtube)
		.build();
	}

	@SuppressLint("ValidFragment")
	public YoutubeFragment(TabItemTable tab) {
		// Chains to the no-argument constructor so the image options exist before the tab is set.
		this();
		this.tab = tab;
	}

	private int getMipmapResourceId(String resName) {
		return getActivity().getResources().getIdentifier(resName, "mipmap", getActivity().getPackageName());
	}

	public static YoutubeFragment newInstance(TabItemTable tab){
		return new YoutubeFragment(tab);
	}

	/**
	 * The thumbnail loads into the icon view while VideoThumbnailListener reveals the play button
	 * once it finishes; both views get a YoutubeClickListener with the raw video value, not the
	 * extracted id.
	 */
	private void bindVideo(View layout, VideoTable video) throws SQLException {
		final ImageView youtubePlay = layout.findViewById(R.id.youtubePlay);
		ImageView thumbnailView = layout.findViewById(R.id.youtubeIcon);
		String url = buildThumbnailUrl(video.getValue());
		ImageLoader.getInstance().displayImage(url, (ImageView) layout.findViewById(R.id.youtubeIcon), options,
				new VideoThumbnailListener(this, youtubePlay));

		TextView videoTitle = layout.findViewById(R.id.videoTitle);
		bindText(videoTitle,video.getTitle());
		TextView videoDescription = layout.findViewById(R.id.videoDescription);
		bindText(videoDescription, video.getDescription());

		videoUrl = video.getValue();

		youtubePlay.setOnClickListener(new YoutubeClickListener(this, video.getValue()));
		thumbnailView.setOnClickListener(new YoutubeClickListener(this, video.getValue()));
	}


	/**
	 * A null options row hides the view. Otherwise the text is set, and color and font are applied
	 * only when non-empty; the font is an asset path, and the color must parse with
	 * Color.parseColor.
	 */
	private void bindText(TextView textView, TextOptionsTable textOptions) {
		if(textOptions == null){
			textView.setVisibility(View.GONE);
		}else{
			textView.setText(textOptions.getText().getText());
			if(!TextUtils.isEmpty(textOptions.getColor())){
				textView.setTextColor(Color.parseColor(textOptions.getColor()));
			}
			if(!TextUtils.isEmpty(textOptions.getFont())){
				textView.setTypeface(Typeface.createFromAsset( getActivity().getAssets(), textOptions.getFont() ));
			}
		}

	}

	// Returns the video id from a YouTube link, or null if the link does not match
	private String extractVideoId(String url) {
		Matcher matcher = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*").matcher(url);
		if (matcher.matches()) {
			return matcher.group(1);
		} else {
			return null;
		}
	}

	private String buildThumbnailUrl(String url) {
		return "http://img.youtube.com/vi/" + extractVideoId(url) + "/hqdefault.jpg";
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// The rest of this method and onSaveInstanceState() require a tab, either passed in or
		// restored here.
		if (savedInstanceState != null && tab == null) {
			String tabId = savedInstanceState.getString("tabId");
			try {
				tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(tabId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		// Wrapper that receives the video layout; it is returned unless a lock layout replaces it
		// below.
		LinearLayout resultView = (LinearLayout)inflater.inflate(R.layout.video_layout_fragment, null);

		// Any failure in this block, whether a null tab or a database error, is printed and leaves
		// the wrapper empty; a row with an empty value adds the layout unbound.
		try {
			View layout = inflater.inflate(R.layout.video_layout, null);

			VideoTable video = DatabaseHelperFactory.getHelper().getVideo().getVideo(tab.getValue());
			if(video != null && !TextUtils.isEmpty(video.getValue())){
				bindVideo(layout, video);
			}

			resultView.addView(layout);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Same rules as the RSS fragment: only a non-empty background type leads to locking and
		// styling.
		if(!TextUtils.isEmpty(tab.getTypeBg())){

			// For a priced tab the lock layout's root must be a LinearLayout, since it is cast and
			// then returned as the result.
			if(tab.getPrice() > 0){
				View lockView = inflater.inflate(R.layout.lock_layout, null);
				LockLayout lock = lockView.findViewById(R.id.lockLayout);
				lock.bind(tab,YoutubeFragment.this);
				LinearLayout lockContainer = lockView.findViewById(R.id.container);
				lockContainer.addView(resultView);
				resultView = (LinearLayout)lockView;
			}

			if(tab.getTypeBg().equals("image")){
				if(!TextUtils.isEmpty(tab.getValueBg())){
					resultView.setBackgroundResource(getMipmapResourceId(tab.getValueBg()));
				}
			}else if(tab.getTypeBg().equals("color")){
				if(!TextUtils.isEmpty(tab.getValueBg())){
					resultView.setBackgroundColor(Color.parseColor(tab.getValueBg()));
				}
			}  
		}

		return resultView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Requires getActivity() to return a Screen; any other object fails the cast.
	 */
	@Override
	public void onPageSelected(int coinsNum) {
		((Screen)this.getActivity()).showCoins(coinsNum);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tabId", tab.getIdTabItem());
	}
}
