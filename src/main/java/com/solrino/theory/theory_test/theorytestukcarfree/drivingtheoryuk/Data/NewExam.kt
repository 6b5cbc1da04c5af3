/*
 * A question record with four reassignable option strings and trueAnswer as an Int;
 * questionIsPicture defaults to null, giving three states.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

data class NewExam(val examID: Int, val imageName: String, val questionText: String, val questionTextTitle: String, var optionA: String, var optionB: String, var optionC: String,
                   var optionD: String, val trueAnswer: Int, val mainExamID: String, val tips: String, val questionIsPicture: Boolean? = null )
