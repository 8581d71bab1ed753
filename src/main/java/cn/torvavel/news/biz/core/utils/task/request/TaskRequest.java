/*
 * Holds one task's URL, title, body, callback and key, built only through TaskRequestBuilder
 * because the constructor is private. TaskManager uses the key to find and cancel a running task,
 * so two requests with equal keys replace each other.
 */
package cn.torvavel.news.biz.core.utils.task.request;

import cn.torvavel.news.biz.core.utils.task.callback.TaskCallback;

public class TaskRequest {

    public String url;
    public String title;
    public TaskCallback callback;
    public String body;
    public Object key;

    private TaskRequest(TaskRequestBuilder builder) {
        this.key = builder.key;
        this.url = builder.url;
        this.title = builder.title;
        this.body = builder.body;
        this.callback = builder.callback;
    }

    public static class TaskRequestBuilder {
        private String url;
        private String title;
        private String body;
        private Object key;
        private TaskCallback callback;

        /**
         * Copies the builder's current values, so one builder can produce several requests; fields
         * never set stay null.
         */
        public TaskRequest build() {
            return new TaskRequest(this);
        }

        public TaskRequestBuilder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        public TaskRequestBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TaskRequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public TaskRequestBuilder setKey(Object key) {
            this.key = key;
            return this;
        }

        public TaskRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
