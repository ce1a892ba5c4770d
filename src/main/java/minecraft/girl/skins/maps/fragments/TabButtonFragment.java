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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.SoundTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;

/**
 * Shows one button for a tab item by its type. A priced tab with a background type is wrapped in a
 * lock layout.
 */
public class TabButtonFragment extends Fragment implements PageSelectListener {
    /**
     * Extra key under which MusicClickListener passes the tab value.
     */
    static String songIdKey = "SONG_ID";
    /**
     * RGB_565 decodes images at 2 bytes per pixel instead of 4, with no alpha.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.youtube).build();
    private TabItemTable tab = null;

    /**
     * The platform recreates fragments through the no-arg constructor, so tab is null then and is
     * reloaded from the saved "tabId".
     */
    @SuppressLint({"ValidFragment"})
    public TabButtonFragment(TabItemTable tab) {
        this.tab = tab;
    }

    public TabButtonFragment() {
    }

    private int getDrawableId(String imageName) {
        return getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
    }

    public static TabButtonFragment newInstance(TabItemTable tab) {
        return new TabButtonFragment(tab);
    }

    /**
     * Does nothing when no style row matches. Colours must be strings Color.parseColor accepts,
     * such as "#ff0000"; any other string throws IllegalArgumentException.
     */
    private void applyButtonStyle(View view, TabItemTable tab) throws SQLException {
        TextView textView = view.findViewById(R.id.textButton);
        ButtonStyleTable buttonStyleTable = DatabaseHelperFactory.getHelper().getButtonStyle().getButtonStyle(tab.getStyle());
        if (buttonStyleTable != null) {
            ImageView imageView = null;
            if (!TextUtils.isEmpty(buttonStyleTable.getFont())) {
                textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), buttonStyleTable.getFont()));
            }
            if (!TextUtils.isEmpty(buttonStyleTable.getText().getText())) {
                textView.setText(buttonStyleTable.getText().getText());
            }
            if (!TextUtils.isEmpty(buttonStyleTable.getText_color())) {
                textView.setTextColor(Color.parseColor(buttonStyleTable.getText_color()));
            }
            if (!TextUtils.isEmpty(buttonStyleTable.getPosition())) {
                // Only "right" or "left" shows an icon. Any other position leaves both icons
                // hidden and skips the icon load below.
                if (buttonStyleTable.getPosition().equals("right")) {
                    imageView = view.findViewById(R.id.iconButtonRight);
                    imageView.setVisibility(View.VISIBLE);
                } else if (buttonStyleTable.getPosition().equals("left") || TextUtils.isEmpty(buttonStyleTable.getPosition())) {
                    imageView = view.findViewById(R.id.iconButtonLeft);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(buttonStyleTable.getText_color())) {
                textView.setTextColor(Color.parseColor(buttonStyleTable.getText_color()));
            }
            // The icon loads only when a side was chosen above and an icon name is set.
            if (!(imageView == null || TextUtils.isEmpty(buttonStyleTable.getIcon()))) {
                ImageLoader.getInstance().displayImage("drawable://" + getDrawableId(buttonStyleTable.getIcon()), imageView, this.imageOptions);
            }
            // -1 keeps the layout's text size; other values are in sp, the default unit of
            // setTextSize.
            if (buttonStyleTable.getSize() != -1) {
                textView.setTextSize(buttonStyleTable.getSize());
            }
            // -1 radius means square corners. A radius with no background colour still gets a
            // white fill.
            if (!TextUtils.isEmpty(buttonStyleTable.getBackground())) {
                GradientDrawable drawable = new GradientDrawable();
                if (buttonStyleTable.getRadius() != -1) {
                    drawable.setCornerRadius(buttonStyleTable.getRadius());
                }
                drawable.setColor(Color.parseColor(buttonStyleTable.getBackground()));
                view.setBackgroundDrawable(drawable);
            } else if (buttonStyleTable.getRadius() != -1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(buttonStyleTable.getRadius());
                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                view.setBackgroundDrawable(gradientDrawable);
            }
        }
    }

    /**
     * Types other than these four add nothing, leaving the layout empty.
     */
    private void addTabButton(LinearLayout layout, TabItemTable tab) throws SQLException {
        if (tab.getType().equals("audio")) {
            layout.addView(createAudioButton(tab));
        } else if (tab.getType().equals("html")) {
            layout.addView(createHtmlButton(tab));
        } else if (tab.getType().equals("url")) {
            layout.addView(createUrlButton(tab));
        } else if (tab.getType().equals("video")) {
            layout.addView(createVideoButton(tab));
        }
    }

    private View createUrlButton(TabItemTable tabItem) throws SQLException {
        View view = View.inflate(getActivity(), R.layout.empty_button, null);
        ((TextView) view.findViewById(R.id.textButton)).setText("Open " + tabItem.getValue());
        view.setOnClickListener(new UrlClickListener(this, tabItem));
        // The margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(48, 16, 48, 16);
        view.setLayoutParams(params);
        ((ImageView) view.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.http_icon);
        ((ImageView) view.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.http_icon);
        // Without a style the left icon is shown. With a style, only its position decides which
        // icon shows.
        if (TextUtils.isEmpty(tabItem.getStyle())) {
            view.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        } else {
            applyButtonStyle(view, tabItem);
        }
        return view;
    }

    private View createHtmlButton(TabItemTable tabItem) throws SQLException {
        View view = View.inflate(getActivity(), R.layout.empty_button, null);
        ((TextView) view.findViewById(R.id.textButton)).setText("Open " + tabItem.getValue());
        view.setOnClickListener(new WebClickListener(this, tabItem));
        // Same centred layout and pixel margins as the URL button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(48, 16, 48, 16);
        view.setLayoutParams(params);
        ((ImageView) view.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.html_icon);
        ((ImageView) view.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.html_icon);
        if (TextUtils.isEmpty(tabItem.getStyle())) {
            view.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        } else {
            applyButtonStyle(view, tabItem);
        }
        return view;
    }

    private View createVideoButton(TabItemTable tabItem) throws SQLException {
        View view = View.inflate(getActivity(), R.layout.empty_button, null);
        TextView textButton = view.findViewById(R.id.textButton);
        VideoTable videoItem = DatabaseHelperFactory.getHelper().getVideo().getVideo(tabItem.getValue());
        // Falls back to the video's value when it has no title text.
        if (videoItem.getTitle() == null || TextUtils.isEmpty(videoItem.getTitle().getText().getText())) {
            textButton.setText("Play " + videoItem.getValue());
        } else {
            textButton.setText("Play " + videoItem.getTitle().getText().getText());
        }
        view.setOnClickListener(new VideoClickListener(this, videoItem));
        // Same centred layout and pixel margins as the URL button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(48, 16, 48, 16);
        view.setLayoutParams(params);
        ((ImageView) view.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.video_icon);
        ((ImageView) view.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.video_icon);
        if (TextUtils.isEmpty(tabItem.getStyle())) {
            view.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        } else {
            applyButtonStyle(view, tabItem);
        }
        return view;
    }

    private View createAudioButton(TabItemTable tabItem) throws SQLException {
        View view = View.inflate(getActivity(), R.layout.empty_button, null);
        SoundTable soundItem = DatabaseHelperFactory.getHelper().getSound().getSound(tabItem.getValue());
        // When no sound matches, the button gets no click listener and does nothing when tapped.
        if (soundItem == null) {
            ((TextView) view.findViewById(R.id.textButton)).setText("I can't play this song");
        } else {
            ((TextView) view.findViewById(R.id.textButton)).setText("Play " + soundItem.getTitle().getText());
            view.setOnClickListener(new MusicClickListener(this, tabItem));
        }
        // Same centred layout and pixel margins as the URL button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(48, 16, 48, 16);
        view.setLayoutParams(params);
        ((ImageView) view.findViewById(R.id.iconButtonLeft)).setImageResource(R.drawable.music_icon);
        ((ImageView) view.findViewById(R.id.iconButtonRight)).setImageResource(R.drawable.music_icon);
        if (TextUtils.isEmpty(tabItem.getStyle())) {
            view.findViewById(R.id.iconButtonLeft).setVisibility(View.VISIBLE);
        } else {
            applyButtonStyle(view, tabItem);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreate(bundle);
        // This holds only when bundle is non-null and tab is null, which means after recreation
        // through the no-arg constructor.
        if (!(bundle == null || this.tab != null || bundle == null)) {
            String tabId = bundle.getString("tabId");
            try {
                this.tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(tabId);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        View rootView = inflater.inflate(R.layout.button_layout_fragment, null);
        LinearLayout buttonLayout = rootView.findViewById(R.id.buttonLayout);
        try {
            addTabButton(buttonLayout, this.tab);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        View resultView = rootView;
        // The lock wrapper and the background both need a background type. A priced tab with none
        // is shown unlocked.
        if (!TextUtils.isEmpty(this.tab.getTypeBg())) {
            if (this.tab.getPrice() > 0) {
                // rootView goes inside the lock layout's container, so the background below is set
                // on the outer view.
                resultView = inflater.inflate(R.layout.lock_layout, null);
                ((LockLayout) resultView.findViewById(R.id.lockLayout)).bind(this.tab, this);
                ((LinearLayout) resultView.findViewById(R.id.container)).addView(rootView);
            }
            if (this.tab.getTypeBg().equals("image")) {
                if (!TextUtils.isEmpty(this.tab.getValueBg())) {
                    // A missing mipmap gives id 0, and setBackgroundResource(0) removes the
                    // background.
                    resultView.setBackgroundResource(getMipmapId(this.tab.getValueBg()));
                }
            } else if (this.tab.getTypeBg().equals("color") && !TextUtils.isEmpty(this.tab.getValueBg())) {
                resultView.setBackgroundColor(Color.parseColor(this.tab.getValueBg()));
            }
        }
        return resultView;
    }

    private int getMipmapId(String imageName) {
        return getActivity().getResources().getIdentifier(imageName, "mipmap", getActivity().getPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The host activity must be a Screen, or the cast throws ClassCastException.
     */
    @Override
    public void onPageSelected(int coins) {
        ((Screen) getActivity()).showCoins(coins);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment can reload its tab by this id.
        outState.putString("tabId", this.tab.getIdTabItem());
    }
}
