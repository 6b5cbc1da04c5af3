package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HideAndLoadClickListener(private val activity: ExamPageActivity) : View.OnClickListener {

    /**
     * Both buttons are hidden before the load, so they stay hidden for the whole time the load
     * keeps the caller waiting.
     */
    override fun onClick(v: View) {
        activity.next.visibility = View.INVISIBLE
        activity.btnTips.visibility = View.INVISIBLE

        // Blocks the caller until the launched load has finished
        runBlocking {
            launch {
                activity.getExamById()
            }
        }
    }
}
