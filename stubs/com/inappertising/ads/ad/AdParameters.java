// Stand-in for the ad SDK's ad request parameters (built by AdParametersBuilder).
package com.inappertising.ads.ad;

public class AdParameters {
    String key;
    String affId;
    String placement;
    String userId;
    String market;
    String createdDate;
    boolean flag;
    AdType type;
}
