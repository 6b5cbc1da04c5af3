/*
 * Checks the hazard case list: its nine titles in order, and the counts each row reads from the
 * shared preferences file. It also checks that tapping a row shows the loading bar and starts the
 * quiz with the case id.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HazardPerceptionListTest {

    @Test
    fun listsTheNineCasesWithStoredCountsAndOpensTheTappedOne() {
        // This is the same file that prefs() opens. Row 1 shows case 2040, so its counts of 2 and
        // 1 appear there; they are seeded before the build so the list finds them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.example.ehliyet.Data", 0).edit()
            .putInt("2040_correctCount", 2).putInt("2040_wrongCount", 1).commit()
        val activity = Robolectric.buildActivity(HazardPerceptionList::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        val rows = list.rows()
        assertEquals(listOf("Box Junction", "Rural Railway Crossing", "Caravan", "T-Junction", "Hill Farm", "Zebra Crossing",
            "Multi Lane", "Roundabout Bus", "Motorcycles Overtaking"), rows.map { it.text(R.id.exam_title) })
        assertEquals(listOf("2", "1"), listOf(rows[1].text(R.id.correctCount), rows[1].text(R.id.wrongCount)))
        // Row 0 has nothing stored, so both counts read 0.
        assertEquals(listOf("0", "0"), listOf(rows[0].text(R.id.correctCount), rows[0].text(R.id.wrongCount)))

        // Row 2, "Caravan", is case 2044, the one ExamPageActivityTest opens as a hazard case.
        rows[2].performClick()
        assertEquals(View.VISIBLE, activity.findViewById<ProgressBar>(R.id.loadingBar).visibility)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExamPageActivity::class.java.name, started.component!!.className)
        assertEquals("2044", started.getStringExtra("mainExamID"))
    }
}
