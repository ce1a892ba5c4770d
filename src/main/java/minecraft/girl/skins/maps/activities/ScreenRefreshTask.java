package minecraft.girl.skins.maps.activities;

class ScreenRefreshTask implements Runnable {
    final Screen screen;

    ScreenRefreshTask(Screen screen) {
        this.screen = screen;
    }

    // Runs again every three minutes until the screen is paused
    @Override
    public void run() {
        this.screen.registerAdListener();
        // The flag is checked after refresh, so one more refresh runs after pausing.
        if (!this.screen.wasPaused) {
            this.screen.handler.postDelayed(this.screen.refreshTask, 180000);
        }
    }
}
