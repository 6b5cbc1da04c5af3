package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity

class ExamPageActivity : AppCompatActivity() {

    /**
     * Selects which pair of preference keys the counts are saved under; the default 0 matches no
     * branch, so nothing is saved until it is set.
     */
    private var mainExamID: Int = 0
    /**
     * Must be assigned before saveCorrectAndWrongCount runs; reading an uninitialized lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Saved as-is; this method neither resets nor validates the counts, so whatever they hold at
     * call time overwrites the stored values for that exam.
     */
    private var correctCount: Int = 0
    private var wrongCount: Int = 0

    // Save correct and wrong answer count to shared preference
    internal fun saveCorrectAndWrongCount() {
        // Each branch opens its own editor and commits both counts together with one apply(), so
        // the wrong and correct values for an exam are written as a pair rather than one at a
        // time.
        when (mainExamID) {

            2016 -> {
                val editor = sharedPref.edit()
                editor.putInt("2016_wrongCount", wrongCount)
                editor.putInt("2016_correctCount", correctCount)
                // apply() writes to memory at once and to disk in the background, so a read right
                // after this call already sees the new values, but no success result comes back to
                // check.
                editor.apply()
            }
            2040 -> {
                val editor = sharedPref.edit()
                editor.putInt("2040_wrongCount", wrongCount)
                editor.putInt("2040_correctCount", correctCount)
                editor.apply()
            }
            2044 -> {
                val editor = sharedPref.edit()
                editor.putInt("2044_wrongCount", wrongCount)
                editor.putInt("2044_correctCount", correctCount)
                editor.apply()
            }
            2063 -> {
                val editor = sharedPref.edit()
                editor.putInt("2063_wrongCount", wrongCount)
                editor.putInt("2063_correctCount", correctCount)
                editor.apply()
            }
            2067 -> {
                val editor = sharedPref.edit()
                editor.putInt("2067_wrongCount", wrongCount)
                editor.putInt("2067_correctCount", correctCount)
                editor.apply()
            }
            2052 -> {
                val editor = sharedPref.edit()
                editor.putInt("2052_wrongCount", wrongCount)
                editor.putInt("2052_correctCount", correctCount)
                editor.apply()
            }

            2053 -> {
                val editor = sharedPref.edit()
                editor.putInt("2053_wrongCount", wrongCount)
                editor.putInt("2053_correctCount", correctCount)
                editor.apply()
            }

            2070 -> {
                val editor = sharedPref.edit()
                editor.putInt("2070_wrongCount", wrongCount)
                editor.putInt("2070_correctCount", correctCount)
                editor.apply()
            }

            2071 -> {
                val editor = sharedPref.edit()
                editor.putInt("2071_wrongCount", wrongCount)
                editor.putInt("2071_correctCount", correctCount)
                editor.apply()
            }

            // Eight-digit IDs follow the same key pattern as four-digit ones; the ID is used as
            // written, so 20190101 yields "20190101_wrongCount".
            20190101 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190101_wrongCount", wrongCount)
                editor.putInt("20190101_correctCount", correctCount)
                editor.apply()
            }
            20190102 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190102_wrongCount", wrongCount)
                editor.putInt("20190102_correctCount", correctCount)
                editor.apply()
            }
            20190103 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190103_wrongCount", wrongCount)
                editor.putInt("20190103_correctCount", correctCount)
                editor.apply()
            }
            20190104 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190104_wrongCount", wrongCount)
                editor.putInt("20190104_correctCount", correctCount)
                editor.apply()
            }

            20190111 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190111_wrongCount", wrongCount)
                editor.putInt("20190111_correctCount", correctCount)
                editor.apply()
            }
            20190112 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190112_wrongCount", wrongCount)
                editor.putInt("20190112_correctCount", correctCount)
                editor.apply()
            }
            20190113 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190113_wrongCount", wrongCount)
                editor.putInt("20190113_correctCount", correctCount)
                editor.apply()
            }
            20190114 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190114_wrongCount", wrongCount)
                editor.putInt("20190114_correctCount", correctCount)
                editor.apply()
            }
            20190115 -> {
                val editor = sharedPref.edit()
                editor.putInt("20190115_wrongCount", wrongCount)
                editor.putInt("20190115_correctCount", correctCount)
                editor.apply()
            }


            20200101 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200101_wrongCount", wrongCount)
                editor.putInt("20200101_correctCount", correctCount)
                editor.apply()
            }
            20200102 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200102_wrongCount", wrongCount)
                editor.putInt("20200102_correctCount", correctCount)
                editor.apply()
            }
            20200103 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200103_wrongCount", wrongCount)
                editor.putInt("20200103_correctCount", correctCount)
                editor.apply()
            }
            20200104 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200104_wrongCount", wrongCount)
                editor.putInt("20200104_correctCount", correctCount)
                editor.apply()
            }
            20200105 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200105_wrongCount", wrongCount)
                editor.putInt("20200105_correctCount", correctCount)
                editor.apply()
            }
            20200106 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200106_wrongCount", wrongCount)
                editor.putInt("20200106_correctCount", correctCount)
                editor.apply()
            }
            20200107 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200107_wrongCount", wrongCount)
                editor.putInt("20200107_correctCount", correctCount)
                editor.apply()
            }
            20200108 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200108_wrongCount", wrongCount)
                editor.putInt("20200108_correctCount", correctCount)
                editor.apply()
            }
            20200109 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200109_wrongCount", wrongCount)
                editor.putInt("20200109_correctCount", correctCount)
                editor.apply()
            }
            20200110 -> {
                val editor = sharedPref.edit()
                editor.putInt("20200110_wrongCount", wrongCount)
                editor.putInt("20200110_correctCount", correctCount)
                editor.apply()
            }



            else -> {
                // Unknown IDs only print to standard output and leave stored counts untouched; no
                // exception is raised, so a missing branch fails silently.
                print("x is neither 1 nor 2")
            }
        }

    }
}
