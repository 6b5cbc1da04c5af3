package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking

class ExamPageActivity : AppCompatActivity() {

    private var mainExamID : Int = 0
    /**
     * The four option views must be assigned before either answer method runs, or the lateinit
     * access throws.
     */
    lateinit var option1Content: LinearLayout
    lateinit var option2Content: LinearLayout
    lateinit var option3Content: LinearLayout
    lateinit var option4Content: LinearLayout
    /**
     * Must be initialised before getLastSeenQuestion is called for a listed exam ID.
     */
    lateinit var sharedPref: SharedPreferences

    // Each exam stores its last seen question under its own ID as the preference key.
    private fun getLastSeenQuestion() : Int{
        // Only the listed exam IDs are read; any other ID falls through and yields 0, the same
        // value returned when a listed ID has no stored entry yet.
        when (mainExamID) {
            2016 -> return sharedPref.getInt("2016", 0)
            2040 -> return sharedPref.getInt("2040", 0)
            2044 -> return sharedPref.getInt("2044", 0)
            2063 -> return sharedPref.getInt("2063", 0)
            2067 -> return sharedPref.getInt("2067", 0)
            2052 -> return sharedPref.getInt("2052", 0)
            2053 -> return sharedPref.getInt("2053", 0)
            2070 -> return sharedPref.getInt("2070", 0)
            2071 -> return sharedPref.getInt("2071", 0)
            20190101 -> return sharedPref.getInt("20190101", 0)
            20190102 -> return sharedPref.getInt("20190102", 0)
            20190103 -> return sharedPref.getInt("20190103", 0)
            20190104 -> return sharedPref.getInt("20190104", 0)
            20190111 -> return sharedPref.getInt("20190111", 0)
            20190112 -> return sharedPref.getInt("20190112", 0)
            20190113 -> return sharedPref.getInt("20190113", 0)
            20190114 -> return sharedPref.getInt("20190114", 0)
            20190115 -> return sharedPref.getInt("20190115", 0)
            20200101 -> return sharedPref.getInt("20200101", 0)
            20200102 -> return sharedPref.getInt("20200102", 0)
            20200103 -> return sharedPref.getInt("20200103", 0)
            20200104 -> return sharedPref.getInt("20200104", 0)
            20200105 -> return sharedPref.getInt("20200105", 0)
            20200106 -> return sharedPref.getInt("20200106", 0)
            20200107 -> return sharedPref.getInt("20200107", 0)
            20200108 -> return sharedPref.getInt("20200108", 0)
            20200109 -> return sharedPref.getInt("20200109", 0)
            20200110 -> return sharedPref.getInt("20200110", 0)
            else -> {
                print("x is neither 1 nor 2")
            }

        }

        // Reached only for unlisted IDs, so callers cannot tell an unknown exam from one with no
        // saved progress.
        return 0
    }

    /**
     * Marks the chosen option with the green border; choices outside 1 to 4 change no view.
     */
    private fun getCorrectAnswer(userChoice : Int) {
        Log.i("", "getCorrectAnswer ********************** userChose : " + userChoice)
        when(userChoice){
            1 -> {
                option1Content.setBackgroundResource(R.drawable.custombordergreen)
            }
            2 -> {
                option2Content.setBackgroundResource(R.drawable.custombordergreen)
            }
            3 -> {
                option3Content.setBackgroundResource(R.drawable.custombordergreen)
            }
            4 -> {
                option4Content.setBackgroundResource(R.drawable.custombordergreen)
            }
            else -> {
                print("x is neither 1 nor 2")
            }
        }
    }

    private fun getWrongAnswer(userChoice : Int) {
        Log.i("", "getWrongAnswer ********************** userChose : " + userChoice)

        // Blocks the calling thread until the recorder finishes, so the red border is applied only
        // after the wrong answer has been recorded.
        runBlocking {
            wrongAnswerRecorder(this@ExamPageActivity)
        }

        // Same 1 to 4 mapping as getCorrectAnswer, using the red border instead; other values
        // leave every option unchanged.
        when(userChoice){
            1 -> {
                option1Content.setBackgroundResource(R.drawable.customborderred)
            }
            2 -> {
                option2Content.setBackgroundResource(R.drawable.customborderred)
            }
            3 -> {
                option3Content.setBackgroundResource(R.drawable.customborderred)
            }
            4 -> {
                option4Content.setBackgroundResource(R.drawable.customborderred)
            }
            else -> {
                print("x is neither 1 nor 2")
            }
        }
    }

}
