/*
 * Holds the Application passed to init and tracks activities through lifecycle callbacks
 * registered on it. Created, started and resumed events point a weak reference at that activity as
 * the top one. Created activities also join a list, which drops them when they are destroyed.
 * Reading applicationContext before a successful init throws.
 */
package com.calronix.baselib.safe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.LinkedList

object EasyCore{
    private var context: Application? = null
    private var sTopActivityWeakRef: WeakReference<Activity>? = null
/**
 * Holds each activity strongly from creation until onActivityDestroyed removes it.
 */
private var sActivityList: MutableList<Activity> = LinkedList()
        private fun setTopActivityWeakRef(activity: Activity) {
            // Replaces the reference only when none is held or the activity differs from the one
            // held.
            if (sTopActivityWeakRef == null || activity != sTopActivityWeakRef?.get()) {
                sTopActivityWeakRef = WeakReference(activity)
            }
        }
    private val mCallbacks = object :Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            sActivityList.add(activity)
            setTopActivityWeakRef(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            setTopActivityWeakRef(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            setTopActivityWeakRef(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            sActivityList.remove(activity)//activityDestroy时移除
        }

    }

    val applicationContext: Application
        //返回context
        get() = context ?: throw RuntimeException("请先调用EasyCore.init() 在 application中")

    /**
     * 初始化
     *
     * @param app Application
     */
    @JvmStatic
    fun init(app: Application?) {
        // Only the first non-null Application is kept. A null one registers nothing, so a later
        // call can still initialise.
        if (context != null) return
        //注册监听
        app?.registerActivityLifecycleCallbacks(mCallbacks)
        context = app
    }



}
