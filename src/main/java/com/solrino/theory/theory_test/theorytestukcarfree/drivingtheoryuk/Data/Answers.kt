/*
 * An immutable answer record of its text, a correctness flag and a picture string.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

data class Answers(val text: String, val isCorrect: Boolean, val picture: String)
