/*
 * An immutable topic of picture string, name and integer id, with value-based equality.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

data class Topic(val picture: String, val name: String, val id: Int)
