/*
 * A single bus holding an AsyncProcessor, which gives subscribers only the last value and only
 * once it has completed. emitComplete sends 'complete' and then completes, so subscribers from
 * before or after it receive that one string.
 */
package cn.torvavel.news.biz.core.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.AsyncProcessor;

/**
 * describe：简易的 RxBus 实现
 */
public class RxBus {

    private AsyncProcessor<String> subject;
    private static RxBus instance;

    private RxBus() {
        subject = AsyncProcessor.create();
    }

    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * After reset, getInstance builds a new processor; a reference kept from before reset now
     * holds a null subject.
     */
    public void reset() {
        subject = null;
        instance = null;
    }

    public void emitComplete() {
        subject.onNext("complete");
        subject.onComplete();
    }

    public Disposable subscribe(Consumer<String> onNext) {
        return subject.subscribe(onNext);
    }

}
