/*
 * Defines five int constants, 0 to 4, and holds the selected one in current.
 */
package cn.torvavel.news.biz.core.data.model;

public class FixedSail {
    public static final int SELECTION            = 0;
    public static final int SUBSCRIPTION_MY      = 1;
    public static final int SUBSCRIPTION_RECOMMEND= 2;
    public static final int RANK                 = 3;
    public static final int COLUMN               = 4;
    public int current;

    {
        // The instance initializer runs on every construction, so current starts at SELECTION (0).
        current = SELECTION;
    }
}
