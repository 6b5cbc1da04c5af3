/*
 * Calls the activity's count save, printing and swallowing any exception it throws.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

class CountsSaveJob(private val activity: ExamPageActivity) {

    fun save() {
        try {
            activity.saveCorrectAndWrongCount()
        } catch (e: Exception) {
            print(e.message)
        }
    }
}
