/*
 * A plain class, so instances compare by reference; only menuId is fixed, and every text field may
 * be null.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

class MenuModel(
        var icon: Int,
        var title: String?,
        var description: String?,
        var shortTitle: String?,
        var totalSummary: String?,
        val menuId: Int
)
