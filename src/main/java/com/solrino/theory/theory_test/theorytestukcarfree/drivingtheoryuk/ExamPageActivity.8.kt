package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking

class ExamPageActivity : AppCompatActivity() {
    /**
     * Selects which branch of reset() runs. While it stays 0, no branch matches and reset()
     * changes no stored value.
     */
    private var mainExamID=0

    /**
     * Must be assigned before reset() runs. Reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Held only in memory and never written to sharedPref, so it starts again at 0 with each new
     * instance of this activity.
     */
    private  var lastSeenQuestionUnSaving = 0
    /**
     * Must be assigned before reset() runs for the 20xx ids, which set its visibility. The
     * eight-digit ids never read it.
     */
    lateinit var videoView: VideoView

    // Clears the stored wrong/correct counters and progress of the current exam
fun reset(){

            // Each known exam id owns three keys named after the id: "<id>_wrongCount",
            // "<id>_correctCount" and the bare "<id>" for progress. All three are zeroed together
            // so the counters and the position never disagree after a reset. An id with no branch
            // here leaves every stored value untouched.
            when (mainExamID) {
                2016 -> {
                    // Only the 20xx ids make the video visible; the eight-digit ids further down
                    // reset the counters without touching videoView.
                    videoView.visibility = VideoView.VISIBLE
                    // One editor per branch lets all three writes land as a single batch, so
                    // readers never see a half-reset exam.
                    val editor = sharedPref.edit()
                    editor.putInt("2016_wrongCount", 0)
                    editor.putInt("2016_correctCount", 0)
                    // The bare id key holds this exam's progress, so a new exam id needs this key
                    // as well as the two counter keys.
                    editor.putInt("2016", 0)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background. A read right after reset already sees zeros, but the write can
                    // be lost if the process dies first. Use commit() where durability must be
                    // confirmed before continuing.
                    editor.apply()

                }
                2040 -> {
                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2040_wrongCount", 0)
                    editor.putInt("2040_correctCount", 0)
                    editor.putInt("2040", 0)
                    editor.apply()

                }
                2044 -> {
                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2044_wrongCount", 0)
                    editor.putInt("2044_correctCount", 0)
                    editor.putInt("2044", 0)
                    editor.apply()

                }

                2063 -> {
                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2063_wrongCount", 0)
                    editor.putInt("2063_correctCount", 0)
                    editor.putInt("2063", 0)
                    editor.apply()

                }

                2067 -> {

                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2067_wrongCount", 0)
                    editor.putInt("2067_correctCount", 0)
                    editor.putInt("2067", 0)
                    editor.apply()
                }

                2052 -> {

                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2052_wrongCount", 0)
                    editor.putInt("2052_correctCount", 0)
                    editor.putInt("2052", 0)
                    editor.apply()
                }
                2053 -> {

                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2053_wrongCount", 0)
                    editor.putInt("2053_correctCount", 0)
                    editor.putInt("2053", 0)
                    editor.apply()
                }
                2070 -> {
                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2070_wrongCount", 0)
                    editor.putInt("2070_correctCount", 0)
                    editor.putInt("2070", 0)
                    editor.apply()
                }
                2071 -> {

                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2071_wrongCount", 0)
                    editor.putInt("2071_correctCount", 0)
                    editor.putInt("2071", 0)
                    editor.apply()
                }
                // Ids from here on are eight digits, for example 20190101, and are used unchanged
                // as key prefixes: "20190101_wrongCount". Adding an exam means adding a branch
                // with all three keys spelled from the same id.
                20190101 -> {

                    val editor = sharedPref.edit()
                    editor.putInt("20190101_wrongCount", 0)
                    editor.putInt("20190101_correctCount", 0)
                    editor.putInt("20190101", 0)
                    editor.apply()


                }

                20190102 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190102_wrongCount", 0)
                    editor.putInt("20190102_correctCount", 0)
                    editor.putInt("20190102", 0)
                    editor.apply()
                }

                20190103 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190103_wrongCount", 0)
                    editor.putInt("20190103_correctCount", 0)
                    editor.putInt("20190103", 0)
                    editor.apply()
                }
                20190104 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190104_wrongCount", 0)
                    editor.putInt("20190104_correctCount", 0)
                    editor.putInt("20190104", 0)
                    editor.apply()
                }


//----------------------------------20190111-----------------------------------------------------------------------------
                20190111 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190111_wrongCount", 0)
                    editor.putInt("20190111_correctCount", 0)
                    editor.putInt("20190111", 0)
                    editor.apply()

                }

                20190112 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190112_wrongCount", 0)
                    editor.putInt("20190112_correctCount", 0)
                    editor.putInt("20190112", 0)
                    editor.apply()
                }

                20190113 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190113_wrongCount", 0)
                    editor.putInt("20190113_correctCount", 0)
                    editor.putInt("20190113", 0)
                    editor.apply()
                }
                20190114 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190114_wrongCount", 0)
                    editor.putInt("20190114_correctCount", 0)
                    editor.putInt("20190114", 0)
                    editor.apply()
                }

                20190115 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20190115_wrongCount", 0)
                    editor.putInt("20190115_correctCount", 0)
                    editor.putInt("20190115", 0)
                    editor.apply()
                }
//---------------------------------2020---------------------------------------------------------------------------------------------

                20200101 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200101_wrongCount", 0)
                    editor.putInt("20200101_correctCount", 0)
                    editor.putInt("20200101", 0)
                    editor.apply()

                }

                20200102 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200102_wrongCount", 0)
                    editor.putInt("20200102_correctCount", 0)
                    editor.putInt("20200102", 0)
                    editor.apply()
                }

                20200103 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200103_wrongCount", 0)
                    editor.putInt("20200103_correctCount", 0)
                    editor.putInt("20200103", 0)
                    editor.apply()
                }
                20200104 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200104_wrongCount", 0)
                    editor.putInt("20200104_correctCount", 0)
                    editor.putInt("20200104", 0)
                    editor.apply()
                }

                //----------------------------------20200105-----------------------------------------------------------------------------
                20200105 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200105_wrongCount", 0)
                    editor.putInt("20200105_correctCount", 0)
                    editor.putInt("20200105", 0)
                    editor.apply()

                }

                20200106 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200106_wrongCount", 0)
                    editor.putInt("20200106_correctCount", 0)
                    editor.putInt("20200106", 0)
                    editor.apply()
                }

                20200107 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200107_wrongCount", 0)
                    editor.putInt("20200107_correctCount", 0)
                    editor.putInt("20200107", 0)
                    editor.apply()
                }
                20200108 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200108_wrongCount", 0)
                    editor.putInt("20200108_correctCount", 0)
                    editor.putInt("20200108", 0)
                    editor.apply()
                }

                20200109 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200109_wrongCount", 0)
                    editor.putInt("20200109_correctCount", 0)
                    editor.putInt("20200109", 0)
                    editor.apply()
                }

                20200110 -> {
                    val editor = sharedPref.edit()
                    editor.putInt("20200110_wrongCount", 0)
                    editor.putInt("20200110_correctCount", 0)
                    editor.putInt("20200110", 0)
                    editor.apply()
                }

                else -> print("x is neither 1 nor 2")

            }
            runBlocking {
            }

    }


    /**
     * Only increments the in-memory counter; nothing here persists it.
     */
    fun saveLastSeenQuestionUnSaving(){
        // An Int, so it wraps to a negative value after Int.MAX_VALUE calls.
        lastSeenQuestionUnSaving++
    }
}
