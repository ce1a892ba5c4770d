// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder under its obfuscated name; hands on to UIL.
package com.e.a.b;

import android.content.Context;

import com.e.a.a.a.b.c_2;
import com.e.a.b.a.h;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class l extends ImageLoaderConfiguration.Builder {

    public l(Context context) {
        super(context);
    }

    public l a(int priority) {
        threadPriority(priority);
        return this;
    }

    public l a() {
        denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public l a(c_2 generator) {
        diskCacheFileNameGenerator(generator);
        return this;
    }

    public l b(int size) {
        diskCacheSize(size);
        return this;
    }

    public l a(h type) {
        tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
        return this;
    }

    public j b() {
        return new j(build());
    }
}
