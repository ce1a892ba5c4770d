/*
 * Builds one page of content from database rows, for either a tab item or a screen, and stacks the
 * views in a vertical LinearLayout. onCreateView loads the rows for the page kind and hands each
 * one to addContentView, which picks a builder by the row's type string. The builders make text,
 * image, HTML or YouTube views, or buttons whose click listeners call back into this fragment.
 * Button styles, sounds and videos are looked up in the database by the row's style or value. A
 * priced tab item is wrapped in a LockLayout, and the id and page kind saved in
 * onSaveInstanceState let a re-created instance reload its row in onCreateView.
 */
package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.callback.DetailListener;
import minecraft.girl.skins.maps.catalog.VideoUtils;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.ContentTable;
import minecraft.girl.skins.maps.db.tables.elements.PageContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.SoundTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;

/**
 * Passed as the PageSelectListener to LockLayout.bind for priced tab items. onPageSelected
 * forwards the coin count to the host Screen activity.
 */
public class PageFragment extends Fragment implements PageSelectListener {

    /**
     * Defaults to true. A restored instance reads the saved value back in onCreate(Bundle).
     */
    private boolean isTabPage = true;
    /**
     * Set only for screen pages (isTabPage false). When a restored instance has lost it,
     * onCreateView reloads it from the saved "tabId".
     */
    private ScreenTable screen = null;
    /**
     * Set only for tab pages. Like screen, onCreateView reloads it by id when a restored instance
     * has lost it.
     */
    private TabItemTable tabItem = null;
    /**
     * Package-visible so click listeners such as PageOpenListener can reach it. It stays null when
     * no constructor set it and the host activity is not a DetailListener.
     */
    DetailListener listener;
    /**
     * Collects the WebViews from createHtmlView. onDestroyView destroys and clears them, so each
     * onCreateView starts with an empty list.
     */
    private List<WebView> webViews = new ArrayList<>();

	/**
	 * Leaves tabItem, screen and listener null. Such an instance shows content only if a saved
	 * "tabId" lets onCreateView(...) reload the tab item or screen, and onCreate takes its host as
	 * the listener.
	 */
	public PageFragment(){
		
	}
	
	/**
	 * Shared by every ImageLoader call in this class. It caches in memory and on disk, applies
	 * EXIF orientation and decodes to RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's
	 * 4. The youtube drawable is shown while an image loads.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true).cacheOnDisk(true)
    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
    .showImageOnLoading(R.drawable.youtube)
    .build();
	
	/**
	 * The arguments live only in fields, not in a Bundle, so they are lost if the instance is
	 * re-created. Only the id and page kind written by onSaveInstanceState(...) carry over.
	 */
	@SuppressLint("ValidFragment")
	public PageFragment(TabItemTable table, DetailListener listener) {
		super();
		this.tabItem = table;
		this.listener=listener;
		isTabPage = true;
	}
	
	/**
	 * Screen variant. isTabPage false makes onCreate retain the instance across configuration
	 * changes, and makes onCreateView load PageContentTable rows for screen.getId().
	 */
	@SuppressLint("ValidFragment")
	public PageFragment(ScreenTable screen, DetailListener listener) {
		super();
		this.screen = screen;
		this.listener = listener;
		isTabPage = false;
	}
	
	/**
	 * Resolves a mipmap by name in the app package. getIdentifier returns 0 for an unknown name,
	 * and setBackgroundResource(0) in onCreateView then removes the background.
	 */
	private int getMipmapId(String name){
		return getActivity().getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());	
	}
	
	/**
	 * Looks the video up by the row value. A missing record gives an empty placeholder View, a
	 * YouTube link gets the inflated thumbnail layout, and any other value gets a play button
	 * handled by PageVideoClickListener.
	 */
	private View createVideoContent(LayoutInflater inflater, ContentTable contentTable) throws SQLException{
    	View contentView = null;
    	VideoTable videoTable = DatabaseHelperFactory.getHelper().getVideo().getVideo(contentTable.getValue().getText());
    	if(videoTable == null){
    		contentView = new View(getActivity());
    	}else{
    		if(VideoUtils.isYoutubeLink(videoTable.getValue())){
    			//youtube
    			contentView = inflater.inflate(R.layout.video_layout, null);
        		bindYoutubeView(contentView, videoTable);
    		}else{
    			contentView = createPlayVideoButton(videoTable,contentTable);
    		}
    	}
    	return contentView;
    }
	
	private View createPlayVideoButton(VideoTable videoTable, ContentTable contentTable) throws SQLException{
    		View button = View.inflate(getActivity(), R.layout.empty_button, null);
    		TextView title = button.findViewById(R.id.textButton);
            // The title prefers the video's title text and falls back to the raw value, e.g. "Play
            // clip.mp4" when the title is missing or empty.
            if(videoTable.getTitle()!=null && !TextUtils.isEmpty(videoTable.getTitle().getText().getText())){
            	title.setText("Play "+videoTable.getTitle().getText().getText());
            }else{
            	title.setText("Play "+videoTable.getValue());
            }
	        button.setOnClickListener(new PageVideoClickListener(this,videoTable));
	        // LinearLayout params because the parent is pageLayout. The margins of 48 and 16 are
	        // raw pixels, so their on-screen size changes with screen density; every button
	        // builder here uses the same values.
	        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
	        paramsButton.setMargins(48, 16, 48, 16);
	        button.setLayoutParams(paramsButton);
	        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.video_icon);
	        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.video_icon);
	        // Without a style only the left icon is made visible. With a style, applyButtonStyle
	        // decides the icon side, text and background instead.
	        if(!TextUtils.isEmpty(contentTable.getStyle())){
	        	applyButtonStyle(button, contentTable);
	        }else{
	        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
	        }
	        return button;
    	
    }
	
	
    /**
     * The row value is appended to the android_asset file prefix, so it must be a path relative to
     * the assets folder. Each view kept in webViews is destroyed in onDestroyView().
     */
    private WebView createHtmlView(ContentTable contentTable){
    	WebView webView = new WebView(getActivity());
    	webViews.add(webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl("file:///android_asset/"+contentTable.getValue().getText());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.CENTER_HORIZONTAL;
        params.setMargins(8, 8, 8, 8);
        webView.setLayoutParams(params);
        webView.setPadding(5, 5, 5, 5);
        return webView;
    }

	/**
	 * Nothing goes into a Bundle here. State survives re-creation only through the id and page kind
	 * saved in onSaveInstanceState(...).
	 */
	public static PageFragment newInstance(TabItemTable table, DetailListener listener){
		return new PageFragment(table, listener);
	}
	
	public static PageFragment newInstance(ScreenTable screen, DetailListener listener){
		return new PageFragment(screen, listener);
	}
   
    /**
     * Dispatches on the exact, case-sensitive type string, adding one view per row in row order.
     * An unknown type adds nothing. A null type, or an SQLException from a builder, is thrown out
     * to onCreateView's per-row catch, which skips that row.
     */
    private void addContentView(LayoutInflater inflater,LinearLayout pageLayout, ContentTable contentTable) throws SQLException{
    	if(contentTable.getType().equals("text")){
    		pageLayout.addView(createTextView(contentTable));
    	}else if(contentTable.getType().equals("image")){
    		pageLayout.addView(createImageView(contentTable));
    	}else if(contentTable.getType().equals("audio")){
    		pageLayout.addView(createAudioButton(contentTable));
    	}else if(contentTable.getType().equals("video")){
    		pageLayout.addView(createVideoContent( inflater, contentTable));
    	}else if(contentTable.getType().equals("html")){
    		pageLayout.addView(createHtmlView(contentTable));
    	}else if(contentTable.getType().equals("page")){
    		pageLayout.addView(createPageButton(contentTable));
    	}else if(contentTable.getType().equals("rss")){
    		pageLayout.addView(createRssButton(contentTable));
    	}else if(contentTable.getType().equals("url")){
    		pageLayout.addView(createUrlButton(contentTable));
    	}else if(contentTable.getType().equals("gallery")){
    		pageLayout.addView(createGalleryButton(contentTable));
    	}
    }
    
    /**
     * Styles a button inflated from empty_button with the ButtonStyleTable named by the row's
     * style. If no such style exists, the button keeps its layout defaults and no setVisibility
     * call is made for either icon.
     */
    private void applyButtonStyle(View view, ContentTable contentTable) throws SQLException{
    	TextView text = view.findViewById(R.id.textButton);
        
    		ButtonStyleTable buttonStyleTable= DatabaseHelperFactory.getHelper().getButtonStyle().getButtonStyle(contentTable.getStyle());  
    		if(buttonStyleTable!=null){
    			if(!TextUtils.isEmpty(buttonStyleTable.getFont())){
    				text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), buttonStyleTable.getFont()));
    			}
    			if(!TextUtils.isEmpty(buttonStyleTable.getText().getText())){
    				text.setText(buttonStyleTable.getText().getText());
    			}
    			if(!TextUtils.isEmpty(buttonStyleTable.getText_color())){
    				// Color.parseColor throws IllegalArgumentException for a malformed string.
    				// That exception reaches onCreateView's per-row catch, so the whole row is
    				// dropped.
    				text.setTextColor(Color.parseColor(buttonStyleTable.getText_color()));
    			}
    			ImageView icon = null;
    			// Position "right" shows the right icon and "left" shows the left one. Any other
    			// non-empty value shows neither, and icon stays null, so no icon image is loaded
    			// below.
    			if(!TextUtils.isEmpty(buttonStyleTable.getPosition())){
    				if(buttonStyleTable.getPosition().equals("right")){
    					icon = view.findViewById(R.id.iconButtonRight);
    					icon.setVisibility(View.VISIBLE);
    				}else if(buttonStyleTable.getPosition().equals("left") || TextUtils.isEmpty(buttonStyleTable.getPosition())){
    					icon = view.findViewById(R.id.iconButtonLeft);
    					icon.setVisibility(View.VISIBLE);
    				}
    			}
    			if(!TextUtils.isEmpty(buttonStyleTable.getText_color())){
    				text.setTextColor(Color.parseColor(buttonStyleTable.getText_color()));
    			}
    			if(icon!=null && !TextUtils.isEmpty(buttonStyleTable.getIcon())){
    				 ImageLoader.getInstance().displayImage("drawable://"+getDrawableId(buttonStyleTable.getIcon()), icon, imageOptions);
    			}
    			// A value of -1 marks an unset size or radius in the style row. setTextSize(float)
    			// treats the size as sp.
    			if(buttonStyleTable.getSize()!=-1){
    				text.setTextSize(buttonStyleTable.getSize());
    			}
    			// A GradientDrawable is used so that the radius can round the corners. With no
    			// background colour the shape is filled white, so a found style row always
    			// replaces the button background.
    			if(!TextUtils.isEmpty(buttonStyleTable.getBackground())){
    				GradientDrawable shape = new GradientDrawable();
    				if(buttonStyleTable.getRadius()!=-1){
    					shape.setCornerRadius(buttonStyleTable.getRadius());
    				}
    				shape.setColor(Color.parseColor(buttonStyleTable.getBackground()));
    				view.setBackgroundDrawable(shape);
    			}else{
    				GradientDrawable shape = new GradientDrawable();
    				if(buttonStyleTable.getRadius()!=-1){
    					shape.setCornerRadius(buttonStyleTable.getRadius());
    				}
    				shape.setColor(Color.parseColor("#ffffff"));
    				view.setBackgroundDrawable(shape);
    			}
    		}  
    	
        
    }
    
    /**
     * Loads the thumbnail from the extracted video id, passing the play button to
     * ImageShowListener. It fills the title and description through applyTextOptions and gives the
     * play button and the thumbnail separate OpenYoutubeListener instances for the same URL.
     */
    private void bindYoutubeView(View youtubeLayout, VideoTable videoTable) throws SQLException{
        ImageView playButton = youtubeLayout.findViewById(R.id.youtubePlay);
        ImageView thumbnailView = youtubeLayout.findViewById(R.id.youtubeIcon);
        String videoUrl = videoTable.getValue();
        ImageLoader.getInstance().displayImage(getYoutubeThumbnailUrl(videoUrl), (ImageView) youtubeLayout.findViewById(R.id.youtubeIcon), imageOptions, new ImageShowListener(this, playButton));
        TextView videoTitle = youtubeLayout.findViewById(R.id.videoTitle);
        applyTextOptions(videoTitle,videoTable.getTitle());
        TextView videoDescription = youtubeLayout.findViewById(R.id.videoDescription);
        applyTextOptions(videoDescription,videoTable.getDescription());
        // The colour is applied only when at least one text block exists, because applyTextOptions
        // hides any block whose options are null.
        if(videoTable.getTitle()!=null || videoTable.getDescription()!=null){
        	youtubeLayout.setBackgroundColor((getResources().getColor(R.color.player_first_color)));
        }
        playButton.setOnClickListener(new OpenYoutubeListener(this,videoUrl));
        thumbnailView.setOnClickListener(new OpenYoutubeListener(this,videoUrl));
	}
	
	/**
	 * A null options row hides the TextView with GONE so it takes no space. Otherwise the text is
	 * set, then the optional colour and the asset font.
	 */
	private void applyTextOptions(TextView text, TextOptionsTable textOptionsTable){
		if(textOptionsTable==null){
			text.setVisibility(View.GONE);
		}else{
			text.setText(textOptionsTable.getText().getText());
			if(!TextUtils.isEmpty(textOptionsTable.getColor())){
				text.setTextColor(Color.parseColor(textOptionsTable.getColor()));
			}
			if(!TextUtils.isEmpty(textOptionsTable.getFont())){
				text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), textOptionsTable.getFont()));
			}
		}
	}
	
	private int getDrawableId(String name){
		return getResources().getIdentifier(name, "drawable", getActivity().getPackageName());
	}
	
	/**
	 * Uses a fixed title. GalleryOpenListener receives the whole row on click.
	 */
	private View createGalleryButton(ContentTable contentTable) throws SQLException{
        View button = View.inflate(getActivity(), R.layout.empty_button, null);
        TextView title = button.findViewById(R.id.textButton);
        title.setText("Open image gallery");
        button.setOnClickListener(new GalleryOpenListener(this,contentTable));
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
        paramsButton.setMargins(48, 16, 48, 16);
        button.setLayoutParams(paramsButton);
        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.gallery_icon);
        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.gallery_icon);
        if(!TextUtils.isEmpty(contentTable.getStyle())){
        	applyButtonStyle(button, contentTable);
        }else{
        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        }
        return button;
    }
	
	private View createUrlButton(ContentTable contentTable) throws SQLException{
		// An empty value gives a bare placeholder View with no click action instead of a button.
		if(!TextUtils.isEmpty(contentTable.getValue().getText())){
	        View button = View.inflate(getActivity(), R.layout.empty_button, null);
	        TextView title = button.findViewById(R.id.textButton);
	        title.setText("Open "+contentTable.getValue().getText());
	        button.setOnClickListener(new UrlClickListener(this,contentTable));
	        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
	        paramsButton.setMargins(48, 16, 48, 16);
	        button.setLayoutParams(paramsButton);
	        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.http_icon);
	        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.http_icon);
	        if(!TextUtils.isEmpty(contentTable.getStyle())){
	        	applyButtonStyle(button, contentTable);
	        }else{
	        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
	        }
	        return button;
		}else{
			return new View(getActivity());
		}
    }
	
	 private String extractYoutubeId(String url){
        String pattern = ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        
        if(matcher.matches()){
            return matcher.group(1);  
        }
        
        return null;
    }   
	
	private View createRssButton(ContentTable contentTable) throws SQLException{
        View button = View.inflate(getActivity(), R.layout.empty_button, null);
        TextView title = button.findViewById(R.id.textButton);
        title.setText("Open "+contentTable.getValue().getText());
        button.setOnClickListener(new RssClickListener(this,contentTable));
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
        paramsButton.setMargins(48, 16, 48, 16);
        button.setLayoutParams(paramsButton);
        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.news_icon);
        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.news_icon);
        if(!TextUtils.isEmpty(contentTable.getStyle())){
        	applyButtonStyle(button, contentTable);
        }else{
        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        }
        return button;
    }
	
	
	
	private String getYoutubeThumbnailUrl(String youtubeVideoUrl){
		return "http://img.youtube.com/vi/"+ extractYoutubeId(youtubeVideoUrl) +"/hqdefault.jpg";
	}
	
	/**
	 * A click goes through PageOpenListener to the fragment's listener, which names the target
	 * page by the same row value shown in the title.
	 */
	private View createPageButton(ContentTable contentTable) throws SQLException{
        View button = View.inflate(getActivity(), R.layout.empty_button, null);
        TextView title = button.findViewById(R.id.textButton);
        title.setText("Open "+contentTable.getValue().getText());
        button.setOnClickListener(new PageOpenListener(this,contentTable));
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
        paramsButton.setMargins(48, 16, 48, 16);
        button.setLayoutParams(paramsButton);
        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.page_icon);
        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.page_icon);
          if(!TextUtils.isEmpty(contentTable.getStyle())){
	        	applyButtonStyle(button, contentTable);
	        }else{
	        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
	        }
        return button;
        
    }
	
	/**
	 * Plain text row: colour and font come from the row, and the size is applied only when it is
	 * positive. Here the style value is a background colour string, not a button style name.
	 */
	private TextView createTextView(ContentTable contentTable){
        TextView textView = new TextView(getActivity());
        textView.setText(contentTable.getValue().getText());
        if(!TextUtils.isEmpty(contentTable.getColor())){
        	textView.setTextColor(Color.parseColor(contentTable.getColor()));
        }
        if(!TextUtils.isEmpty(contentTable.getFont())){
        	textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), contentTable.getFont()));
        }
        if(contentTable.getSize()>0){
        	textView.setTextSize(contentTable.getSize());
        }
        textView.setPadding(5, 5, 5, 5);
        LinearLayout.LayoutParams paramText = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramText.setMargins(48, 16, 48, 16);
        textView.setLayoutParams(paramText);
        if(!TextUtils.isEmpty(contentTable.getStyle())){
        	textView.setBackgroundColor(Color.parseColor(contentTable.getStyle()));
        }
        
        return textView;
    }
	
	/**
	 * A value that URLUtil accepts as a URL loads remotely. Any other value is treated as a
	 * drawable name. For images the style value is a link, and ExternalLinkListener opens it on
	 * tap when it is non-empty.
	 */
	private ImageView createImageView(ContentTable contentTable){
        ImageView imageView = new ImageView(getActivity());
        imageView.setAdjustViewBounds(true);
        if(URLUtil.isValidUrl(contentTable.getValue().getText())){
        	ImageLoader.getInstance().displayImage(contentTable.getValue().getText(),imageView, imageOptions);
        }else{
        	ImageLoader.getInstance().displayImage("drawable://"+getDrawableId(contentTable.getValue().getText()), imageView, imageOptions);
        }
        LinearLayout.LayoutParams paramImage = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramImage.gravity=Gravity.CENTER_HORIZONTAL;
        paramImage.setMargins(8, 8, 8, 8);
        imageView.setLayoutParams(paramImage);
        imageView.setPadding(5, 5, 5, 5);
        if(!TextUtils.isEmpty(contentTable.getStyle())){
        	imageView.setOnClickListener(new ExternalLinkListener(this,contentTable));
        }
        return imageView;
    }
	
	/**
	 * When the value matches no sound, the button says it cannot play and gets no click listener.
	 * Otherwise PageMusicClickListener receives the row and passes its value on as the song id.
	 */
	private View createAudioButton(ContentTable contentTable) throws SQLException{
        View button = View.inflate(getActivity(), R.layout.empty_button, null);
        SoundTable soundTable = DatabaseHelperFactory.getHelper().getSound().getSound(contentTable.getValue().getText());
        TextView title = button.findViewById(R.id.textButton);
        if(soundTable==null){
        	title.setText("I can't play this song");
        }else{
        	title.setText("Play "+soundTable.getTitle().getText());
        	button.setOnClickListener(new PageMusicClickListener(this,contentTable));
        }
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsButton.gravity=Gravity.CENTER_HORIZONTAL;
        paramsButton.setMargins(48, 16, 48, 16);
        button.setLayoutParams(paramsButton);
        ((ImageView) button.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.music_icon);
        ((ImageView) button.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.music_icon);
        
        if(!TextUtils.isEmpty(contentTable.getStyle())){
        	applyButtonStyle(button, contentTable);
        }else{
        	button.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        }
        return button;
        
    }
    
    /**
     * Reloads the page row from the saved id only when the field is null, so a retained screen
     * instance keeps its object. isTabPage was already restored in onCreate, which decides which
     * lookup runs.
     */
    @Override
    @SuppressLint("ResourceAsColor")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (savedInstanceState != null) 
        {
            // "tabId" holds either a tab item id or a screen id. A missing key gives a null id.
            String id = savedInstanceState.getString("tabId");
            if(isTabPage && tabItem==null){
            	 try {
  					tabItem = DatabaseHelperFactory.getHelper().getTabItem().getTab(id);
  				} catch (SQLException e) {
  					e.printStackTrace();
  				}
            }else if(!isTabPage && screen==null){
            	try {
					screen = DatabaseHelperFactory.getHelper().getScreen().getScreen(id);
				} catch (SQLException e) {
					e.printStackTrace();
				}
            }
        }
        View view = inflater.inflate(R.layout.page_layout_fragment, null);
        LinearLayout pageLayout = view.findViewById(R.id.pageLayout);
        if(isTabPage && tabItem!=null){
        	// Priced tab: the page view is nested in lock_layout's container, and the wrapper
        	// becomes the returned root. The background set below therefore lands on the wrapper.
        	if(tabItem.getPrice()>0){
        		View lockView = inflater.inflate(R.layout.lock_layout, null);
        		LockLayout lock = lockView.findViewById(R.id.lockLayout);
        		lock.bind(tabItem, this);
        		((LinearLayout)lockView.findViewById(R.id.container)).addView(view);
        		view = lockView;
        	}
        	// Each row has its own try, as screen rows below, so a failing row is skipped.
        	try{
        		// Rows are added in list order. If the query itself throws, the outer catch leaves
        		// the page empty.
        		List<TabItemContentTable> contents = DatabaseHelperFactory.getHelper().getTabContents().getTabItemContents(tabItem.getId());
        		if(contents!=null && contents.size()>0){
        			for(int i=0; i< contents.size(); i++){
        				TabItemContentTable contentTable = contents.get(i);   				
        				try{
        					addContentView(inflater,pageLayout, contentTable);
        				}catch(Exception ex){
        					ex.printStackTrace();
        				}
        			}
        		}
        	}catch (Exception ex){
        		ex.printStackTrace();
        	}  
        }else if(!isTabPage && screen!=null){
        	try{
        		List<PageContentTable> pageContents = DatabaseHelperFactory.getHelper().getPageContent().getPageContents(screen.getId());
    			if(pageContents!=null && pageContents.size()>0){
    				for(int i=0; i<pageContents.size(); i++){
        				ContentTable contentTable = pageContents.get(i);
        				try{
        					 addContentView( inflater, pageLayout, contentTable);
        				}catch(Exception ex){
        					ex.printStackTrace();
        				}
        				
        			} 
    			}
        	}catch (Exception ex){
                ex.printStackTrace();
            }
        }
        
        
        // Only tab pages with a background type are handled. "image" takes a mipmap name, "color"
        // takes a colour string, and any other type uses player_second_color. An empty value for
        // "image" or "color" leaves the background unchanged.
        if(isTabPage && tabItem!=null && !TextUtils.isEmpty(tabItem.getTypeBg())){
        	if(tabItem.getTypeBg().equals("image")){
        		if(!TextUtils.isEmpty(tabItem.getValueBg())){
        			view.setBackgroundResource(getMipmapId(tabItem.getValueBg()));
        		}
        	}else if(tabItem.getTypeBg().equals("color")){
        		if(!TextUtils.isEmpty(tabItem.getValueBg())){
        			view.setBackgroundColor(Color.parseColor(tabItem.getValueBg()));
        		}
        	}else{
        		view.setBackgroundColor(getResources().getColor(R.color.player_second_color));
        	}
        }
        
        return view;
	}
	
	/**
	 * Runs before onCreateView, so the restored page kind is in place when onCreateView chooses
	 * which row to reload. Screen pages are retained across configuration changes, which keeps
	 * their screen and listener fields. Tab pages are re-created and depend on the saved id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null){
			isTabPage = savedInstanceState.getBoolean("isTabPage", true);
		}
		// Covers instances built without a listener, such as the no-argument constructor path. The
		// host becomes the listener only when it implements DetailListener.
		if(listener == null && getActivity() instanceof DetailListener){
			listener = (DetailListener) getActivity();
		}
		if(!isTabPage){
			setRetainInstance(true);
		}
	}

	/**
	 * The cast throws ClassCastException unless getActivity() yields a Screen.
	 */
	@Override
	public void onPageSelected(int coinsNum) {
		((Screen)getActivity()).showCoins(coinsNum);
	}
	
	/**
	 * Writes the page kind and only a non-empty id. onCreate and onCreateView read them back under
	 * the same keys.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isTabPage", isTabPage);
		// The saved strings are the keys that onCreateView passes to getTab or getScreen, not the
		// getId() values used for the content queries.
		if(isTabPage){
			if (tabItem!=null && !TextUtils.isEmpty(tabItem.getIdTabItem())) 
	           outState.putString("tabId",tabItem.getIdTabItem());
		}else{
			if (screen!=null && !TextUtils.isEmpty(screen.getScreenId())) 
		           outState.putString("tabId",screen.getScreenId());
		}
	}
	
	/**
	 * Destroys each collected WebView before the view hierarchy is torn down. The list is then
	 * cleared so a retained instance does not carry destroyed views into its next onCreateView.
	 */
	@Override
	public void onDestroyView() {
		for(WebView webView : webViews){
			webView.destroy();
		}
		webViews.clear();
		super.onDestroyView();
	}
	
	/**
	 * Intent extra key that PageMusicClickListener uses for the song id.
	 */
	static String songIdExtra = "SONG_ID";
}
