/*
 * Checks that SSSActivity picks its list from the pageType extra: the exam list of 19 items when
 * the extra is missing, and a 21-item list for "driverSSS". It also checks that tapping a row
 * opens SSSDetailActivity with that row's title and description.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SSSActivityTest {

    /**
     * A null pageType sends no extra at all, which is the case where the activity shows the exam
     * list.
     */
    private fun open(pageType: String?): SSSActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SSSActivity::class.java)
        if (pageType != null) intent.putExtra("pageType", pageType)
        return Robolectric.buildActivity(SSSActivity::class.java, intent).setup().get()
    }

    private fun rowTitle(activity: SSSActivity, row: Int) =
        activity.findViewById<RecyclerView>(R.id.recyclerViewSSS).getChildAt(row).findViewById<TextView>(R.id.sssTitle).text.toString()

    @Test
    fun showsTheExamListWithoutAnExtraAndTheDriverListWhenAskedFor() {
        val exam = open(null)
        assertEquals("What are the exam dates?", rowTitle(exam, 0))
        assertEquals(19, exam.findViewById<RecyclerView>(R.id.recyclerViewSSS).adapter!!.itemCount)
        val driver = open("driverSSS")
        assertEquals("2020 mevzuatına göre direksiyon sınavı nasıl yapılır", rowTitle(driver, 0))
        assertEquals(21, driver.findViewById<RecyclerView>(R.id.recyclerViewSSS).adapter!!.itemCount)
    }

    @Test
    fun aTappedRowOpensItsDetail() {
        val activity = open("sssExam")
        // The list starts at the top, so child 1 is item 1.
        activity.findViewById<RecyclerView>(R.id.recyclerViewSSS).getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SSSDetailActivity::class.java.name, started.component!!.className)

        // Builds the detail screen from the intent the tap started, so the extras are checked end
        // to end.
        val detail = Robolectric.buildActivity(SSSDetailActivity::class.java, started).setup().get()
        assertEquals("How many chapters does the theory exam consist of?", detail.findViewById<TextView>(R.id.sssDetailTitle).text.toString())
        // The detail text must match the description of item 1 in the activity's models.
        assertEquals(activity.getModels()[1].description, detail.findViewById<TextView>(R.id.sssDetailText).text.toString())
    }
}
