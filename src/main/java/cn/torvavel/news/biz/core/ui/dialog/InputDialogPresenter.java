/*
 * Drives the input dialog. submit shows loading, has the requester build a request around a
 * callback, tags that request with this presenter and runs it with the input. On success the
 * callback hides loading, shows a toast and passes the input and response back to the requester;
 * on error it hides loading and shows the message. onDetach cancels requests carrying this tag, so
 * callbacks stop once the dialog is gone.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.torvavel.news.biz.core.model.InputInviteScoreResponse;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import cn.torvavel.news.biz.core.network.compatible.RequestManager;

/**
 * Describe:获取用户输入值的dialog
 */

public class InputDialogPresenter implements InputDialogContract.Presenter {

    private InputDialogContract.DialogView view;
    private InputDialogContract.Requester requester;


    public InputDialogPresenter(InputDialogContract.DialogView view, InputDialogContract.Requester requester) {
        this.view = view;
        // Constructing the presenter also hands it to the view, so both ends are wired here.
        this.view.setPresenter(this);
        this.requester = requester;
    }

    @Override
    public void onDetach() {
        // releases the requests tagged with this presenter
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void submit(String input){
        view.showLoading();
        requester.request(new EmptyLoadCallback<InputInviteScoreResponse>() {
            @Override
            public void onSuccess(InputInviteScoreResponse response) {
                view.hideLoading();
                view.showToast("请求成功");
                requester.onResponse(input,response);
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                view.hideLoading();
                view.showError(error);
            }
        }).setTag(this).exe(input);
    }

    @Override
    public boolean validateInput(Context context,String input) {
        // TextUtils.isEmpty rejects only null and ""; input made only of whitespace passes.
        if (TextUtils.isEmpty(input))
          {
           Toast.makeText(context, "输入数据不能为空", Toast.LENGTH_SHORT).show();
              return false;
           }else {
              return true;
          }
    }

    @Override
    public void onEvent(Object... values) {

    }
}
