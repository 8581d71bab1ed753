/*
 * Emoji subtype that adds nothing; after construction unicode stays 0 and name stays null.
 */
package cn.torvavel.news.biz.core.data.comment;

public class EmptyEmoji extends Emoji {
    public EmptyEmoji() {
        super();
    }
}
