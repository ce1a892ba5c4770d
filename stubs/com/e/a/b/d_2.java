// Stand-in for Universal Image Loader's DisplayImageOptions under its obfuscated name; wraps UIL's.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
