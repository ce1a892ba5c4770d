// Stand-in for the ad SDK's tracking event types.
package com.inappertising.ads.e;

public enum k {
    CONVERSION,
    IMPRESSION
}
