package minecraft.girl.skins.maps.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.Styleables;
import minecraft.girl.skins.maps.db.tables.items.ImageTable;

public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImageTable> images;
    private DisplayImageOptions imageOptions;
    private int backgroundRes;

    public GalleryAdapter (Context context, List<ImageTable> images) {
         // Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
         // instead of four, with a placeholder shown while loading.
         imageOptions = new DisplayImageOptions.Builder()
                 .cacheInMemory(true)
                 .cacheOnDisk(true)
                 .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.youtube)
                .build();
        this.images = images;
        this.context = context;
        // Reads the first attribute of Styleables.PicGallery from the theme; 0 is used when the
        // theme does not set it.
        TypedArray styledAttrs = context.obtainStyledAttributes(Styleables.PicGallery);
        backgroundRes = styledAttrs.getResourceId(0, 0);
        styledAttrs.recycle();
    }

    private int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public ImageTable getImage(int position){
        return images.get(position);
    }

    @Override
    public int getCount(){
        return images.size();
    }

    @Override
    public Object getItem(int position){
        return getImage(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        ImageTable image = getImage(position);
        // A new ImageView is built on every call; convertView is not reused.
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setBackgroundResource(backgroundRes);
        if(URLUtil.isValidUrl(image.getName())) {
            ImageLoader.getInstance().displayImage(image.getName(), iv, imageOptions);
        } else {
            // local images are resolved by drawable name
            ImageLoader.getInstance().displayImage("drawable://" + getDrawableId(image.getName()),iv, imageOptions);
        }
        return iv;
    }
}
