/*
 * Shows a swipe-to-refresh list of feed entries that ListLoader loads from a URL, taken either
 * from the constructor or from the tab's value. Each load path (view creation, swipe refresh, a
 * retry tap through RetryClickListener) checks connectivity first, then calls loadFeed. ListLoader
 * reports back through onResultsLoaded, which fills the adapter and swaps the progress bar for the
 * list. Offline, the message view is shown instead. A tab with a background type also gets a
 * background and, when priced, a lock layout around the list. The tab id is saved and restored
 * through the "tabId" bundle key.
 */
package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.adapter.RssAdapter;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.callback.ResultsListener;
import minecraft.girl.skins.maps.offers.info.AdInfo;
import minecraft.girl.skins.maps.catalog.FeedReader;
import minecraft.girl.skins.maps.catalog.ListLoader;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;

public class RssFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		ResultsListener, PageSelectListener {

	private String feedUrl;
	private ListView listView;
	private RssAdapter adapter;
	private List<AdInfo> items;
	private TabItemTable tab;
	private static FeedReader rssService;
	/**
	 * Package-visible so RetryClickListener can switch these three views around a reload.
	 */
	SwipeRefreshLayout refreshLayout;
	ProgressBar progressBar ;
	TextView messageView ;

	public RssFragment() {
		items = new ArrayList<AdInfo>();
	}

	/**
	 * URL-only form: tab stays null, so loadFeed uses this URL as given and onCreate retains the
	 * instance.
	 */
	@SuppressLint("ValidFragment")
	public RssFragment(String feedUrl) {
		this.feedUrl = feedUrl;
		items = new ArrayList<AdInfo>();
	}
	
	/**
	 * Tab form: loadFeed reads the URL from the tab's value on every call, overwriting feedUrl.
	 */
	@SuppressLint("ValidFragment")
	public RssFragment(TabItemTable tab) {
		this.tab = tab;
		items = new ArrayList<AdInfo>();
	}

	/**
	 * Builds a new ListLoader on every call, with this fragment as the results listener, so each
	 * reload runs its own task.
	 */
	final void loadFeed(){
		if(tab !=null){
			feedUrl = tab.getValue();
		}
		ListLoader asyncTask = new ListLoader(feedUrl, this, this.getActivity());
		
			// An exception from execute() is caught here, so the callers' catch blocks only see
			// errors from building the loader.
			try{
				asyncTask.execute();
			}catch(Exception e){
				System.out.println();
			}
    }
	
	public static RssFragment newInstance(String url){
		RssFragment fragment = new RssFragment(url);
		try {
			rssService = new FeedReader();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fragment;
	}
	
	public static RssFragment newInstance(TabItemTable tab){
		RssFragment fragment = new RssFragment(tab);
		try {
			rssService = new FeedReader();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fragment;
	}
	
	/**
	 * True only when an active network exists and is connected or connecting; a null active
	 * network counts as offline.
	 */
	boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Restores the tab only when none was passed in, using the string key written in
		// onSaveInstanceState(). An SQL failure leaves tab null.
		if (savedInstanceState != null && tab == null) {
			String tabId = savedInstanceState.getString("tabId");
			try {
				tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(tabId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
        }

		// Inflated without a parent, so it can be returned as is or added into the lock layout's
		// container below.
		View layout = inflater.inflate(R.layout.rss_refresh_layout,null);

		messageView = layout.findViewById(R.id.Message);
		messageView.setOnClickListener(new RetryClickListener(this));
		
		refreshLayout = layout
				.findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.blue, R.color.green,
				R.color.yellow, R.color.red);

		progressBar = layout.findViewById(R.id.progressBar);
		listView = layout.findViewById(android.R.id.list);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// The adapter starts empty; entries only arrive through onResultsLoaded.
		adapter = new RssAdapter(new ArrayList<AdInfo>(), getActivity());
		listView.setAdapter(adapter);

		// An offline start shows only the tap-to-retry message, while an online start calls
		// loadFeed at once.
		if (!isNetworkAvailable(getActivity())) {
			refreshLayout.setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
			layout.findViewById(R.id.progressBar).setVisibility(View.GONE);
		}else{
			try {
				loadFeed();
			} catch (Exception e) {
				Log.e("RSSimple", "Exception: " + e.getMessage());
			}
		}
		
		// Background and lock handling apply only to a tab with a non-empty background type;
		// URL-only fragments return the plain layout.
		if(tab != null && !TextUtils.isEmpty(tab.getTypeBg())){
			
			View resultView = layout;
			
			// A positive price nests the list layout in the lock layout's container and makes the
			// lock view the one that is styled and returned.
			if(tab.getPrice() > 0){
				resultView = inflater.inflate(R.layout.lock_layout, null);
				LockLayout lock = resultView.findViewById(R.id.lockLayout);
				lock.bind(tab,RssFragment.this);
				LinearLayout lockContainer = resultView.findViewById(R.id.container);
				lockContainer.addView(layout);
			}
			
			// An "image" value is looked up by name as a mipmap and a "color" value goes through
			// Color.parseColor, which throws on an unknown format; any other type leaves the
			// background unchanged.
			if(tab.getTypeBg().equals("image")){
				if(!TextUtils.isEmpty(tab.getValueBg())){
					resultView.setBackgroundResource(getMipmapResourceId(tab.getValueBg()));
				}
			}else if(tab.getTypeBg().equals("color")){
				if(!TextUtils.isEmpty(tab.getValueBg())){
					resultView.setBackgroundColor(Color.parseColor(tab.getValueBg()));
				}
			}
			
			return resultView;
		}

		return layout;
	}
	
	/**
	 * getIdentifier returns 0 when the app package has no mipmap of that name.
	 */
	private int getMipmapResourceId(String resName) {
		return getActivity().getResources().getIdentifier(resName, "mipmap", getActivity().getPackageName());
	}


	@Override
	public void onRefresh() {
		// The spinner is turned on and then off within this same call, so the progress bar or the
		// message view is what shows the outcome.
		refreshLayout.setRefreshing(true);

		if (isNetworkAvailable(getActivity())) {
			
			// Both branches hide the list; it only comes back when onResultsLoaded runs.
			refreshLayout.setVisibility(View.GONE);
			messageView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);

			try {
				loadFeed();
			} catch (Exception e) {
				Log.e("RSSimple", "Exception: " + e.getMessage());
			}
			
		} else {
			refreshLayout.setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}

		refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only URL-based instances are retained; tab-based ones are recreated and reload their tab
		// from the saved "tabId".
		if(tab == null){
			setRetainInstance(true);
		}
	}

	@Override
	public void onResultsLoaded(List<AdInfo> results) {
		// Hands the loaded entries to the adapter, then swaps the progress bar for the list.
		adapter.setItems(results);
		adapter.notifyDataSetChanged();
		progressBar.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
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
		// "tabId" is written only when a tab exists, matching the null check on restore in
		// onCreateView.
		if(tab != null){
			outState.putString("tabId", tab.getIdTabItem());
		}
	}
}
