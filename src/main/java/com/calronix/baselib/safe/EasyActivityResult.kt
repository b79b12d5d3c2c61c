package com.calronix.baselib.safe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.LinkedHashMap
import java.util.Random

/**
 * 基于 [Activity.startActivityForResult]， 和 [Activity.onActivityResult]
 * 实现的回调式页面跳转
 */
object EasyActivityResult {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, callback: ((Int, Intent?) -> Unit)?) {
        startActivity(context, intent, callback, null)
    }

    /**
     * @param callback if it is null, context instead to [Context.startActivity]
     */
    @JvmStatic
    fun startActivity(
        context: Context,
        intent: Intent,
        callback: ((Int, Intent?) -> Unit)?,
        options: Bundle?
    ) {
        // 最近两次操作间隔低于1秒就不执行
        val currentTime = System.currentTimeMillis()
        // lastTime is updated even when the call is dropped, so repeated taps keep pushing the
        // 1-second window forward.
        val lastActionTime = lastTime
        lastTime = currentTime
        // For example, a call at 1500 ms after one at 1000 ms is ignored.
        if (currentTime - lastActionTime < 1000) return
        // Only an Activity receives onActivityResult, so any other context gets a plain start and
        // no callback.
        if (context is Activity && callback != null) {
            // Request codes are random in 0..65534 and may collide, which would overwrite an
            // earlier pending callback.
            val requestCode = codeGenerator.nextInt(0xffff)
            if (options == null) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivityForResult(intent, requestCode, options)
            }
            if (container.containsKey(context)) {
                container[context]?.put(requestCode, callback)
            } else container[context] = mutableMapOf(requestCode to callback)
        } else {
            context.startActivity(intent, options)
        }
    }



    /**
     * Keeps Activities strongly until releaseInvalidItems runs, which happens only on dispatch; a
     * recreated instance's entry moves to the new one when its result comes.
     */
    private val container: MutableMap<Activity, MutableMap<Int, (Int, Intent?) -> Unit>> = LinkedHashMap()
    private val codeGenerator = Random()
    private var lastTime: Long = 0

    /**
     * @param activity 由 [Activity.onActivityResult] 传入参数
     */
    @JvmStatic
    fun dispatch(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for an instance recreated since it started the request (a rotation) reaches the
        // new one: it takes over the callbacks of the destroyed instance of its class.
        if (!container.containsKey(activity)) container.keys.firstOrNull {
            it.isDestroyed && it.javaClass == activity.javaClass && container[it]?.containsKey(requestCode) == true
        }?.let { container[activity] = container.remove(it)!! }
        if (!container.containsKey(activity)) return
        // remove makes each callback fire at most once; an unknown request code does nothing.
        container[activity]?.remove(requestCode)?.invoke(resultCode, data)
        releaseInvalidItems()
    }

    private fun releaseInvalidItems() {
        val iterator = container.keys.iterator()
        while (iterator.hasNext()) {
            val context = iterator.next()
            // Drops finishing or destroyed activities and those with no pending callbacks.
            if (context.isFinishing || container[context]?.isEmpty() == true || context.isDestroyed)
                iterator.remove()
        }
    }
}
