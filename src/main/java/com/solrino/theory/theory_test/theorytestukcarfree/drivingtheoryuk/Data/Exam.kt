/*
 * An exam's id, title and wrong and correct counts; only icon can be reassigned after
 * construction.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

data class Exam(
        val examId: Int,
        val title: String,
        val wrongNumber: Int,
        val correctNumber: Int,
        var icon: Int
)
