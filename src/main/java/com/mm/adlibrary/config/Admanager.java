/*
 * Static entry points that turn incoming requests into EventBus posts or returned data. A reward
 * call becomes a MessageEvent, a URL request becomes a UrlBean, an exit request becomes a
 * CommomBusEvent, and app metadata is gathered into an Appmodel and returned as JSON. None of
 * these methods acts by itself; subscribers on the default EventBus do the work, so they must be
 * registered before the calls, or the non-sticky posts are dropped.
 */
package com.mm.adlibrary.config;

import android.os.Build;
import android.util.Log;

import com.mm.adlibrary.AdApplication;
import com.mm.adlibrary.Constant;
import com.mm.adlibrary.bean.Appmodel;
import com.mm.adlibrary.bean.CommomBusEvent;
import com.mm.adlibrary.bean.MessageEvent;
import com.mm.adlibrary.bean.UrlBean;
import com.mm.adlibrary.tool.Apputils;
import com.mm.adlibrary.tool.JsonUtils;
import com.mm.adlibrary.tool.SystemUtil;

import org.greenrobot.eventbus.EventBus;

public class Admanager {

    public static boolean rewardAdCall(String index, String msg) {
        Log.e(Constant.TAG, "id = " + index + "---content:" + msg);
        // 将事件发送出去
        EventBus.getDefault().post(new MessageEvent(index, msg));
        // Returns true whether or not any subscriber received the event; openUrl and exitApp
        // behave the same way.
        return true;
    }

    /**
     * 返回关于app的model json
     */
    public static String getAppModel() {
        Log.e("devtag", "getAppModel");
        Appmodel appmodel = new Appmodel();
        appmodel.setApp_id(AdApplication.getAppContext().getPackageName());
        appmodel.setDevice_id(Apputils.getAndroidId(AdApplication.getAppContext()));
        appmodel.setDevice_model(Build.MODEL);
        // The sdk_version field receives the host app's version code, turned into a string.
        appmodel.setSdk_version(String.valueOf(Apputils.getVersionCode(AdApplication.getAppContext())));
        appmodel.setSystem_version(SystemUtil.getSystemVersion());

        String jsonStr = JsonUtils.toJson(appmodel);
        Log.e(Constant.TAG, "jsonStr---" + jsonStr);
        return jsonStr;
    }

    /**
     * 打开网页
     */
    public static boolean openUrl(String url) {
        EventBus.getDefault().post(new UrlBean(url, 0));
        Log.e(Constant.TAG, "url:" + url);
        return true;
    }

    /**
     * 关闭app
     */
    public static boolean exitApp() {
        Log.e(Constant.TAG, "exitApp:");
        // Subscribers identify the exit request by code 404 together with this message.
        EventBus.getDefault().post(new CommomBusEvent(404, "退出app"));
        return true;
    }
}
