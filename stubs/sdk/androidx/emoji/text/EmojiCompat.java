// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji.text.EmojiCompat, not served on Maven Central): keeps the config; the platform font draws emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat(config);
        return instance;
    }

    public abstract static class Config {
    }
}
