/*
 * Callback for a card click, which receives the clicked view and its position.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.view.View

interface ICardItemClickListener {
    fun onCardItemClick(view: View?, position: Int)
}
