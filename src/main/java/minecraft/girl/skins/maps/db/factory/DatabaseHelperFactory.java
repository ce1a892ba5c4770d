package minecraft.girl.skins.maps.db.factory;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import minecraft.girl.skins.maps.db.DBHelper;

/**
 * Holds the one DBHelper of the process. setHelper must run before getHelper, as
 * CatalogApplication.onCreate does.
 */
public class DatabaseHelperFactory {

    private static DBHelper helper;

    public static DBHelper getHelper() {
        return helper;
    }

    public static void setHelper(Context context) {
        helper = OpenHelperManager.getHelper(context, DBHelper.class);
    }

    public static void releaseHelper() {
        OpenHelperManager.releaseHelper();
        helper = null;
    }
}
