/*
 * TimerTask that hands each run to Main.onTimerTick with the first-run flag fixed at construction.
 * It runs on the Timer's thread, not the UI thread.
 */
package minecraft.girl.skins.maps.activities;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask
{
    private final Main mainActivity;
    private final boolean isFirstRun;

    SplashTimerTask(Main main, boolean isFirstRun)
    {
        super();
        mainActivity = main;
        this.isFirstRun = isFirstRun;
    }

    public void run()
    {
        mainActivity.onTimerTick(isFirstRun);
    }
}
