/*
 * Declares an empty package-private class with no fields or methods.
 */
package minecraft.girl.skins.maps.catalog;

class Stub {
}
