// Stand-in for the ad SDK's loaded ad.
package com.inappertising.ads.ad.b;

public class f_2 {
}
