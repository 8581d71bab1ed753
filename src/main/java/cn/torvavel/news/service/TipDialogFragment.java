/*
 * Shows a tip dialog that the user cannot cancel; it closes itself after three seconds and then
 * opens a target. onCreateView reads the tip text, url, wechat id and type from the arguments,
 * shows the tip and starts the timer on the main thread. Type 2 opens a mini program with the
 * wechat id, and any other type navigates to url. onDestroyView disposes the timer, so a dialog
 * whose view goes away before the delay opens nothing.
 */
package cn.torvavel.news.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.service.helper.MiniProgramLauncher;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class TipDialogFragment extends DialogFragment {
    @BindView(R2.id.service_tip_dialog_content)
    TextView mContentView;

    public static final String URL_KEY = "url";
    public static final String TIP_KEY = "tip";
    public static final String WECHAT_ID_KEY = "wechatid";
    public static final String TYPE_KEY = "type";
    /**
     * Read from the arguments in onCreateView; with no arguments, type stays 0 and the timer takes
     * the navigation path.
     */
    private String url;
    private String wechatId;
    private int type;

    private Unbinder unbinder;
    private Disposable timerDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_tip_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requested before the dialog's content is set, to drop the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            String tip = getArguments().getString(TIP_KEY);
            url = getArguments().getString(URL_KEY);
            wechatId = getArguments().getString(WECHAT_ID_KEY);
            type = getArguments().getInt(TYPE_KEY);
            // An empty or missing tip leaves the layout's own text in place.
            if (!TextUtils.isEmpty(tip)) {
                mContentView.setText(tip);
            }
        }

        // Close the tip after three seconds, then open the target
        timerDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Any exception from dismiss is swallowed, so the target still opens.
                        try {
                            dismiss();
                        } catch (Exception ignored) {
                        }
                        if (type == 2) {
                            MiniProgramLauncher.launchMiniProgram(getContext(), wechatId);
                        } else {
                            Nav.fromContext(getContext()).to(url);
                        }
                    }
                });
        // Back presses and outside taps cannot close it; only the timer does.
        setCancelable(false);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        unbinder.unbind();
    }
}
