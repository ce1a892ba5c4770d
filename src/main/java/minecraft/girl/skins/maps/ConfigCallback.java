/*
 * Parses the remote config response body and replaces CatalogApplication's shared appwall config
 * with the result. On network failure nothing changes, so the earlier or default config stays in
 * use.
 */
package minecraft.girl.skins.maps;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import minecraft.girl.skins.maps.catalog.ConfigParser;

class ConfigCallback implements Callback {
    final CatalogApplication application;

    ConfigCallback(final CatalogApplication catalogApplication) {
        application = catalogApplication;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        CatalogApplication.appConfig = ConfigParser.parseAppwall(json);
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
