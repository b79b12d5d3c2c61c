/*
 * Sets up the application process: it starts the AppsFlyer SDK, initializes EasyCore, MultiDex and
 * the DaoManager singleton, and stores itself in a static field so other code can reach the
 * Application.
 */
package com.brivodex.trackerapp.reminder;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.calronix.baselib.safe.EasyCore;
import com.appsflyer.AppsFlyerLib;
import com.brivodex.trackerapp.reminder.db.DaoManager;

public class APP extends Application {

    public static APP instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // init has to run before start; the null argument means no conversion listener is
        // registered.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        // 初始化
        EasyCore.init(this);
        // This is set only here, so getInstance returns null until the framework has run onCreate.
        instance = this;
        MultiDex.install(this);
        DaoManager.getInstance().init(this).setDebug(true);
    }

    public static APP getInstance(){
        return instance;
    }
}
