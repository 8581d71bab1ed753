// Stand-in for androidx.emoji's bundled-font config (androidx.emoji.bundled.BundledEmojiCompatConfig).
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

/**
 * Ignores the context and loads no font, unlike the library's config, which loads its bundled
 * emoji font.
 */
public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
