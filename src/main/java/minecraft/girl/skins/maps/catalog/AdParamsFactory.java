/*
 * Builds ad request parameters for the ad SDK. The app key, affiliate id, user id, market and
 * created date all come from string resources resolved through the given context. The two factory
 * methods differ only in the placement name they set, so a caller picks one by the placement it
 * requests.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;

import minecraft.girl.skins.maps.R;

public class AdParamsFactory {
    /**
     * The context must be able to resolve the app's string resources; each call builds a new
     * AdParameters with placement "r_game".
     */
    public static AdParameters createGameParams(Context context) {
       return new com.inappertising.ads.ad.AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacement("r_game")
                .setUserId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .b(true)
                .setType(com.inappertising.ads.ad.AdType.b)
                .build();
    }
    /**
     * Same as createGameParams except that the placement is "ir_game".
     */
    public static AdParameters createIrGameParams(Context context) {
        return new com.inappertising.ads.ad.AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacement("ir_game")
                .setUserId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .b(true)
                .setType(com.inappertising.ads.ad.AdType.b)
                .build();
    }
}
