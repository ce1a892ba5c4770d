// Stand-in for the MRAID SDK's "viewable" property that MraidView reports to the ad's script.
package mraid.internal;

final class MraidViewableProperty {
    private final boolean viewable;

    private MraidViewableProperty(final boolean viewable) {
        this.viewable = viewable;
    }

    static MraidViewableProperty createWithViewable(final boolean viewable) {
        return new MraidViewableProperty(viewable);
    }

    @Override
    public String toString() {
        return "viewable: " + viewable;
    }
}
