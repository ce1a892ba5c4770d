/*
 * Fragment that shows either a screen's tabs or one tab's items in a vertical RecyclerView, with
 * rows read through the database helper. It is created with a ScreenTable or a TabItemTable plus a
 * DetailListener, and after recreation it reloads them from the "tabId" written in
 * onSaveInstanceState. The adapter gets this fragment as its TabActionListener. Through that
 * interface, open routes an item by type to an activity, to an external view intent or to the
 * listener, and purchase shows a coin dialog. A paid tab is wrapped in a LockLayout, and coin
 * totals reach the host Screen through onPageSelected.
 */
package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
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

public class TabFragment extends Fragment
    implements TabActionListener, PageSelectListener
{

    /**
     * Intent extra key under which open hands the item value to MusicPlayer.
     */
    private static String SONG_ID_KEY = "SONG_ID";
    /**
     * Package-visible because UnlockClickListener calls markFree on it after a purchase; it stays
     * null if building the adapter throws or if neither screen nor tab is set.
     */
    TabListAdapter tabAdapter;
    private DetailListener listener;
    /**
     * Screen mode is chosen when this is non-null; it takes precedence over tab in onCreateView
     * and onSaveInstanceState.
     */
    private ScreenTable screen;
    private TabItemTable tab;

    /**
     * Used by the framework on recreation; screen and tab are then restored from the saved bundle
     * in onCreateView, and the listener is restored in onCreate.
     */
    public TabFragment()
    {
        screen = null;
    }

    @SuppressLint("ValidFragment")
    public TabFragment(TabItemTable tabItem, DetailListener detailListener)
    {
        screen = null;
        tab = tabItem;
        listener = detailListener;
    }

    @SuppressLint("ValidFragment")
    public TabFragment(ScreenTable screenTable, DetailListener detailListener)
    {
        screen = screenTable;
        listener = detailListener;
    }

    private int getMipmapId(String name)
    {
        // Looks up a mipmap resource by name at runtime; getIdentifier returns 0 when no resource
        // of that name exists.
        return getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());
    }

    // Ad network identifiers sent along with the coin spending event
    Map<String, String> getAnalyticsIds()
    {
        // Needs the fragment to be attached, since getString reads string resources from its
        // context.
        HashMap<String, String> map = new HashMap<>();
        map.put("aff", getString(R.string.aff_id));
        map.put("pub", getString(R.string.user_id));
        map.put("app", getString(R.string.app_key));
        return map;
    }

    public static TabFragment newInstance(TabItemTable tabItem, DetailListener detailListener)
    {
        return new TabFragment(tabItem, detailListener);
    }

    public static TabFragment newInstance(ScreenTable screenTable, DetailListener detailListener)
    {
        return new TabFragment(screenTable, detailListener);
    }

    /**
     * With no options the view is hidden completely (GONE). Otherwise only a positive size
     * and non-empty color or font override the layout defaults. Color.parseColor throws on a
     * malformed color, and the font is an asset path.
     */
    private void applyTextOptions(TextView textView, TextOptionsTable options)
    {
        if(options == null)
        {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(options.getText().getText());
        if(options.getSize() > 0)
            textView.setTextSize(options.getSize());
        if(!TextUtils.isEmpty(options.getColor()))
            textView.setTextColor(Color.parseColor(options.getColor()));
        if(!TextUtils.isEmpty(options.getFont()))
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), options.getFont()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle)
    {
        super.onCreate(bundle);
        View view;
        // A non-null bundle means the fragment is being recreated, but the rows are reloaded only
        // when screen was lost, because a retained instance still holds it.
        if(bundle != null)
        {
            String tabId = bundle.getString("tabId");
            if(screen == null)
                try
                {
                    // The same saved id is looked up both as a screen and as a tab, and whichever
                    // result is non-null decides the mode below; if the screen lookup throws, the
                    // tab lookup is skipped.
                    screen = DatabaseHelperFactory.getHelper().getScreen().getScreen(tabId);
                    tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(tabId);
                }
                catch(SQLException e)
                {
                    e.printStackTrace();
                }
        }
        // Inflated without a parent so it can be returned as is or placed inside the lock
        // container below.
        view = inflater.inflate(R.layout.screen_layout_list, null);
        TextView descriptionView = view.findViewById(R.id.textDescription);



        // Description styling is applied only in screen mode; in tab mode the description view
        // keeps its layout defaults.
        if(screen != null)
        {
            try {
                applyTextOptions(descriptionView, screen.getTextDescription());
                // Type "image" treats the value as a mipmap name, and "color" treats it as a
                // string for Color.parseColor; any other type leaves the background unchanged.
                if (!TextUtils.isEmpty(screen.getTypeBgDescription())) {
                    if (screen.getTypeBgDescription().equals("image")) {
                        if (!TextUtils.isEmpty(screen.getValueBgDescription()))
                            descriptionView.setBackgroundResource(getMipmapId(screen.getValueBgDescription()));
                    } else if (screen.getTypeBgDescription().equals("color") && !TextUtils.isEmpty(screen.getValueBgDescription()))
                        descriptionView.setBackgroundColor(Color.parseColor(screen.getValueBgDescription()));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        RecyclerView recyclerview;
        recyclerview = view.findViewById(R.id.screenRecyclerView);
        recyclerview.addItemDecoration(new GridSpacingDecoration(getActivity(), 1, 25));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        if(screen != null)
        {
            List tabs;
            try
            {
                // In screen mode the list holds the tabs that belong to this screen, looked up by
                // the screen's id.
                tabs = DatabaseHelperFactory.getHelper().getTabItem().getTabsFromScreen(screen.getId());
                tabAdapter = new TabListAdapter(getActivity(), tabs, this);
                recyclerview.setAdapter(tabAdapter);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        } else
        if(tab != null)
        {
            View container = view;
            // A positive price wraps the list: lock_layout is inflated, its LockLayout is bound to
            // the tab and this fragment, and the list view is added to its container.
            if(tab.getPrice() > 0)
            {
                container = inflater.inflate(R.layout.lock_layout, null);
                LockLayout lock = container.findViewById(R.id.lockLayout);
                lock.bind(tab, this);
                LinearLayout lockContainer = container.findViewById(R.id.container);
                lockContainer.addView(view);
            }

            try
            {
                // If this throws, the list has no adapter, but the container is still returned.
                List items = tab.getTabItems();
                tabAdapter = new TabListAdapter(getActivity(), items, this);
                recyclerview.setAdapter(tabAdapter);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Returns the wrapper rather than the list, so the lock view is part of the fragment's
            // view.
            view = container;
        }
        // With neither a screen nor a tab, the bare layout is returned with no adapter.
        return view;

    }

    @Override
    public void purchase(int position, int price)
    {
        // Coins are read fresh from PrefsStore on each call, and this same store is passed to
        // UnlockClickListener, which deducts the price.
        final PrefsStore wallet = new PrefsStore(getActivity());
        // Only strictly fewer coins block the unlock. With 30 coins and a price of 50, the sorry
        // dialog offers free coins; with 50 coins and a price of 50, the unlock dialog appears.
        if(wallet.getCoins() < price)
        {
            (new AlertDialog.Builder(getActivity())).setTitle(R.string.sorry).setMessage(getString(R.string.cantUnlock, new Object[] {
                Integer.toString(wallet.getCoins())
            })).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.freeCoins, new BuyCoinsClickListener(getActivity())).show();
        } else
        {
            (new AlertDialog.Builder(getActivity())).setTitle(R.string.unlockIt).setMessage(getString(R.string.youHaveCoins, new Object[] {
                Integer.toString(wallet.getCoins()), Integer.toString(price)
            })).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.unlock, new UnlockClickListener(this, position, wallet, price)).show();
        }
    }

    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        // Falls back to the host activity when no listener was passed in, as after recreation
        // through the no-argument constructor.
        if(listener == null && getActivity() instanceof DetailListener)
            listener = (DetailListener) getActivity();
        // Fragments without a tab are retained across configuration changes, so their screen field
        // survives and onCreateView skips the database reload.
        if(tab == null)
            setRetainInstance(true);
    }

    @Override
    public void open(TabItemTable item)
    {
        // Types are compared exactly, and any type not matched below reaches the listener with the
        // item value as its first argument.
        if(item.getType().equals("rss"))
        {
            // For rss, the value goes in the last argument and the first argument is empty, the
            // reverse of the default branch.
            listener.onDetailsChanged("", true, "rss", item.getValue());
        } else
        if(item.getType().equals("url"))
        {
            // Opens the value in whatever app handles ACTION_VIEW for that URI.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getValue()));
            startActivity(intent);
        } else
        if(item.getType().equals("html"))
        {
            Intent intent = new Intent(getActivity(), Web.class);
            intent.putExtra("html", item.getValue());
            startActivity(intent);
        } else
        if(item.getType().equals("video"))
        {
            VideoTable video;
            try
            {
                // The item value is a video row id; the row's own value then decides between the
                // YouTube activity and the generic player, and any lookup error is only logged.
                video = DatabaseHelperFactory.getHelper().getVideo().getVideo(item.getValue());
                if(VideoUtils.isYoutubeLink(video.getValue()))
                {
                    Intent intent = new Intent(getActivity(), Youtube.class);
                    intent.putExtra("youtubeID", video.getValue());
                    startActivity(intent);
                } else
                {
                    Intent intent = new Intent(getActivity(), VideoPlayer.class);
                    intent.putExtra("videoLink", video.getValue());
                    startActivity(intent);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        } else
        if(item.getType().equals("audio") || item.getType().equals("music"))
        {
            // "audio" and "music" are handled the same way.
            Intent intent = new Intent(getActivity(), MusicPlayer.class);
            intent.putExtra(SONG_ID_KEY, item.getValue());
            getActivity().startActivity(intent);
        }
        else
        {
            listener.onDetailsChanged(item.getValue(), true, "", "");
        }
    }

    @Override
    public void onPageSelected(int coins)
    {
        ((Screen)getActivity()).showCoins(coins);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Stores the screen id in screen mode and otherwise the tab id, under the key that
        // onCreateView reads back.
        if(screen != null)
            bundle.putString("tabId", screen.getScreenId());
        else
            bundle.putString("tabId", tab.getIdTabItem());
    }
}
