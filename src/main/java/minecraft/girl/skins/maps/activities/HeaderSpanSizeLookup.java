package minecraft.girl.skins.maps.activities;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final Navigation navigation;

    /**
     * headerCount is read on every call, so a change applies from the next lookup.
     */
    HeaderSpanSizeLookup(Navigation navigation) {
        this.navigation = navigation;
    }

    // Position 0 takes two cells while the header count is non-zero
    @Override
    public int getSpanSize(int position) {
        return (this.navigation.headerCount == 0 || position != 0) ? 1 : 2;
    }
}
