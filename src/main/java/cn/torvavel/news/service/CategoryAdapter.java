/*
 * Shows service categories, each as a title row over a four-column grid of web links. A tap on a
 * link opens a confirmation dialog, launches a mini program or navigates in the app, and then
 * sends an analytics event. getView reuses a row through the holder stored in its tag. On every
 * call it builds a fresh anonymous ListAdapter2 and click listener over that category's
 * web_link_list, so neither outlives one bind. The FragmentManager passed in is used only to show
 * the dialog.
 */
package cn.torvavel.news.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.service.base.ListAdapter2;
import cn.torvavel.news.service.helper.MiniProgramLauncher;
import cn.torvavel.news.service.model.ServiceResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; a null list makes the adapter report zero rows.
     */
    private List<ServiceResponse.DataBean.CategoryListBean> categories;
    private FragmentManager fragmentManager;


    public CategoryAdapter(FragmentManager fragmentManager, List<ServiceResponse.DataBean.CategoryListBean> categories) {
        this.categories = categories;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Guards only against a null list; an out-of-range position still throws from List.get.
        return categories != null ? categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its CategoryViewHolder in its tag, so inflation and view
        // lookups happen only for new rows.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.service_item_more, null);
            convertView.setTag(new CategoryViewHolder(convertView));
        }
        CategoryViewHolder holder = (CategoryViewHolder) convertView.getTag();
        // Reads the list directly, unlike getItem. A null list never reaches this line because
        // getCount then returns 0.
        ServiceResponse.DataBean.CategoryListBean categoryListBean = categories.get(position);
        // A category named Food is shown as #Food#.
        holder.titleView.setText("#" + categoryListBean.category_name + "#");
        GridView gridView = holder.gridView;
        gridView.setNumColumns(4);
        // Keeps the nested grid from taking focus itself.
        gridView.setFocusable(false);
        // A new adapter on each bind makes a recycled row show the links of its current category
        // rather than the one it showed before.
        gridView.setAdapter(new ListAdapter2(categoryListBean.web_link_list) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.service_item_grid_more_layout;
            }

            @Override
            public void bindView(int position, ViewHolder holder) {
                ServiceResponse.DataBean.CategoryListBean.WebLinkListBean webLinkBean = (ServiceResponse.DataBean.CategoryListBean.WebLinkListBean) getItem(position);
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.service_item_more_imageView);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                requestOptions.placeholder(R.drawable.default_placeholder);
                // The placeholder stays until pic_url loads, and center crop fills the cell.
                Glide.with(imageView).load(webLinkBean.pic_url).apply(requestOptions).into(imageView);
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.service_item_more_titleView);
                titleView.setText(webLinkBean.name);

                TextView tagView = (TextView) holder.itemView.findViewById(R.id.service_item_more_tag);
                // show_hot wins when both flags are set. With neither flag set the tag is hidden,
                // which also clears a tag left on a reused grid cell.
                if (webLinkBean.show_hot || webLinkBean.show_new) {
                    if (webLinkBean.show_hot) {
                        tagView.setText("热");
                        tagView.setVisibility(View.VISIBLE);
                    } else if (webLinkBean.show_new) {
                        tagView.setText("新");
                        tagView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }
        });
        // Replaced on every bind, so the listener always refers to the category now shown in this
        // row.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServiceResponse.DataBean.CategoryListBean.WebLinkListBean webLink = categoryListBean.web_link_list.get(position);
                // Links flagged alert are not opened here. Their url, tip text, type and wechat id
                // go to TipDialogFragment as arguments.
                if (webLink.alert) {

                    TipDialogFragment fragment = new TipDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", webLink.service_url);
                    // A null or empty alert_text falls back to a fixed warning text.
                    String tip = TextUtils.isEmpty(webLink.alert_text) ? "股市有风险，入市需谨慎" : webLink.alert_text;
                    bundle.putString("tip", tip);
                    bundle.putInt("type", webLink.type);
                    bundle.putString("wechatid", webLink.wechat_id);
                    fragment.setArguments(bundle);
                    fragment.show(fragmentManager, "tip");
                } else {
                    // Type 2 links go to MiniProgramLauncher with wechat_id; every other type
                    // navigates to service_url.
                    if (webLink.type == 2) {
                        MiniProgramLauncher.launchMiniProgram(view.getContext(), webLink.wechat_id);
                    } else {
                        Nav.fromContext(view.getContext()).to(categoryListBean.web_link_list.get(position).service_url);
                    }
                }
                // Runs after every tap, whichever branch was taken, including when only the dialog
                // was shown.
                new Analytics.AnalyticsBuilder(parent.getContext(), "600001", "ServiceClick", false)
                        .setEventName("点击任一服务")
                        .setObjectType(ObjectType.C41)
                        .setPageType("服务首页")
                        .setLinkUrl(categoryListBean.web_link_list.get(position).service_url)
                        .setServiceId(String.valueOf(categoryListBean.web_link_list.get(position).id))
                        .setServiceName(categoryListBean.web_link_list.get(position).name)
                        .setServiceUrl(categoryListBean.web_link_list.get(position).service_url)
                        .build()
                        .send();
            }
        });
        return convertView;
    }


    /**
     * Extends RecyclerView.ViewHolder only to keep the two views found once per inflated row. It
     * lives in the row's tag, not in a RecyclerView.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;
        TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            gridView = (GridView) view.findViewById(R.id.service_more_gridView);
            titleView = (TextView) view.findViewById(R.id.service_more_category);
        }
    }
}
