/*
 * A variant of the input dialog with a "don't show next time" checkbox and a one-shot dismiss
 * callback. Pressing OK with text submits it through the presenter without validation. Pressing OK
 * with empty text dismisses, first storing IS_NEXT_NOT_SHOW_KEY as true in ConfigStore if the box
 * is checked. Every way of closing goes through the overridden dismiss, which notifies the
 * DismissListener at most once per view creation.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.R2;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.load.LoadingDialog;

/**
 * @describe 带复选框的输入弹窗
 */
public class InputDialogFragmentWithCheckbox extends DialogFragment implements InputDialogContract.DialogView {

    public static final String TITLE_KEY = "title";
    public static final String HINT_VALUE_KEY = "defaultHintValue";
    public static final String DEFAULT_VALUE_KEY = "defaultValue";
    /**
     * Also serves as the ConfigStore key written when the box is checked on the empty-input path.
     */
    public static final String IS_NEXT_NOT_SHOW_KEY = "isNextNotShow";
    @BindView(R2.id.input_dialog_editView)
    EditText mEditText;
    @BindView(R2.id.check_box)
    CheckBox mCheckBox;
    @BindView(R2.id.input_dialog_title)
    TextView mTitleView;

    LoadingDialog loadingDialog;
    private InputDialogContract.Presenter presenter;
    private DismissListener dismissListener;
    /**
     * dismiss can be reached from cancel, OK, showToast and onPause; this flag keeps the listener
     * from hearing more than one of them.
     */
    private boolean dismissNotified;

    /**
     * 获取标题内容再设置
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString(TITLE_KEY);
            mTitleView.setText(title);

            String hintVale = bundle.getString(HINT_VALUE_KEY);
            if (!TextUtils.isEmpty(hintVale)) {
                mEditText.setHint(hintVale);
            }

            String editValue = bundle.getString(DEFAULT_VALUE_KEY);
            if (!TextUtils.isEmpty(editValue)) {
                mEditText.setText(editValue);
            }
        }
        setCancelable(false);
    }

    @Override
    public void setPresenter(InputDialogContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        dismiss();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @OnClick(R2.id.input_dialog_cancel)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R2.id.input_dialog_ok)
    public void clickOk() {
        // Without a presenter OK does nothing, even when the input is empty.
        if (presenter == null) return;

        String input = mEditText.getText().toString();
        // The checkbox is consulted only when the input is empty. With text entered, the box has
        // no effect and the text goes straight to submit.
        if (TextUtils.isEmpty(input)) {
            if (mCheckBox.isChecked()) {
                ConfigStore.getInstance().put(IS_NEXT_NOT_SHOW_KEY, Boolean.TRUE).commit();
            }
            dismiss();
        } else {
            presenter.submit(input);
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The flag is set before the listener is called, so a dismiss
        // triggered again from inside the listener does not notify twice.
        super.dismiss();
        if (dismissListener != null && !dismissNotified) {
            dismissNotified = true;
            dismissListener.onDismiss();
        }
    }

    @Override
    public void showError(String error) {
        String show = TextUtils.isEmpty(error) ? "网络错误!" : error;
        Toast.makeText(getActivity(), show, Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_dialog_with_cb, container, false);
        ButterKnife.bind(this, view);
        // Reset for each new view, so a dialog shown again can notify its listener again.
        dismissNotified = false;
        initArguments();
        loadingDialog = new LoadingDialog(getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        presenter.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also fires the DismissListener, through the overridden dismiss.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called once per shown dialog when it is dismissed by any route.
     */
    public interface DismissListener{

        void onDismiss();
    }
}
