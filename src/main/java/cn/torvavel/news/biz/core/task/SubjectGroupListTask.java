/*
 * Pages through the subjects of one group as a SubjectListBean.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class SubjectGroupListTask extends GetRequest2<SubjectListBean> {

    public SubjectGroupListTask(LoadCallback<SubjectListBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires a group id argument. start is optional, and size falls back to 20 when the
        // third argument is missing or null. For example, (id, 0) sends start 0 and size 20.
        put("group_id", params[0]);
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("size", params[2]);
        } else {
            put("size", 20);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/subject_group_list";
    }
}
