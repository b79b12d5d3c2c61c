/*
 * Shows one fragment at a time in the container given by getContentId. The fragment is looked up
 * by its class name as the tag and is created only when that lookup fails. Every other fragment in
 * the manager is hidden, and the change is committed with a fade.
 */
package com.brivodex.trackerapp.reminder.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseAppChildActivity: BaseAppActivity() {

    protected abstract fun getContentId(): Int

    protected fun toggleFragment(c: Class<out Fragment>) {
        val name = c.name
        // Using the fully qualified class name as the tag keeps at most one instance per class
        // through this path.
        var fragment = supportFragmentManager.findFragmentByTag(name)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor.
                fragment = c.newInstance()
            } catch (e: Exception) {
            }
            // A failed instantiation leaves fragment null, so the add below is skipped
            try {
                if (!fragment!!.isAdded()) {
                    transaction.add(getContentId(), fragment, name)
                }
            } catch (e: Exception) {
            }

        }
        // The loop walks every fragment the manager holds, so fragments outside getContentId are
        // hidden too; for example, toggling A, then B, then A reuses A and hides B.
        for (f in supportFragmentManager.fragments) {
            if (f !== fragment) {
                transaction.hide(f)
            }
        }
        if (fragment != null) {
            transaction.show(fragment)
        }
        // The commit is allowed after state saving, but the change can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
