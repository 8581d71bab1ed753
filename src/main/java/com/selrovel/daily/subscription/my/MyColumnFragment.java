package com.selrovel.daily.subscription.my;

import com.selrovel.daily.subscription.more.column.ColumnFragment;

/**
 * 我的订阅/我的关注：栏目列表，数据由 MyColumnModel 提供
 */
public class MyColumnFragment extends ColumnFragment {
}
