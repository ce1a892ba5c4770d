package minecraft.girl.skins.maps.callback;

/**
 * Interface used to notify state changes along with details
 */
public interface DetailListener {
    /**
     *
     * @param screenId The screen or tab to show
     * @param push     {@code true} to push it, {@code false} to go back
     * @param type     Content type shown when no screen or tab has that id
     * @param content  Content of that type
     */
    void onDetailsChanged(String screenId, boolean push, String type, String content);
}
