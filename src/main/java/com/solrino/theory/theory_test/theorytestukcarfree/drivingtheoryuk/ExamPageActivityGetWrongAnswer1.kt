package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExamPageActivityGetWrongAnswer1(private val activity: ExamPageActivity) {

    fun start(scope: CoroutineScope) {

        // false records a wrong answer, and ExamPageActivityGetUserAnswerQuestion3 passes true for
        // a correct one.
        scope.launch {

            //  Wrong Answer
            activity.saveCorrectAndWrongCountUnSaving(false)
        }
    }
}
