package daily.zjrb.com.daily_vr;

/**
 * Events of the VR player's controllers. Every method has an empty body, so a listener overrides
 * only the events it handles.
 */
public interface PlaybackListener {

    default void onOrientationChanged(boolean toLand) {
    }

    default void onBufferingStart() {
    }

    default void onBufferingEnd() {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onReplay() {
    }

    default void onPlayComplete() {
    }

    default void onPlayError() {
    }

    default void onMuteClick() {
    }

    default void onMute() {
    }

    default void onUnmute() {
    }

    default void onShare() {
    }

    default void onBackClick() {
    }

    default void onSpread() {
    }

    default void onRetract() {
    }

    default void onGyroEnabled() {
    }

    default void onGyroDisabled() {
    }

    default void onDualScreenEnabled() {
    }

    default void onDualScreenDisabled() {
    }
}
