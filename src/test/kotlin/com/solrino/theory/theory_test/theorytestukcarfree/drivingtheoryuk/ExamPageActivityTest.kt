/*
 * Opens ExamPageActivity on a text topic, a picture topic and a hazard case, and checks what the
 * first screen shows. Text and picture topics are checked against questions parsed from the
 * bundled theoryQuestions.json with Gson. The hazard case is checked against the list the activity
 * builds itself. openExam idles the main looper so the queued question load has run before any
 * assertion.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.google.gson.Gson
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Questions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamPageActivityTest {

    /**
     * Index i holds the view for option i + 1, in the same order as a question's answers.
     */
    private val options = listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4)
    private val imageOptions = listOf(R.id.imgOption1, R.id.imgOption2, R.id.imgOption3, R.id.imgOption4)

    /**
     * Reads and parses every question in the asset; callers filter to the topic they want.
     */
    private fun questionsOf(topicId: Int): List<Questions> {
        val json = RuntimeEnvironment.getApplication().assets.open("theoryQuestions.json").bufferedReader().readText()
        return Gson().fromJson(json, QuestionListTypeToken().type) as List<Questions>
    }

    @Test
    fun aTopicShowsItsTitleAndItsOwnQuestionsNumberedInFileOrder() {
        val activity = openExam(20190101).get()
        val root = activity.window.decorView
        // The topic's questions in file order, which is the order the quiz asks them in.
        val topic = questionsOf(20190101).filter { it.topicId == 20190101 }

        assertEquals("Motorway Rules", root.text(R.id.pageTitle))
        // Questions are numbered from 1 with an "n-) " prefix.
        assertEquals("1-) " + topic[0].text, root.text(R.id.detailQuestion))
        assertEquals(topic[0].answers.map { it.text }, options.map { root.text(it) })
        assertTrue(options.all { activity.findViewById<View>(it).visibility == View.VISIBLE })
        // A text question hides the image options and the video.
        assertTrue(imageOptions.all { activity.findViewById<View>(it).visibility == View.GONE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.video_view).visibility)
        assertEquals(topic.map { it.text }, activity.examList.map { it.questionTextTitle })
        // examID is renumbered by position within the topic, not taken from the file.
        assertEquals(listOf(1, 2, 3), activity.examList.map { it.examID })
    }

    @Test
    fun aPictureQuestionShowsItsPictureAndAPictureAnswerQuestionItsFourImageOptions() {
        val picture = openExam(20190103).get()
        assertEquals(View.VISIBLE, picture.questionImage.visibility)
        assertEquals(R.drawable.q_road_sign, shadowOf(picture.questionImage.drawable).createdFromResId)

        // The topic id key holds the position to resume at, so 1 opens the second question, which
        // has picture answers.
        prefs().edit().putInt("20190103", 1).commit()
        val activity = openExam(20190103).get()
        assertEquals("2-) Which of these signs means no entry?", activity.window.decorView.text(R.id.detailQuestion))
        // Picture answers hide the text options and the question image, and show all four image
        // options.
        assertTrue(options.all { activity.findViewById<View>(it).visibility == View.GONE })
        assertEquals(View.GONE, activity.questionImage.visibility)
        val pictures = listOf(R.drawable.ans_sign_one, R.drawable.ans_sign_two, R.drawable.ans_sign_three, R.drawable.ans_sign_four)
        assertEquals(pictures, imageOptions.map {
            val image = activity.findViewById<ImageView>(it)
            assertEquals(View.VISIBLE, image.visibility)
            shadowOf(image.drawable).createdFromResId
        })
    }

    @Test
    fun aHazardCaseShowsItsClipAndItsThreeFixedQuestions() {
        val activity = openExam(2044).get()
        val video = activity.findViewById<VideoView>(R.id.video_view)

        assertEquals(View.VISIBLE, video.visibility)
        // The clip is the raw resource named th_ followed by the case id.
        assertTrue(shadowOf(video).videoURIString.endsWith("/raw/th_2044"))
        assertEquals("Caravan (Hazard Case)", activity.window.decorView.text(R.id.pageTitle))
        // Hazard cases use the questions that question2044 returns, not the JSON file.
        assertEquals(activity.question2044(), activity.examList)
        assertEquals("1-) " + activity.question2044()[0].questionTextTitle, activity.window.decorView.text(R.id.detailQuestion))
    }
}
