package cn.torvavel.news.biz.core.callback;

/**
 * 所有列表可以使用这个接口对外输出一些状态和数据等
 */
public interface ListActionCallback {
    /**
     * 数据项选中的回调
     *
     * @param position  要选中的数据项的位置
     * @param isChecked 选中或者取消选中
     */
    void onItemChecked(int position, boolean isChecked);

    /**
     * 列表状态变化的监听。1、是否可编辑状态。2、如果可编辑状态下选中数据的个数。
     *
     * @param isEditable 是否可编辑状态
     * @param size       选中数据的个数
     */
    void onStateChanged(boolean isEditable, int size);

    /**
     * 刷新
     */
    void onRetry();
}
