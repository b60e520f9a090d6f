/*
 * States of a countdown timer: started, paused or finished.
 */
package com.pelritec.shiguang.countdown;

public enum TimerState {
    /**
     * 开始了
     */
    START,

    /**
     * 暂停
     */
    PAUSE,

    /**
     * 完成
     */
    FINISH
}
