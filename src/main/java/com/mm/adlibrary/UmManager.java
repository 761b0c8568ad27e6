/*
 * Pre-initialises UMConfigure with the key read from the UMENGKEY entry and the fixed channel
 * "Umeng"; full initialisation is not done here.
 */
package com.mm.adlibrary;

import android.content.Context;

import com.mm.adlibrary.tool.FromMateDataUtils;
import com.umeng.commonsdk.UMConfigure;

public class UmManager {

    public static void init(Context context) {
        String umengKey = String.valueOf(FromMateDataUtils.getObjectFromMateData(context, Constant.UMENGKEY));
        UMConfigure.preInit(context,umengKey,"Umeng");
    }

}
