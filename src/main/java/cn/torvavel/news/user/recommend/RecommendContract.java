/*
 * Groups the model, view and action interfaces of the recommended-words screen, implemented by
 * RecommendModelImpl, RecommendFragment and RecommendPresenter.
 */
package cn.torvavel.news.user.recommend;

import android.view.View;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.user.base.Callback;
import cn.torvavel.news.user.base.DataSource2;
import cn.torvavel.news.user.base.ResultListener;

import java.util.List;

public interface RecommendContract {

    /**
     * Besides the request inherited from DataSource2, the model hands out request objects that the
     * caller starts itself, as RecommendPresenter does by calling exe on the save request.
     */
    interface RecommendModel extends DataSource2<RecommendResponse> {
        CompatRequest<RecommendResponse.DataBean> createProposalListRequest(EmptyLoadCallback<RecommendResponse.DataBean> callback);

        CompatRequest<String> createSaveRequest(EmptyLoadCallback<String> callback);

        void cacheSelectedWords(List<RecommendResponse.DataBean.ProposalWordListBean> selectedWords);
    }

    /**
     * The presenter reaches the view through onResult from ResultListener before any action is
     * used.
     */
    interface RecommendView extends ResultListener<RecommendActions> {
        void showProposalWords(RecommendResponse.DataBean response);

        void showLoadError(String msg);

        void showSubmitError(String msg, int code);

        void showSubmitSuccess();
    }

    interface RecommendActions extends Callback {

        void submitSelection(View view, String opinion_ids);

        void skipSetting(View view);
    }
}
