// Stand-in for the MRAID SDK's ad view states.
package mraid.internal;

public enum ViewState {
    LOADING,
    DEFAULT,
    EXPANDED,
    HIDDEN
}
