// Stand-in for androidx.emoji's edit text (androidx.emoji.widget.EmojiAppCompatEditText): an AppCompatEditText, the platform font draws emoji.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
