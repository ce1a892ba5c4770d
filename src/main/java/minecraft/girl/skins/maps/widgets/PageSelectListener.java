package minecraft.girl.skins.maps.widgets;

/**
 * Told the new coin balance after a priced tab was unlocked.
 */
public interface PageSelectListener {
    void onPageSelected(int coins);
}
