/*
 * Shows nine fixed hazard video cases in a vertical list, each with its stored wrong and correct
 * counts and a thumbnail. Counts come from shared preferences under keys named by the case id,
 * such as "2016_wrongCount", and are read through getWrongCount and getCorrectCount into Exam
 * items. onResume reads the counts again into the same list and tells the adapter to redraw. A
 * card click shows the loading bar, and the next onResume hides it. A one-time alert introduces
 * the screen on the first visit.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter.HazardAdapter
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Exam
import com.tapadoo.alerter.Alerter
import org.json.JSONException

class HazardPerceptionList : AppCompatActivity() {
    /**
     * Built by initData; onResume later replaces its elements with updated copies at the same
     * positions.
     */
    lateinit var itemList: MutableList<Exam>
    lateinit var loadingBar: ProgressBar
    lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hazard_perception_list)
        loadingBar = findViewById(R.id.loadingBar)
        // Mode 0 is MODE_PRIVATE; the count keys read here are expected to be written into this
        // same preferences file.
        sharedPref = getSharedPreferences("com.example.ehliyet.Data", 0)
        try {
            initData()
            // The layout manager is set before the adapter, so the list lays out vertically as
            // soon as it has data.
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val rv = findViewById<RecyclerView>(R.id.recyclerView)
            // Show the loading indicator while the selected case is being opened
            rv.adapter = HazardAdapter(itemList, this) { _: Int ->
                loadingBar.visibility = View.VISIBLE
            }
        } catch (e: JSONException) {
            // If building the list fails, the bar is hidden and the stack trace is printed, and
            // onCreate goes on to the alert check.
            loadingBar.visibility = View.INVISIBLE
            e.printStackTrace()
        }
        // Runs on both paths, so the bar is hidden when onCreate ends and shows only after a card
        // click.
        loadingBar.visibility = View.INVISIBLE
        // The flag defaults to 0, so the alert shows on the first visit. The flag is then stored
        // as 1, so on later visits 1 < 1 is false and no alert shows.
        if (sharedPref.getInt("isShowInitialAlertHazardList", 0) < 1) {
            val editor = sharedPref.edit()
            editor.putInt("isShowInitialAlertHazardList", 1)
            editor.apply()
            // The alert stays on screen for 5000 ms, which is five seconds.
            Alerter.create(this).setTitle(("New Hazard Case")).setText(
                (
                        "Similar to the video case studies on the DVSA test. You will watch official hazard video clips and than you should answer 3 questions that related this clips"
                        )
            ).setDuration(5000).setIcon(R.drawable.documents).setIconColorFilter(0).setBackgroundColorRes(R.color.color_two).show()
        }
    }

    /**
     * Counts are read here and again in onResume.
     */
    private fun initData() {
        itemList = ArrayList()
        // The order of the adds sets the display order. Each id serves both as the preference key
        // prefix and as the thumbnail selector.
        itemList.add(Exam(2016, "Box Junction", getWrongCount(2016), getCorrectCount(2016), getImageDrawable(2016)))
        itemList.add(
            Exam(2040, "Rural Railway Crossing", getWrongCount(2040), getCorrectCount(2040), getImageDrawable(2040))
        )
        itemList.add(Exam(2044, "Caravan", getWrongCount(2044), getCorrectCount(2044), getImageDrawable(2044)))
        itemList.add(Exam(2052, "T-Junction", getWrongCount(2052), getCorrectCount(2052), getImageDrawable(2052)))
        itemList.add(Exam(2053, "Hill Farm", getWrongCount(2053), getCorrectCount(2053), getImageDrawable(2053)))
        itemList.add(
            Exam(
                2063,
                "Zebra Crossing",
                getWrongCount(2063),
                getCorrectCount(2063),
                getImageDrawable(2063)
            )
        )
        itemList.add(Exam(2067, "Multi Lane", getWrongCount(2067), getCorrectCount(2067), getImageDrawable(2067)))
        itemList.add(
            Exam(
                2070,
                "Roundabout Bus",
                getWrongCount(2070),
                getCorrectCount(2070),
                getImageDrawable(2070)
            )
        )
        itemList.add(
            Exam(
                2071,
                "Motorcycles Overtaking",
                getWrongCount(2071),
                getCorrectCount(2071),
                getImageDrawable(2071)
            )
        )
    }

    /**
     * Hides the indicator that a card click turned on, once the user comes back to this screen,
     * and shows the counts that a case stored meanwhile.
     */
    override fun onResume() {
        super.onResume()
        loadingBar.visibility = View.INVISIBLE
        // Only the counts change; the id, title and image stay. For example, if case 2016 stored 3
        // wrong answers while the user was away, its card now shows 3.
        itemList.forEachIndexed { i, e -> itemList[i] = e.copy(wrongNumber = getWrongCount(e.examId), correctNumber = getCorrectCount(e.examId)) }
        // The safe call skips the redraw when no adapter is set, as when building the list threw
        // in onCreate.
        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Maps each known id to its "<id>_correctCount" key. A missing key gives 0, and an unknown id
     * gives 0 and prints a message.
     */
    private fun getCorrectCount(mainExamID: Int): Int {
        return when (mainExamID) {
            2016 -> sharedPref.getInt("2016_correctCount", 0)
            2040 -> sharedPref.getInt("2040_correctCount",  0)
            2044 -> sharedPref.getInt("2044_correctCount",  0)
            2052 -> sharedPref.getInt("2052_correctCount",  0)
            2053 -> sharedPref.getInt("2053_correctCount",  0)
            2063 -> sharedPref.getInt("2063_correctCount",  0)
            2067 -> sharedPref.getInt("2067_correctCount",  0)
            2070 -> sharedPref.getInt("2070_correctCount",  0)
            2071 -> sharedPref.getInt("2071_correctCount",  0)
            else -> 0.also { print("x is neither 1 nor 2") }
        }
    }

    /**
     * Same mapping as getCorrectCount, but it reads the "<id>_wrongCount" keys.
     */
    private fun getWrongCount(mainExamID: Int): Int {
        return when (mainExamID) {
            2016 -> sharedPref.getInt("2016_wrongCount", 0)
            2040 -> sharedPref.getInt("2040_wrongCount",  0)
            2044 -> sharedPref.getInt("2044_wrongCount",  0)
            2052 -> sharedPref.getInt("2052_wrongCount",  0)
            2053 -> sharedPref.getInt("2053_wrongCount",  0)
            2063 -> sharedPref.getInt("2063_wrongCount",  0)
            2067 -> sharedPref.getInt("2067_wrongCount",  0)
            2070 -> sharedPref.getInt("2070_wrongCount",  0)
            2071 -> sharedPref.getInt("2071_wrongCount",  0)
            else -> 0.also { print("x is neither 1 nor 2") }
        }
    }

    /**
     * An id without its own thumbnail falls back to the general app drawable.
     */
    fun getImageDrawable(questionCategoryIndex: Int): Int {
        return when (questionCategoryIndex) {
            2016 -> R.drawable.thumb2016
            2040 -> R.drawable.thumb2040
            2044 -> R.drawable.thumb2044
            2063 -> R.drawable.thumb2063
            2067 -> R.drawable.thumb2067
            2052 -> R.drawable.thumb2052
            2053 -> R.drawable.thumb2053
            2070 -> R.drawable.thumb2070
            2071 -> R.drawable.thumb2071
            else -> R.drawable.appdriver
        }
    }
}
