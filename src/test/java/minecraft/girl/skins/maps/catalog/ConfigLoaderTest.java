/*
 * Checks ConfigLoader's rules on a small JSON config. load zips that config as assets/cb2.json
 * into the cache dir and builds an AssetManager on the zip. It hands ConfigLoader a context whose
 * getAssets returns that manager, then checks the stored rows through DatabaseHelperFactory's
 * helper. release restores the locale and releases the helper after each test.
 */
package minecraft.girl.skins.maps.catalog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import minecraft.girl.skins.maps.db.DBHelper;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loading rules, on a small config of its own served to ConfigLoader as the asset cb2.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    /**
     * Single quotes keep the JSON readable inside Java; load swaps them for double quotes, so no
     * text here may contain an apostrophe. Entry full sets almost every key. Entry bare leaves
     * most of them out, adds a url, and names tNone, a text id that texts does not define.
     */
    private static final String CONFIG = "{'texts': {'default': 'en', 'values': [{'id': 'tHi', 'text': ["
            + "{'language': 'en', 'text': 'Hello'}, {'language': 'ru', 'text': 'Privet'}]}]},"
            + "'htmls': [{'id': 'about', 'value': 'page1.html'}],"
            + "'buttons_style': [{'id': 'btn', 'text_color': '#FFFFFF'}],"
            + "'screens': [{'id': 's', 'type': 'viewPager', 'tabs': ["
            + "{'id': 'full', 'type': 'html', 'name': 'tHi', 'value': 'about', 'icon': 'i', 'price': 5, 'style': 'btn',"
            + " 'title': {'text': 'tHi', 'color': '#000000'}, 'content': ["
            + "  {'type': 'text', 'value': 'tHi', 'background': '#111111'},"
            + "  {'type': 'text', 'value': 'tHi', 'style': 'btn', 'background': '#222222'},"
            + "  {'type': 'text', 'value': 'tHi', 'style': 'btn', 'click': 'http://a/', 'background': '#333333'}]},"
            + "{'id': 'bare', 'type': 'html', 'name': 'tNone', 'value': 'about', 'url': 'http://b/'}]}]}";

    /**
     * The default locale is captured when the test object is built, so release can undo the
     * language test's changes.
     */
    private final Locale locale = Locale.getDefault();
    private DBHelper db;

    @Before
    public void load() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "config.apk");
        // try-with-resources closes the zip, which writes its central directory before the asset
        // manager opens the file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/cb2.json"));
            out.write(CONFIG.replace('\'', '"').getBytes("UTF-8"));
        }
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "config.test";
        // Pointing sourceDir at the zip lets the package manager build Resources whose
        // AssetManager reads it like an apk.
        info.sourceDir = info.publicSourceDir = apk.getPath();
        AssetManager assets = app.getPackageManager().getResourcesForApplication(info).getAssets();
        // Only getAssets is overridden; every other context call goes to the application.
        new ConfigLoader(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        }).loadConfig();
        db = DatabaseHelperFactory.getHelper();
    }

    @After
    public void release() {
        Locale.setDefault(locale);
        DatabaseHelperFactory.releaseHelper();
    }

    @Test
    public void missingKeysKeepDefaultsPerEntry() throws Exception {
        TabItemTable bare = db.getTabItem().getTab("bare");
        assertEquals("", bare.getIcon());
        assertEquals("", bare.getStyle());
        assertEquals(0, bare.getPrice());
        // An unset size or radius loads as -1, while an unset string loads as empty and an unset
        // price as 0.
        assertEquals(-1, db.getTabItem().getTab("full").getTitle().getSize());
        ButtonStyleTable button = db.getButtonStyle().getButtonStyle("btn");
        assertEquals(-1, button.getSize());
        assertEquals(-1, button.getRadius());
    }

    @Test
    public void htmlValueIsLookedUpAndUrlOverridesIt() throws Exception {
        assertEquals("page1.html", db.getTabItem().getTab("full").getValue());
        assertEquals("http://b/", db.getTabItem().getTab("bare").getValue());
    }

    @Test
    public void textFollowsLanguageWithDefaultLanguageAsFallback() throws Exception {
        TabItemTable full = db.getTabItem().getTab("full");
        // Texts are chosen when read, from Locale.getDefault: ru gives Privet, German has no entry
        // and falls back to the default en, Hello. The undefined id tNone comes back unchanged.
        Locale.setDefault(new Locale("ru"));
        assertEquals("Privet", full.getName().getText());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Hello", full.getName().getText());
        assertEquals("tNone", db.getTabItem().getTab("bare").getName().getText());
    }

    @Test
    public void contentBackgroundAppliesOnlyWithoutStyleOrClick() throws Exception {
        StringBuilder styles = new StringBuilder();
        for (TabItemContentTable content : db.getTabContents().getTabItemContents(db.getTabItem().getTab("full").getId())) {
            styles.append(content.getStyle()).append(' ');
        }
        assertEquals("#111111 btn http://a/ ", styles.toString());
    }
}
