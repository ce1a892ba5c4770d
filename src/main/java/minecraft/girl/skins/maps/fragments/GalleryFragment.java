package minecraft.girl.skins.maps.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.adapter.GalleryAdapter;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.ImageTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;
import minecraft.girl.skins.maps.widgets.LockLayout;
import minecraft.girl.skins.maps.widgets.PageSelectListener;
import minecraft.girl.skins.maps.widgets.TouchImage;

public class GalleryFragment extends Fragment implements PageSelectListener {
    /**
     * Set by the constructor called with an argument, saved with the id and read back when the
     * instance is restored.
     */
    private boolean isTabMode;
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.youtube).build();
    private ScreenTable screen;
    private TabItemTable tab = null;

    public GalleryFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public GalleryFragment(TabItemTable tabItem) {
        this.tab = tabItem;
        isTabMode = true;
    }

    @SuppressLint({"ValidFragment"})
    public GalleryFragment(ScreenTable screen) {
        this.screen = screen;
        isTabMode = false;
    }

    int getDrawableId(String imageName) {
        return getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
    }

    public static GalleryFragment newInstance(TabItemTable tabItem) {
        return new GalleryFragment(tabItem);
    }

    public static GalleryFragment newInstance(ScreenTable screen) {
        return new GalleryFragment(screen);
    }

    /**
     * The list must be non-empty. The first image becomes the preview. Names that are valid URLs
     * load directly; any other name is treated as a drawable name, giving id 0 when none matches.
     */
    private void bindGallery(View rootView, List<ImageTable> images) {
        TouchImage previewView = rootView.findViewById(R.id.galleryPreview);
        if (URLUtil.isValidUrl(images.get(0).getName())) {
            ImageLoader.getInstance().displayImage(images.get(0).getName(), previewView, this.imageOptions);
        } else {
            ImageLoader.getInstance().displayImage("drawable://" + getDrawableId(images.get(0).getName()), previewView, this.imageOptions);
        }
        Gallery galleryView = rootView.findViewById(R.id.gallery);
        galleryView.setAdapter(new GalleryAdapter(getActivity(), images));
        galleryView.setOnItemClickListener(new ImageClickListener(this, images, previewView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Both modes save their id under "tabId", so the mode decides which table it is looked
            // up in.
            String tabId = bundle.getString("tabId");
            if (isTabMode && this.tab == null) {
                try {
                    this.tab = DatabaseHelperFactory.getHelper().getTabItem().getTab(tabId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else if (!isTabMode && this.screen == null) {
                try {
                    this.screen = DatabaseHelperFactory.getHelper().getScreen().getScreen(tabId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        View rootView = inflater.inflate(R.layout.gallery_layout_fragment, null);
        View resultView = rootView;
        // A tab takes precedence over a screen when both are set.
        if (this.tab != null) {
            if (this.tab.getPrice() > 0) {
                resultView = inflater.inflate(R.layout.lock_layout, null);
                ((LockLayout) resultView.findViewById(R.id.lockLayout)).bind(this.tab, this);
                ((LinearLayout) resultView.findViewById(R.id.container)).addView(rootView);
            }
            try {
                List<ImageTable> images = DatabaseHelperFactory.getHelper().getImage().getImagesFromTab(this.tab.getId());
                if (images != null && images.size() > 0) {
                    // The view passed may be the lock layout. findViewById searches its
                    // descendants, so it still reaches the gallery views inside rootView.
                    bindGallery(resultView, images);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(this.tab.getTypeBg())) {
                if (this.tab.getTypeBg().equals("image")) {
                    if (!TextUtils.isEmpty(this.tab.getValueBg())) {
                        resultView.setBackgroundResource(getMipmapId(this.tab.getValueBg()));
                    }
                } else if (this.tab.getTypeBg().equals("color") && !TextUtils.isEmpty(this.tab.getValueBg())) {
                    resultView.setBackgroundColor(Color.parseColor(this.tab.getValueBg()));
                }
            }
        } else if (this.screen != null) {
            // Screens get no lock wrapper, so the images and background go on rootView.
            try {
                List<ImageTable> screenImages = DatabaseHelperFactory.getHelper().getImage().getImagesFromScreen(this.screen.getId());
                if (screenImages != null && screenImages.size() > 0) {
                    bindGallery(rootView, screenImages);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(this.screen.getTypeBg())) {
                if (this.screen.getTypeBg().equals("image")) {
                    if (!TextUtils.isEmpty(this.screen.getValueBg())) {
                        rootView.setBackgroundResource(getMipmapId(this.screen.getValueBg()));
                    }
                } else if (this.screen.getTypeBg().equals("color") && !TextUtils.isEmpty(this.screen.getValueBg())) {
                    rootView.setBackgroundColor(Color.parseColor(this.screen.getValueBg()));
                }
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
        if (savedInstanceState != null) {
            isTabMode = savedInstanceState.getBoolean("isTabMode");
        }
        if (!isTabMode) {
            setRetainInstance(true);
        }
    }

    @Override
    public void onPageSelected(int coins) {
        ((Screen) getActivity()).showCoins(coins);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isTabMode", isTabMode);
        // Any failure, such as a null tab or screen, is ignored and then no id is saved.
        try {
            if (isTabMode) {
                outState.putString("tabId", this.tab.getIdTabItem());
            } else {
                outState.putString("tabId", this.screen.getScreenId());
            }
        } catch (Exception e) {
        }
    }
}
