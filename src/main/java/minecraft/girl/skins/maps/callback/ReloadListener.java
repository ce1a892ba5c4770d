/*
 * Callback interface whose single method, onReload, takes no arguments.
 */
package minecraft.girl.skins.maps.callback;

public interface ReloadListener {
    void onReload();
}
