package minecraft.girl.skins.maps.callback;

import java.util.List;

import minecraft.girl.skins.maps.offers.info.AdInfo;

/**
 * Interface used to respond to the lists results
 */
public interface ResultsListener {
    /**
     * Receives the whole loaded ad list in a single call.
     */
    void onResultsLoaded(List<AdInfo> results);
}
