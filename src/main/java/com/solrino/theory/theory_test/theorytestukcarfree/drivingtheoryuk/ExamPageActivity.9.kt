package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ExamPageActivity : AppCompatActivity() {

    private var mainExamID = 0
    private var correctCount = 0
    private var wrongCount = 0
    /**
     * Holds the question position kept in memory until saveLastSeenQuestion() stores it under the
     * current exam's key.
     */
    private var lastSeenQuestionUnSaving = 0

    lateinit var correctCountText: TextView
    lateinit var wrongCountText: TextView

    lateinit var sharedPref: SharedPreferences


    // Stores the last seen question under the key of the current exam.
    fun saveLastSeenQuestion() {
        // Only the listed exam IDs are persisted; any other value, including the default 0, writes
        // nothing and only prints to stdout, so an exam missing from this list silently loses its
        // progress.
        when(mainExamID) {
            20200101 -> {
                with (sharedPref.edit()) {
                    // The key is the exam ID written as a decimal string, so a reader must look up
                    // the same text (e.g. exam 20200101 is stored under "20200101") or it gets its
                    // default instead of the saved question.
                    putInt("20200101", lastSeenQuestionUnSaving)
                    // apply() queues the write to disk asynchronously and does not report failure;
                    // the in-memory value is visible to later reads at once, but a process kill
                    // right after may lose it.
                    apply()
                }
            }
            20200102 -> {
                with (sharedPref.edit()) {
                    putInt("20200102", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200103 -> {
                with (sharedPref.edit()) {
                    putInt("20200103", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200104 -> {
                with (sharedPref.edit()) {
                    putInt("20200104", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200105 -> {
                with (sharedPref.edit()) {
                    putInt("20200105", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200106 -> {
                with (sharedPref.edit()) {
                    putInt("20200106", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200107 -> {
                with (sharedPref.edit()) {
                    putInt("20200107", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200108 -> {
                with (sharedPref.edit()) {
                    putInt("20200108", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200109 -> {
                with (sharedPref.edit()) {
                    putInt("20200109", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20200110 -> {
                with (sharedPref.edit()) {
                    putInt("20200110", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190101 -> {
                with (sharedPref.edit()) {
                    putInt("20190101", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190102 -> {
                with (sharedPref.edit()) {
                    putInt("20190102", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190103 -> {
                with (sharedPref.edit()) {
                    putInt("20190103", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190104 -> {
                with (sharedPref.edit()) {
                    putInt("20190104", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190111 -> {
                with (sharedPref.edit()) {
                    putInt("20190111", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190112 -> {
                with (sharedPref.edit()) {
                    putInt("20190112", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190113 -> {
                with (sharedPref.edit()) {
                    putInt("20190113", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190114 -> {
                with (sharedPref.edit()) {
                    putInt("20190114", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            20190115 -> {
                with (sharedPref.edit()) {
                    putInt("20190115", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            // Short IDs share one key space with the eight-digit ones; a new exam must not reuse
            // any string already listed here or it would overwrite that exam's saved position.
            2052 -> {
                with (sharedPref.edit()) {
                    putInt("2052", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2053 -> {
                with (sharedPref.edit()) {
                    putInt("2053", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2070 -> {
                with (sharedPref.edit()) {
                    putInt("2070", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2071 -> {
                with (sharedPref.edit()) {
                    putInt("2071", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2016 -> {
                with (sharedPref.edit()) {
                    putInt("2016", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2040 -> {
                with (sharedPref.edit()) {
                    putInt("2040", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2044 -> {
                with (sharedPref.edit()) {
                    putInt("2044", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2063 -> {
                with (sharedPref.edit()) {
                    putInt("2063", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            2067 -> {
                with (sharedPref.edit()) {
                    putInt("2067", lastSeenQuestionUnSaving)
                    apply()
                }
            }
            else -> print("x is neither 1 nor 2")
        }

    }


    /**
     * Shows the in-memory tallies as text without storing them; both TextViews must be assigned
     * before this runs or a lateinit access exception is thrown.
     */
    private fun getCorrectAndWrongCountUnSaving()  {

        correctCountText.setText(correctCount.toString())
        wrongCountText.setText(wrongCount.toString())

    }
}
