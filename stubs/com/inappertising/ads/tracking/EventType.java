// Stand-in for the ad SDK's tracking event types.
package com.inappertising.ads.tracking;

public enum EventType {
    CONVERSION,
    IMPRESSION
}
