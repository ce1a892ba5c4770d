package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.MusicPlayer;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.activities.VideoPlayer;
import minecraft.girl.skins.maps.activities.Web;
import minecraft.girl.skins.maps.activities.Youtube;
import minecraft.girl.skins.maps.adapter.TabActionListener;
import minecraft.girl.skins.maps.adapter.TabListAdapter;
import minecraft.girl.skins.maps.callback.DetailListener;
import minecraft.girl.skins.maps.catalog.VideoUtils;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;
import minecraft.girl.skins.maps.storage.PrefsStore;
import minecraft.girl.skins.maps.widgets.GridSpacingDecoration;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;

/**
 * Shows either a screen (its description plus its tabs) or a single tab's items. One of screen or
 * tab is expected to be set, and screen wins when both are.
 */
public class TabFragment extends android.support.v4.app.m
    implements TabActionListener, PageSelectListener
{

    private static String SONG_ID_KEY = "SONG_ID";
    TabListAdapter tabAdapter;
    private DetailListener listener;
    private ScreenTable screen;
    private TabItemTable tab;

    public TabFragment()
    {
        screen = null;
    }

    @SuppressLint("ValidFragment")
    public TabFragment(TabItemTable tabitemtable, DetailListener detaillistener)
    {
        screen = null;
        tab = tabitemtable;
        listener = detaillistener;
    }

    @SuppressLint("ValidFragment")
    public TabFragment(ScreenTable screentable, DetailListener detaillistener)
    {
        screen = screentable;
        listener = detaillistener;
    }

    /**
     * Looks up a mipmap by name; getIdentifier returns 0 when no such resource exists.
     */
    private int getMipmapId(String s)
    {
        return h().getIdentifier(s, "mipmap", g().getPackageName());
    }

    // Ad network identifiers sent along with the coin spending event
    Map<String, String> getAnalyticsIds()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("aff", a(R.string.aff_id));
        map.put("pub", a(R.string.user_id));
        map.put("app", a(R.string.app_key));
        return map;
    }

    public static TabFragment newInstance(TabItemTable tabitemtable, DetailListener detaillistener)
    {
        return new TabFragment(tabitemtable, detaillistener);
    }

    public static TabFragment newInstance(ScreenTable screentable, DetailListener detaillistener)
    {
        return new TabFragment(screentable, detaillistener);
    }

    /**
     * With no options the view is hidden completely (8 is GONE). Otherwise only a positive size
     * and non-empty color or font override the layout defaults. Color.parseColor throws on a
     * malformed color, and the font is an asset path.
     */
    private void applyTextOptions(TextView textview, TextOptionsTable textoptionstable)
    {
        if(textoptionstable == null)
        {
            textview.setVisibility(8);
            return;
        }
        textview.setVisibility(0);
        textview.setText(textoptionstable.getText().getText());
        if(textoptionstable.getSize() > 0)
            textview.setTextSize(textoptionstable.getSize());
        if(!TextUtils.isEmpty(textoptionstable.getColor()))
            textview.setTextColor(Color.parseColor(textoptionstable.getColor()));
        if(!TextUtils.isEmpty(textoptionstable.getFont()))
            textview.setTypeface(Typeface.createFromAsset(g().getAssets(), textoptionstable.getFont()));
    }

    @Override
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.a(bundle);
        View view;
        // Saved state holds only "tabId". The same id is looked up both as a screen and as a tab,
        // and a failed lookup is only logged.
        if(bundle != null)
        {
            String s = bundle.getString("tabId");
            if(screen == null)
                try
                {
                    screen = DatabaseHelperFactory.getHelper().getScreen().getScreen(s);
                    tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(s);
                }
                catch(SQLException sqlexception1)
                {
                    sqlexception1.printStackTrace();
                }
        }
        // The list layout is always built; for a priced tab it is nested inside the lock layout
        // further down.
        view = layoutinflater.inflate(R.layout.screen_layout_list, null);
        TextView textview = (TextView)view.findViewById(R.id.textDescription);



        if(screen != null)
        {
            try {
                applyTextOptions(textview, screen.getTextDescription());
                // Background type "image" names a mipmap, and "color" holds a parseable color
                // string. Any other type keeps the layout's background.
                if (!TextUtils.isEmpty(screen.getTypeBgDescription())) {
                    if (screen.getTypeBgDescription().equals("image")) {
                        if (!TextUtils.isEmpty(screen.getValueBgDescription()))
                            textview.setBackgroundResource(getMipmapId(screen.getValueBgDescription()));
                    } else if (screen.getTypeBgDescription().equals("color") && !TextUtils.isEmpty(screen.getValueBgDescription()))
                        textview.setBackgroundColor(Color.parseColor(screen.getValueBgDescription()));
                }
            } catch (SQLException sqlexception) {
                sqlexception.printStackTrace();
            }
        }

        RecyclerView recyclerview;
        recyclerview = (RecyclerView)view.findViewById(R.id.screenRecyclerView);
        recyclerview.a(new GridSpacingDecoration(g(), 1, 25));
        recyclerview.setLayoutManager(new LinearLayoutManager(g()));

        if(screen != null)
        {
            List list2;
            try
            {
                list2 = DatabaseHelperFactory.getHelper().getTabItem().getTabsFromScreen(screen.getId());
                tabAdapter = new TabListAdapter(g(), list2, this);
                recyclerview.setAdapter(tabAdapter);
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        } else
        if(tab != null)
        {
            View container = view;
            // A price above zero means the tab is locked. The list view goes into the lock
            // layout's container, and that wrapper is what gets returned.
            if(tab.getPrice() > 0)
            {
                container = layoutinflater.inflate(R.layout.lock_layout, null);
                LockLayout locklayout = (LockLayout)container.findViewById(R.id.lockLayout);
                locklayout.bind(tab, this);
                LinearLayout linearlayout = (LinearLayout)container.findViewById(R.id.container);
                linearlayout.addView(view);
            }

            try
            {
                // Items are loaded whether or not the tab is locked.
                List list = tab.getTabItems();
                tabAdapter = new TabListAdapter(g(), list, this);
                recyclerview.setAdapter(tabAdapter);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }

            view = container;
        }
        return view;

    }

    /**
     * Coins are only compared here. The deduction happens in UnlockClickListener once the user
     * confirms. With too few coins the dialog offers free coins instead of an unlock.
     */
    @Override
    public void purchase(int id, int price)
    {
        final PrefsStore wallet = new PrefsStore(g());
        if(wallet.getCoins() < price)
        {
            (new android.support.v7.a.q(g())).a(R.string.sorry).b(a(R.string.cantUnlock, new Object[] {
                Integer.toString(wallet.getCoins())
            })).b(R.string.cancel, null).a(R.string.freeCoins, new BuyCoinsClickListener(g())).c();
        } else
        {
            (new android.support.v7.a.q(g())).a(R.string.unlockIt).b(a(R.string.youHaveCoins, new Object[] {
                Integer.toString(wallet.getCoins()), Integer.toString(price)
            })).b(R.string.cancel, null).a(R.string.unlock, new UnlockClickListener(this, id, wallet, price)).c();
        }
    }

    @Override
    public void a(Bundle b)
    {
        super.a(b);
        if(listener == null && g() instanceof DetailListener)
            listener = (DetailListener) g();
        if(tab == null)
            d(true);
    }

    /**
     * Dispatches on the item type, which must not be null. "rss" and unknown types go to the
     * detail listener; an unknown type passes its value as the detail content. "audio" and "music"
     * are handled alike.
     */
    @Override
    public void open(TabItemTable tabitemtable)
    {
        if(tabitemtable.getType().equals("rss"))
        {
            listener.onDetailsChanged("", true, "rss", tabitemtable.getValue());
        } else
        if(tabitemtable.getType().equals("url"))
        {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(tabitemtable.getValue()));
            a(intent);
        } else
        if(tabitemtable.getType().equals("html"))
        {
            Intent intent1 = new Intent(g(), Web.class);
            intent1.putExtra("html", tabitemtable.getValue());
            a(intent1);
        } else
        if(tabitemtable.getType().equals("video"))
        {
            VideoTable videotable;
            try
            {
                // For "video" the item value is a video id. The video's own value decides between
                // the YouTube player and the generic player, and lookup failures are only logged.
                videotable = DatabaseHelperFactory.getHelper().getVideo().getVideo(tabitemtable.getValue());
                if(VideoUtils.isYoutubeLink(videotable.getValue()))
                {
                    Intent intent2 = new Intent(g(), Youtube.class);
                    intent2.putExtra("youtubeID", videotable.getValue());
                    a(intent2);
                } else
                {
                    Intent intent3 = new Intent(g(), VideoPlayer.class);
                    intent3.putExtra("videoLink", videotable.getValue());
                    a(intent3);
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        if(tabitemtable.getType().equals("audio") || tabitemtable.getType().equals("music"))
        {
            Intent intent4 = new Intent(g(), MusicPlayer.class);
            intent4.putExtra(SONG_ID_KEY, tabitemtable.getValue());
            g().startActivity(intent4);
        }
        else
        {
            listener.onDetailsChanged(tabitemtable.getValue(), true, "", "");
        }
    }

    @Override
    public void onPageSelected(int coins)
    {
        ((Screen)g()).showCoins(coins);
    }

    /**
     * Writes the id that the view-creating method reads back. The screen id takes precedence, and
     * one of screen or tab must be set.
     */
    @Override
    public void e(Bundle bundle)
    {
        super.e(bundle);
        if(screen != null)
            bundle.putString("tabId", screen.getScreenId());
        else
            bundle.putString("tabId", tab.getIdTabItem());
    }
}
