/*
 * Wraps one private SharedPreferences file named after the class. It stores coins, the Tapjoy
 * balance baseline, per-package flags kept as a JSON object string, and a database-updated flag.
 * Writes use apply, so they reach disk asynchronously but are visible to later reads at once.
 */
package minecraft.girl.skins.maps.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class PrefsStore {

    private static final String TAG = PrefsStore.class.getSimpleName();
    /**
     * Static, so each construction reassigns it and every instance uses the latest one; it is
     * always the same file.
     */
    static SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public String getPackages() {
        return prefs.getString("PACKAGES", "{}");
    }

    public void setCoins(int coins) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COINS", coins);
        editor.apply();
    }

    /**
     * Reads the stored JSON map, sets packageName to enabled (replacing any earlier value) and
     * writes it back. If the stored JSON is malformed, the exception is swallowed and nothing is
     * written.
     */
    public void setPackageEnabled(String packageName, boolean enabled) {
        try {
            JSONObject json = new JSONObject(getPackages());
            json.put(packageName, enabled);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PACKAGES", json.toString());
            editor.apply();
        } catch (Exception e) {
        }
    }

    public String getPromoPackages() {
        return prefs.getString("PACKAGES_PROMO", "{}");
    }

    public void setTapjoyCoins(int coins) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COINS_TAPJOY", coins);
        editor.apply();
    }

    public void markDbUpdated() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("DB_UPDATED", true);
        editor.apply();
    }

    public boolean isDbUpdated() {
        return prefs.getBoolean("DB_UPDATED", false);
    }

    public int getCoins() {
        // -1 means the coin count has never been set.
        return prefs.getInt("COINS", -1);
    }

    public int getTapjoyCoins() {
        // Defaults to 0, so if no baseline was recorded, the first balance CoinsBalanceListener
        // sees is credited in full.
        return prefs.getInt("COINS_TAPJOY", 0);
    }
}
