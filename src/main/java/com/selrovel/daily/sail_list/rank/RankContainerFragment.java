/*
 * Hosts one rank type's page. It takes a type id and a list of category ids from its arguments. On
 * its first view creation it adds one RankFragment per category to its child fragment manager,
 * each tagged with the category id. The inflated view is kept and returned again on later
 * onCreateView calls.
 */
package com.selrovel.daily.sail_list.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrovel.daily.news.R;

import java.util.ArrayList;

public class RankContainerFragment extends Fragment {

    private View rootView;
    private int typeId;
    private ArrayList<Integer> categories;

    public static RankContainerFragment newInstance(int typeId, ArrayList<Integer> categories) {

        Bundle args = new Bundle();
        args.putInt("type_id", typeId);
        args.putIntegerArrayList("categories", categories);
        RankContainerFragment fragment = new RankContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeId = getArguments().getInt("type_id");
            categories = getArguments().getIntegerArrayList("categories");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view is detached from its old parent before
        // being returned again.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_rank_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child fragments are added only for the first view; a reused rootView already holds them.
        if (rootView == null) {
            rootView = view;
            for (int id : categories) {
                // The tag lookup skips any category whose fragment the child manager already
                // holds, such as one restored from saved state, so no duplicate is added.
                if (getChildFragmentManager().findFragmentByTag(String.valueOf(id)) == null) {
                    getChildFragmentManager().beginTransaction().add(R.id.rank_container, RankFragment.newInstance(typeId, id), String.valueOf(id)).commitAllowingStateLoss();
                }
            }
        }
    }
}
