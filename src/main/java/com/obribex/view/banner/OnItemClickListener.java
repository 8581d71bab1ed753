/*
 * Another name for BannerItemClickListener, adding no methods of its own.
 */
package com.obribex.view.banner;

public interface OnItemClickListener extends BannerItemClickListener {
}
