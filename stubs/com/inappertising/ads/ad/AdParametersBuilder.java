// Stand-in for the ad SDK's AdParameters builder.
package com.inappertising.ads.ad;

public class AdParametersBuilder {
    private final AdParameters parameters = new AdParameters();

    public AdParametersBuilder setUserId(String userId) {
        parameters.userId = userId;
        return this;
    }

    public AdParametersBuilder setAppKey(String key) {
        parameters.key = key;
        return this;
    }

    public AdParametersBuilder setPlacement(String placement) {
        parameters.placement = placement;
        return this;
    }

    public AdParametersBuilder setAffId(String affId) {
        parameters.affId = affId;
        return this;
    }

    public AdParametersBuilder setMarket(String market) {
        parameters.market = market;
        return this;
    }

    public AdParametersBuilder setCreatedDate(String createdDate) {
        parameters.createdDate = createdDate;
        return this;
    }

    public AdParametersBuilder b(boolean flag) {
        parameters.flag = flag;
        return this;
    }

    public AdParametersBuilder setType(AdType type) {
        parameters.type = type;
        return this;
    }

    public AdParameters build() {
        return parameters;
    }
}
