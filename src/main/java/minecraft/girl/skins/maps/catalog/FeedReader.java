package minecraft.girl.skins.maps.catalog;

import java.io.IOException;
import java.util.ArrayList;

import minecraft.girl.skins.maps.offers.info.AdInfo;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A class for parsing an RSS feed
 *
 */
public class FeedReader {

    private XMLReader reader;
    private FeedHandler handler;
    /**
     * The handler resets its current tag to this value after every end tag. It matches the
     * handler's initial tag.
     */
    final String defaultValue = "INVALID";

    /**
     * The SAX driver property is set for the whole process before the factory runs, so
     * createXMLReader builds the xmlpull SAX2 driver.
     */
    public FeedReader() throws SAXException {
        System.setProperty("org.xml.sax.driver",
                "org.xmlpull.v1.sax2.Driver");

        reader = XMLReaderFactory.createXMLReader();
        handler = new FeedHandler(this);
        reader.setContentHandler(handler);
        reader.setErrorHandler(handler);
    }

    /**
     * Parses the RSS source
     *
     * @param source the input source
     * @return an ArrayList with all the items in the RSS feed
     * @throws IOException
     * @throws SAXException
     */
    public ArrayList<AdInfo> parseFeed(InputSource source)
            throws IOException, SAXException {
        // The handler's list is never cleared, so a second parse on the same reader returns the
        // earlier items plus the new ones.
        reader.parse(source);
        return handler.getItems();
    }
}
