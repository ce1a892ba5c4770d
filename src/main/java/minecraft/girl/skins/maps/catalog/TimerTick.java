/*
 * A self-rescheduling tick on RewardTimer's shared handler. Each run calls the listener only while
 * RewardTimer.ready is false, then posts itself again two minutes later.
 */
package minecraft.girl.skins.maps.catalog;

class TimerTick implements Runnable {
    final RewardTimer rewardTimer;
    final TickListener tickListener;

    TimerTick(RewardTimer rewardTimer, TickListener tickListener) {
        this.rewardTimer = rewardTimer;
        this.tickListener = tickListener;
    }

    @Override
    public void run() {
        // While ready is true the listener is skipped, but the chain keeps going until RewardTimer
        // removes it from the handler.
        if (!RewardTimer.ready){
            tickListener.onTick();
        }

        // tick again every two minutes
        RewardTimer.handler.postDelayed(this, 120000);
    }
}
