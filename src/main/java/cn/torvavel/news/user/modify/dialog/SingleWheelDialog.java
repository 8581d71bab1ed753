/*
 * Builds a picker dialog from the fragment arguments: the option list becomes the wheel's
 * displayed values with positions 0 to size-1, and the preselected option picks the starting
 * position. Confirm reads the wheel position back as a list index and passes the option and index
 * to the callback. Cancel only reports the cancellation.
 */
package cn.torvavel.news.user.modify.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.user.databinding.DialogSingleWheelViewBinding;

import java.util.ArrayList;

/**
 * One wheel of options (arguments WHEEL_DATA_LIST, preselected WHEEL_SELECT_DATA); 确定 hands the
 * chosen option and its index to the callback.
 */
public class SingleWheelDialog extends DialogFragment {

    public interface SelectCallback {
        void onSubmit(String selectedData, int index);

        void onCancel();
    }

    /**
     * This is a plain field, so a dialog the system recreates has no callback until setCallback
     * runs again. While it is null, both buttons only dismiss.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    /**
     * The class's simple name is used as the fragment tag.
     */
    public void showDialog(FragmentManager manager) {
        show(manager, SingleWheelDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogSingleWheelViewBinding binding = DialogSingleWheelViewBinding.inflate(getLayoutInflater());
        final ArrayList<String> data = getArguments().getStringArrayList("WHEEL_DATA_LIST");
        String selected = getArguments().getString("WHEEL_SELECT_DATA");
        // Wheel positions are list indices, from min 0 to max size-1, so a value read back maps
        // straight onto data.get.
        binding.wheelView.setDisplayedValues(data.toArray(new String[0]));
        binding.wheelView.setMinValue(0);
        binding.wheelView.setMaxValue(data.size() - 1);
        // indexOf gives -1 when the preselected value is not in the list, and max clamps that to
        // the first option. For example, options [A, B, C] with D preselected start at A.
        binding.wheelView.setValue(Math.max(0, data.indexOf(selected)));
        return new AlertDialog.Builder(requireContext())
                .setView(binding.getRoot())
                .setPositiveButton("确定", (dialog, which) -> {
                    // The wheel's value is an index into data because the range was set to
                    // 0..size-1 above.
                    int index = binding.wheelView.getValue();
                    if (callback != null) {
                        callback.onSubmit(data.get(index), index);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
    }
}
