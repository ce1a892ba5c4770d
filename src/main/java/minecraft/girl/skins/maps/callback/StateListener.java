package minecraft.girl.skins.maps.callback;

/**
 * Interface used to notify state changes
 */
public interface StateListener {
    /**
     *
     * @param state    The state of the object
     * @param onOff    {@code true} for an on state, off otherwise
     */
    void onStateChanged(String state, boolean onOff);
}
