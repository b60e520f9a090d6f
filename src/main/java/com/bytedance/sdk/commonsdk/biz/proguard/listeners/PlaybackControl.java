package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

/**
 * Help interface to players to perform playback control
 *
 *
 */
public interface PlaybackControl {

    void start();
    void stop();
    void pause();
    void setSource(String source);
    void seekTo(int time);
    void setTitle(String title);

}
