// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name; hands on to UIL.
package com.e.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.e.a.b.a.b_2;
import com.e.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 extends ImageLoader {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    public void a(j config) {
        init(config.config);
    }

    public void a(String uri, ImageView view, d_2 options) {
        displayImage(uri, view, options.options);
    }

    public void a(String uri, ImageView view, d_2 options, final a_2 listener) {
        displayImage(uri, view, options.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                listener.a(imageUri, v);
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                listener.a(imageUri, v, new b_2(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                listener.a(imageUri, v, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
                listener.b(imageUri, v);
            }
        });
    }
}
