/*
 * Ad refresh for Navigation. Each run reloads ads, then reposts itself on the activity's handler
 * three minutes later, but only while wasPaused is false. After a pause, onResume does the
 * reposting.
 */
package minecraft.girl.skins.maps.activities;

import java.util.concurrent.TimeUnit;

class NavigationRefreshTask implements Runnable {
    private final Navigation navigation;

    NavigationRefreshTask(Navigation navigation) {
        this.navigation = navigation;
    }

    public void run() {
        navigation.loadAds();

        if (!navigation.wasPaused)
            navigation.handler.postDelayed(navigation.refreshTask, TimeUnit.MINUTES.toMillis(3));
    }
}
