package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity

class ExamPageActivity : AppCompatActivity() {
    /**
     * Must be assigned before either count reader runs, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences

    // Reads the stored correct-answer count for the given exam ID; unknown IDs give 0.
    private fun getCorrectCount(mainExamId:Int): Int{
        // Each key is the exam ID followed by "_correctCount", so a new ID needs a branch here and
        // in getWrongCount, or its stored count is never read.
        val correctCount: Int = when(mainExamId) {
            // Without a stored value for the key, getInt returns the default, so an exam never
            // taken reads as 0.
            20190101 -> sharedPref.getInt("20190101_correctCount", 0)
            20190102 -> sharedPref.getInt("20190102_correctCount", 0)
            20190103 -> sharedPref.getInt("20190103_correctCount", 0)
            20190104 -> sharedPref.getInt("20190104_correctCount", 0)
            20190111 -> sharedPref.getInt("20190111_correctCount", 0)
            20190112 -> sharedPref.getInt("20190112_correctCount", 0)
            20190113 -> sharedPref.getInt("20190113_correctCount", 0)
            20190114 -> sharedPref.getInt("20190114_correctCount", 0)
            20190115 -> sharedPref.getInt("20190115_correctCount", 0)
            20200101 -> sharedPref.getInt("20200101_correctCount", 0)
            20200102 -> sharedPref.getInt("20200102_correctCount", 0)
            20200103 -> sharedPref.getInt("20200103_correctCount", 0)
            20200104 -> sharedPref.getInt("20200104_correctCount", 0)
            20200105 -> sharedPref.getInt("20200105_correctCount", 0)
            20200106 -> sharedPref.getInt("20200106_correctCount", 0)
            20200107 -> sharedPref.getInt("20200107_correctCount", 0)
            20200108 -> sharedPref.getInt("20200108_correctCount", 0)
            20200109 -> sharedPref.getInt("20200109_correctCount", 0)
            20200110 -> sharedPref.getInt("20200110_correctCount", 0)

            // Branch order carries no meaning because every ID is a distinct constant, so a new ID
            // can go anywhere before else.
            2016 -> sharedPref.getInt("2016_correctCount", 0)
            2040 -> sharedPref.getInt("2040_correctCount", 0)
            2044 -> sharedPref.getInt("2044_correctCount", 0)
            2052 -> sharedPref.getInt("2052_correctCount", 0)
            2053 -> sharedPref.getInt("2053_correctCount", 0)
            2063 -> sharedPref.getInt("2063_correctCount", 0)
            2070 -> sharedPref.getInt("2070_correctCount", 0)
            2071 -> sharedPref.getInt("2071_correctCount", 0)
            2067 -> sharedPref.getInt("2067_correctCount", 0)


            else -> {
                // Unlisted IDs write to standard output and return 0, which looks the same to
                // callers as an exam with no stored answers.
                print("x is neither 1 nor 2")
                0
            }
        }
        return correctCount
    }

    // Reads the stored wrong-answer count for the given exam ID; unknown IDs give 0.
    private fun getWrongCount(mainExamId:Int): Int{
        // Keys follow the same ID pattern with "_wrongCount"; this ID list has to match the one in
        // getCorrectCount, or the correct and wrong counts for an exam go out of step.
        val wrongCount: Int = when(mainExamId) {
            20190101 -> sharedPref.getInt("20190101_wrongCount", 0)
            20190102 -> sharedPref.getInt("20190102_wrongCount", 0)
            20190103 -> sharedPref.getInt("20190103_wrongCount", 0)
            20190104 -> sharedPref.getInt("20190104_wrongCount", 0)
            20190111 -> sharedPref.getInt("20190111_wrongCount", 0)
            20190112 -> sharedPref.getInt("20190112_wrongCount", 0)
            20190113 -> sharedPref.getInt("20190113_wrongCount", 0)
            20190114 -> sharedPref.getInt("20190114_wrongCount", 0)
            20190115 -> sharedPref.getInt("20190115_wrongCount", 0)
            20200101 -> sharedPref.getInt("20200101_wrongCount", 0)
            20200102 -> sharedPref.getInt("20200102_wrongCount", 0)
            20200103 -> sharedPref.getInt("20200103_wrongCount", 0)
            20200104 -> sharedPref.getInt("20200104_wrongCount", 0)
            20200105 -> sharedPref.getInt("20200105_wrongCount", 0)
            20200106 -> sharedPref.getInt("20200106_wrongCount", 0)
            20200107 -> sharedPref.getInt("20200107_wrongCount", 0)
            20200108 -> sharedPref.getInt("20200108_wrongCount", 0)
            20200109 -> sharedPref.getInt("20200109_wrongCount", 0)
            20200110 -> sharedPref.getInt("20200110_wrongCount", 0)

            // Adding a new ID here without its counterpart in getCorrectCount makes that exam
            // report wrong answers but always zero correct.
            2016 -> sharedPref.getInt("2016_wrongCount", 0)
            2040 -> sharedPref.getInt("2040_wrongCount", 0)
            2044 -> sharedPref.getInt("2044_wrongCount", 0)
            2052 -> sharedPref.getInt("2052_wrongCount", 0)
            2053 -> sharedPref.getInt("2053_wrongCount", 0)
            2063 -> sharedPref.getInt("2063_wrongCount", 0)
            2070 -> sharedPref.getInt("2070_wrongCount", 0)
            2071 -> sharedPref.getInt("2071_wrongCount", 0)
            2067 -> sharedPref.getInt("2067_wrongCount", 0)


            else -> {
                // As with the correct count, an unknown ID gives 0, not an error.
                print("x is neither 1 nor 2")
                0
            }
        }
        return wrongCount
    }
}
