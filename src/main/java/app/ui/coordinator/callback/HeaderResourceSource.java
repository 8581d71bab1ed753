package app.ui.coordinator.callback;

import cn.torvavel.news.biz.core.data.launcher.HeaderResource;

import io.reactivex.i_2;

public interface HeaderResourceSource {

    /**
     * Supplies the HeaderResource wrapped in an i_2 for the header.
     */
    i_2<HeaderResource> getHeaderResource();

}
