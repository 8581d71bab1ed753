/*
 * Holds the four hooks that HttpManager and BaseTask consult for every request, set through
 * chained setters and read back by getters. Only the response processor has a default, an
 * EnvelopeProcessor. A null UrlResolver means the API string is the URL, a null ErrorHandler sends
 * failures to onError with code -1, and a null ClientBuilderFactory gives a plain OkHttpClient.
 */
package http.client.core;

import http.client.core.handler.ClientBuilderFactory;
import http.client.core.handler.EnvelopeProcessor;
import http.client.core.handler.ErrorHandler;
import http.client.core.handler.ResponseProcessor;
import http.client.core.handler.UrlResolver;

/**
 * The hooks a request runs through: base URL, client, answer and failure handling.
 */
public class HttpConfig {
    private ResponseProcessor responseProcessor = new EnvelopeProcessor();
    private UrlResolver urlResolver;
    private ErrorHandler errorHandler;
    private ClientBuilderFactory clientBuilderFactory;

    public static HttpConfig create() {
        return new HttpConfig();
    }

    public HttpConfig setResponseProcessor(ResponseProcessor responseProcessor) {
        this.responseProcessor = responseProcessor;
        return this;
    }

    public HttpConfig setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
        return this;
    }

    public HttpConfig setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    /**
     * Read only when HttpManager builds its client. Changing it after that has no effect until
     * init is called again.
     */
    public HttpConfig setClientBuilderFactory(ClientBuilderFactory clientBuilderFactory) {
        this.clientBuilderFactory = clientBuilderFactory;
        return this;
    }

    public ResponseProcessor getResponseProcessor() {
        return responseProcessor;
    }

    public UrlResolver getUrlResolver() {
        return urlResolver;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public ClientBuilderFactory getClientBuilderFactory() {
        return clientBuilderFactory;
    }
}
