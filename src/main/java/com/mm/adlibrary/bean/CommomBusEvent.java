/*
 * Immutable code and message posted on EventBus. One type carries every case, so subscribers must
 * branch on the code.
 */
package com.mm.adlibrary.bean;

/**
 * 通用的EventBus事件：code 100 权限完成，404 退出app
 */
public class CommomBusEvent {
    private int code;
    private String msg;

    public CommomBusEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
