/*
 * Shows a bar chart of the amounts recorded on each of the last seven days, with today as the
 * rightmost bar. The binding is lateinit, so initView must inflate it before bindEvent or initData
 * touch any view. initData calls initBarChart, which styles the chart and its axes and then hands
 * off to setData. setData queries RecordBeanHelper once per day by a date string and places each
 * day's total at x positions 0 to 6. The axis formatter turns the same positions back into short
 * date labels, so each label sits under the bar for its day.
 */
package com.brivodex.trackerapp.reminder

import android.os.Bundle
import com.calronix.baselib.utils.TimeUtil
import com.brivodex.trackerapp.reminder.base.BaseAppActivity
import com.brivodex.trackerapp.reminder.databinding.ActivityRecordBinding
import com.brivodex.trackerapp.reminder.db.dbHelper.RecordBeanHelper
import com.brivodex.trackerapp.reminder.manager.ActivityStackManager
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import java.text.SimpleDateFormat
import java.util.Calendar

class RecordActivity : BaseAppActivity() {

    /**
     * Assigned only in initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRecordBinding

    override fun initView() {
        binding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindEvent(savedInstanceState: Bundle?) {
        binding.ivReturn.setOnClickListener {
            // Closing goes through the shared ActivityStackManager instance rather than this
            // activity's own finish.
            ActivityStackManager.instances.finish()
        }
    }

    override fun initData() {
        initBarChart()
    }

    /**
     * Styling comes first and setData is called last, so the data is attached to a chart that is
     * already configured.
     */
    fun initBarChart() {
        binding.chart.description.isEnabled = false
        binding.chart.setMaxVisibleValueCount(60)
        binding.chart.setPinchZoom(false)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawGridBackground(false)

        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Bar index i is labeled with the day at offset i - 6, so 0f gives the label for six days
        // ago and 6f gives today. These are the same offsets setData uses for its queries.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return when (value) {
                    0f -> {
                        getShortTime(-6)
                    }

                    1f -> {
                        getShortTime(-5)
                    }

                    2f -> {
                        getShortTime(-4)
                    }

                    3f -> {
                        getShortTime(-3)
                    }

                    4f -> {
                        getShortTime(-2)
                    }

                    5f -> {
                        getShortTime(-1)
                    }

                    6f -> {
                        getShortTime(0)
                    }

                    else -> {
                        ""
                    }
                }
            }

        }

        binding.chart.axisLeft.setDrawGridLines(false)
        // The bars grow from zero over 1500 ms.
        binding.chart.animateY(1500)
        binding.chart.legend.isEnabled = false

        setData()

    }

    // One bar per day for the last seven days, each the sum of that day's records
    fun setData() {
        val entries = arrayListOf<BarEntry>()
        // Each query matches one exact date string, and the day's total starts at 0. A day with no
        // records therefore gives a bar of height 0, and the sum is an Int before it is converted
        // to a float.
        val days1 = RecordBeanHelper.getInstance().queryTime(getTime(-6))
        var num1 = 0
        for (item in days1) {
            num1 += item.num
        }

        val days2 = RecordBeanHelper.getInstance().queryTime(getTime(-5))
        var num2 = 0
        for (item in days2) {
            num2 += item.num
        }

        val days3 = RecordBeanHelper.getInstance().queryTime(getTime(-4))
        var num3 = 0
        for (item in days3) {
            num3 += item.num
        }

        val days4 = RecordBeanHelper.getInstance().queryTime(getTime(-3))
        var num4 = 0
        for (item in days4) {
            num4 += item.num
        }

        val days5 = RecordBeanHelper.getInstance().queryTime(getTime(-2))
        var num5 = 0
        for (item in days5) {
            num5 += item.num
        }

        val days6 = RecordBeanHelper.getInstance().queryTime(getTime(-1))
        var num6 = 0
        for (item in days6) {
            num6 += item.num
        }

        // Today uses TimeUtil.stampToDate rather than getTime(0). It only matches stored records
        // if that helper produces the same "yyyy-MM-dd" form.
        val days7 = RecordBeanHelper.getInstance()
            .queryTime(TimeUtil.stampToDate(System.currentTimeMillis().toString()))
        var num7 = 0
        for (item in days7) {
            num7 += item.num
        }

        // These x positions must stay 0 through 6 to match the cases in the axis formatter. A bar
        // at any other position would get an empty label.
        entries.add(BarEntry(0f, num1.toFloat()))
        entries.add(BarEntry(1f, num2.toFloat()))
        entries.add(BarEntry(2f, num3.toFloat()))
        entries.add(BarEntry(3f, num4.toFloat()))
        entries.add(BarEntry(4f, num5.toFloat()))
        entries.add(BarEntry(5f, num6.toFloat()))
        entries.add(BarEntry(6f, num7.toFloat()))

        val barDataSet = BarDataSet(entries, "Data Set")
        // The dataset picks colors by entry index and cycles through them, so if there are fewer
        // colors than bars, the colors repeat.
        barDataSet.setColors(*ColorTemplate.VORDIPLOM_COLORS)
        barDataSet.setDrawValues(false)


        val dataSets = arrayListOf<IBarDataSet>()
        dataSets.add(barDataSet)

        val data = BarData(dataSets)
        binding.chart.data = data
        // Pads the x range by half a bar width, so the first and last bars are not cut off at the
        // chart edges.
        binding.chart.setFitBars(true)
        // Forces a redraw so the newly assigned data appears.
        binding.chart.invalidate()
    }


    /**
     * Returns the date shifted by days from now, for example -1 on 2024-03-01 gives
     * "2024-02-29". Calendar rolls months and years over correctly.
     */
    fun getTime(days: Int): String {
        // Uses the device's default time zone, so "today" follows the local clock.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, days)
        // The pattern must match the stored record dates, or queryTime finds nothing for that day.
        return SimpleDateFormat("yyyy-MM-dd").format(cal.time)
    }

    /**
     * Applies the same day shift as getTime but formats the result as month/day for the compact
     * axis labels.
     */
    fun getShortTime(days: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, days)
        return SimpleDateFormat("MM/dd").format(cal.time)
    }

}
