/*
 * Both methods read the laid-out size, so they return 0 until the view's first layout pass.
 */
package com.mm.adlibrary.tool;

import android.view.View;

/**
 * 控件布局后的宽高，单位px
 */
public class DisPlayUtil {

    public static int getViewWidth(View view) {
        return view.getWidth();
    }

    public static int getViewHeight(View view) {
        return view.getHeight();
    }
}
