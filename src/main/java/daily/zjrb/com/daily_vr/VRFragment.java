/*
 * Fragment that inflates the VR player layout and, once its view exists, configures a
 * DailyVRManager with the layout's parent container, a fixed play URL and a media type chosen from
 * that URL. The fragment's pause, resume and destroy events are then forwarded to the manager. The
 * manager field is assigned only in onViewCreated, so these forwards rely on that step having run
 * first. View bindings are made in onCreateView and released in onDestroyView.
 */
package daily.zjrb.com.daily_vr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;

import com.utovr.player.UVMediaType;

import daily.zjrb.com.daily_vr.player.DailyVRManager;

public class VRFragment extends DailyFragment {

    private DailyVRManager manager;

    Unbinder unbinder;
    private RelativeLayout playContainer = null;
    /**
     * This is the only source this fragment plays; the code inspects it only for the substring
     * .m3u8 to pick the media type.
     */
    private String playUrl = "https://media.example/5943964065284_hd.mp4?width=2000&height=1000&isVertical=0&fsize=170895839&duration=196.0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vr_player_activity, container, false);
        // Binding returns an Unbinder, which is kept so that onDestroyView can release the
        // bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The manager is torn down before the superclass, using the instance obtained in
        // onViewCreated.
        manager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after the superclass has handled view destruction, matching their
        // creation in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        manager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        manager.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The player is placed inside this container from the inflated layout, which is passed to
        // the builder below.
        playContainer = view.findViewById(R.id.activity_rlParent);
        // Each handler in this PlaybackListener is an empty no-op.
        PlaybackListener playbackListener = new PlaybackListener() {
            @Override
            public void onOrientationChanged(boolean toLand) {

            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onMuteClick() {

            }

            @Override
            public void onPlayError() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onShare() {

            }

            @Override
            public void onBackClick() {

            }

            @Override
            public void onStart() {

            }
        };
        // Any occurrence of .m3u8 selects the M3U8 type, and everything else is treated as MP4;
        // the URL above has none, so MP4 is used.
        UVMediaType type = playUrl.contains(".m3u8") ? UVMediaType.UVMEDIA_TYPE_M3U8 : UVMediaType.UVMEDIA_TYPE_MP4;
        // Every setter runs on the builder before it reaches init, including automatic play when
        // on Wi-Fi.
        DailyVRManager.Builder builder = new DailyVRManager.Builder(getActivity())
                .setPlayContainer(playContainer)
                .setPlayUrl(playUrl)
                .setMediaType(type)
                .setAutoPlayWithWifi(true);
        // The manager comes from getInstance rather than a constructor, and init receives the
        // fully configured builder before mute is set.
        manager = DailyVRManager.getInstance();
        manager.init(builder);
        manager.setMuted(false);
    }
}
