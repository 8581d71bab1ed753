/*
 * Copies the five views of one hot-news row from its item view into the holder's fields, and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helper, which
 * throws when the id is absent or the view has another class. The quoted field name is used only
 * in that error message. unbind works once per binding, because it clears the holder reference
 * before anything else.
 */
package cn.torvavel.news.user.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ArticleAdapter$HistoryHotNewsHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.HistoryHotNewsHolder holder;

  @UiThread
  public ArticleAdapter$HistoryHotNewsHolder_ViewBinding(ArticleAdapter.HistoryHotNewsHolder holder,
      View view) {
    this.holder = holder;

    holder.mIvPicture = Utils.findRequiredViewAsType(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvOther = Utils.findRequiredViewAsType(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    holder.mIvTag = Utils.findRequiredViewAsType(view, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    holder.tvAdTag = Utils.findRequiredViewAsType(view, R.id.tv_ad_tag, "field 'tvAdTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.HistoryHotNewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call finds null and throws
    // instead of clearing twice.
    this.holder = null;

    holder.mIvPicture = null;
    holder.mTvTitle = null;
    holder.mTvOther = null;
    holder.mIvTag = null;
    holder.tvAdTag = null;
  }
}
