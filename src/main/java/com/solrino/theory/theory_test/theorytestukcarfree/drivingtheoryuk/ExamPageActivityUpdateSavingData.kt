package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the save as a child job and returns at once; the job runs in the caller's scope.
 */
internal suspend fun CoroutineScope.updateSavingData(activity: ExamPageActivity) {
    launch { updateSavingDataJob(activity) }
}
