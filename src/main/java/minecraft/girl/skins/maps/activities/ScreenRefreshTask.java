package minecraft.girl.skins.maps.activities;

class ScreenRefreshTask implements Runnable {
    final Screen screen;

    ScreenRefreshTask(Screen screen) {
        this.screen = screen;
    }

    // Runs again every three minutes until the screen is stopped
    @Override
    public void run() {
        this.screen.refresh();
        // The flag is checked after refresh, so one more refresh runs after stopping.
        if (!this.screen.stopped) {
            this.screen.handler.postDelayed(this.screen.refreshRunnable, 180000);
        }
    }
}
