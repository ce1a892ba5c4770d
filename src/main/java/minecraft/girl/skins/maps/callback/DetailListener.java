package minecraft.girl.skins.maps.callback;

/**
 * Interface used to notify state changes along with details
 */
public interface DetailListener {
    /**
     *
     * @param state    The state of the object
     * @param onOff    {@code true} for an on state, off otherwise
     * @param room     First detail value
     * @param time     Second detail value
     */
    void onDetailsChanged(String state, boolean onOff, String room, String time);
}
