// Stand-in for the ad SDK's AdParameters builder.
package com.inappertising.ads.ad;

public class o {
    private final AdParameters parameters = new AdParameters();

    public o a(String userId) {
        parameters.userId = userId;
        return this;
    }

    public o b(String key) {
        parameters.key = key;
        return this;
    }

    public o c(String placement) {
        parameters.placement = placement;
        return this;
    }

    public o d(String affId) {
        parameters.affId = affId;
        return this;
    }

    public o e(String market) {
        parameters.market = market;
        return this;
    }

    public o h(String createdDate) {
        parameters.createdDate = createdDate;
        return this;
    }

    public o b(boolean flag) {
        parameters.flag = flag;
        return this;
    }

    public o a(p type) {
        parameters.type = type;
        return this;
    }

    public AdParameters s() {
        return parameters;
    }
}
