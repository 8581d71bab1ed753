package cn.torvavel.news.biz.core.network.compatible;

/**
 * Handed to ProgressCallback.onProgress; tells whether the transfer has finished.
 */
public class Done {
    public final boolean done;

    public Done(boolean done) {
        this.done = done;
    }
}
