package minecraft.girl.skins.maps;

import c.aw;
import c.h;
import c.i;

import java.io.IOException;

import minecraft.girl.skins.maps.catalog.ConfigParser;

class ConfigCallback implements i {
    final CatalogApplication application;

    ConfigCallback(final CatalogApplication catalogApplication) {
        application = catalogApplication;
    }

    @Override
    public void a(h call, aw response) throws IOException {
        String json = response.e().e();
        CatalogApplication.appConfig = ConfigParser.parseAppwall(json);
    }

    @Override
    public void a(h call, IOException e) {
    }
}
