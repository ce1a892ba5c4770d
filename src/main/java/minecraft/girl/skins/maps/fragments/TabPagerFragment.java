package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.adapter.TabPagerAdapter;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.callback.DetailListener;

/**
 * Shows the tab items stored for one screen id in a ViewPager.
 */
public class TabPagerFragment extends Fragment {

	private int tabId = 0;
	private DetailListener screenNavigator;

	/**
	 * Leaves tabId at 0 and no navigator. Only tabId comes back from saved state.
	 */
	public TabPagerFragment(){}
	
	@SuppressLint("ValidFragment")
	public TabPagerFragment(int tabId, DetailListener screenNavigator){
		this.tabId = tabId;
		this.screenNavigator = screenNavigator;
	}
	
	public static TabPagerFragment newInstance(int position, DetailListener activity){
		return new TabPagerFragment(position, activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The "tabId" int key must match the one written in onSaveInstanceState().
		if (savedInstanceState != null) {
			tabId = savedInstanceState.getInt("tabId");
        }
		
		View v = inflater.inflate(R.layout.screen_layout_pager, null);
		
		ViewPager pager = (ViewPager)v.findViewById(R.id.screenPager);
		// If the query fails, the pager gets no adapter and the layout is still returned with an
		// empty pager.
		try {
			List<TabItemTable> list = DatabaseHelperFactory.getHelper().getTabItem().getTabsFromScreen(tabId);
			pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), list, screenNavigator));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return v;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("tabId", tabId);
	}
}
