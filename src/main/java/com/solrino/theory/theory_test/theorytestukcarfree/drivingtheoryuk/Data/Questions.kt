/*
 * Groups question text, hint, topicId and picture with its list of Answers.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

data class Questions(val text: String, val hint: String, val topicId: Int, val picture: String, val answers: List<Answers>)
