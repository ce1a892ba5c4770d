package minecraft.girl.skins.maps.callback;

/**
 * Interface used for the playback control callbacks.
 */
public interface PlaybackListener {
    /**
     * Each playback control is its own no-argument callback, so implementers must provide all
     * five.
     */
    void resumePlayback();

    void pausePlayback();

    void closePlayer();

    void playNext();

    void playPrevious();
}
