/*
 * Reads the bundled cb2.json asset and turns its sections into database rows through the DAOs
 * returned by DatabaseHelperFactory.getHelper(). loadConfig walks the top-level sections in a
 * fixed order. Fonts and htmls are not stored; they go into two in-memory maps that later sections
 * look up by id, so they must be read before the sections that use them. Screens pass their arrays
 * to parseTabs, parsePageContents or parseGalleryImages according to their type, and parseTabs
 * goes one level deeper through parseTabItems. Nested text blocks go through parseTextOptions,
 * which stores each block itself and returns it so the caller can attach it to its owner.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;
import minecraft.girl.skins.maps.db.tables.elements.PageContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.ImageTable;
import minecraft.girl.skins.maps.db.tables.items.SoundTable;
import minecraft.girl.skins.maps.db.tables.items.TextTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;
import minecraft.girl.skins.maps.db.tables.options.GlobalOptionsTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {

    private final Context context;
    /**
     * Font id to font value, filled only by the fonts section of loadConfig and read through
     * getFont.
     */
    private Map<String, String> fonts;
    /**
     * Html id to html text, filled only by the htmls section of loadConfig and read through
     * getHtml.
     */
    private Map<String, String> htmls;

    public ConfigLoader(Context ctx) {
        context = ctx;
        fonts = new HashMap<>();
        htmls = new HashMap<>();
    }

    /**
     * Returns the value listed for this font id, or null when the id never appeared in the fonts
     * section. Lookups made before loadConfig has read fonts always give null.
     */
    private String getFont(String name) {
        return fonts.get(name);
    }

    /**
     * Builds a TextOptionsTable from a text block, stores it and returns the stored object so the
     * caller can attach it to a tab, video, navigation item or screen. Missing keys give empty
     * strings. For example, a block with font "f1" and size 14 yields the value listed for f1 in
     * the fonts map and a size of 14.
     */
    private TextOptionsTable parseTextOptions(JSONObject text) throws SQLException, JSONException {
        String textEl = "";
        String fontEl = "";
        String colorEl = "";
        // -1 marks a block that gives no size, as opposed to an explicit size.
        int fontSize = -1;
        if (!text.isNull("text")) {
            textEl = text.getString("text");
        }
        if (!text.isNull("font")) {
            fontEl = text.getString("font");
        }
        if (!text.isNull("color")) {
            colorEl = text.getString("color");
        }
        if (!text.isNull("size")) {
            fontSize = text.getInt("size");
        }
        // getFont is called even when no font was given, so an absent font resolves to whatever is
        // stored under the empty id, or null if nothing is.
        TextOptionsTable textOpts = new TextOptionsTable(textEl, getFont(fontEl), colorEl, fontSize);
        DatabaseHelperFactory.getHelper().getTextOptions().create(textOpts);
        return textOpts;
    }

    /**
     * Stores each entry of a tab's items array as a TabItemTable whose parent is that tab. It
     * reads the same keys as parseTabs but has no content array and no further nesting.
     */
    private void parseTabItems(TabItemTable parent, JSONArray items) throws SQLException, JSONException {
        String name = "";
        String id = "";
        String value = "";
        String icon = "";
        String style = "";
        String type = "";
        int price;
        for (int j = 0; j < items.length(); j++) {
            JSONObject itemNode = items.getJSONObject(j);
            icon = "";
            name = "";
            id = "";
            value = "";
            style = "";
            type = "";
            // Every field is reset for each entry, so a key missing from one entry never inherits
            // the previous entry's value.
            price = 0;
            if (!itemNode.isNull("name")) {
                name = itemNode.getString("name");
            }
            if (!itemNode.isNull("id")) {
                id = itemNode.getString("id");
            }
            if (!itemNode.isNull("value")) {
                value = itemNode.getString("value");
            }
            if (!itemNode.isNull("type")) {
                type = itemNode.getString("type");
            }
            // For html entries, value is an id into the htmls map and is replaced by that html
            // text, or by null for an unknown id. A url key then overrides value whatever the
            // type, so an entry with value "a" and url "u" stores "u".
            if (type.equals("html")) {
                value = getHtml(value);
            }
            if (!itemNode.isNull("url")) {
                value = itemNode.getString("url");
            }
            if (!itemNode.isNull("icon")) {
                icon = itemNode.getString("icon");
            }
            if (!itemNode.isNull("style")) {
                style = itemNode.getString("style");
            }
            if (!itemNode.isNull("price")) {
                price = itemNode.getInt("price");
            }
            // Title and description blocks are stored by parseTextOptions before this item row is
            // created.
            TabItemTable tabItem = new TabItemTable(parent, id, type, name, value, icon, style, price);
            if (!itemNode.isNull("title")) {
                JSONObject title = itemNode.getJSONObject("title");
                tabItem.setTitle(parseTextOptions(title));
            }
            if (!itemNode.isNull("description")) {
                JSONObject desc = itemNode.getJSONObject("description");
                tabItem.setDescription(parseTextOptions(desc));
            }
            if (!itemNode.isNull("background")) {
                JSONObject bg = itemNode.getJSONObject("background");
                String bgType = "";
                String bgVal = "";
                if (!bg.isNull("type")) {
                    bgType = bg.getString("type");
                }
                if (!bg.isNull("value")) {
                    bgVal = bg.getString("value");
                }
                tabItem.setBg(bgType, bgVal);
            }
            DatabaseHelperFactory.getHelper().getTabItem().create(tabItem);
        }
    }

    /**
     * Stores each tab, or list entry, of a screen as a TabItemTable with the screen as parent. It
     * then fills the entry from either a content array or a nested items array; when both are
     * present, only content is read.
     */
    private void parseTabs(ScreenTable parentScreen, JSONArray tabsArray) throws SQLException, JSONException {
        String name = "";
        String id = "";
        String value = "";
        String icon = "";
        String style = "";
        String type = "";
        int price = 0;
        for (int i = 0; i < tabsArray.length(); i++) {
            JSONObject tabNode = tabsArray.getJSONObject(i);
            icon = "";
            name = "";
            id = "";
            value = "";
            style = "";
            type = "";
            price = 0;
            if (!tabNode.isNull("name")) {
                name = tabNode.getString("name");
            }
            if (!tabNode.isNull("id")) {
                id = tabNode.getString("id");
            }
            if (!tabNode.isNull("value")) {
                value = tabNode.getString("value");
            }
            if (!tabNode.isNull("type")) {
                type = tabNode.getString("type");
            }
            // Same rule as in parseTabItems: an html value is replaced through getHtml first, and
            // any url key wins afterwards.
            if (type.equals("html")) {
                value = getHtml(value);
            }
            if (!tabNode.isNull("url")) {
                value = tabNode.getString("url");
            }
            if (!tabNode.isNull("icon")) {
                icon = tabNode.getString("icon");
            }
            if (!tabNode.isNull("style")) {
                style = tabNode.getString("style");
            }
            if (!tabNode.isNull("price")) {
                price = tabNode.getInt("price");
            }
            TabItemTable tabItem = new TabItemTable(parentScreen, id, type, name, value, icon, style, price);
            if (!tabNode.isNull("title")) {
                JSONObject title = tabNode.getJSONObject("title");
                tabItem.setTitle(parseTextOptions(title));
            }
            if (!tabNode.isNull("description")) {
                JSONObject desc = tabNode.getJSONObject("description");
                tabItem.setDescription(parseTextOptions(desc));
            }
            if (!tabNode.isNull("background")) {
                JSONObject bg = tabNode.getJSONObject("background");
                String bgType = "";
                String bgVal = "";
                if (!bg.isNull("type")) {
                    bgType = bg.getString("type");
                }
                if (!bg.isNull("value")) {
                    bgVal = bg.getString("value");
                }
                tabItem.setBg(bgType, bgVal);
            }
            // The tab row is created before its content rows and nested items, which all take
            // tabItem as their parent.
            DatabaseHelperFactory.getHelper().getTabItem().create(tabItem);
            if (!tabNode.isNull("content")) {
                JSONArray content = tabNode.getJSONArray("content");
                // content can be contain text values, if not contain 'type' then it contain picture in 'value'
                for (int j = 0; j < content.length(); j++) {
                    JSONObject contentNode = content.getJSONObject(j);
                    String contentType = "";
                    String contentValue = "";
                    String contentColor = "";
                    String contentFont = "";
                    String contentStyle = "";
                    int contentSize = 0;
                    // An entry without a type is an image: its value becomes an ImageTable owned
                    // by the tab.
                    if (contentNode.isNull("type")) {
                        if (!contentNode.isNull("value")) {
                            contentValue = contentNode.getString("value");
                        } else {
                            // An untyped entry with no value has nothing to store and is skipped.
                            continue;
                        }
                        ImageTable tabItemContentImageTable = new ImageTable(tabItem, contentValue);
                        DatabaseHelperFactory.getHelper().getImage().create(tabItemContentImageTable);
                    } else {
                        if (!contentNode.isNull("value")) {
                            contentValue = contentNode.getString("value");
                        }
                        if (!contentNode.isNull("type")) {
                            contentType = contentNode.getString("type");
                        }
                        if (!contentNode.isNull("color")) {
                            contentColor = contentNode.getString("color");
                        }
                        if (!contentNode.isNull("size")) {
                            contentSize = contentNode.getInt("size");
                        }
                        if (!contentNode.isNull("font")) {
                            contentFont = getFont(contentNode.getString("font"));
                        }
                        if (!contentNode.isNull("style")) {
                            contentStyle = contentNode.getString("style");
                        }
                        // click replaces style, and background is used only when both are missing
                        // or empty. For example, style "s1" with click "c1" stores "c1", and an
                        // entry with neither but with background "b" stores "b".
                        if (!contentNode.isNull("click")) {
                            contentStyle = contentNode.getString("click");
                        }
                        if (TextUtils.isEmpty(contentStyle)) {
                            if (!contentNode.isNull("background")) {
                                contentStyle = contentNode.getString("background");
                            }
                        }
                        if (contentType.equals("html")) {
                            contentValue = getHtml(contentValue);
                        }
                        // The url override is applied after the html lookup, so a url always ends
                        // up as the stored value.
                        if (!contentNode.isNull("url")) {
                            contentValue = contentNode.getString("url");
                        }
                        TabItemContentTable tabItemContentTable = new TabItemContentTable(tabItem, contentType, contentValue, contentFont, contentColor, contentSize, contentStyle);
                        DatabaseHelperFactory.getHelper().getTabContents().create(tabItemContentTable);
                    }
                }
            } else if (!tabNode.isNull("items")) {
                // Reached only when the tab has no content array.
                parseTabItems(tabItem, tabNode.getJSONArray("items"));
            }
        }
    }

    /**
     * Returns the html text listed under this id in the htmls section, or null for an unknown id.
     * The map is filled only once loadConfig has read htmls.
     */
    private String getHtml(String name) {
        return htmls.get(name);
    }

    /**
     * Stores each typed entry of a page screen's content as a PageContentTable. Entries with no
     * type are skipped entirely, unlike in parseTabs, where they become images. Style precedence
     * and the html lookup follow parseTabs, but no url key is read here.
     */
    private void parsePageContents(ScreenTable parentScreen, JSONArray content) throws SQLException, JSONException {
        for (int j = 0; j < content.length(); j++) {
            JSONObject contentNode = content.getJSONObject(j);
            String type = "";
            String value = "";
            String color = "";
            String font = "";
            String style = "";
            int size = 0;
            if (!contentNode.isNull("type")) {
                if (!contentNode.isNull("value")) {
                    value = contentNode.getString("value");
                }
                if (!contentNode.isNull("type")) {
                    type = contentNode.getString("type");
                }
                if (!contentNode.isNull("color")) {
                    color = contentNode.getString("color");
                }
                if (!contentNode.isNull("size")) {
                    size = contentNode.getInt("size");
                }
                if (!contentNode.isNull("font")) {
                    font = getFont(contentNode.getString("font"));
                }
                if (!contentNode.isNull("style")) {
                    style = contentNode.getString("style");
                }
                if (!contentNode.isNull("click")) {
                    style = contentNode.getString("click");
                }
                // A background string is used as the style only when neither style nor click
                // supplied one.
                if (TextUtils.isEmpty(style)) {
                    if (!contentNode.isNull("background")) {
                        style = contentNode.getString("background");
                    }
                }
                if (type.equals("html")) {
                    value = getHtml(value);
                }
                PageContentTable contentItem = new PageContentTable(parentScreen, type, value, font, color, size, style);
                DatabaseHelperFactory.getHelper().getPageContent().create(contentItem);
            }
        }
    }

    /**
     * Stores each content entry that has a value as an ImageTable owned by the gallery screen.
     * Entries without a value are ignored.
     */
    private void parseGalleryImages(ScreenTable parentScreen, JSONArray images) throws SQLException, JSONException {
        for (int j = 0; j < images.length(); j++) {
            JSONObject contentNode = images.getJSONObject(j);
            if (!contentNode.isNull("value")) {
                ImageTable galleryImage = new ImageTable(parentScreen, contentNode.getString("value"));
                DatabaseHelperFactory.getHelper().getImage().create(galleryImage);
            }
        }
    }

    /**
     * Parses the asset and stores every section it finds; an absent section is skipped. Missing
     * keys fall back to an empty string, 0 or -1 rather than failing. A key that is present but
     * holds the wrong JSON type makes the getter throw a JSONException. The sections run in this
     * order because buttons, videos, navigation and screens look up fonts or htmls collected
     * earlier in the same call.
     */
    public void loadConfig() throws IOException, SQLException, JSONException {
        JSONObject mainObject;
        JSONArray jsonArray;
        InputStream inputStream = context.getAssets().open("cb2.json");
        // The buffer is sized from available() and filled by a single read, then decoded with the
        // platform default charset.
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        mainObject = new JSONObject(new String(buffer));
        if (!mainObject.isNull("texts")) {
            JSONObject textsNode = mainObject.getJSONObject("texts");
            String defaultLanguage = "";
            if (!textsNode.isNull("default")) {
                defaultLanguage = textsNode.getString("default");
            }

            if (!textsNode.isNull("values")) {
                jsonArray = textsNode.getJSONArray("values");
                // Each values entry holds an id and a text array of per-language strings. One
                // TextTable row is stored per language.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject valNode = jsonArray.getJSONObject(i);
                    if (!valNode.isNull("id")) {
                        String name = valNode.getString("id");
                        if (!valNode.isNull("text")) {
                            JSONArray textArray = valNode.getJSONArray("text");
                            for (int j = 0; j < textArray.length(); j++) {
                                // valNode is reused for the inner language entries; name has
                                // already been taken from the outer entry, so every language row
                                // gets that id.
                                valNode = textArray.getJSONObject(j);
                                if (!valNode.isNull("language")) {
                                    String language = valNode.getString("language");
                                    // With default "en" and an id carrying "en" and "de" entries,
                                    // two rows are stored and only the "en" row is flagged as
                                    // default.
                                    boolean isDefault = language.equals(defaultLanguage);
                                    if (!valNode.isNull("text")) {
                                        TextTable text = new TextTable(name, isDefault, language, valNode.getString("text"));
                                        DatabaseHelperFactory.getHelper().getText().create(text);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fonts are not stored in the database; they fill the map that getFont reads. An entry
        // without an id is kept under the empty id, and a repeated id keeps its last value.
        if (!mainObject.isNull("fonts")) {
            jsonArray = mainObject.getJSONArray("fonts");
            String name = "";
            String value = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                name = "";
                value = "";
                JSONObject valNode = jsonArray.getJSONObject(i);
                if (!valNode.isNull("id")) {
                    name = valNode.getString("id");
                }
                if (!valNode.isNull("value")) {
                    value = valNode.getString("value");
                }
                fonts.put(name, value);
            }
        }
        // Button styles resolve their font through the map filled just above. size becomes the
        // icon size and radius the corner radius, both -1 when absent.
        if (!mainObject.isNull("buttons_style")) {
            jsonArray = mainObject.getJSONArray("buttons_style");
            String name = "";
            String text = "";
            String font = "";
            String textColor = "";
            String background = "";
            String icon = "";
            int iconSize = -1;
            int cornerRadius = -1;
            String position = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                name = "";
                text = "";
                font = "";
                textColor = "";
                background = "";
                icon = "";
                iconSize = -1;
                cornerRadius = -1;
                position = "";
                JSONObject valNode = jsonArray.getJSONObject(i);
                if (!valNode.isNull("id")) {
                    name = valNode.getString("id");
                }
                if (!valNode.isNull("text")) {
                    text = valNode.getString("text");
                }
                if (!valNode.isNull("font")) {
                    font = getFont(valNode.getString("font"));
                }
                if (!valNode.isNull("text_color")) {
                    textColor = valNode.getString("text_color");
                }
                if (!valNode.isNull("background")) {
                    background = valNode.getString("background");
                }
                if (!valNode.isNull("icon")) {
                    icon = valNode.getString("icon");
                }
                if (!valNode.isNull("position")) {
                    position = valNode.getString("position");
                }
                if (!valNode.isNull("size")) {
                    iconSize = valNode.getInt("size");
                }
                if (!valNode.isNull("radius")) {
                    cornerRadius = valNode.getInt("radius");
                }
                ButtonStyleTable buttonStyle = new ButtonStyleTable(name, text, font, iconSize, textColor, background, cornerRadius, icon, position);
                DatabaseHelperFactory.getHelper().getButtonStyle().create(buttonStyle);
            }
        }
        // Like fonts, htmls are kept only in memory for getHtml. They are read before screens,
        // whose html entries are looked up here.
        if (!mainObject.isNull("htmls")) {
            jsonArray = mainObject.getJSONArray("htmls");
            String name = "";
            String value = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                name = "";
                value = "";
                JSONObject valNode = jsonArray.getJSONObject(i);
                if (!valNode.isNull("id")) {
                    name = valNode.getString("id");
                }
                if (!valNode.isNull("value")) {
                    value = valNode.getString("value");
                }
                htmls.put(name, value);
            }
        }
        // One SoundTable row per entry; any field that is missing stays an empty string.
        if (!mainObject.isNull("sounds")) {
            jsonArray = mainObject.getJSONArray("sounds");
            String name = "";
            String value = "";
            String title = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                name = "";
                value = "";
                title = "";
                JSONObject valNode = jsonArray.getJSONObject(i);
                if (!valNode.isNull("id")) {
                    name = valNode.getString("id");
                }
                if (!valNode.isNull("value")) {
                    value = valNode.getString("value");
                }
                if (!valNode.isNull("title")) {
                    title = valNode.getString("title");
                }
                SoundTable sound = new SoundTable(name, value, title);
                DatabaseHelperFactory.getHelper().getSound().create(sound);
            }
        }
        if (!mainObject.isNull("videos")) {
            jsonArray = mainObject.getJSONArray("videos");
            String name = "";
            String value = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                name = "";
                value = "";
                JSONObject valNode = jsonArray.getJSONObject(i);
                if (!valNode.isNull("id")) {
                    name = valNode.getString("id");
                }
                if (!valNode.isNull("value")) {
                    value = valNode.getString("value");
                }
                // The video row is created only after both text blocks are attached.
                VideoTable video = new VideoTable(name, value);

                if (!valNode.isNull("title")) {
                    JSONObject title = valNode.getJSONObject("title");
                    video.setTitle(parseTextOptions(title));
                } else {
                    // A missing title or description gets a fresh TextOptionsTable from the no-arg
                    // constructor. Unlike a parseTextOptions result, it is not created through the
                    // text-options DAO in this method.
                    video.setTitle(new TextOptionsTable());
                }
                if (!valNode.isNull("description")) {
                    JSONObject desc = valNode.getJSONObject("description");
                    video.setDescription(parseTextOptions(desc));
                } else {
                    video.setDescription(new TextOptionsTable());
                }
                DatabaseHelperFactory.getHelper().getVideo().create(video);
            }
        }
        if (!mainObject.isNull("global_opts")) {
            JSONObject opts = mainObject.getJSONObject("global_opts");
            String splash = "";
            if (!opts.isNull("splash")) {
                splash = opts.getString("splash");
            }
            // A single GlobalOptionsTable row is built; its player text, when given, is stored
            // first through parseTextOptions.
            GlobalOptionsTable options = new GlobalOptionsTable(splash);

            if (!opts.isNull("playerText")) {
                JSONObject playerText = opts.getJSONObject("playerText");
                options.setPlayer_text(parseTextOptions(playerText));
            }
            DatabaseHelperFactory.getHelper().getGlobalOptions().create(options);
        }
        if (!mainObject.isNull("navigation")) {
            // The navigation section is one object, so at most one NavigationTable row is stored
            // per load.
            NavigationTable nav = new NavigationTable();
            JSONObject navNode = mainObject.getJSONObject("navigation");
            if (!navNode.isNull("type")) {
                nav.setType(navNode.getString("type"));
            }
            if (!navNode.isNull("logotype")) {
                nav.setLogo(navNode.getString("logotype"));
            }
            if (!navNode.isNull("default_page")) {
                nav.setDefaultPage(navNode.getString("default_page"));
            }
            if (!navNode.isNull("enabled")) {
                nav.setEnabled(navNode.getBoolean("enabled"));
            }
            if (!navNode.isNull("background")) {
                JSONObject bgNav = navNode.getJSONObject("background");
                if (!bgNav.isNull("type")) {
                    nav.setTypeBg(bgNav.getString("type"));
                }
                if (!bgNav.isNull("value")) {
                    nav.setValueBg(bgNav.getString("value"));
                }
            }
            // The navigation row is created before its items, each of which is built with nav as
            // its parent.
            DatabaseHelperFactory.getHelper().getNavigation().create(nav);
            if (!navNode.isNull("items")) {
                jsonArray = navNode.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemNode = jsonArray.getJSONObject(i);
                    String screen = "";
                    if (!itemNode.isNull("screen")) {
                        screen = itemNode.getString("screen");
                    }
                    NavigationItemTable navItem = new NavigationItemTable(nav, screen);
                    if (!itemNode.isNull("background")) {
                        JSONObject itemBg = itemNode.getJSONObject("background");
                        String type = "";
                        if (!itemBg.isNull("type")) {
                            type = itemBg.getString("type");
                        }
                        // Only image and color backgrounds are applied. Any other type, or a
                        // missing value, leaves the item background unset.
                        if (type.equals("image")) {
                            if (!itemBg.isNull("value")) {
                                navItem.setImage(itemBg.getString("value"));
                            }
                        } else if (type.equals("color")) {
                            if (!itemBg.isNull("value")) {
                                navItem.setColor(itemBg.getString("value"));
                            }
                        }
                    }
                    if (!itemNode.isNull("title_position")) {
                        navItem.setPosition(itemNode.getString("title_position"));
                    }
                    if (!itemNode.isNull("title")) {
                        JSONObject title = itemNode.getJSONObject("title");
                        navItem.setTitle(parseTextOptions(title));
                    } else {
                        // Items without a title still get a TextOptionsTable, built empty with the
                        // no-arg constructor.
                        navItem.setTitle(new TextOptionsTable());
                    }
                    DatabaseHelperFactory.getHelper().getNavigationItem().create(navItem);
                }
            }
        }
        // Screens are read last, after fonts and htmls are in their maps.
        if (!mainObject.isNull("screens")) {
            jsonArray = mainObject.getJSONArray("screens");
            String id = "";
            String type = "";
            String title = "";
            String description = "";
            String bgType = "";
            String bgValue = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                id = "";
                type = "";
                title = "";
                description = "";
                bgType = "";
                bgValue = "";
                JSONObject itemNode = jsonArray.getJSONObject(i);
                if (!itemNode.isNull("type")) {
                    type = itemNode.getString("type");
                } else {
                    // A screen entry without a type stores nothing.
                    continue;
                }
                if (!itemNode.isNull("id")) {
                    id = itemNode.getString("id");
                }
                if (!itemNode.isNull("background")) {
                    JSONObject bgObj = itemNode.getJSONObject("background");
                    if (!bgObj.isNull("type")) {
                        bgType = bgObj.getString("type");
                    }
                    if (!bgObj.isNull("value")) {
                        bgValue = bgObj.getString("value");
                    }
                }
                if (!itemNode.isNull("title")) {
                    title = itemNode.getString("title");
                }
                if (!itemNode.isNull("description")) {
                    description = itemNode.getString("description");
                }
                // Here title and description are plain strings; the styled description text comes
                // from textDescription below.
                ScreenTable screen = new ScreenTable(id, type, title, description, bgType, bgValue);
                if (!itemNode.isNull("backgroundDescription")) {
                    JSONObject descBg = itemNode.getJSONObject("backgroundDescription");
                    String typeBgDesc = "";
                    String valBgDesc = "";
                    if (!descBg.isNull("type")) {
                        typeBgDesc = descBg.getString("type");
                    }
                    if (!descBg.isNull("value")) {
                        valBgDesc = descBg.getString("value");
                    }
                    screen.setTextBgDescription(typeBgDesc, valBgDesc);
                }
                if (!itemNode.isNull("textDescription")) {
                    screen.setTextDescription(parseTextOptions(itemNode.getJSONObject("textDescription")));
                }
                // The screen row is created before dispatch, so every child row can take it as
                // parent.
                DatabaseHelperFactory.getHelper().getScreen().create(screen);
                // viewPager reads tabs and list reads items, both through parseTabs. Page content
                // goes to parsePageContents and gallery content to parseGalleryImages. Any other
                // type stores only the screen row.
                if (type.equals("viewPager")) {
                    if (!itemNode.isNull("tabs")) {
                        parseTabs(screen, itemNode.getJSONArray("tabs"));
                    }
                } else if (type.equals("list")) {
                    if (!itemNode.isNull("items")) {
                        parseTabs(screen, itemNode.getJSONArray("items"));
                    }
                } else if (type.equals("page")) {
                    if (!itemNode.isNull("content")) {
                        parsePageContents(screen, itemNode.getJSONArray("content"));
                    }
                } else if (type.equals("gallery")) {
                    if (!itemNode.isNull("content")) {
                        parseGalleryImages(screen, itemNode.getJSONArray("content"));
                    }
                }
            }
        }
    }
}
