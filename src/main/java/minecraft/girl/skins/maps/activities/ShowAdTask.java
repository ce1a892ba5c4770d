package minecraft.girl.skins.maps.activities;

import java.util.TimerTask;

/**
 * TimerTask runs on the Timer's own thread, so onTimerTick is called off the main thread.
 */
class ShowAdTask extends TimerTask
{
    private final Main mainActivity;
    private final boolean showAd;

    ShowAdTask(Main paramMainActivity, boolean showAd)
    {
        super();
        mainActivity = paramMainActivity;
        this.showAd = showAd;
    }

    public void run()
    {
        mainActivity.onTimerTick(showAd);
    }
}
