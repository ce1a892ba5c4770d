package minecraft.girl.skins.maps.activities;

/**
 * Only this callback acts on its call; the other three ignore theirs.
 */
class AdCallbackHandler implements com.inappertising.ads.h {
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
    public void o_() {
        com.inappertising.ads.f_2.a().d(this.navigation);
    }

    @Override
    public void c() {
    }
}
