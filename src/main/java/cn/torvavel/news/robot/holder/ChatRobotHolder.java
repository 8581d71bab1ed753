/*
 * Row holder for a chat message from the robot. It inflates the robot-chat layout and binds its
 * text view once, then on each bind shows the chat_content of the RobotContentBean it currently
 * holds.
 */
package cn.torvavel.news.robot.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.R2;
import cn.torvavel.news.robot.bean.RobotContentBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 机器人发出的聊天
 */

public class ChatRobotHolder extends BaseRecyclerViewHolder<RobotContentBean> {
    @BindView(R2.id.robotchat_content_tv)
    TextView contentTv;


    public ChatRobotHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_widget_holder_item_robotchat);
        // Binding happens once per holder; bindView only resets the text, so recycled rows reuse
        // the same TextView.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView() {
        contentTv.setText(getData().chat_content);
    }
}
