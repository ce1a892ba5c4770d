/*
 * Pager adapter that builds one fragment per tab, chosen by the tab's type string. Video tabs look
 * up their link and get a YoutubeFragment when VideoUtils recognises it, otherwise a
 * TabButtonFragment. Gallery, rss, page and list tabs have their own fragments, while url, audio
 * and html share TabButtonFragment. Page and list fragments also receive the navigator, and page
 * titles come from each tab's name text.
 */
package minecraft.girl.skins.maps.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.callback.DetailListener;
import minecraft.girl.skins.maps.catalog.VideoUtils;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.fragments.GalleryFragment;
import minecraft.girl.skins.maps.fragments.PageFragment;
import minecraft.girl.skins.maps.fragments.RssFragment;
import minecraft.girl.skins.maps.fragments.TabButtonFragment;
import minecraft.girl.skins.maps.fragments.TabFragment;
import minecraft.girl.skins.maps.fragments.YoutubeFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final  List<TabItemTable> tabs;
    private final DetailListener navigator;


    public TabPagerAdapter(FragmentManager fm, List<TabItemTable> tabs, DetailListener navigator) {
        super(fm);
        this.tabs = tabs;

        this.navigator = navigator;
    }

    @Override
    public Fragment getItem(int position) {
        // Returned as is for an unknown type or when the video lookup throws SQLException, which
        // leaves an empty page.
        Fragment fragment = new Fragment();
        if(tabs.get(position).getType().equals("video")){
            try {
                String link = DatabaseHelperFactory.getHelper()
                        .getVideo().getVideo(tabs.get(position).getValue()).getValue();

                if(VideoUtils.isYoutubeLink(link)){
                    fragment = YoutubeFragment.newInstance(tabs.get(position));
                }

                else {
                    fragment = TabButtonFragment.newInstance(tabs.get(position));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

        else {
            // Types are checked in order and the first match decides; anything unmatched keeps the
            // fallback.
            fragment = tabs.get(position).getType().equals("gallery") ? GalleryFragment.newInstance(tabs.get(position)) :
                    tabs.get(position).getType().equals("rss") ? RssFragment.newInstance(tabs.get(position)) :
                            tabs.get(position).getType().equals("page") ? PageFragment.newInstance(tabs.get(position), navigator) :
                                    tabs.get(position).getType().equals("url") ? TabButtonFragment.newInstance(tabs.get(position)) :
                                            tabs.get(position).getType().equals("audio") ?TabButtonFragment.newInstance(tabs.get(position)) :
                                                    tabs.get(position).getType().equals("html") ? TabButtonFragment.newInstance(tabs.get(position)) :
                                                            tabs.get(position).getType().equals("list") ? TabFragment.newInstance(tabs.get(position), navigator) :
                                                                    fragment;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        // One page per tab. The list is the one passed to the constructor, held by reference.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName().getText();
    }
}
