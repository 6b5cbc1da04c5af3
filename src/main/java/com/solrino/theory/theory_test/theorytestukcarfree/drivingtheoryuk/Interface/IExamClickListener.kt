/*
 * Declares a single callback that receives a clicked view and its integer position.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Interface

import android.view.View

interface IExamClickListener {
    fun onExamItemClick(view: View, position: Int)
}
