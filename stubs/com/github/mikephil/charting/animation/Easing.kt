// Part of the small working replacement for MPAndroidChart, which no registry here serves: the
// easing curve that PieChart.animateY draws its slices with.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

object Easing {
    @JvmField
    val EaseInOutQuad = TimeInterpolator { t -> if (t < 0.5f) 2 * t * t else -1 + (4 - 2 * t) * t }
}
