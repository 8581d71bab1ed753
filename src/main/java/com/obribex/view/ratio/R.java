package com.obribex.view.ratio;

/**
 * Auto generate resource definitions.
 *
 */
public final class R {
  private R() {}

  public static final class attr {
    /**
     * <attr format="string" name="ratio_w2h"/>
     */
    public static final int ratio_w2h = 0x7F040223;

    private attr() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a RatioLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RatioLayout_ratio_w2h com.obribex.view.ratio:ratio_w2h}</code></td><td></td></tr>
     * </table>
     * @see #RatioLayout_ratio_w2h
     */
    public static final int[] RatioLayout = {
      0x7F040223
    };
    /**
     * <p>This symbol is the offset where the {@link com.obribex.view.ratio.R.attr#ratio_w2h}
     * attribute's value can be found in the {@link #RatioLayout} array.
     *
     * <p>Format is "<code>string</code>".
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.
     * <p>This corresponds to the global attribute
     * resource symbol {@link com.obribex.view.ratio.R.attr#ratio_w2h}.
     * @attr name com.obribex.view.ratio:ratio_w2h
     */
    public static final int RatioLayout_ratio_w2h = 0;

    private styleable() {}
  }
}
