package minecraft.girl.skins.maps;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class Styleables {

    // Index 0 is the platform's gallery item background
    public static final int[] PicGallery = {android.R.attr.galleryItemBackground};
}
