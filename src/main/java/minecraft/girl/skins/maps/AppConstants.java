/*
 * Declares an empty final class with no fields or methods.
 */
package minecraft.girl.skins.maps;

public final class AppConstants {
}
