/*
 * SAX callbacks that collect feed entries into AdInfo objects. startElement opens a title, link or
 * description buffer or starts a new item. characters appends text to the open buffer. endElement
 * copies that buffer into the current item and adds each finished item to the list returned by
 * getItems. Element names are matched on localName only.
 */
package minecraft.girl.skins.maps.catalog;

import java.util.ArrayList;

import minecraft.girl.skins.maps.offers.info.AdInfo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An events handler to use when parsing an RSS feed
 */
public class FeedHandler extends DefaultHandler {

    /**
     * Replaced at each item start tag; endElement writes into whichever object this holds at the
     * time.
     */
    private AdInfo currentItem = new AdInfo();
    /**
     * Names the element whose text is being collected. It is reset to owner.defaultValue after
     * every end tag, so text between other elements is dropped.
     */
    private String currentTag = "INVALID";
    private String title = "";
    private String link = "";
    private String description = "";
    private ArrayList<AdInfo> items = new ArrayList<>();
    final FeedReader owner;

    public FeedHandler(FeedReader owner) {
        super();
        this.owner = owner;
    }

    public ArrayList<AdInfo> getItems() {
        return items;
    }

    /**
     * Text is recorded only while inside title, link or description. Each call appends to the
     * text of that element, which may arrive in several chunks.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        if (length > 0) {
            if ("title".equals(currentTag)) {
                title += new String(ch, start, length);
            } else if ("link".equals(currentTag)) {
                link += new String(ch, start, length);
            } else if ("description".equals(currentTag)) {
                description += new String(ch, start, length);
            }
        }

    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) {
        if (localName.equals("title")) {
            if ("title".equals(currentTag)) {
                currentItem.setLabel(title);
            }
        } else if (localName.equals("link")) {
            if ("link".equals(currentTag)) {
                currentItem.setLink(link);
            }
        } else if (localName.equals("description")) {
            if ("description".equals(currentTag)) {
                currentItem.setDescription(description);
            }
        } else if (localName.equals("item")) {
            // The item is appended when its end tag closes, after its child elements have filled
            // it.
            items.add(currentItem);
        }
        currentTag = owner.defaultValue;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName,
                             Attributes atts) {
        if (localName.equals("title") || localName.equals("link")
                || localName.equals("description")) {
            currentTag = localName;
            // All three buffers are cleared whenever any of the three elements opens. For example,
            // a title whose text arrives as "Ne" and then "ws" ends with "News".
            title = link = description = "";
        } else if (localName.equals("item")) {
            currentItem = new AdInfo();
        }
    }
}
