package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WrongAnswerRecorder(private val activity: ExamPageActivity) {

    /**
     * Each call launches its own update, so two calls record two wrong answers.
     */
    fun start(scope: CoroutineScope) {

        // false records a wrong answer, and CorrectAnswerRecorder passes true for a correct one.
        scope.launch {

            //  Wrong Answer
            activity.saveCorrectAndWrongCountUnSaving(false)
        }
    }
}
