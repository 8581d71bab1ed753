/*
 * Recycler adapter for the robot chat and content list, which picks a holder for each item from
 * its type field. An item of type 200 that carries a recommend widget is remapped to view type 105
 * to 108 from the widget's ref_type, style and picture flag; every other item keeps its type.
 * onAbsCreateViewHolder maps each view type to a holder. The URL callback from setListener is
 * passed to the holders for types 102 to 104 when they are created.
 */
package cn.torvavel.news.robot.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;
import cn.torvavel.news.robot.holder.ChatMineHolder;
import cn.torvavel.news.robot.holder.ChatRobotHolder;
import cn.torvavel.news.robot.holder.RobotContentHolder;
import cn.torvavel.news.robot.holder.ServiceDetailHolder;
import cn.torvavel.news.robot.holder.SingleNewsHolder;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.SeeWordHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalRecommendListHolder;
import com.selrovel.daily.list.holder.recommend.RecommendNewsTextListHolder;
import com.selrovel.daily.list.holder.recommend.VerticalRecommendListHolder;

import java.util.List;

/**
 * 根据不同type显示不同的view,当新增type要实现新的holder
 */
public class RobotContentAdapter extends BaseRecyclerAdapter<RobotContentBean> {
    /**
     * Passed to holders only when they are built, so a holder created before setListener runs
     * keeps whatever value was set then, possibly null.
     */
    private UrlCallback listener;
    public RobotContentAdapter(List list) {
        super(list);
    }

    //ref_type 和style
    private int getRecommendType(RecommendWidgetBean recommendWidgetBean){
        // ref_type 2 gives 108 whatever the style. Otherwise, style 0 gives 107 for ref_type 0
        // without list pictures and 106 for anything else. Style 1 gives 107 in that same case,
        // 106 for ref_type 1 and 105 for the rest, so ref_type 0 with pictures gives 105. Any
        // other style falls through to 0.
        if(recommendWidgetBean.getRef_type() == 2){
            return 108;
        }else{
            if(recommendWidgetBean.getStyle() == 0){
                if(recommendWidgetBean.getRef_type() == 0 && !recommendWidgetBean.isList_pic_show()){
                    //无图展示
                    return 107;
                }else{
                    //左右排列
                    return 106;
                }
            }else if(recommendWidgetBean.getStyle() == 1){
                if(recommendWidgetBean.getRef_type() == 0 && !recommendWidgetBean.isList_pic_show()){
                    //无图展示
                    return 107;
                }else{
                    if(recommendWidgetBean.getRef_type() == 1){
                        //左右排列
                        return 106;
                    }else{
                        //上下排列
                        return 105;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int getAbsItemViewType(int position) {
        RobotContentBean robotContentBean = datas.get(position);
        if(robotContentBean.type == 200){
            if(robotContentBean.getRecommend_widget() != null){
                int type = getRecommendType(robotContentBean.getRecommend_widget());
                // Zero means no recommend layout matched, so the raw 200 is kept;
                // onAbsCreateViewHolder has no branch for 200 and falls back to ChatRobotHolder.
                if(type == 0){
                    return robotContentBean.type;
                }else{
                    return type;
                }
            }else{
               return robotContentBean.type;
            }
        }else{
            return robotContentBean.type;
        }
    }

    public void setListener(UrlCallback listener) {
        this.listener = listener;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {
            return new ChatRobotHolder(parent);
        } else if (viewType == 101) {
            return new ChatMineHolder(parent);
        } else if (viewType == 103) {
            return new RobotContentHolder(parent, listener);
        } else if (viewType == 104) {
            return new ServiceDetailHolder(parent, listener);
        } else if (viewType == 102) {
            return new SingleNewsHolder(parent, listener);
        }else if (viewType == 105) {
            return new VerticalRecommendListHolder(parent, true);
        }else if (viewType == 106) {
            return new HorizontalRecommendListHolder(parent, true);
        }else if (viewType == 107) {
            return new RecommendNewsTextListHolder(parent, true);
        }else if (viewType == 108) {
            return new SeeWordHolder(parent, true);
        }else {
            // Catches every unmapped view type, including an unmatched 200 and the 0 left by the
            // article-list constructor.
            return new ChatRobotHolder(parent);
        }



    }

}
