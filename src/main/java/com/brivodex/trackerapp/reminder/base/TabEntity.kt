/*
 * Adapts a title plus selected and unselected icon ints to CustomTabEntity, whose three getters
 * return these fields unchanged.
 */
package com.brivodex.trackerapp.reminder.base

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity : CustomTabEntity {
    var title: String
    var selectedIcon: Int
    var unSelectedIcon: Int


    /**
     * Title-only tab: both icons are set to 0.
     */
    constructor(title: String) {
        this.title = title
        this.selectedIcon = 0
        this.unSelectedIcon = 0
    }


    constructor(title: String, selectedIcon: Int, unSelectedIcon: Int) {
        this.title = title
        this.selectedIcon = selectedIcon
        this.unSelectedIcon = unSelectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
