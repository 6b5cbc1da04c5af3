/*
 * A shared, stateless listener for a Play Core Task<Void> whose onComplete ignores the task,
 * whether it succeeded or failed.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal object ReviewFlowCompleteListener : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {}
}
