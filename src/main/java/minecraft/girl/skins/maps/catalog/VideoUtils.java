package minecraft.girl.skins.maps.catalog;

import java.util.regex.Pattern;

public class VideoUtils {

    // The same pattern Youtube, PageFragment and YoutubeFragment take the video id from
    private static final Pattern YOUTUBE_LINK = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*");

    /**
     * True for a YouTube address that the id pattern matches, such as "https://youtu.be/abc123" or
     * "https://www.youtube.com/watch?v=abc123". Other hosts whose path merely ends in "v/" are not
     * YouTube links.
     */
    public static boolean isYoutubeLink(String link) {
        return link.contains("youtu") && YOUTUBE_LINK.matcher(link).matches();
    }
}
