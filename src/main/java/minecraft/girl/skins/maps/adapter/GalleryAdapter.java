package minecraft.girl.skins.maps.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;

import java.util.List;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.Styleables;
import minecraft.girl.skins.maps.db.tables.items.ImageTable;

public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImageTable> images;
    private d_2 imageOptions;
    private int backgroundRes;

    public GalleryAdapter (Context context, List<ImageTable> images) {
         imageOptions = new f_2()
                 .a(true)
                 .b(true)
                 .c(true)
                .a(Bitmap.Config.RGB_565)
                .a(R.drawable.youtube)
                .a();
        this.images = images;
        this.context = context;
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
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setBackgroundResource(backgroundRes);
        if(URLUtil.isValidUrl(image.getName())) {
            g_2.a().a(image.getName(), iv, imageOptions);
        } else {
            // local images are resolved by drawable name
            g_2.a().a("drawable://" + getDrawableId(image.getName()),iv, imageOptions);
        }
        return iv;
    }
}
