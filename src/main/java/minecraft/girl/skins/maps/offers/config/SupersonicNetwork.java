/*
 * Supersonic registration values; AppwallLauncher passes the first one to initOfferwall.
 */
package minecraft.girl.skins.maps.offers.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupersonicNetwork {

    @Expose
    @SerializedName("regs")
    private List<String> regs = new ArrayList<>();

    public List<String> getRegs() {
        return regs;
    }

    public void setRegs(List<String> regs) {
        this.regs = regs;
    }
}
