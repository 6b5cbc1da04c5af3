/*
 * Launches a coroutine in the given scope that passes the userChose value, fixed at construction,
 * to the activity's getWrongAnswer.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WrongOptionMarker(
    private val activity: ExamPageActivity,
    private val userChose: Int
) {

    fun start(scope: CoroutineScope) {

        scope.launch {

            //  Show wrong answer when user chose wrong one
            activity.getWrongAnswer(userChose)
        }
    }
}
