/*
 * Immutable address and type posted on EventBus; a plain Admanager.openUrl call posts type 0.
 */
package com.mm.adlibrary.bean;

/**
 * 游戏要打开的网页
 */
public class UrlBean {
    private String url;
    private int type;

    public UrlBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
