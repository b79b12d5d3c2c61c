package com.brivodex.trackerapp.reminder.db.dbHelper

import android.content.ContentValues
import com.brivodex.trackerapp.reminder.bean.RecordBean
import com.brivodex.trackerapp.reminder.db.DaoManager

/**
 * Stores and reads the drink records in the record table.
 */
class RecordBeanHelper private constructor() {
    companion object {
        private val instance = RecordBeanHelper()

        fun getInstance() = instance
    }

    /**
     * Stores the record and gives it the id it got.
     */
    fun insert(bean: RecordBean) {
        val values = ContentValues()
        // A null time breaks the NOT NULL column and makes insertOrThrow throw.
        values.put("time", bean.time)
        values.put("num", bean.num)
        DaoManager.getInstance().log("INSERT INTO record (time, num) VALUES (?, ?) [${bean.time}, ${bean.num}]")
        // insertOrThrow throws SQLException on failure instead of returning -1, so id is only set
        // on success.
        bean.id = DaoManager.getInstance().getDatabase().insertOrThrow("record", null, values)
    }

    /**
     * The records of one "yyyy-MM-dd" day, oldest first.
     */
    fun queryTime(time: String): List<RecordBean> {
        val sql = "SELECT _id, time, num FROM record WHERE time = ? ORDER BY _id"
        DaoManager.getInstance().log("$sql [$time]")
        val list = mutableListOf<RecordBean>()
        // use closes the cursor even when a read throws.
        DaoManager.getInstance().getDatabase().rawQuery(sql, arrayOf(time)).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(RecordBean(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)))
            }
        }
        return list
    }
}
