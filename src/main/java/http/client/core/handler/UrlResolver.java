/*
 * Declares one method that turns an api string into another string; implementers supply the
 * mapping.
 */
package http.client.core.handler;

public interface UrlResolver {
    String resolve(String api);
}
