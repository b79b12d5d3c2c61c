package com.brivodex.trackerapp.reminder.bean

/**
 * One drink: id is null until the record is stored, time is its day as "yyyy-MM-dd", num the ml.
 */
class RecordBean(
  var id: Long? = null,
  var time: String? = null,
  var num: Int = 0,
)
