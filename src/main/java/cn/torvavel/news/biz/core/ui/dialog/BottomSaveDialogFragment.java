/*
 * A bottom dialog with save and cancel buttons. onCreateDialog inflates the layout into an
 * AlertDialog and binds clicks through ButterKnife. Either button dismisses the dialog, and only
 * save invokes the SaveListener.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.R2;

/**
 * 底部保存对话框
 */
public class BottomSaveDialogFragment extends BaseBottomDialogFragment {
    private AlertDialog dialog;
    private BottomSaveDialogFragment.SaveListener saveListener;

    public void setSaveListener(BottomSaveDialogFragment.SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public interface SaveListener {
        void onSave();
    }



    /**
     * Both button ids route here. The dialog is dismissed before the listener runs. With no
     * listener set, a click only dismisses.
     */
    @OnClick({R2.id.tv_save, R2.id.tv_cancel})
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (saveListener != null) {
            if (view.getId() == R.id.tv_save) {
                saveListener.onSave();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BottomDialog);
        View view = View.inflate(getContext(), R.layout.module_biz_bottom_save, null);
        // The generated binding looks up tv_save and tv_cancel in this view and throws if either
        // id is missing from the layout.
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Kept in a field so that onClick can dismiss the same dialog instance.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
