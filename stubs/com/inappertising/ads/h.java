// Stand-in for the ad SDK's ad-manager listener interface.
package com.inappertising.ads;

public interface h {
    void a_(String s);

    void b();

    void o_();

    void c();
}
