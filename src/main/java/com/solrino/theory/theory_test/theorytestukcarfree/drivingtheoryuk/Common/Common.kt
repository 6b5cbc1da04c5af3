/*
 * Holds one shared read-only integer, NUM_OF_COLUMN, fixed at 2.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Common

object Common {
    val NUM_OF_COLUMN = 2
}
