package minecraft.girl.skins.maps.activities;

class MusicProgressUpdater implements Runnable {
    private final MusicPlayer player;

    MusicProgressUpdater(MusicPlayer player) {
        this.player = player;
    }

    /**
     * Progress is shown in whole seconds, e.g. 65400 ms becomes 65. Updates are skipped while the
     * user is seeking. The loop reposts every second and stops once player is null.
     */
    public void run() {
        if (player.player != null) {
            if (!player.seeking) {
                int currentPosition = player.player.getCurrentPosition();

                player.seekBar.setProgress(currentPosition / 1000);
            }
            player.handler.postDelayed(this, 1000L);
        }
    }
}
