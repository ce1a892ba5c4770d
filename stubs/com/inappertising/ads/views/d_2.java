// Stand-in for the ad SDK's banner listener interface (a() = loaded, b() = failed).
package com.inappertising.ads.views;

public interface d_2 {
    void a();

    void b();
}
