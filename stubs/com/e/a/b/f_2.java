// Stand-in for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name; hands on to UIL.
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 extends DisplayImageOptions.Builder {

    public f_2 a(boolean cache) {
        cacheInMemory(cache);
        return this;
    }

    public f_2 b(boolean cache) {
        cacheOnDisk(cache);
        return this;
    }

    public f_2 c(boolean consider) {
        considerExifParams(consider);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        bitmapConfig(config);
        return this;
    }

    public f_2 a(int imageRes) {
        showImageOnLoading(imageRes);
        return this;
    }

    public d_2 a() {
        return new d_2(build());
    }
}
