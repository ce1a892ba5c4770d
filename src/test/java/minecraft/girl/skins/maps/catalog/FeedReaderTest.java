/*
 * Feeds an RSS 2.0 string straight to FeedReader.parseFeed and checks that each item yields one
 * AdInfo, with its title as label and its link as link.
 */
package minecraft.girl.skins.maps.catalog;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;

import minecraft.girl.skins.maps.offers.info.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class FeedReaderTest {

    @Test
    public void eachItemGivesItsTitleAndLinkAndNothingElse() throws Exception {
        // The channel's own title and link must not become an item. The first item escapes & and
        // has a CDATA description; the second lists its children in another order, with the title
        // last.
        List<AdInfo> items = new FeedReader().parseFeed(new InputSource(new StringReader(
                "<?xml version=\"1.0\"?>\n<rss version=\"2.0\"><channel>\n <title>Channel</title>\n <link>http://h/</link>\n"
                        + " <item>\n  <title>Tom &amp; Jerry</title>\n  <link>http://h/1</link>\n"
                        + "  <description><![CDATA[<p>first</p>]]></description>\n </item>\n"
                        + " <item><description>only text</description><link>http://h/2</link><title>Two</title></item>\n"
                        + "</channel></rss>")));
        assertEquals(2, items.size());
        assertEquals("Tom & Jerry", items.get(0).getLabel());
        assertEquals("http://h/1", items.get(0).getLink());
        assertEquals("Two", items.get(1).getLabel());
        assertEquals("http://h/2", items.get(1).getLink());
    }
}
