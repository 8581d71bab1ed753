/*
 * Drives a QR scan from the camera preview. Once the surface exists and the camera permission is
 * held, CameraManager opens the camera and hands one frame at a time to onPreviewFrame, which
 * decodes it and requests the next frame until a code is found. An image returned by the host's
 * media picker is decoded in onActivityResult. A network URL result is opened through Nav, any
 * other text goes to ScanerResultActivity, and onCancel hides the overlay and restarts frame
 * requests. The host activity must be a PermissionHost, and it is used as a ScanerCallback when it
 * is one.
 */
package com.minevan.scaner.scaner.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.torvavel.zbar.decode.BarcodeDecoder;
import cn.torvavel.news.biz.core.media.MediaEntity;
import cn.torvavel.news.biz.core.nav.Nav;

import com.minevan.scaner.scaner.CameraManager;
import com.minevan.scaner.scaner.R;
import com.minevan.scaner.scaner.listener.ScanerCallback;
import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The QR scanner: camera preview frames, or an image the host's media picker returns, are
 * decoded; a web link found is opened, any other text is shown on ScanerResultActivity.
 */
public class ScanerFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    SurfaceView surfaceView;
    ImageView mQrLineView;
    RelativeLayout mCropLayout;
    ImageView mIcon;
    TextView mTextToast;
    RelativeLayout mContainerOver;
    FitWindowsFrameLayout mContainer;

    private Unbinder unbinder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_scaner_fragment_capture, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Moves the scan line from the top of its parent down to 90% of the parent's height every
        // 1.5 seconds, repeating without end.
        TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        scan.setDuration(1500);
        scan.setRepeatCount(Animation.INFINITE);
        mQrLineView.startAnimation(scan);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the surface may still exist, and surfaceCreated will not fire again, so
        // the camera is opened here; otherwise the registered callback opens it once the surface
        // appears.
        if (hasSurface) {
            initCamera(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof ScanerCallback) {
            ((ScanerCallback) getActivity()).turnOffFlashlight();
        }
        CameraManager.get().closeDriver();
        // While no surface exists, the callback is removed so that a late surfaceCreated cannot
        // open the camera while paused; once a surface exists, the callback stays so that
        // surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initCamera(SurfaceHolder holder) {
        // The activity is cast to PermissionHost, so a host that is not one throws here. onDenied
        // and onElse end the same way, passing the denied list but never neverAsk.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // asked first as the app asks (ScanActivity.onGallery); the authority page only on a refusal
            PermissionManager.get().request((PermissionHost) getActivity(), new PermissionCallback() {
                @Override
                public void onGranted(boolean isAlreadyGranted) {
                    openCamera(holder);
                }

                @Override
                public void onDenied(List<String> denied, List<String> neverAsk) {
                    onElse(denied, neverAsk);
                }

                @Override
                public void onElse(List<String> denied, List<String> neverAsk) {
                    if (getActivity() instanceof ScanerCallback) {
                        ((ScanerCallback) getActivity()).showAuthorityPage(denied);
                    }
                }
            }, Permission.CAMERA);
            // The camera opens later from onGranted, if at all.
            return;
        }
        openCamera(holder);
    }

    private void openCamera(SurfaceHolder holder) {
        // An IOException (no camera) or RuntimeException (for example, the camera held by another
        // app) becomes an on-screen message instead of a crash.
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            showToast("相机打开失败");
        }
    }

    /**
     * The host's window has its focus back (a result page or the picker closed): scanning goes
     * on.
     */
    public void onCancel() {
        if (mContainerOver != null) {
            mContainerOver.setVisibility(View.GONE);
            mTextToast.setVisibility(View.GONE);
            CameraManager.get().requestPreviewFrame(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Preview bytes come in the default NV21 layout, whose first width×height bytes are
        // luminance; each one becomes an opaque gray pixel. The & 0xff turns the signed byte into
        // 0..255, so the byte 0x80 becomes 0xFF808080.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int[] pixels = new int[size.width * size.height];
        for (int i = 0; i < pixels.length; i++) {
            int y = data[i] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        String result = BarcodeDecoder.getInstance().decodeBitmap(Bitmap.createBitmap(pixels, size.width, size.height, Bitmap.Config.ARGB_8888));
        // An empty result requests another frame and keeps the one-shot loop running; a decoded
        // code stops the loop until onCancel requests again.
        if (TextUtils.isEmpty(result)) {
            CameraManager.get().requestPreviewFrame(this);
        } else {
            handleResult(result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return with data is used, and only the first picked item's
        // thumbnail path is decoded.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<MediaEntity> picked = data.getParcelableArrayListExtra("key_data");
        if (picked == null || picked.isEmpty()) {
            return;
        }
        mContainerOver.setVisibility(View.VISIBLE);
        String result = BarcodeDecoder.getInstance().decodeFile(picked.get(0).getThumbnailPath());
        if (TextUtils.isEmpty(result)) {
            mContainerOver.setVisibility(View.GONE);
            showToast("未发现二维码");
        } else {
            handleResult(result);
        }
    }

    private void handleResult(String result) {
        mContainerOver.setVisibility(View.VISIBLE);
        // URLUtil.isNetworkUrl accepts only http and https links; any other text goes to
        // ScanerResultActivity under KEY_RESULT, and the overlay stays visible until onCancel.
        if (URLUtil.isNetworkUrl(result)) {
            Nav.fromContext(getActivity()).to(result);
        } else {
            startActivity(new Intent(getActivity(), ScanerResultActivity.class).putExtra(ScanerResultActivity.KEY_RESULT, result));
        }
    }

    private void showToast(String text) {
        mTextToast.setText(text);
        mTextToast.setVisibility(View.VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;
    }
}
