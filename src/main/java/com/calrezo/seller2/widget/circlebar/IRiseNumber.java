package com.calrezo.seller2.widget.circlebar;

/**
 * Number view contract: set the number, duration and end listener, then call start().
 */
public interface IRiseNumber {
    public void start();

    /*
     * 设置数字
     *
     * @param number 显示的数字
     *
     * withNumber表示小数
     */
    public void withNumber(float number);

    /**
     * withNumber表示整型
     *
     * @param number
     */
    public void withNumber(int number);

    /**
     * 设置动画的时长
     *
     * @param duration 毫秒
     */
    public void setDuration(long duration);

    /**
     * 数字动画完成回调
     *
     * @param callback 完成回调
     */
    public void setOnEndListener(RiseNumberTextView.EndListener callback);
}
