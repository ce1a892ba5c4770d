// Stand-in for the ad SDK's ad type constants.
package com.inappertising.ads.ad;

public enum AdType {
    b
}
