// Stand-in for Apache HttpClient's cookie store type (org.apache.http.client.CookieStore), which the app only holds.
package org.apache.http.client;

public interface CookieStore {
}
