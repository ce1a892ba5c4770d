package minecraft.girl.skins.maps.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inappertising.ads.tracking.EventTracker;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.fragments.BuyCoinsClickListener;
import minecraft.girl.skins.maps.storage.PrefsStore;

/**
 * Root of lock_layout. While the tab is priced it hides what was put into its container and
 * shows the price; a tap asks to unlock it the way a priced list row does.
 */
public class LockLayout extends LinearLayout
    implements View.OnClickListener, DialogInterface.OnClickListener
{

    private TabItemTable tab;
    private PageSelectListener listener;

    public LockLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void bind(TabItemTable tabItem, PageSelectListener pageSelectListener)
    {
        tab = tabItem;
        listener = pageSelectListener;
        ((TextView)findViewById(R.id.price)).setText(Integer.toString(tab.getPrice()));
        findViewById(R.id.container).setVisibility(View.GONE);
        setOnClickListener(this);
    }

    /**
     * Same dialogs as TabFragment.purchase: too few coins offers the app wall, otherwise the unlock
     * is confirmed first.
     */
    @Override
    public void onClick(View view)
    {
        PrefsStore wallet = new PrefsStore(getContext());
        if(wallet.getCoins() < tab.getPrice())
        {
            (new AlertDialog.Builder(getContext())).setTitle(R.string.sorry).setMessage(getContext().getString(R.string.cantUnlock,
                Integer.toString(wallet.getCoins())
            )).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.freeCoins, new BuyCoinsClickListener(getContext())).show();
        } else
        {
            (new AlertDialog.Builder(getContext())).setTitle(R.string.unlockIt).setMessage(getContext().getString(R.string.youHaveCoins,
                Integer.toString(wallet.getCoins()), Integer.toString(tab.getPrice())
            )).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.unlock, this).show();
        }
    }

    /**
     * Confirm button of the unlock dialog. The tab is stored free first, so if that fails no coins
     * are deducted.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        PrefsStore wallet = new PrefsStore(getContext());
        int price = tab.getPrice();
        try
        {
            tab.setFree();
            DatabaseHelperFactory.getHelper().getTabItem().update(tab);
            wallet.setCoins(wallet.getCoins() - price);
            findViewById(R.id.price).setVisibility(View.GONE);
            findViewById(R.id.container).setVisibility(View.VISIBLE);
            setClickable(false);
            listener.onPageSelected(wallet.getCoins());
            Map<String, String> map = new HashMap<>();
            map.put("aff", getContext().getString(R.string.aff_id));
            map.put("pub", getContext().getString(R.string.user_id));
            map.put("app", getContext().getString(R.string.app_key));
            EventTracker.getInstance(getContext()).trackEvent("SPENDING_COINS_LIST", map);
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    }
}
