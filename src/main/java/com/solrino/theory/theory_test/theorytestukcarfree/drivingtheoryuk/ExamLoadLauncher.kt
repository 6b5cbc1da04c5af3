/*
 * Starts the activity's getExamById in a new coroutine on the given scope, without waiting.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExamLoadLauncher(private val activity: ExamPageActivity) {
    fun launch(scope: CoroutineScope) {
        scope.launch { activity.getExamById() }
    }
}
