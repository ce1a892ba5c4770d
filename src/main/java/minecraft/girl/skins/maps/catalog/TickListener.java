/*
 * Callback that TimerTick runs every two minutes while RewardTimer.ready is false.
 */
package minecraft.girl.skins.maps.catalog;

public interface TickListener {
    void onTick();
}
