/*
 * Restarts an ad load, reading pendingShow when it runs, not when it was posted.
 */
package minecraft.girl.skins.maps.catalog;

class ReloadTask implements Runnable {
    final InterstitialAdHandler owner;

    ReloadTask(InterstitialAdHandler adHandler) {
        owner = adHandler;
    }

    @Override
    public void run() {
        owner.loadAd(InterstitialAdHandler.pendingShow);
    }
}
