// Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player.IMediaPlayer), as far as the app's listeners name it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
