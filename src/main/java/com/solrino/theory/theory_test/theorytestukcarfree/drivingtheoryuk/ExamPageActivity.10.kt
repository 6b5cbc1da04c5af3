package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ExamPageActivity: AppCompatActivity() {
    lateinit var sharedPref: SharedPreferences
    lateinit var correctCountText: TextView
    lateinit var wrongCountText: TextView

    /**
     * This selects which stored counts getCorrectAndWrongCount reads. It is 0 until it is set, and
     * 0 matches no branch there, so both counts show as 0.
     */
    var mainExamID = 0
    /**
     * getLastSeenQuestionUnSavingDB only returns this value, and nothing in the shown code writes
     * it, so it stays 0 within this class.
     */
    private var lastSeenQuestionUnSaving = 0


    // Loads the stored correct and wrong counts for the current exam and shows them.
    private fun getCorrectAndWrongCount() {

        // These start at 0 so that the labels always get a value, even when no branch matches.
        var correctCount = 0
        var wrongCount = 0

        // Every branch reads the keys "<id>_correctCount" and "<id>_wrongCount". For example, exam
        // 2040 reads "2040_correctCount". A new exam ID needs its own branch here; without one it
        // falls to else and shows 0 and 0.
        when (mainExamID) {

            2016 -> {
                // getInt returns the default 0 when the key has never been written, so an exam
                // that has not been attempted shows 0 and 0.
                correctCount = sharedPref.getInt(2016.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2016.toString() + "_" + "wrongCount", 0)
            }

            2040 -> {
                correctCount = sharedPref.getInt(2040.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2040.toString() + "_" + "wrongCount", 0)
            }

            2044 -> {
                correctCount = sharedPref.getInt(2044.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2044.toString() + "_" + "wrongCount", 0)
            }

            2053 -> {
                correctCount = sharedPref.getInt(2053.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2053.toString() + "_" + "wrongCount", 0)
            }

            2070 -> {
                correctCount = sharedPref.getInt(2070.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2070.toString() + "_" + "wrongCount", 0)
            }

            2071 -> {
                correctCount = sharedPref.getInt(2071.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2071.toString() + "_" + "wrongCount", 0)
            }

            2052 -> {
                correctCount = sharedPref.getInt(2052.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2052.toString() + "_" + "wrongCount", 0)
            }

            2063 -> {
                correctCount = sharedPref.getInt(2063.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2063.toString() + "_" + "wrongCount", 0)
            }

            2067 -> {
                correctCount = sharedPref.getInt(2067.toString() + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt(2067.toString() + "_" + "wrongCount", 0)
            }

            // From here the IDs are eight-digit numbers, and the key prefix is written as a
            // literal string instead of being built with toString(). The key must match the one
            // the counts were written under, character for character, or the stored counts are not
            // found.
            20190101 -> {
                correctCount = sharedPref.getInt("20190101" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190101" + "_" + "wrongCount", 0)
            }

            20190102 -> {
                correctCount = sharedPref.getInt("20190102" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190102" + "_" + "wrongCount", 0)
            }


            20190103 -> {
                correctCount = sharedPref.getInt("20190103" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190103" + "_" + "wrongCount", 0)
            }

            20190104 -> {
                correctCount = sharedPref.getInt("20190104" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190104" + "_" + "wrongCount", 0)
            }


            20190111 -> {
                correctCount = sharedPref.getInt("20190111" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190111" + "_" + "wrongCount", 0)
            }

            20190112 -> {
                correctCount = sharedPref.getInt("20190112" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190112" + "_" + "wrongCount", 0)
            }


            20190113 -> {
                correctCount = sharedPref.getInt("20190113" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190113" + "_" + "wrongCount", 0)
            }

            20190114 -> {
                correctCount = sharedPref.getInt("20190114" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190114" + "_" + "wrongCount", 0)
            }

            20190115 -> {
                correctCount = sharedPref.getInt("20190115" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20190115" + "_" + "wrongCount", 0)
            }

            20200101 -> {
                correctCount = sharedPref.getInt("20200101" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200101" + "_" + "wrongCount", 0)
            }

            20200102 -> {
                correctCount = sharedPref.getInt("20200102" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200102" + "_" + "wrongCount", 0)
            }

            20200103 -> {
                correctCount = sharedPref.getInt("20200103" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200103" + "_" + "wrongCount", 0)
            }

            20200104 -> {
                correctCount = sharedPref.getInt("20200104" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200104" + "_" + "wrongCount", 0)
            }

            20200105 -> {
                correctCount = sharedPref.getInt("20200105" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200105" + "_" + "wrongCount", 0)
            }

            20200106 -> {
                correctCount = sharedPref.getInt("20200106" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200106" + "_" + "wrongCount", 0)
            }

            20200107 -> {
                correctCount = sharedPref.getInt("20200107" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200107" + "_" + "wrongCount", 0)
            }

            20200108 -> {
                correctCount = sharedPref.getInt("20200108" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200108" + "_" + "wrongCount", 0)
            }

            20200109 -> {
                correctCount = sharedPref.getInt("20200109" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200109" + "_" + "wrongCount", 0)
            }

            20200110 -> {
                correctCount = sharedPref.getInt("20200110" + "_" + "correctCount", 0)
                wrongCount = sharedPref.getInt("20200110" + "_" + "wrongCount", 0)
            }

            else -> {
                // An unlisted mainExamID only prints this message, and both counts stay at 0. The
                // text views below are still updated, so an unknown exam shows 0 rather than
                // keeping the previous numbers.
                print("x is neither 1 nor 2")
            }
        }

        // The counts are written as plain integers with no formatting. sharedPref and both text
        // views must be assigned before this method runs, because reading an unassigned lateinit
        // property throws.
        correctCountText.text = correctCount.toString()
        wrongCountText.text = wrongCount.toString()
    }


    /**
     * This returns the value held in memory without reading sharedPref.
     */
    private fun getLastSeenQuestionUnSavingDB(): Int {
        return  lastSeenQuestionUnSaving
    }




}
