/*
 * Saves the activity's last seen question in a coroutine on the caller's scope; a failure only
 * prints its message.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LastSeenSaver(private val activity: ExamPageActivity) {

    fun launch(scope: CoroutineScope) {
        scope.launch {
            try {
                activity.saveLastSeenQuestion()
            } catch (e: Exception) {
                print(e.message)
            }
        }
    }
}
