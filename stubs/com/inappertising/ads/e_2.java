// Stand-in for the ad SDK's interstitial listener interface (b(ad) = loaded, b(error) = failed).
package com.inappertising.ads;

import com.inappertising.ads.ad.b.f_2;

public interface e_2 {
    void a(f_2 ad);

    void b(f_2 ad);

    void c(f_2 ad);

    void d(f_2 ad);

    void a(d_2 error);

    void b(d_2 error);
}
