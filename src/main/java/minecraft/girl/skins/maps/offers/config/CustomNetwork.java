/*
 * Holds the URL that AppwallLauncher passes to CustomAppWall as its "JSON" extra.
 */
package minecraft.girl.skins.maps.offers.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomNetwork {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
