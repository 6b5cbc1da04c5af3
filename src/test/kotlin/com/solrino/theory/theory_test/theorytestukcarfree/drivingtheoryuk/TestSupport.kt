package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The preferences file that the lists and the quiz share. */
fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("com.example.ehliyet.Data", 0)

/** Starts the quiz as the lists do, and lets the question load that it queues on the main thread run. */
fun openExam(id: Int): ActivityController<ExamPageActivity> {
    // The id is sent as a string extra, the same way the lists send it.
    val intent = Intent(RuntimeEnvironment.getApplication(), ExamPageActivity::class.java).putExtra("mainExamID", id.toString())
    // Idling after setup lets the queued question load finish before views are read.
    return Robolectric.buildActivity(ExamPageActivity::class.java, intent).setup().also { idle() }
}

/**
 * This runs tasks already queued on the main looper. Work posted later needs another call.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * It throws if the view holds no TextView with this id.
 */
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The rows that the list has laid out, top to bottom. */
fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

/** How many shown views of the activity hold the text. */
fun Activity.countShowing(text: String) =
    ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.size
