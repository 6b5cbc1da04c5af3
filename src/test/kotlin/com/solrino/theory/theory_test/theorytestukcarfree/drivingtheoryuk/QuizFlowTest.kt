/*
 * Drives ExamPageActivity through answering. It checks the border each option gets, the counters,
 * the next and tips buttons, and the result screen with its pie chart. It also checks restart and
 * return, and the progress written to the shared preferences on leaving, which the quiz resumes
 * from and the two lists show once they come back.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class QuizFlowTest {

    /**
     * Returns the background resource of option n, counted from 1.
     */
    private fun border(activity: ExamPageActivity, option: Int) =
        shadowOf(listOf(activity.option1Content, activity.option2Content, activity.option3Content, activity.option4Content)[option - 1].background).createdFromResId

    /**
     * Idles after the click so that work the activity posts has run before any assertion.
     */
    private fun tap(activity: ExamPageActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Returns the counters as shown on screen, as opposed to the activity's fields.
     */
    private fun counters(activity: ExamPageActivity) =
        listOf(activity.window.decorView.text(R.id.correctCountText), activity.window.decorView.text(R.id.wrongCountText))

    @Test
    fun aRightTapMarksGreenAndAWrongTapRedAndGreenCountingOnce() {
        val activity = openExam(20190101).get()
        // In topic 20190101 the first question's right answer is option 1, so this tap counts as
        // correct.
        tap(activity, R.id.option1Content)
        assertEquals(R.drawable.custombordergreen, border(activity, 1))
        assertEquals(listOf(1, 0), listOf(activity.correctCount, activity.wrongCount))
        assertEquals(View.VISIBLE, activity.next.visibility)
        assertEquals(View.VISIBLE, activity.btnTips.visibility)
        // A second tap on an answered question changes no border and no count.
        tap(activity, R.id.option2Content)
        assertEquals(R.drawable.customborder, border(activity, 2))
        assertEquals(listOf(1, 0, 1), listOf(activity.correctCount, activity.wrongCount, activity.lastSeenQuestionUnSaving))

        tap(activity, R.id.next)
        // Next hides again until the new question is answered, and every border is reset.
        assertEquals(View.INVISIBLE, activity.next.visibility)
        assertEquals("2-) What is the national speed limit for a car on a motorway?", activity.window.decorView.text(R.id.detailQuestion))
        assertEquals(listOf("1", "0"), counters(activity))
        assertEquals(R.drawable.customborder, border(activity, 1))
        // A wrong tap marks the tapped option red and the right one, option 2, green.
        tap(activity, R.id.option4Content)
        assertEquals(listOf(R.drawable.custombordergreen, R.drawable.customborderred), listOf(border(activity, 2), border(activity, 4)))
        assertEquals(listOf(1, 1), listOf(activity.correctCount, activity.wrongCount))
    }

    @Test
    fun tipsShowTheHintAndNextLeadsThroughEveryQuestionToTheResult() {
        val activity = openExam(2016).get()
        // These answers to topic 2016's three questions give two right and one wrong.
        for (option in listOf(3, 2, 4)) {
            tap(activity, listOf(R.id.option1Content, R.id.option2Content, R.id.option3Content, R.id.option4Content)[option - 1])
            activity.btnTips.performClick()
            assertEquals(1, activity.countShowing(activity.selectedQuestion.tips))
            tap(activity, R.id.next)
        }

        assertTrue(activity.resultText.text.contains("2 correct, 1 wrong."))
        // After the last Next, only the result parts are shown; next, the options and the video
        // are hidden.
        for (view in listOf(activity.resultText, activity.pieChart, activity.btnResart, activity.btnReturnToList)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(activity.next, activity.option1Content, activity.videoView).map { it.visibility })
        val pie = activity.pieChart.data!!.dataSet
        // There is one slice per count, right before wrong, and the colours are compared as
        // resolved ints.
        assertEquals(listOf(2f, 1f), pie.entries.map { it.value })
        assertEquals(listOf(R.color.colorBlue, R.color.colorRed).map { activity.resources.getColor(it) }, pie.colors)
    }

    @Test
    fun restartZeroesTheTopicAndShowsQuestionOneAndReturnFinishes() {
        // A stored position of 3 with counts of 2 and 1 opens straight on the result, showing the
        // stored counts.
        prefs().edit().putInt("20190102", 3).putInt("20190102_correctCount", 2).putInt("20190102_wrongCount", 1).commit()
        val activity = openExam(20190102).get()
        assertTrue(activity.resultText.text.contains("2 correct, 1 wrong."))

        tap(activity, R.id.btnResart)
        // Restart writes 0 to the position and to both counts, then shows question 1.
        assertEquals(listOf(0, 0, 0), listOf("20190102", "20190102_correctCount", "20190102_wrongCount").map { prefs().getInt(it, -1) })
        assertTrue(activity.window.decorView.text(R.id.detailQuestion).startsWith("1-) "))
        assertEquals(listOf("0", "0"), counters(activity))
        assertEquals(View.GONE, activity.btnResart.visibility)

        tap(activity, R.id.btnReturnToList)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingStoresProgressThatTheQuizResumesAndTheListsShow() {
        // Both lists are built and stopped first, as they would be after launching the quiz, so
        // restarting them later checks that they refresh on return.
        val topicList = Robolectric.buildActivity(ExamListActivity::class.java).setup().pause().stop()
        val caseList = Robolectric.buildActivity(HazardPerceptionList::class.java).setup().pause().stop()
        val topic = openExam(20190101).get()
        tap(topic, R.id.option1Content)
        // Leaving with Back stores 1 right, 0 wrong and position 1.
        topic.onBackPressed()
        assertEquals(listOf(1, 0, 1), listOf("20190101_correctCount", "20190101_wrongCount", "20190101").map { prefs().getInt(it, -1) })

        val again = openExam(20190101).get()
        assertTrue(again.window.decorView.text(R.id.detailQuestion).startsWith("2-) "))
        assertEquals(listOf("1", "0"), counters(again))

        val hazard = openExam(2053)
        tap(hazard.get(), R.id.option1Content)
        // For hazard case 2053, option 1 is wrong, and pausing alone saves the progress.
        hazard.pause()
        assertEquals(listOf(0, 1, 1), listOf("2053_correctCount", "2053_wrongCount", "2053").map { prefs().getInt(it, -1) })

        // Back on the lists that opened the quizzes
        val topics = topicList.restart().start().resume().get().findViewById<RecyclerView>(R.id.recyclerView)
        // Runs queued main-thread work before the rows are read.
        idle()
        // Row 0 is topic 20190101.
        assertEquals(listOf("1", "0"), listOf(topics.getChildAt(0).text(R.id.correctCount), topics.getChildAt(0).text(R.id.wrongCount)))
        val cases = caseList.restart().start().resume().get().findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        // Row 4 is case 2053.
        assertEquals(listOf("0", "1"), listOf(cases.getChildAt(4).text(R.id.correctCount), cases.getChildAt(4).text(R.id.wrongCount)))
    }
}
