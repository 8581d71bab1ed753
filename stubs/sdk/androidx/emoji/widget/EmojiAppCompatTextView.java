// Stand-in for androidx.emoji's text view (androidx.emoji.widget.EmojiAppCompatTextView): an AppCompatTextView, the platform font draws emoji.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
