/*
 * One entry of the config's networks array, grouping Tapjoy, Supersonic and custom settings. Its
 * Gson names match the keys that ConfigParser reads. AppwallLauncher reads only the first entry,
 * and only the part its chosen appwall needs.
 */
package minecraft.girl.skins.maps.offers.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkConfig {

    @Expose
    @SerializedName("tapjoy")
    private TapjoyNetwork tapjoy;
    @Expose
    @SerializedName("supersonic")
    private SupersonicNetwork supersonic;
    /**
     * The key is capitalised, which matches the "Custom" case in AppwallLauncher.
     */
    @Expose
    @SerializedName("Custom")
    private CustomNetwork custom;

    public TapjoyNetwork getTapjoy() {
        return tapjoy;
    }

    public void setCustom(CustomNetwork custom) {
        this.custom = custom;
    }

    public void setSupersonic(SupersonicNetwork supersonic) {
        this.supersonic = supersonic;
    }

    public void setTapjoy(TapjoyNetwork tapjoy) {
        this.tapjoy = tapjoy;
    }

    public SupersonicNetwork getSupersonic() {
        return supersonic;
    }

    public CustomNetwork getCustom() {
        return custom;
    }
}
