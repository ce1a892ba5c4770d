// Stand-in for the ad SDK's loaded ad.
package com.inappertising.ads.ad;

public class Ad {
}
