/*
 * A non-cancelable text-input dialog that serves as the view half of an InputDialogContract pair.
 * The presenter is injected through setPresenter. It validates and submits the entered text, and
 * calls back through showLoading, hideLoading, showError and showToast. Title, hint and prefilled
 * text come from the fragment arguments. The dialog closes on cancel, on showToast and whenever
 * the fragment pauses.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.selrovel.core.load.LoadingDialog;

/**
 * @describe 输入信息弹窗
 */
public class InputDialogFragment extends DialogFragment implements InputDialogContract.DialogView {

    public static final String TITLE_KEY = "title";
    public static final String HINT_VALUE_KEY = "defaultHintValue";
    public static final String DEFAULT_VALUE_KEY = "defaultValue";
    @BindView(R2.id.input_dialog_editView)
    EditText mEditText;
    @BindView(R2.id.input_dialog_title)
    TextView mTitleView;

    LoadingDialog loadingDialog;
    private InputDialogContract.Presenter presenter;

    /**
     * 获取标题内容再设置
     */
    private void initArguments() {
        // Without arguments the layout defaults stay. With arguments the title is always set,
        // while hint and prefilled text are applied only when non-empty.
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
        // Back presses and outside taps no longer close the dialog. Cancel, showToast or a pause
        // are the ways it closes.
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

    @Override
    public void hideLoading() {
        // loadingDialog is created in onCreateView, so showLoading and hideLoading must come after
        // the view exists.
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
        // Without a presenter the OK button does nothing and the dialog stays open.
        if (presenter == null) return;

        String input = mEditText.getText().toString();
        // Input that fails validateInput is not submitted, and the dialog stays open with the text
        // as typed.
        if (presenter.validateInput(getContext(), input)) {
            presenter.submit(input);
        }
    }

    @Override
    public void showError(String error) {
        // Null or empty errors fall back to a generic network-error message.
        String show = TextUtils.isEmpty(error) ? "网络错误!" : error;
        Toast.makeText(getActivity(), show, Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_dialog, container, false);
        // Binding must come before initArguments, which writes to the bound title and edit views.
        ButterKnife.bind(this, view);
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
        // Leaving the screen, for example when another activity covers it, closes the dialog
        // rather than keeping it for return.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
