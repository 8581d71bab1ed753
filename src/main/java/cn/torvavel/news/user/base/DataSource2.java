package cn.torvavel.news.user.base;

import io.reactivex.i_2;

public interface DataSource2<T> {
    i_2 request(String api);
}
