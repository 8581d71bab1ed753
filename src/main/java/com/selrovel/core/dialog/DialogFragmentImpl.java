/*
 * setDialogId keeps an int in the fragment's arguments, so the id is still there when the fragment
 * is recreated. onCreateDialog reads the id back and asks a creator for the dialog. If no creator
 * makes one, it falls back to DialogFragment's plain dialog.
 */
package com.selrovel.core.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * DialogFragment whose dialog is made by its host (the parent fragment, else the activity), which
 * implements DialogCreator; the dialog id tells the host which dialog to make.
 */
public class DialogFragmentImpl extends DialogFragment {

    private static final String ARG_DIALOG_ID = "core_dialog_id";

    public DialogFragmentImpl setDialogId(int dialogId) {
        // Reuses an arguments Bundle that is already set, so keys added earlier are kept.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putInt(ARG_DIALOG_ID, dialogId);
        setArguments(args);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments, or no id key, the id is 0.
        int dialogId = getArguments() != null ? getArguments().getInt(ARG_DIALOG_ID) : 0;
        Fragment parent = getParentFragment();
        // The parent fragment wins over the activity when both implement DialogCreator.
        DialogCreator creator = parent instanceof DialogCreator ? (DialogCreator) parent
                : getActivity() instanceof DialogCreator ? (DialogCreator) getActivity() : null;
        Dialog dialog = creator != null ? creator.onCreateDialog(savedInstanceState, dialogId) : null;
        // A missing creator or a null dialog both fall back to the base dialog.
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    public interface DialogCreator {
        Dialog onCreateDialog(Bundle savedInstanceState, int dialogId);
    }
}
