/*
 * Shows a full-screen guide overlay whose top spacer and tab strip are sized from a height and Y
 * offset passed in the arguments. Without arguments, or with a zero height, it dismisses itself
 * right after its view is created. Otherwise it stays until the root view is tapped, since
 * setCancelable(false) stops back presses from cancelling it.
 */
package com.selrovel.daily.local.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selrovel.daily.news.R;

/**
 * 城市头条默认页新手引导
 */
public class LocalGuideDialog extends DialogFragment {
    View topView;
    View tabView;
    ViewGroup rootView;

    /**
     * Read from KEY_TOP_HEIGHT and KEY_TOP_Y in onViewCreated and applied as layout param heights
     * in pixels.
     */
    private int topHeight;
    private int topY;

    public static final String KEY_TOP_HEIGHT = "key_top_height";
    public static final String KEY_TOP_Y = "key_top_y";


    /**
     * Must run after onCreateView has found topView and tabView. The spacer takes the Y offset and
     * the tab strip takes the height, so topY 200 and topHeight 120 give a 200 high gap above a
     * 120 high band.
     */
    private void applyLayoutHeights() {
        topView.getLayoutParams().height = topY;
        tabView.getLayoutParams().height = topHeight;
    }

    public void showGuide(FragmentManager manager) {
        this.show(manager, "local_guide");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Display cutout modes exist only from Android P. Short-edges mode together with
        // FLAG_LAYOUT_NO_LIMITS lets the overlay extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getDialog() != null && getDialog().getWindow() != null) {
                //需要布局延伸到刘海屏
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_local_guide, container, false);

        topView = view.findViewById(R.id.top);
        tabView = view.findViewById(R.id.view_tab);
        rootView = view.findViewById(R.id.root);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            topHeight = bundle.getInt(KEY_TOP_HEIGHT);
            topY = bundle.getInt(KEY_TOP_Y);

            // A zero height, which includes a missing key since getInt defaults to 0, dismisses
            // the guide instead of applying sizes.
            if (topHeight != 0) {
                applyLayoutHeights();
            } else {
                this.dismiss();
            }
        } else {
            this.dismiss();
        }
    }
}
