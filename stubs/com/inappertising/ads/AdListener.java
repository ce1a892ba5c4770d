// Stand-in for the ad SDK's ad-controller listener interface.
package com.inappertising.ads;

public interface AdListener {
    void a_(String s);

    void b();

    void onAdLoaded();

    void c();
}
