/*
 * First-time introduction dialog for adding shortcuts. Tapping the right button calls the confirm
 * listener if one is set.
 */
package com.selrovel.daily.news.addshortcut;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.selrovel.daily.news.R;

public class FirstAddShortCutDialog extends AppCompatDialog {
    /**
     * Reuses AddShortCutDialog's listener type; it may be null.
     */
    AddShortCutDialog.OnConfirmListener listener;

    public FirstAddShortCutDialog(Context context) {
        super(context, R.style.add_shortcut_dialog);
    }

    public FirstAddShortCutDialog setListener(AddShortCutDialog.OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_dialog_first_addshortcut_layout);
        View vRight = findViewById(R.id.tv_right);
        if (vRight != null) {
            vRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog does not dismiss itself here. In ShortCutHelper.addShortcut, the
                    // listener dismisses it after requesting the shortcut.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }
    }
}
