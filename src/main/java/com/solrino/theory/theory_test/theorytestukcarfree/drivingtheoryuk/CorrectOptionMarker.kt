/*
 * Launches a coroutine that passes the selected question's trueAnswer to the activity's
 * getCorrectAnswer.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CorrectOptionMarker(private val activity: ExamPageActivity) {

    fun start(scope: CoroutineScope) {

        scope.launch {

            //  Show correct answer when user chose right one
            activity.getCorrectAnswer(activity.selectedQuestion.trueAnswer)
        }
    }
}
