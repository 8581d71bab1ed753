/*
 * Lets the user choose an avatar. The icon parameter of the launching Uri sets chosen, and the
 * grid adapter compares each item with chosen to mark it selected. onCreate requests the icon list
 * and fills a four-column grid, and tapping an icon updates chosen and redraws. submit posts
 * chosen, and on success returns it and finishes.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.databinding.ModuleUserActivityModifyIconBinding;
import cn.torvavel.news.user.databinding.ModuleUserContentModifyIconBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The avatar picker (/user/center/modify/icon?icon=current): the icons the server offers, the
 * current one marked; submit stores the chosen one on the account and returns it as "portrait".
 */
public class ModifyIconActivity extends DailyActivity {

    private ModuleUserContentModifyIconBinding content;
    private String chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = ModuleUserContentModifyIconBinding.inflate(getLayoutInflater());
        setContentView(content.getRoot());
        // The activity layout is the first child of the content root; it is bound separately to
        // reach the submit button.
        ModuleUserActivityModifyIconBinding binding = ModuleUserActivityModifyIconBinding.bind(content.getRoot().getChildAt(0));
        Uri data = getIntent().getData();
        // With no data Uri or no icon parameter, chosen stays null, so no icon starts selected
        // until one is tapped.
        chosen = data == null ? null : data.getQueryParameter("icon");
        content.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.modifyUserIconSubmit.setOnClickListener(v -> submit());
        new GetRequest2<IconList>(new EmptyLoadCallback<IconList>() {
            @Override
            public void onSuccess(IconList list) {
                // The progress container is hidden only on success; on error it stays visible and
                // shows the message instead.
                content.progressContainer.setVisibility(View.GONE);
                IconAdapter adapter = new IconAdapter(list.icon_list);
                adapter.setOnItemClickListener((itemView, position) -> {
                    // The choice is kept by URL string, not by position, so bindView can compare
                    // it with each item.
                    chosen = adapter.getData(position);
                    // A full refresh rebinds every cell, which clears the old mark and sets the
                    // new one in a single pass.
                    adapter.notifyDataSetChanged();
                });
                content.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String message, int code) {
                content.progressTipView.setText(message);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/icon_list";
            }

            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        return ToolsBarHolderFactory.createDailyTopBar(container, this, getString(R.string.modify_change_avatar)).getView();
    }

    private void submit() {
        new PostFormRequest<Void>(new EmptyLoadCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The result carries chosen as it reads when the request succeeds.
                setResult(Activity.RESULT_OK, new Intent().putExtra("portrait", chosen));
                finish();
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // params[0] is the argument given to exe below, which is chosen at the moment
                // submit runs.
                put("image_url", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_icon";
            }
        }.exe(chosen);
    }

    /** The /api/account/icon_list answer. */
    static class IconList {
        List<String> icon_list;
    }

    private class IconAdapter extends BaseRecyclerAdapter<String> {

        IconAdapter(List<String> icons) {
            super(icons);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder<String>(parent, R.layout.module_user_item_icon) {
                @Override
                public void bindView() {
                    // An item is marked only when its URL string equals chosen exactly; when
                    // chosen is null, nothing is marked.
                    itemView.setSelected(mData.equals(chosen));
                    // The default icon shows while an image loads, and circleCrop makes every
                    // avatar round.
                    Glide.with(itemView).load(mData).apply(new RequestOptions().placeholder(R.mipmap.default_user_icon).circleCrop())
                            .into((ImageView) findViewById(R.id.modify_user_icon_imageView));
                }
            };
        }
    }
}
