package minecraft.girl.skins.maps.adparams;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import minecraft.girl.skins.maps.R;

public class AdRequestParams {
    /**
     * Builds a new map on each call. Every value except request_type comes from string resources,
     * so a value can change without code changes.
     */
    public static Map<String, String> buildParams(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("aff", context.getString(R.string.aff_id));
        map.put("pub", context.getString(R.string.user_id));
        map.put("app", context.getString(R.string.app_key));
        map.put("market", context.getString(R.string.market));
        map.put("created_date", context.getString(R.string.created_date));
        map.put("request_type", "appwall");
        return map;
    }
}
