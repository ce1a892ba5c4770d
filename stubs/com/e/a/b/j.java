// Stand-in for Universal Image Loader's ImageLoaderConfiguration under its obfuscated name; wraps UIL's.
package com.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    final ImageLoaderConfiguration config;

    j(ImageLoaderConfiguration config) {
        this.config = config;
    }
}
