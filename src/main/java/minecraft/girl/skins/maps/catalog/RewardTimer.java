package minecraft.girl.skins.maps.catalog;

import android.os.Handler;

import minecraft.girl.skins.maps.activities.Navigation;
import minecraft.girl.skins.maps.activities.Screen;

public class RewardTimer {

    static boolean ready = true;

    private static Runnable tickRunnable;

    static Handler handler;

    public RewardTimer() {

        if (handler == null || tickRunnable == null) {
            throw new NullPointerException("Init timer");
        }
    }

    public RewardTimer(TickListener tickListener) {
        if (handler == null)
            handler = new Handler();

        // A later listener takes the chain over, so ticks never double or reach an old listener.
        if (tickRunnable != null)
            handler.removeCallbacks(tickRunnable);
        tickRunnable = new TimerTick(this, tickListener);

        handler.post(tickRunnable);
    }

    /**
     * Ends the tick chain this timer started, unless a later listener has taken it over.
     */
    public void cancel()
    {
        if (((TimerTick) tickRunnable).rewardTimer == this)
            handler.removeCallbacks(tickRunnable);
    }

    public void stop()
    {
        if (Screen.isPaused && Navigation.isPaused)
            ready = true;
    }

    public void start()
    {
        if (Screen.isPaused && Navigation.isPaused && ready)
            ready = false;
    }
}
