// Small working replacement for the Alerter library, which no registry here serves: shows a
// banner with the title, text and icon on the given background colour at the top of the
// activity for the given duration (with a progress bar running down that time when enabled),
// then removes it.
package com.tapadoo.alerter

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class Alerter private constructor(private val activity: Activity) {
    private val padding = (16 * activity.resources.displayMetrics.density).toInt()
    private val icon = ImageView(activity).apply { visibility = View.GONE }
    private val title = TextView(activity).apply { setTextColor(Color.WHITE); textSize = 16f }
    private val text = TextView(activity).apply { setTextColor(Color.WHITE) }
    private val progress = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
        visibility = View.GONE
    }
    private val banner = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        val row = LinearLayout(activity)
        row.gravity = Gravity.CENTER_VERTICAL
        row.addView(icon)
        row.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, 0, 0)
            addView(title)
            addView(text)
        })
        addView(row)
        addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    private var duration = 3000L

    fun setTitle(title: String) = apply { this.title.text = title }

    fun setText(text: String) = apply { this.text.text = text }

    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    fun setIcon(iconId: Int) = apply {
        icon.setImageResource(iconId)
        icon.visibility = View.VISIBLE
    }

    fun setIconColorFilter(color: Int) = apply { icon.setColorFilter(color) }

    fun setBackgroundColorRes(colorId: Int) = apply { banner.setBackgroundColor(activity.resources.getColor(colorId)) }

    fun enableProgress(enable: Boolean) = apply { progress.visibility = if (enable) View.VISIBLE else View.GONE }

    fun setProgressColorRes(colorId: Int) = apply {
        progress.progressTintList = ColorStateList.valueOf(activity.resources.getColor(colorId))
    }

    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        progress.max = duration.toInt()
        ObjectAnimator.ofInt(progress, "progress", 0, progress.max).setDuration(duration).start()
        banner.postDelayed({ content.removeView(banner) }, duration)
    }

    /**
     * Unlike the Alerter library, whose create first clears any alert already showing on the
     * activity, this stub leaves earlier banners in place, so each new alert is added to the
     * content view alongside them until its own delay removes it.
     */
    companion object {
        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
