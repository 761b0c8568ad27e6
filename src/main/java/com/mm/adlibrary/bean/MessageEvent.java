/*
 * Immutable pair posted on EventBus by Admanager.rewardAdCall. The index stays a string, passed
 * through exactly as the game sent it.
 */
package com.mm.adlibrary.bean;

/**
 * 游戏发起的激励视频请求
 */
public class MessageEvent {
    private String index;
    private String msg;

    public MessageEvent(String index, String msg) {
        this.index = index;
        this.msg = msg;
    }

    public String getIndex() {
        return index;
    }

    public String getMsg() {
        return msg;
    }
}
