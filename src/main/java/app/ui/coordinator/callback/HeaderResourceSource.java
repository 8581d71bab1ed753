package app.ui.coordinator.callback;

import cn.torvavel.news.biz.core.data.launcher.HeaderResource;

import io.reactivex.Flowable;

public interface HeaderResourceSource {

    /**
     * Supplies the HeaderResource wrapped in a Flowable for the header.
     */
    Flowable<HeaderResource> getHeaderResource();

}
