/*
 * Shows the message-center screen with a day/night style pair declared through
 * ThemeUtils.ThemePair and a translucent status bar. The header title comes from
 * R.string.str_notify, and the header's left button finishes the activity. launch opens the screen
 * with an explicit Intent that carries no extras.
 */
package com.miredor.business.MessageCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.BaseActivity;
import com.miredor.R;
import com.miredor.utils.ThemeUtils;

@ThemeUtils.ThemePair(day = R.style.Activity_AnimStyle,night = R.style.Activity_AnimStyle_Night)
public class MessageCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        setTranslucentStatusBar(true);
        TextView title = (TextView) findViewById(R.id.header_title);
        title.setText(R.string.str_notify);

        findViewById(R.id.btn_left_menu).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        finish();
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,MessageCenterActivity.class));
    }
}
