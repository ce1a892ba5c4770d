package minecraft.girl.skins.maps.player;

public interface PlayerListener {
    void onTrackChanged();
    /**
     * isPaused is true when playback has just paused and false when it has resumed.
     */
    void onPlayStateChanged(boolean isPaused);
}
