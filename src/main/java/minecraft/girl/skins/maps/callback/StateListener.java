package minecraft.girl.skins.maps.callback;

/**
 * Interface used to notify state changes
 */
public interface StateListener {
    /**
     *
     * @param linkedScreenId The screen to open
     * @param push           {@code true} to close the current one
     */
    void onStateChanged(String linkedScreenId, boolean push);
}
