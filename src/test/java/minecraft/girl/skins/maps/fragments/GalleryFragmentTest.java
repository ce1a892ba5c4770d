/*
 * Checks GalleryFragment on the Gallery screen. It renders the TouchImage preview into a bitmap
 * after the image loader has finished and samples pixels. A fitted image leaves a transparent
 * corner, a pinch zoom fills it, and tapping another thumbnail shows that picture unzoomed. A
 * second test restores the screen's gallery after a tab gallery has been created, and expects it
 * to come back whole.
 */
package minecraft.girl.skins.maps.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ScaleGestureDetector;
import android.widget.Gallery;

import com.nostra13.universalimageloader.core.ImageLoader;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.activities.ScreenCase;
import minecraft.girl.skins.maps.widgets.TouchImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the colour checks
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFragmentTest extends ScreenCase {

    /** The preview as drawn on screen, once its image has loaded: colours at its centre and its top-left corner. */
    private static int[] drawn(TouchImage preview) throws InterruptedException {
        // Waits up to 100 rounds of 50 ms, about five seconds, while the loader still has a URI
        // loading for the preview. Each round idles the looper so the loaded bitmap can be set.
        for (int i = 0; i < 100 && ImageLoader.getInstance().getLoadingUriForView(preview) != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        // The centre pixel shows the picture's colour. The top-left pixel is 0, fully transparent,
        // while the fitted image leaves margins, and non-zero once zoom covers the corner.
        return new int[] {bitmap.getPixel(preview.getWidth() / 2, preview.getHeight() / 2), bitmap.getPixel(0, 0)};
    }

    @Test
    public void aTappedThumbnailShowsUnzoomedInThePreview() throws Exception {
        Screen s = open("Gallery");
        Gallery gallery = (Gallery) s.findViewById(R.id.gallery);
        TouchImage preview = (TouchImage) s.findViewById(R.id.galleryPreview);
        // gallery1..3 are plain red, green and blue; the first one shows, fitted with empty margins
        int[] first = drawn(preview);
        assertTrue(Color.red(first[0]) > 200 && Color.green(first[0]) < 100);
        assertEquals(0, first[1]);

        // A pinch of factor 4 centred on the view is passed to onScale directly, so the image
        // grows past the margins.
        ScaleGestureDetector pinch = new ScaleGestureDetector(s, preview);
        shadowOf(pinch).setScaleFactor(4f);
        shadowOf(pinch).setFocusXY(preview.getWidth() / 2f, preview.getHeight() / 2f);
        preview.onScale(pinch);
        assertNotEquals(0, drawn(preview)[1]);

        // Tapping the second thumbnail loads the green picture and resets the zoom, so the corner
        // is transparent again.
        gallery.performItemClick(gallery.getChildAt(1), 1, 1);
        int[] second = drawn(preview);
        assertTrue(Color.green(second[0]) > 150 && Color.red(second[0]) < 100);
        assertEquals(0, second[1]);
    }

    @Test
    public void aScreenGalleryComesBackAfterATabGalleryWasMade() {
        Screen s = open("Gallery");
        // Opening the Gallery tab on a Tabs screen creates a second gallery before the first
        // screen's fragment is restored; the restored one must still find its own gallery with
        // three items.
        click(open("Tabs").findViewById(R.id.screenPager), "Gallery");
        Gallery gallery = (Gallery) restored(s).getView().findViewById(R.id.gallery);
        assertNotNull(gallery);
        assertEquals(3, gallery.getCount());
    }
}
