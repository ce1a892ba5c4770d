package minecraft.girl.skins.maps.activities;

/**
 * Only this callback acts on its call; the other three ignore theirs.
 */
class AdCallbackHandler implements com.inappertising.ads.AdListener {
    final Navigation navigation;

    AdCallbackHandler(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void a_(String placementId) {
    }

    @Override
    public void b() {
    }

    @Override
    public void onAdLoaded() {
        com.inappertising.ads.AdController.getInstance().showAd(this.navigation);
    }

    @Override
    public void c() {
    }
}
