/*
 * Holds the device and app details that are turned into JSON. Only setters exist, because Gson
 * reads the private fields directly and uses their names, so renaming a field changes the key that
 * is sent.
 */
package com.mm.adlibrary.bean;

/**
 * 关于app的model，字段名即json的key
 */
public class Appmodel {
    private String app_id;
    private String device_id;
    private String device_model;
    private String sdk_version;
    private String system_version;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }
}
