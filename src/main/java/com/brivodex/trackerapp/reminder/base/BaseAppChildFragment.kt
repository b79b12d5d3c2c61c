/*
 * Manages nested fragments through childFragmentManager, inside the view given by getContentId.
 * toggleFragment keeps each class alive once, tagged by its name, and hides every other child.
 * switchFragment swaps the container contents instead.
 */
package com.brivodex.trackerapp.reminder.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseAppChildFragment : BaseAppFragment() {

    protected abstract fun getContentId(): Int

    protected fun toggleFragment(c: Class<out Fragment>) {
        val name = c.name
        // The class name serves as the tag, so a second toggle of the same class finds and reshows
        // the existing instance.
        var fragment = childFragmentManager.findFragmentByTag(name)
        val transaction = childFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (fragment == null) {
            try {
                // Reflection requires a public no-argument constructor.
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
        // Every child fragment other than the target is hidden, wherever it sits.
        for (f in childFragmentManager.fragments) {
            if (f !== fragment) {
                transaction.hide(f)
            }
        }
        if (fragment != null) {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * switch content fragment.
     *
     * @param controlFragment target fragment.
     */
    protected fun switchFragment(controlFragment: Fragment) {
        // The check goes by class name, not instance, so passing a new object of a class already
        // present does nothing.
        val name = controlFragment.javaClass.name
        if (childFragmentManager.findFragmentByTag(name) == null) {
            val transaction = childFragmentManager.beginTransaction()
            // replace removes every fragment currently in the container, including ones hidden by
            // toggleFragment.
            transaction.replace(getContentId(), controlFragment, name)
            transaction.commitAllowingStateLoss()
        }
    }
}
