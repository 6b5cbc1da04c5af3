// Part of the small working replacement for MPAndroidChart, which no registry here serves: the
// entries of a pie, their colours, and the size of the value text.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieEntry(val value: Float, val label: String)

class PieDataSet(val entries: List<PieEntry>, label: String) {
    var colors: List<Int> = listOf(Color.GRAY)
}

class PieData(val dataSet: PieDataSet) {
    /** In dp, as the chart draws it. */
    var valueTextSize = 13f
        private set

    fun setValueTextSize(size: Float) {
        valueTextSize = size
    }
}
