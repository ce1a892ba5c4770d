// Stand-in for the MRAID SDK's listener told when an ad view changes state (closed: HIDDEN).
package mraid.internal;

public interface OnCloseListener {
    void onStateChange(MraidView view, ViewState state);
}
