/*
 * Same as ExamLoadLauncher: launches getExamById on the caller's scope and returns without
 * waiting.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExamReloadLauncher(private val activity: ExamPageActivity) {
    fun launch(scope: CoroutineScope) {
        scope.launch { activity.getExamById() }
    }
}
