package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View

class HideAndLoadClickListener(private val activity: ExamPageActivity) : View.OnClickListener {

    /**
     * Both buttons are hidden before the load, so they stay hidden until the next question is
     * answered.
     */
    override fun onClick(v: View) {
        activity.next.visibility = View.INVISIBLE
        activity.btnTips.visibility = View.INVISIBLE

        // The load is queued on the activity's main-thread scope, so the click returns at once
        ExamLoadLauncher(activity).launch(activity.uiScope)
    }
}
