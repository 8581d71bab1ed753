/*
 * Wraps a single first_login flag, which reads false until setFirst_login stores true.
 */
package cn.torvavel.news.biz.core.data.news;

public class DataFirstLogin {

    private boolean first_login;

    public boolean isFirst_login() {
        return first_login;
    }

    public void setFirst_login(boolean first_login) {
        this.first_login = first_login;
    }
}
