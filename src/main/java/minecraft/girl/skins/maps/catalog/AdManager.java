/*
 * Routes ad calls through one shared interstitial handler. showOrLoad stores the context that the
 * handler reads, then shows a ready ad only when forceShow is set, or else starts a load that
 * carries forceShow.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;

public class AdManager {
    private static InterstitialAdHandler handler = new InterstitialAdHandler();
    static Context context;

    public static void showOrLoad(Context contextIn, boolean forceShow) {
        context=contextIn;
        if(handler.isAdReady()) {
            if(forceShow) {
                handler.showAd();
            }
        } else {
            handler.loadAd(forceShow);
        }
    }

    public static boolean isAdReady() {
        return handler.isAdReady();
    }

    public static void showAd(){
        handler.showAd();

    }


}
