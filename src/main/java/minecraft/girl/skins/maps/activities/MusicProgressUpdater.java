/*
 * Polls the MusicPlayer's player once per second, putting its position divided by 1000 into
 * seekBar unless the user is seeking; once player is null the polling stops.
 */
package minecraft.girl.skins.maps.activities;

class MusicProgressUpdater implements Runnable {
    private final MusicPlayer musicPlayer;

    MusicProgressUpdater(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    public void run() {
        if (musicPlayer.player != null) {
            if (!musicPlayer.seeking) {
                musicPlayer.seekBar.setProgress(musicPlayer.player.getCurrentPosition() / 1000);
            }
            musicPlayer.handler.postDelayed(this, 1000L);
        }
    }
}
