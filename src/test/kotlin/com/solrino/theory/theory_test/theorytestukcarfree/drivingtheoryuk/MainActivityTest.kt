/*
 * Launches MainActivity from the app's launch intent and taps its cards by action id, checking
 * each outcome. The outcomes are the two lists, the FAQ behind a one-time rating dialog, and the
 * store pages with a toast when nothing can open them. They also include the Facebook and
 * Instagram apps with a browser fallback, and the cards that only show a toast or record a
 * position.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter.MenuAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so each test builds one activity on first use and every tap in that test goes to the
     * same instance.
     */
    private val activity: MainActivity by lazy {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** Taps the card whose action is menuId, and returns the activity that the tap asked to start. */
    private fun tapMenu(menuId: Int): Intent? {
        // The same id order as the menu list in MainActivity, so the index is the adapter
        // position; for example, tapMenu(9) taps position 2.
        val cards = listOf(1, 4, 9, 2, 3, 5, 6, 7, 8)
        // The holder is null for a card that is not laid out; the tall screen keeps all nine laid
        // out.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(cards.indexOf(menuId))!!.itemView.performClick()
        idle()
        // Returns null when nothing was started, and removes the intent it returns, so each call
        // sees only new starts.
        return shadowOf(activity).nextStartedActivity
    }

    private fun pressInDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /**
     * With activity checks on, a view intent for the URL resolves only after it is registered
     * here.
     */
    private fun browserFor(url: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

    @Test
    fun theLauncherShowsOneCardPerActionWithTheLogosOnRowsOneToThree() {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(listOf("Questions", "Hazards", "Pro app", "FAQ", "More"), (0..4).map { list.getChildAt(it).text(R.id.txt_title) })
        // Rows 1 to 3 show thumb2016, appdriverpro and thumbhazardpercetion, not the drawables
        // that the menu list passes for the Hazards and FAQ cards.
        assertEquals(listOf(R.drawable.thumb2016, R.drawable.appdriverpro, R.drawable.thumbhazardpercetion),
            (1..3).map { shadowOf(list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.imgLogo).drawable).createdFromResId })
    }

    @Test
    fun questionsAndHazardsOpenTheirLists() {
        assertEquals(ExamListActivity::class.java.name, tapMenu(1)!!.component!!.className)
        assertEquals(HazardPerceptionList::class.java.name, tapMenu(4)!!.component!!.className)
    }

    @Test
    fun theFaqAsksForARatingFirstThenOpensTheExamFaq() {
        // The first FAQ tap only shows the rating dialog and starts nothing.
        assertNull(tapMenu(2))
        pressInDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("Please give 5 stars to us", ShadowToast.getTextOfLatestToast())
        // Declining stores nothing and leaves lastClicked at 0.
        assertEquals(listOf(0, 0), listOf(prefs().getInt("isAskedBeforeAppReview", 0), MenuAdapter.lastClicked))

        assertNull(tapMenu(2))
        // Accepting stores 1 under isAskedBeforeAppReview and opens the app's own store page.
        pressInDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals(1, prefs().getInt("isAskedBeforeAppReview", 0))
        assertEquals("market://details?id=com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk",
            shadowOf(activity).nextStartedActivity.dataString)

        // Once the flag is 1, the FAQ opens straight away and no new dialog appears.
        val dialog = ShadowDialog.getLatestDialog()
        val faq = tapMenu(2)!!
        assertEquals(SSSActivity::class.java.name, faq.component!!.className)
        assertEquals("sssExam", faq.getStringExtra("pageType"))
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun rateAndProOpenTheStoreOrSayTheConnectionIsMissing() {
        assertEquals("market://details?id=com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk", tapMenu(5)!!.dataString)
        assertEquals("market://details?id=com.solrino.theory.test.DVSA.drivingtheoryuk", tapMenu(9)!!.dataString)

        // From here on, an intent that nothing can handle makes startActivity throw, and the app
        // answers with a toast.
        shadowOf(app).checkActivities(true)
        for (menuId in listOf(5, 9)) {
            ShadowToast.reset()
            assertNull(tapMenu(menuId))
            assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun facebookAndInstagramOpenTheirAppsOrElseTheWeb() {
        // With checks off, the first intent, aimed at the app's package, counts as started.
        val facebook = tapMenu(7)!!
        assertEquals(listOf("com.facebook.katana", "https://www.facebook.com/examplepage"), listOf(facebook.`package`, facebook.dataString))
        val instagram = tapMenu(8)!!
        assertEquals(listOf("com.instagram.android", "http://instagram.com/_u/example_account"), listOf(instagram.`package`, instagram.dataString))

        shadowOf(app).checkActivities(true)
        browserFor("https://www.facebook.com/examplepage")
        browserFor("http://instagram.com/example_account")
        // With checks on and only a browser registered, the app intent fails and the fallback has
        // no package. The Instagram web address lacks the "_u/" part.
        assertEquals(listOf(null, "https://www.facebook.com/examplepage"), tapMenu(7)!!.let { listOf(it.`package`, it.dataString) })
        assertEquals(listOf(null, "http://instagram.com/example_account"), tapMenu(8)!!.let { listOf(it.`package`, it.dataString) })
    }

    @Test
    fun predictionsShowATipAndMoreHandsFourToTheMenu() {
        assertNull(tapMenu(6))
        assertEquals("Tahmin Sınav Sorularını ilk siz görmek için 5 Yıldız verip Yorum yapmalısın", ShadowToast.getTextOfLatestToast())
        assertNull(tapMenu(3))
        // "More" sits at position 4 and starts nothing.
        assertEquals(4, MenuAdapter.lastClicked)
    }
}
