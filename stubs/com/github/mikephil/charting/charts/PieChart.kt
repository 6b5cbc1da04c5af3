// Part of the small working replacement for MPAndroidChart, which no registry here serves: a
// View that draws one slice per entry in its colour, labelled with the entry's label and its
// value, or its share in percent after setUsePercentValues(true).
package com.github.mikephil.charting.charts

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.PieData

class Description {
    var isEnabled = true
}

class PieChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }
    /** This chart draws no description text, whether enabled or not. */
    val description = Description()
    private var usePercentValues = false
    private var entryLabelColor = Color.WHITE
    private var phase = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
        invalidate()
    }

    /** The slices are always drawn whole, without a hole. */
    fun setDrawHoleEnabled(enabled: Boolean) {}

    fun setEntryLabelColor(color: Int) {
        entryLabelColor = color
        invalidate()
    }

    fun animateY(durationMillis: Int, easing: TimeInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // With no data this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text.
        val pie = data ?: return
        val entries = pie.dataSet.entries
        val total = entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val radius = minOf(width, height) / 2f
        val box = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        paint.textSize = pie.valueTextSize * resources.displayMetrics.density
        var start = -90f
        for ((index, entry) in entries.withIndex()) {
            val sweep = 360f * entry.value / total * phase
            paint.color = pie.dataSet.colors[index % pie.dataSet.colors.size]
            canvas.drawArc(box, start, sweep, true, paint)
            val middle = Math.toRadians((start + sweep / 2).toDouble())
            val value = if (usePercentValues) "%.1f %%".format(100 * entry.value / total) else "%.0f".format(entry.value)
            paint.color = entryLabelColor
            canvas.drawText("${entry.label} $value", box.centerX() + radius * 0.6f * Math.cos(middle).toFloat(),
                box.centerY() + radius * 0.6f * Math.sin(middle).toFloat(), paint)
            start += sweep
        }
    }
}
