package com.bytedance.sdk.commonsdk.biz.proguard.control;

/**
 * 计时器接口
 */
public interface CountDownListener {
    /**
     * 计时
     *
     * @param millisUntilFinished
     */
    void onTick(long millisUntilFinished);

    /**
     * 完成
     */
    void onFinish();

    /**
     * 取消
     */
    void onCancel();
}
