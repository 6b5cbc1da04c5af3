/*
 * Checks the topic list: its fourteen titles in order, the icons, and the right and wrong counts
 * that each row reads from the shared preferences. It also checks that a tap shows the loading bar
 * and starts the quiz with the topic id, and that the intro alert appears only once and is
 * remembered in preferences.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen lets all fourteen rows be laid out, because rows() only sees children that have
 * been laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ExamListActivityTest {

    @Test
    fun listsTheTopicsWithIconsAndCountsAndOpensTheTappedOne() {
        // Seeded before the activity is built, so the list finds the counts when it shows them;
        // commit writes synchronously.
        prefs().edit().putInt("20190102_correctCount", 4).putInt("20190102_wrongCount", 2).commit()
        val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView).rows()

        assertEquals(listOf("Motorway Rules", "Rules of the Road", "Road and traffic signs", "Documents",
            "Incidents, accidents and emergencies", "Vehicle loading", "Vehicle Handling", "Other Types of Vehicle",
            "Vulnerable Road Users", "Hazard Awareness", "Safety Margins", "Safety and your Vehicle", "Attitude", "Alertness"),
            rows.map { it.text(R.id.exam_title) })
        assertEquals(listOf(R.drawable.motorway_rules, R.drawable.alertness),
            listOf(rows[0], rows[13]).map { shadowOf(it.findViewById<ImageView>(R.id.flagImage).drawable).createdFromResId })
        assertEquals(listOf("4", "2"), listOf(rows[1].text(R.id.correctCount), rows[1].text(R.id.wrongCount)))
        // Row 0 has no stored counts, so both read as 0.
        assertEquals(listOf("0", "0"), listOf(rows[0].text(R.id.correctCount), rows[0].text(R.id.wrongCount)))

        // Topic ids run on from 20190101 at row 0, so row 3 gives 20190104.
        rows[3].performClick()
        assertEquals(View.VISIBLE, activity.findViewById<ProgressBar>(R.id.loadingBar).visibility)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExamPageActivity::class.java.name, started.component!!.className)
        // The id travels as a String extra, not an Int.
        assertEquals("20190104", started.getStringExtra("mainExamID"))
    }

    @Test
    fun theIntroAlertShowsOnTheFirstVisitOnly() {
        // Preferences start empty in each Robolectric test, so this is a first visit.
        assertEquals(1, Robolectric.buildActivity(ExamListActivity::class.java).setup().get().countShowing("DVSA Questions"))
        assertEquals(1, prefs().getInt("isShowInitialAlertQuestionList", 0))
        // The stored flag suppresses the alert on the second launch.
        assertEquals(0, Robolectric.buildActivity(ExamListActivity::class.java).setup().get().countShowing("DVSA Questions"))
    }
}
