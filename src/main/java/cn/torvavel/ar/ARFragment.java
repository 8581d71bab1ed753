/*
 * Hosts an AR player inside a fragment and drives the download of one AR event's resources before
 * playback. The event id arrives through the arguments bundle built by newInstance. onArStart
 * creates the player, then onTargetFound either starts loading at once or, on a mobile network,
 * waits for a tap. loadEvent hands a preview option to the NEArInsight singleton with this
 * fragment as the listener. The progress, prepared and error callbacks update the progress overlay
 * and record the latest event id, which onDestroyView uses to stop downloading before it releases
 * the SDK.
 */
package cn.torvavel.ar;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.network.NetworkUtils;
import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;

import com.netease.insightar.NEArInsight;
import com.netease.insightar.PreviewOption;
import com.netease.insightar.view.InsightARPlayer;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;

import java.util.List;

public class ARFragment extends DailyFragment implements IPreviewListener, PermissionCallback {

    private static final String TAG = "ARFragment";

    /**
     * Last event id seen by onArStart or a material callback; onDestroyView passes it to
     * stopResourceDownloading, and it stays null until one of those sets it.
     */
    private String eventId;
    /**
     * Set only in onAttach, and only when the host context implements ArStateListener, so every
     * use has to null-check it.
     */
    private ArStateListener listener;

    @BindView(R.id.ar_container)
    FrameLayout mContainer;
    @BindView(R.id.ar_progress_container)
    LinearLayout mProgressContainer;
    @BindView(R.id.progress_tip)
    TextView mProgressTip;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.control_view)
    TextView mControlView;

    private static final String EXTRA_EVENT_ID = "event_id";
    /**
     * Created in onArStart and null until then, which is why onResume, onPause, onDestroyView and
     * injectTouchEvent check it first.
     */
    private InsightARPlayer player;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar, container, false);
        // Binding fills the five @BindView fields from this view; the Unbinder is kept so
        // onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, view);

        // Requests storage read, storage write and camera permissions each time the view is
        // created; a denial is answered in onPermissionDenied.
        PermissionManager.get().requestPermissions(this, this, Permission.STORAGE_READE, Permission.STORAGE_WRITE,
                Permission.CAMERA);
        return view;
    }

    @Override
    public void onDestroyView() {

        // The player is detached from the container before it is destroyed, so the container no
        // longer holds a destroyed view.
        if (player != null) {
            mContainer.removeView(player);
            player.destroy();
        }
        // Stops the download for the most recently recorded event id, then releases the shared
        // NEArInsight instance.
        NEArInsight.getInstance().stopResourceDownloading(eventId);
        NEArInsight.getInstance().release();

        // Unbinding comes after the player cleanup because that cleanup still reads mContainer.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onArStart(boolean isGameMode) {
        // Each call creates a new player and adds it to the container.
        this.player = new InsightARPlayer(getActivity());
        this.mContainer.addView(player);

        // Assumes the fragment was built through newInstance, which is what sets these arguments.
        this.eventId = getArguments().getString(EXTRA_EVENT_ID);
        onTargetFound(eventId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onMaterialDownloadProgress(String eventId, int downloaded) {
        // Each material callback skips all UI work once the hosting activity is null or finishing.
        if (isActivityGone()) return;
        // For example, downloaded 42 shows a two-line tip whose second line ends in (42%).
        mProgressTip.setText("找到目标\n" + "正在下载AR资源(" + downloaded + "%)");
        this.eventId = eventId;
    }

    @Override
    public void onMaterialPrepared(String eventId) {
        if (isActivityGone()) return;
        mProgressContainer.setVisibility(View.GONE);
        // The player is started on the prepared event only after the overlay is hidden.
        player.iarInit(eventId);
        this.eventId = eventId;
    }

    @Override
    public void onMaterialGetError(final String eventId, int errorCode) {
        if (isActivityGone()) return;
        mProgressTip.setText("网络出错了，请稍后再试");
        mControlView.setText("点击重试");
        mProgressBar.setVisibility(View.GONE);
        mControlView.setVisibility(View.VISIBLE);

        // Retry reloads the failing event id; the listener is replaced on each error, so only the
        // latest error's id is retried.
        mControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEvent(eventId);
            }
        });

        this.eventId = eventId;
    }

    @Override
    public void onTargetFound(final String eventId) {

        if (isActivityGone()) return;
        if (listener != null) {
            listener.setScanning(true);
            listener.setTipVisible(true);
        }
        // Shows the overlay at 0% before any download callback arrives.
        mProgressContainer.setVisibility(View.VISIBLE);
        mProgressTip.setText("找到目标\n" + "正在下载AR资源(" + 0 + "%)");
        boolean mobileNetwork = NetworkUtils.isMobileNetwork(getContext());
        if (mobileNetwork) {
            // Ask before downloading over mobile data
            mProgressBar.setVisibility(View.GONE);
            mControlView.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString("找到目标\n下载AR资源将消耗移动数据流量");
            // Colors characters 14 up to, but not including, 20 red, which are the last six of the
            // 20-character message.
            span.setSpan(new ForegroundColorSpan(Color.RED), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProgressTip.setText(span);
            // The download starts only after the tap, and the button then hides itself; the tip
            // keeps the data warning until a progress callback replaces it.
            mControlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadEvent(eventId);
                    v.setVisibility(View.GONE);
                }
            });
        } else {
            mControlView.setVisibility(View.GONE);
            loadEvent(eventId);
        }
    }

    private void loadEvent(String eventId) {
        // The spinner is shown again here because the mobile-network and error paths hide it.
        this.mProgressBar.setVisibility(View.VISIBLE);
        PreviewOption option = new PreviewOption.OptionBuilder()
                .setEventId(eventId)
                .setNeedUpdateState(true)
                .build();

        // Passes this fragment as the listener for the preview callbacks, with
        // setNeedUpdateState(true) set on every request.
        NEArInsight.getInstance().initConfig(option, this);
    }

    private boolean isActivityGone() {
        // A null activity short-circuits the check before isFinishing is called.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Stores eventId under EXTRA_EVENT_ID, the only key that onArStart reads.
     */
    public static ARFragment newInstance(String eventId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, eventId);

        ARFragment fragment = new ARFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Consumes the back key only while the progress overlay is showing; otherwise it returns false
     * and leaves the key to the caller.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mProgressContainer.getVisibility() == View.VISIBLE) {
            onBack();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ArStateListener) {
            listener = (ArStateListener) context;
        }
    }

    /**
     * Forwards touches to the player; touches that arrive before onArStart are dropped.
     */
    public void injectTouchEvent(MotionEvent injectEvent) {
        if(player!=null) {
            player.injectEvent(injectEvent);
        }
    }


    /**
     * While the overlay is visible, asks before leaving; the handler finishes the activity only
     * when the tapped view's text equals the right-button label, so the left button does not
     * finish it.
     */
    public void onBack() {
        if (mProgressContainer.getVisibility() == View.VISIBLE) {
            final ZBDialog.Builder builder = new ZBDialog.Builder();
            builder.setMessage("离开页面将取消下载\n您确定要离开吗?")
                    .setLeftText("取消")
                    .setRightText("离开").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (((TextView) v).getText().equals("离开")) {
                                ARFragment.this.getActivity().finish();
                            }
                        }
                    });

            ZBDialog dialog = new ZBDialog(getActivity());
            dialog.setBuilder(builder);
            dialog.show();
        }
    }

    public void onShare() {
        ImageView imageView = new ImageView(getActivity());
        // Builds a share image from the player's current texture through ArUtils and shows it in a
        // plain dialog.
        imageView.setImageBitmap(ArUtils.createShareBitmap(getActivity(), player.getTextureBitmap()));
        new AlertDialog.Builder(getActivity())
                .setView(imageView)
                .show();
    }

    @Override
    public void onPermissionsResult(List<String> permitted, List<String> denied) {

    }

    @Override
    public void onPermissionDenied(List<String> denied) {
        // The dialog's positive button opens the app settings screen through ArUtils.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您拒绝了相机权限,请在设置中开启示例应用相机的权限")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArUtils.openAppSettings(getActivity());
                    }
                })
                .show();
    }

    /**
     * Implemented by the host context; onTargetFound calls setScanning(true) and
     * setTipVisible(true) on it.
     */
    public interface ArStateListener {
        void setTipVisible(boolean visible);

        void setScanning(boolean isScanning);
    }
}
