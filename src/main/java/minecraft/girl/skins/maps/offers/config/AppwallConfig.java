/*
 * Holds the appwall choice and the per-network settings. ConfigParser fills it, and it is
 * annotated for Gson mapping.
 */
package minecraft.girl.skins.maps.offers.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppwallConfig {

    @Expose
    @SerializedName("appwall")
    private String appwall;
    @Expose
    @SerializedName("networks")
    private List<NetworkConfig> networks = new ArrayList<>();

    /**
     * The default has appwall "adeco" and an empty network list.
     */
    public static AppwallConfig createDefault() {
        AppwallConfig appwallConfig = new AppwallConfig();
        appwallConfig.setAppwall("adeco");
        return appwallConfig;
    }

    /**
     * With no networks this always reports "adeco", whatever was set, so AppwallLauncher never
     * reaches networks.get(0) on an empty list.
     */
    public String getAppwall() {
        if (this.networks.size() == 0) {
            return "adeco";
        } else {
            return appwall;
        }
    }

    public void setAppwall(String appwall) {
        this.appwall = appwall;
    }

    public void setNetworks(List<NetworkConfig> networks) {
        this.networks = networks;
    }

    public List<NetworkConfig> getNetworks() {
        return networks;
    }
}
