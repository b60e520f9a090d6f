package com.bytedance.sdk.commonsdk.biz.proguard.control;

/**
 * 控制接口
 */
public interface PlayerControl {
    /**
     * 开始
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 停止
     */
    void stop();

    /**
     * 重置
     */
    void reset();

}
