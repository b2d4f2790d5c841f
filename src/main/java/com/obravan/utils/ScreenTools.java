/*
 * A lazily created singleton that keeps the App context and converts pixel values to
 * density-independent units using the display density.
 */
package com.obravan.utils;

import android.content.Context;

import com.obravan.App.App;

/**
* 和屏幕相关的工具类
*/
public class ScreenTools
{
    private static  ScreenTools mScreenTools ;
    private Context mContext;

    private ScreenTools(Context context)
    {
        mContext = context;
    }

    public static  ScreenTools  getInstance(){

        // Created on the first call with the App instance as context, then reused on every later
        // call.
        if (mScreenTools == null){

            mScreenTools = new ScreenTools(App.getInstance());
        }

        return mScreenTools;
    }
    /***
     * 根据设备像素密度进行px与dip之间的转换
     * */
    public int pxTodip(float pxValue)
    {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 45px at
        // density 2.0 gives 22.5 + 0.5 = 23.0, so 23.
        int dipValue = (int) (pxValue / scale + 0.5f);
        return dipValue;
    }
}
