/*
 * Turns the appwall JSON into an AppwallConfig. It expects a top-level "appwall" string and a
 * "networks" array. Each array entry needs "supersonic" and "tapjoy" objects with "regs" arrays,
 * and a "Custom" object with a "url". The default config is filled in place, so a parse error
 * leaves whatever was already set before it.
 */
package minecraft.girl.skins.maps.catalog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import minecraft.girl.skins.maps.offers.config.AppwallConfig;
import minecraft.girl.skins.maps.offers.config.CustomNetwork;
import minecraft.girl.skins.maps.offers.config.NetworkConfig;
import minecraft.girl.skins.maps.offers.config.SupersonicNetwork;
import minecraft.girl.skins.maps.offers.config.TapjoyNetwork;

public class ConfigParser {

    /**
     * Each element is stored as its toString form, so numbers become strings; a null array gives
     * an empty list.
     */
    private static List<String> parseStringArray(JSONArray jsonArray) throws JSONException {

        final List<String> result = new ArrayList();

        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                result.add(jsonArray.get(i).toString());
            }
        }
        return result;
    }

    public static AppwallConfig parseAppwall(String json) {

        // Starting from the default ("adeco" with no networks) means the caller always gets a
        // usable config, even when parsing fails.
        AppwallConfig appwallConfig = AppwallConfig.createDefault();
        try {
            JSONObject jsonParent = new JSONObject(json);

            // A missing "appwall" key makes getString throw here, before anything is set, so the
            // default stays.
            String appwall = jsonParent.getString("appwall");
            appwallConfig.setAppwall(appwall);

            // Networks are gathered locally and set only after every entry parses. One bad entry
            // therefore leaves the networks empty, and AppwallConfig.getAppwall then reports
            // "adeco" whatever appwall was parsed.
            List<NetworkConfig> networks = new ArrayList<>();
            JSONArray jsonArray = jsonParent.getJSONArray("networks");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject childJson = jsonArray.getJSONObject(i);

                NetworkConfig networkConfig = new NetworkConfig();
                //parse supersonic
                SupersonicNetwork supersonicNetwork = new SupersonicNetwork();
                List<String> supersonicRegs = parseStringArray(childJson.getJSONObject("supersonic").getJSONArray("regs"));
                supersonicNetwork.setRegs(supersonicRegs);
                networkConfig.setSupersonic(supersonicNetwork);

                //parse tapjoy
                TapjoyNetwork tapjoyNetwork = new TapjoyNetwork();
                List<String> tapjoyRegs = parseStringArray(childJson.getJSONObject("tapjoy").getJSONArray("regs"));
                tapjoyNetwork.setRegs(tapjoyRegs);
                networkConfig.setTapjoy(tapjoyNetwork);

                //parse custom
                CustomNetwork customNetwork = new CustomNetwork();
                String customUrl = childJson.getJSONObject("Custom").getString("url");
                customNetwork.setUrl(customUrl);
                networkConfig.setCustom(customNetwork);
                networks.add(networkConfig);
            }

            appwallConfig.setNetworks(networks);


        } catch (Exception e) {
            // Every exception, including a JSONException from a missing key, is printed and
            // swallowed, and the partly filled config is returned.
            e.printStackTrace();
        }


        return appwallConfig;
    }
}
