/*
 * Emoji subtype with no added state; only its runtime type distinguishes it.
 */
package cn.torvavel.news.biz.core.data.comment;

public class DeleteEmoji extends Emoji {
    public DeleteEmoji() {
        super();
    }
}
