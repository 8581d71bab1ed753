/*
 * Runs a small state machine whose state is held in recorder, audioFile and player. While recorder
 * is set, a press stops recording. With no take, a press asks for the microphone and starts
 * recording. Once a take exists, presses toggle playback. A main-thread ticker redraws the time
 * and progress every 200 ms. Submit uploads the file and reports the outcome through the
 * OptionListener. onDestroyView tears everything down.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import cn.torvavel.news.biz.core.databinding.ModuleBizDialogAudioBinding;
import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.biz.core.ui.dialog.BaseBottomDialogFragment;
import cn.torvavel.news.biz.core.web.FileUploadTask;
import cn.torvavel.news.biz.core.web.OptionListener;

/**
 * The recorder a web page opens: the round button records, stops, then plays back the take; the
 * submit button uploads it and hands the page its address.
 */
public class AudioDialog extends BaseBottomDialogFragment {

    /**
     * The upload path given to FileUploadTask together with the form field name "file".
     */
    private static final String UPLOAD_API = "/api/file/upload";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 200 ms from onCreateView until onDestroyView removes it. Recording
     * takes priority. During playback, progress and the first time label follow the player
     * position in milliseconds.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                binding.time1Text.setText(format(SystemClock.elapsedRealtime() - recordStart));
            } else if (player != null && player.isPlaying()) {
                binding.progressBar.setProgress(player.getCurrentPosition());
                binding.time1Text.setText(format(player.getCurrentPosition()));
            }
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Must be set before submit runs, since both upload outcomes call it without a null check.
     */
    private OptionListener optionListener;
    private ModuleBizDialogAudioBinding binding;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File audioFile;
    /**
     * elapsedRealtime when recording started. The ticker and stopRecording subtract from it to get
     * the take's length.
     */
    private long recordStart;

    public static AudioDialog newInstance() {
        return new AudioDialog();
    }

    public AudioDialog setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleBizDialogAudioBinding.inflate(inflater, container, false);
        binding.descText.setText("点击开始录音");
        binding.time1Text.setText(format(0));
        binding.submitText.setEnabled(false);
        binding.arrowImage.setOnClickListener(v -> dismiss());
        binding.playPauseImage.setOnClickListener(v -> onButton());
        binding.submitText.setOnClickListener(v -> submit());
        // Starts the ticker loop. From here on it keeps running even while the dialog is idle.
        handler.post(ticker);
        return binding.getRoot();
    }

    private void onButton() {
        if (recorder != null) {
            stopRecording();
        } else if (audioFile == null) {
            // The hosting activity must implement PermissionHost, or this cast throws. Recording
            // starts only after the grant callback.
            PermissionManager.get().request((PermissionHost) getActivity(), new PermissionCallback() {
                @Override
                public void onGranted(boolean isAlreadyGranted) {
                    startRecording();
                }
            }, Permission.MICROPHONE_RECORD_AUDIO);
        } else {
            togglePlay();
        }
    }

    private void startRecording() {
        // A new file in the cache directory, named with the current time, so takes do not
        // overwrite each other.
        audioFile = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFile.getPath());
        try {
            // If prepare fails, everything is reset to the no-take state, so the next press asks
            // for permission and tries again.
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            audioFile = null;
            return;
        }
        recorder.start();
        recordStart = SystemClock.elapsedRealtime();
        binding.descText.setText("录音中，点击结束");
    }

    private void stopRecording() {
        // The duration is measured before stop, because it is shown as the total time and used as
        // the progress maximum.
        long duration = SystemClock.elapsedRealtime() - recordStart;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example after a very short press. In that case the take is deleted and the dialog
            // returns to its start state.
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            audioFile.delete();
            audioFile = null;
            binding.time1Text.setText(format(0));
            binding.descText.setText("点击开始录音");
            return;
        }
        recorder.release();
        recorder = null;
        binding.time1Text.setText(format(0));
        binding.time2Text.setText(format(duration));
        // Progress is in milliseconds. A 75,900 ms take gives a maximum of 75900, which togglePlay
        // later replaces with the player's own duration.
        binding.progressBar.setMax((int) duration);
        binding.descText.setText("点击试听");
        binding.submitText.setEnabled(true);
    }

    private void togglePlay() {
        // The player is created once per take and then reused. If preparing fails it is released
        // and cleared, so the next press retries.
        if (player == null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(audioFile.getPath());
                player.prepare();
            } catch (IOException e) {
                player.release();
                player = null;
                return;
            }
            binding.progressBar.setMax(player.getDuration());
            // Only the progress bar resets on completion. The next press calls start again, which
            // replays from the beginning.
            player.setOnCompletionListener(mp -> binding.progressBar.setProgress(0));
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void submit() {
        // Disabled at once so repeated taps cannot start several uploads. Only a failed upload
        // enables it again.
        binding.submitText.setEnabled(false);
        new FileUploadTask(new ProgressCallback<String>() {
            @Override
            public void onSuccess(String url) {
                optionListener.sendRecordResult("SUCCESS", url);
                // State-loss-tolerant dismissal, because the upload result can arrive after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                optionListener.sendRecordResult("FAIL", "");
                binding.submitText.setEnabled(true);
            }
        }, "file", UPLOAD_API).exe(audioFile.getPath());
    }

    /**
     * Truncates to whole seconds and does not wrap minutes. For example, 75,900 ms gives 75 s and
     * "01:15", and 3,725,000 ms gives "62:05".
     */
    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker is removed before the media objects are released, so it cannot touch a
        // released player.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // The local take is deleted whenever the view goes, whether it was uploaded or not.
        if (audioFile != null) {
            audioFile.delete();
            audioFile = null;
        }
    }
}
