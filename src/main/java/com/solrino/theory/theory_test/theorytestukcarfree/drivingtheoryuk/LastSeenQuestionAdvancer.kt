/*
 * Launches a coroutine in the given scope that calls the activity's saveLastSeenQuestionUnSaving,
 * which takes no arguments.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LastSeenQuestionAdvancer(private val activity: ExamPageActivity) {

    fun start(scope: CoroutineScope) {

        scope.launch {

            //  Last seen question un saving way
            activity.saveLastSeenQuestionUnSaving()
        }
    }
}
