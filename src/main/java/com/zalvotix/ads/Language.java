// Stand-in for the ad SDK's language setting.
package com.zalvotix.ads;

public enum Language {
    RUSSIAN,
    ENGLISH
}
