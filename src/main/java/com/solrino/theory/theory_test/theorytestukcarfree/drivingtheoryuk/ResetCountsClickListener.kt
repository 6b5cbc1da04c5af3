/*
 * On click, resets the activity, then reloads its correct and wrong counts for mainExamID and its
 * last seen question.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ResetCountsClickListener(private val activity: ExamPageActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // runBlocking waits for the launched child, so the click blocks until every step has
        // finished.
        runBlocking {
            launch {
                activity.reset()
                activity.correctCount =
                    activity.getCorrectCount(activity.mainExamID)
                activity.wrongCount =
                    activity.getWrongCount(activity.mainExamID)
                activity.lastSeenQuestionUnSaving = activity.getLastSeenQuestion()
            }
        }
    }
}
