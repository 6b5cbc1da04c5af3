package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the save as a child job and returns at once; the job runs in the caller's scope.
 */
internal suspend fun CoroutineScope.updateSavingData(activity: ExamPageActivity) {
    launch { updateSavingDataJob(activity) }
}

/**
 * Stores the counts at once and the last seen question as a further child job of this scope.
 */
private fun CoroutineScope.updateSavingDataJob(activity: ExamPageActivity) {
    CountsSaveJob(activity).save()
    LastSeenSaver(activity).launch(this)
}
