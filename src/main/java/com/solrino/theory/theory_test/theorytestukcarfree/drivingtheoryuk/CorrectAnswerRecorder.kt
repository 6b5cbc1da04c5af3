/*
 * Launches a coroutine in the given scope that calls the activity's
 * saveCorrectAndWrongCountUnSaving with true.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CorrectAnswerRecorder(private val activity: ExamPageActivity) {

    fun start(scope: CoroutineScope) {

        // Returns without waiting on the save.
        scope.launch {

            //  Correct Answer
            activity.saveCorrectAndWrongCountUnSaving(true)
        }
    }
}
