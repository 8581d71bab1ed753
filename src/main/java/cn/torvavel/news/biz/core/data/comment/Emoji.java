/*
 * Emoji name plus its code point, kept as an int.
 */
package cn.torvavel.news.biz.core.data.comment;

public class Emoji {
    private int unicode;
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Converts the stored code point to text with Character.toChars: 0x1F600 gives a two-char
     * surrogate pair, while a negative value or one above 0x10FFFF throws
     * IllegalArgumentException.
     */
    public String getUnicode() {
        return String.valueOf(Character.toChars(unicode));
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnicode(int unicode) {
        this.unicode = unicode;
    }
}
