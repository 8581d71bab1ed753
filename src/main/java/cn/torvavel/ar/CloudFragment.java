/*
 * Hosts the AR view inside a container and a download progress overlay. The activity is notified
 * through ArStateListener when the overlay's visibility changes. Back presses and close requests
 * ask for confirmation only while the overlay is visible. Touches from outside can be forwarded to
 * the AR view, and a still of the container can be shown in a dialog.
 */
package cn.torvavel.ar;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;

/**
 * Cloud recognition AR: the AR view goes into the container, a resource download shows its
 * progress overlay. The host hears when the download overlay and the AR content show or hide.
 */
public class CloudFragment extends Fragment {

    public interface ArStateListener {
        void onDownloadVisibilityChanged(boolean visible);

        void onArStateChanged(boolean visible);
    }

    private FrameLayout mContainer;
    private LinearLayout mProgressContainer;
    private ArStateListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar, container, false);
        mContainer = view.findViewById(R.id.ar_container);
        mProgressContainer = view.findViewById(R.id.ar_progress_container);
        // The listener stays null when the activity does not implement the interface; every
        // notification checks for that.
        if (getActivity() instanceof ArStateListener) {
            listener = (ArStateListener) getActivity();
        }
        return view;
    }

    public boolean isDownloadShowing() {
        // Returns false before the view is created, when the overlay field is still null.
        return mProgressContainer != null && mProgressContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * While a download shows, asks whether to leave and cancel it; true when it asked.
     */
    public boolean closeDownload() {
        if (!isDownloadShowing()) {
            return false;
        }
        ZBDialog.Builder builder = new ZBDialog.Builder();
        // The click handler compares the tapped button's text with the right-hand text. Only that
        // button hides the overlay and notifies the host; the left one just dismisses the dialog.
        builder.setMessage("离开页面将取消下载\n您确定要离开吗?").setLeftText("取消").setRightText("离开").setListener(v -> {
            if (((TextView) v).getText().equals("离开")) {
                mProgressContainer.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDownloadVisibilityChanged(false);
                }
            }
        });
        ZBDialog dialog = new ZBDialog(getActivity());
        dialog.bindData(builder);
        dialog.show();
        // True means the dialog was shown, even if the user later chooses to stay. This lets the
        // caller treat the back press as handled.
        return true;
    }

    public boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        // Short-circuit evaluation means the dialog is considered only for the back key.
        return keyCode == KeyEvent.KEYCODE_BACK && closeDownload();
    }

    public void handleTouch(MotionEvent event) {
        if (mContainer != null && mContainer.getChildCount() > 0) {
            // Only the first child of the container receives the event.
            mContainer.getChildAt(0).dispatchTouchEvent(event);
        }
    }

    /**
     * Shows a still of the AR view to share.
     */
    public void onShare() {
        // Creating a bitmap with zero width or height throws, so a container that has not been
        // laid out yet produces nothing.
        if (mContainer == null || mContainer.getWidth() == 0 || mContainer.getHeight() == 0) {
            return;
        }
        // ARGB_8888 uses 4 bytes per pixel; for example, a 1080×1920 container gives a bitmap of
        // about 8.3 MB.
        Bitmap shot = Bitmap.createBitmap(mContainer.getWidth(), mContainer.getHeight(), Bitmap.Config.ARGB_8888);
        mContainer.draw(new Canvas(shot));
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageBitmap(shot);
        new AlertDialog.Builder(getActivity()).setView(imageView).show();
    }
}
