/*
 * Response payload for prompt tabs: a hint text, the tab elements and a flag for whether more
 * exist.
 */
package cn.torvavel.news.robot.bean;

import cn.torvavel.news.biz.core.model.BaseData;

import java.util.List;

public class PromptResponse extends BaseData {
    //提示语
    public String hint;
    //tab对象
    public List<PromptTabBean> elements;
    //是否还有更多对象
    public boolean has_more;


}
