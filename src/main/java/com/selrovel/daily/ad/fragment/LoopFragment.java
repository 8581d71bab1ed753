/*
 * Requests a LOOP-type ad at position 1 for the slot id in its arguments and keeps the loaded
 * model. Image clicks pass that model to the AdActionListener set by the host, if there is one.
 * The class also implements AdActionListener itself, and both of its methods return false.
 */
package com.selrovel.daily.ad.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrovel.daily.ad.AdRequestBuilder;
import com.selrovel.daily.ad.R;
import com.selrovel.daily.ad.callback.AdActionListener;
import com.selrovel.daily.ad.callback.AdLoadListener;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.model.AdType;

public class LoopFragment extends Fragment implements View.OnClickListener, AdActionListener, AdLoadListener {

    public static LoopFragment newInstance(String slotid) {
        LoopFragment fragment = new LoopFragment();
        Bundle args = new Bundle();
        args.putString("slotid", slotid);
        fragment.setArguments(args);
        return fragment;
    }

    ImageView imageView;
    RelativeLayout container;
    AdModel adModel;
    AdActionListener actionListener;

    public void setActionListener(AdActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * False marks the event as not handled.
     */
    @Override
    public boolean onAdClicked(AdModel model) {
        return false;
    }

    @Override
    public boolean onAdClosed(AdModel model) {
        return false;
    }

    @Override
    public void onLoadFailed(String slotId, int errorCode) {
    }

    /**
     * Stores the model for later clicks; clicks before it arrives pass null.
     */
    @Override
    public void onAdLoaded(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public void onClick(View v) {
        // The listener's return value is ignored; with no listener, a click does nothing.
        if (v.getId() == R.id.loop_imageview) {
            if (actionListener != null) {
                actionListener.onAdClicked(adModel);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_ad_loop, container, false);
        imageView = rootView.findViewById(R.id.loop_imageview);
        imageView.setOnClickListener(this);
        this.container = rootView.findViewById(R.id.viewgroup);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts after the view is created, using getActivity(); the slot id argument comes from
        // newInstance.
        AdRequestBuilder.from(getActivity())
                .setSlotId(getArguments().getString("slotid"))
                .setAdType(AdType.LOOP)
                .setPosition(1)
                .setListener(this)
                .load();
    }
}
