/*
 * Tags a fragment's root view with the fragment once the view is created. findAttachFragmentByView
 * can then walk up from any view inside it and return the first tagged fragment. The fragment also
 * acts as a PermissionHost: requests go to Fragment's own calls and each result is forwarded to
 * PermissionManager. findFragment and findFragmentByView perform the same lookup.
 */
package com.selrovel.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrovel.core.R;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;

/**
 * Base fragment: its root view carries a tag naming it, so that any view inside can find the
 * fragment it is shown in; permission results go to PermissionManager.
 */
public class BaseFragment extends Fragment implements PermissionHost {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tag is set only here, after super, so views of this fragment cannot be traced back
        // to it before onViewCreated has run.
        view.setTag(R.id.core_tag_fragment, this);
    }

    public View findViewById(int id) {
        View root = getView();
        // Returns null while the fragment has no view, that is, before onCreateView has produced
        // one or after it has been destroyed.
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void exeRequestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean exeShouldShowRequestPermissionRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** The nearest BaseFragment whose view holds the given view, or null. */
    public static Fragment findAttachFragmentByView(View view) {
        View current = view;
        // Walks up through the parents; the first tagged view wins, so a view inside a nested
        // fragment resolves to the innermost fragment. A parent that is not a View, such as the
        // view root, ends the walk with null.
        while (current != null) {
            Object tag = current.getTag(R.id.core_tag_fragment);
            // instanceof also rejects a null tag, so untagged views are passed over.
            if (tag instanceof Fragment) {
                return (Fragment) tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static Fragment findFragment(View view) {
        return findAttachFragmentByView(view);
    }

    public static Fragment findFragmentByView(View view) {
        return findAttachFragmentByView(view);
    }
}
