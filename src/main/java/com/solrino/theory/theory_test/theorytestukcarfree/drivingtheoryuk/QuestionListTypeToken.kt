/*
 * Gson type token that keeps List<Questions> available at runtime despite erasure.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Questions
import com.google.gson.reflect.TypeToken

class QuestionListTypeToken : TypeToken<List<Questions>>()
