/*
 * Immutable answer for one permission name; granted is false also when no answer arrived.
 */
package com.mm.adlibrary.permissions;

/**
 * 一个已回复的权限
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
