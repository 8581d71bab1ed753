/*
 * Declares the roles of the input dialog: a Requester builds the network call and receives its
 * result, a Presenter validates and submits the text, and a DialogView shows loading, toasts and
 * errors.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.content.Context;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

public interface InputDialogContract {
    interface Requester<T> {

        CompatRequest<T> request(EmptyLoadCallback<T> callback);

        /**
         * Receives the submitted input together with the successful response.
         */
        void onResponse(String array, T response);

    }

    interface Presenter {

        void onDetach();

        void submit(String inputField);

        boolean validateInput(Context context,String inputField);


        void onEvent(Object... values);

    }

    interface DialogView {

        void setPresenter(Presenter presenter);


        void showToast(String message);

        void hideLoading();

        void showLoading();

        void showError(String message);


    }
}
