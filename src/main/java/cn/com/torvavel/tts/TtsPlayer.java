/*
 * Plays the first article's text through the cloud speech synthesizer behind the PlayerControl
 * interface, and is also its own SynthesizerListener. setArticles splits the content into chunks
 * of at most 3000 characters. play speaks the chunk at segmentIndex, and each onCompleted advances
 * to the next chunk until the list ends. Synthesizer callbacks and stop set the speaking flag and
 * tell every registered listener through onPlayWhenReadyChanged. One shared instance is created by
 * getInstance once the speech utility exists, and release clears it so a later call builds a fresh
 * one.
 */
package cn.com.torvavel.tts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.PlayerControl;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.a.f.d;

import java.util.ArrayList;
import java.util.List;

public class TtsPlayer extends SpeechSynthesizer
        implements PlayerControl, SynthesizerListener {

    private final static String DEFAULT_VOICE = "xiaoyan";
    private final static String DEFAULT_SPEED = "50";
    private final static String DEFAULT_PITCH = "50";
    private final static String DEFAULT_VOLUME = "50";

    // 单例&并发控制
    private static TtsPlayer instance;

    /**
     * Set by the begin and resume callbacks and cleared by pause, stop and the end of the last
     * chunk. isPlaying reports it, and togglePlayPause uses it to decide whether to pause.
     */
    private boolean speaking;
    /**
     * Only stored and returned through the static accessors; playback never reads it.
     */
    private static String currentText;

    /**
     * Held by reference from setListeners; while null, no notifications are sent.
     */
    private List<PlayerListener> listeners;

    /**
     * Result of the most recent engine init callback: true only for response code 0.
     */
    private static boolean ready;

    /**
     * Stays null until setArticles receives a non-empty list.
     */
    private List<String> segments;

    /**
     * Chunk being spoken or to be spoken next; reset to 0 after the last chunk and by setArticles.
     */
    private int segmentIndex = 0;
    /**
     * 每段文本的长度限制
     */
    private static final int SEGMENT_LENGTH = 3000;

    protected TtsPlayer(Context context, InitListener initListener) {
        super(context, initListener);
    }

    /**
     * Returns null if no instance exists yet and SpeechUtility has not been created. Otherwise it
     * returns the same instance, so context matters only on first creation. Creation and release
     * both hold the lock d.sSync.
     */
    public static TtsPlayer getInstance(Context context) {
        synchronized (d.sSync) {
            // 判断主引擎是否已初始化
            if (instance == null && SpeechUtility.getUtility() != null) {
                instance = new TtsPlayer(context, new InitListener() {

                    @Override
                    public void onInit(int responseCode) {
                        // Voice, engine and encoding parameters are applied only on success; on
                        // failure the synthesizer keeps its own defaults.
                        if (responseCode == 0) {
                            ready = true;
                            instance.setParameter("engine_type", "cloud");
                            instance.setParameter("ttp", "cssml");
                            instance.setParameter("text_encoding", "GB2312");
                            instance.setParameter("tts_data_notify", "1");
                            instance.setParameter("voice_name", DEFAULT_VOICE);

                            instance.setParameter("speed", DEFAULT_SPEED);
                            instance.setParameter("pitch", DEFAULT_PITCH);
                            instance.setParameter("volume", DEFAULT_VOLUME);
                        } else {
                            ready = false;
                        }
                    }
                });
            }
        }
        return instance;
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        Log.e("TAG", "onBufferProgress");
    }

    public static String getCurrentText() {
        return currentText;
    }

    @Override
    public void onCompleted(SpeechError error) {
        // This runs whether or not error is set. Example: 7000 characters give 3 chunks, so
        // completing index 2 makes the index 3 >= 3, which ends playback and resets to 0.
        // Otherwise the next chunk starts.
        if (++segmentIndex >= segments.size()) {
            speaking = false;
            segmentIndex = 0;

            if (listeners != null && listeners.size() > 0) {
                for (PlayerListener listener : listeners) {
                    listener.onPlayWhenReadyChanged(false);
                }
            }
        } else {
            // Passing this keeps the callbacks for the next chunk coming back here.
            startSpeaking(segments.get(segmentIndex), this);
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        Log.e("TAG", "onEvent:" + eventType + arg1 + arg2);
    }

    @Override
    public void onSpeakBegin() {
        Log.e("TAG", "onSpeakBegin");
        speaking = true;
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(true);
            }
        }
    }

    @Override
    public void onSpeakPaused() {
        Log.e("TAG", "onSpeakPaused");
        speaking = false;
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(false);
            }
        }
    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
        Log.e("TAG", "onSpeakProgress:" + progress + beginPos + endPos);
    }

    @Override
    public void onSpeakResumed() {
        Log.e("TAG", "onSpeakResumed");
        speaking = true;
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(true);
            }
        }
    }

    @Override
    public void pause() {
        // The flag and the listeners change later, in onSpeakPaused, not here.
        pauseSpeaking();
    }

    @Override
    public void play() {
        // Without chunks there is nothing to speak.
        if (segments == null || segments.size() == 0) {
            return;
        }

        if (segmentIndex >= segments.size()) {
            return;
        }

        // startSpeaking begins the chunk from its start; resuming mid-chunk goes through
        // togglePlayPause instead.
        startSpeaking(segments.get(segmentIndex), this);
    }

    @Override
    public void release() {
        // The synthesizer is destroyed before the reference is cleared under the creation lock, so
        // the next getInstance makes a new one.
        destroy();
        synchronized (d.sSync) {
            instance = null;
        }
    }

    public static void setCurrentText(String text) {
        currentText = text;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    @Override
    public void stop() {
        // The flag is cleared and listeners are told at once. segmentIndex is kept, so a later
        // play restarts the current chunk from its beginning.
        stopSpeaking();
        speaking = false;
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(false);
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void setArticles(List<ArticleBean> article){
        // Only the first article is read. A null or empty list leaves the old chunks in place but
        // still rewinds the index.
        if(article != null && article.size() > 0){
            segments = new ArrayList<>();
            String content = article.get(0).getContent();

            // Cuts fixed 3000-character pieces. Example: 6500 characters give 3000, 3000 and 500.
            // Exactly 3000 gives a single chunk, and empty content gives one empty chunk.
            while (content.length() > SEGMENT_LENGTH) {
                String segment = content.substring(0, SEGMENT_LENGTH);
                segments.add(segment);

                content = content.substring(SEGMENT_LENGTH);
            }
            segments.add(content);
        }
        segmentIndex = 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public float getProgress() {
        return 0;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return speaking;
    }

    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    @Override
    public void setListeners(List<PlayerListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void seekTo(long seekPos) {

    }

    @Override
    public void seekToWindow(int index) {

    }

    @Override
    public void togglePlayPause() {
        // Three cases: if the flag is set, pause. If the engine is not speaking at all, start the
        // current chunk. Otherwise the engine holds a paused chunk, so resume it.
        if (speaking) {
            pauseSpeaking();
        } else if (!TtsPlayer.this.isSpeaking()) {
            play();
        } else {
            TtsPlayer.this.resumeSpeaking();
        }
    }

    @Override
    public void appendArticles(List<ArticleBean> article) {

    }

    public static boolean isReady() {
        return ready;
    }
}
