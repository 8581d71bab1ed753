package cn.torvavel.news.user.feedback;

import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.base.Callback;
import cn.torvavel.news.user.base.ResultListener;

import io.reactivex.Single;

import java.util.List;

public interface FeedbackContract {

    interface View2 extends ResultListener<Presenter> {

        /**
         * 显示提交反馈成功
         *
         * @param message 提示信息
         */
        void showSubmitSuccess(String message);

        /**
         * 显示错误
         *
         * @param error Throwable
         */
        void showError(Throwable error);

        /**
         * 隐藏 loading
         */
        void hideLoading();

        /**
         * 显示 loading
         */
        void showLoading();
    }

    interface Presenter extends Callback {

        /**
         * 提交反馈
         *
         * @param content     反馈内容
         * @param imageEntity 反馈图片
         */
        void submitFeedback(String content, List<Entity> imageEntity);
    }

    interface Model {
        /**
         * 提交反馈
         *
         * @param content     反馈内容
         * @param imageEntity 反馈图片
         * @return 提交结果
         */
        Single<String> submit(List<Entity> imageEntity, String content);


    }
}
