/*
 * Holds a cup's id, name and icon as nullable ints, each null by default.
 */
package com.brivodex.trackerapp.reminder.bean

class CupBean(
  var id: Int? = null,
  var name: Int? = null,
  var icon: Int? = null,
)
