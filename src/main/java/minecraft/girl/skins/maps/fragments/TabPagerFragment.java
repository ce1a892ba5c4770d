/*
 * Hosts a ViewPager whose pages are the database tabs of one screen, built by TabPagerAdapter with
 * the child fragment manager and the navigator given at creation. The screen id is saved under the
 * "tabId" int key and read back in onCreateView, while the navigator lives only in its field,
 * which setRetainInstance in onCreate keeps across configuration changes.
 */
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

public class TabPagerFragment extends Fragment {

	private int screenId = 0;
	private DetailListener screenNavigator;

	/**
	 * Leaves screenId at 0 and no navigator. Only screenId comes back from saved state.
	 */
	public TabPagerFragment(){}
	
	@SuppressLint("ValidFragment")
	public TabPagerFragment(int screenId, DetailListener screenNavigator){
		this.screenId = screenId;
		this.screenNavigator = screenNavigator;
	}
	
	public static TabPagerFragment newInstance(int screenId, DetailListener screenNavigator){
		return new TabPagerFragment(screenId, screenNavigator);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The "tabId" int key must match the one written in onSaveInstanceState().
		if (savedInstanceState != null) {
			screenId = savedInstanceState.getInt("tabId");
        }
		
		View view = inflater.inflate(R.layout.screen_layout_pager, null);
		
		ViewPager pager = view.findViewById(R.id.screenPager);
		// On an SQL error the stack trace is printed and the pager is left without an adapter, so
		// it shows no pages.
		try {
			List<TabItemTable> list = DatabaseHelperFactory.getHelper().getTabItem().getTabsFromScreen(screenId);
			pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), list, screenNavigator));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining is what keeps screenNavigator, since it is never written to the bundle.
		setRetainInstance(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("tabId", screenId);
	}
}
