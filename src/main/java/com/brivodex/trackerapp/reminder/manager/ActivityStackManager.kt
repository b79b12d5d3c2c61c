package com.brivodex.trackerapp.reminder.manager

import android.app.Activity
import java.util.Stack

/**
 * The app's open activities, newest on top; the base activities add and remove themselves.
 */
class ActivityStackManager private constructor() {
    companion object {
        val instances by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStackManager()
        }
    }

    private val activities = Stack<Activity>()

    fun add(activity: Activity) {
        activities.push(activity)
    }

    fun remove(activity: Activity) {
        // Removes by equality wherever the activity sits in the stack, not only from the top.
        activities.remove(activity)
    }

    /**
     * Finishes the top activity; onDestroy then takes it off the stack.
     */
    fun finish() {
        // The guard avoids EmptyStackException from peek. The activity stays on the stack until
        // its onDestroy removes it.
        if (activities.isNotEmpty()) activities.peek().finish()
    }
}
