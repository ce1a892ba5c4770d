package minecraft.girl.skins.maps.catalog;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;

import minecraft.girl.skins.maps.R;

public class AdParamsFactory {
    public static AdParameters createGameParams(Context context) {
       return new com.inappertising.ads.ad.o()
                .b(context.getString(R.string.app_key))
                .d(context.getString(R.string.aff_id))
                .c("r_game")
                .a(context.getString(R.string.user_id))
                .e(context.getString(R.string.market))
                .h(context.getString(R.string.created_date))
                .b(true)
                .a(com.inappertising.ads.ad.p.b)
                .s();
    }
    public static AdParameters createIrGameParams(Context context) {
        return new com.inappertising.ads.ad.o()
                .b(context.getString(R.string.app_key))
                .d(context.getString(R.string.aff_id))
                .c("ir_game")
                .a(context.getString(R.string.user_id))
                .e(context.getString(R.string.market))
                .h(context.getString(R.string.created_date))
                .b(true)
                .a(com.inappertising.ads.ad.p.b)
                .s();
    }
}
