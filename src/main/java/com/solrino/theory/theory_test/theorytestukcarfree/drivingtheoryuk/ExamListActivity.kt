/*
 * Lists driving theory topics read from a bundled JSON asset, each shown as a row with its stored
 * wrong and correct counts and an icon, in a vertical RecyclerView. Counts come from
 * SharedPreferences keys built as the topic id plus "_correctCount" or "_wrongCount", and onResume
 * copies fresh values into the adapter's rows each time the screen returns. Tapping a row shows
 * the progress bar, which onResume hides again. On the first visit a one-time banner appears,
 * gated by an int flag in the same preferences. Both lateinit fields are assigned at the start of
 * onCreate, before anything reads them.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter.Adapter
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Exam
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Topic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tapadoo.alerter.Alerter
import java.io.IOException
import org.json.JSONException

class ExamListActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {



        super.onCreate(savedInstanceState)
        // The layout must be inflated first, or the findViewById calls below return null.
        setContentView(R.layout.activity_examlist)
        loadingBar = findViewById(R.id.loadingBar)
        // Assigned before the topic loop because getWrongCount and getCorrectCount read it; counts
        // written under another file name or key scheme never show up here.
        sharedPref = getSharedPreferences("com.example.ehliyet.Data", Context.MODE_PRIVATE)
        try {
            val jsonFile = "topic.json"

            // Returns null when the asset cannot be opened or read.
            val jsonString = getJsonDataFromAsset(applicationContext, jsonFile)


            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic type List<Topic>, so Gson builds
            // Topic objects rather than untyped maps.
            val listTopicType = object : TypeToken<List<Topic>>() { }.type

            val topics: List<Topic> =  gson.fromJson(jsonString, listTopicType)

            var exams: ArrayList<Exam> = ArrayList<Exam>()

            for (item in topics) {
                // Counts and image are resolved per topic here; onResume reads the counts again.
                exams.add(Exam(item.id, item.name, getWrongCount(item.id), getCorrectCount(item.id), getImageDrawable(item.id)))
            }

            // Vertical layout with reverseLayout false, so rows appear in the order topics appear
            // in the JSON.
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The click callback ignores the position and only shows the loading bar.
            findViewById<RecyclerView>(R.id.recyclerView).adapter = Adapter(exams, this, { clickPosition -> loadingBar.visibility = View.VISIBLE })

        }catch (e:JSONException){
            loadingBar.visibility = View.INVISIBLE
        e.printStackTrace()
        }
        // Runs whether or not parsing succeeded, so the bar starts hidden.
        loadingBar.visibility = View.INVISIBLE

        // A missing flag reads as 0, so the banner shows until the flag has been stored as 1.
        if(sharedPref.getInt("isShowInitialAlertQuestionList", 0)<1) {
            if (sharedPref != null) {
                // The flag is saved before the banner is shown, so a later onCreate skips it even
                // if this one is interrupted; apply updates memory at once and writes to disk in
                // the background.
                val editor = sharedPref.edit()
                editor.putInt("isShowInitialAlertQuestionList", 1)
                editor.apply()

                // Banner stays for 5000 ms; setIconColorFilter(0) passes colour 0 as the filter.
                Alerter.create(this)
                        .setTitle("DVSA Questions")
                        .setText("You will learn knowledge-based questions from DVSA revision question bank, topic by topic. There are 14 categories which encompass about 900+ questions")
                        .setDuration(5000)
                        .setIcon(R.drawable.documents)
                        .setIconColorFilter(0)
                        .setBackgroundColorRes(R.color.color_one)
                        .show()
            }
        }


    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    override fun onPause() {
        super.onPause()

    }
    override fun onStop() {
        super.onStop()

    }
    override fun onDestroy() {
        super.onDestroy()

    }
    override fun onRestart() {
        super.onRestart()

    }

    override fun onStart() {
        super.onStart()


    }


    override fun onResume() {
        super.onResume()
        // Resets the loading bar shown by a list click, so it is not left visible when navigating
        // back, and shows the counts that a quiz stored meanwhile.
        loadingBar.visibility = View.INVISIBLE
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as? Adapter)?.run {
            // copy keeps id, name and image and swaps in the latest counts; for example, if a row
            // for 20190103 showed 2 wrong and the preference now holds 5, the row shows 5 after
            // notifyDataSetChanged rebinds every row.
            examList.forEachIndexed { i, e -> examList[i] = e.copy(wrongNumber = getWrongCount(e.examId), correctNumber = getCorrectCount(e.examId)) }
            notifyDataSetChanged()
        }
    }

    /**
     * Reads the whole asset as one string; use closes the reader even if readText throws.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use {
                it.readText()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Maps one of nineteen known topic ids to its "<id>_correctCount" preference; a stored value
     * is returned as is and a missing key gives 0. For example, 20200105 reads
     * "20200105_correctCount".
     */
    private fun getCorrectCount(mainExamID:Int):Int{
        var toRet = 0;
        // Each branch builds its key from the same id it matches, so a new topic needs a branch
        // here and in getWrongCount.
        when (mainExamID) {
            20190101 -> {
                toRet = sharedPref.getInt("20190101_correctCount", 0)
            }
            20190102 -> {
                toRet =  sharedPref.getInt("20190102_correctCount", 0)
            }
            20190103 -> {
                toRet =  sharedPref.getInt("20190103_correctCount", 0)
            }
            20190104 -> {
                toRet =  sharedPref.getInt("20190104_correctCount", 0)
            }
            20190111 -> {
                toRet = sharedPref.getInt("20190111_correctCount", 0)
            }
            20190112 -> {
                toRet =  sharedPref.getInt("20190112_correctCount", 0)
            }
            20190113 -> {
                toRet =  sharedPref.getInt("20190113_correctCount", 0)
            }
            20190114 -> {
                toRet =  sharedPref.getInt("20190114_correctCount", 0)
            }
            20190115 -> {
                toRet =  sharedPref.getInt("20190115_correctCount", 0)
            }
            20200101 -> {
                toRet =  sharedPref.getInt("20200101_correctCount", 0)
            }
            20200102 -> {
                toRet =  sharedPref.getInt("20200102_correctCount", 0)
            }
            20200103 -> {
                toRet =  sharedPref.getInt("20200103_correctCount", 0)
            }
            20200104 -> {
                toRet =  sharedPref.getInt("20200104_correctCount", 0)
            }
            20200105 -> {
                toRet =  sharedPref.getInt("20200105_correctCount", 0)
            }
            20200106 -> {
                toRet =  sharedPref.getInt("20200106_correctCount", 0)
            }
            20200107 -> {
                toRet =  sharedPref.getInt("20200107_correctCount", 0)
            }
            20200108 -> {
                toRet =  sharedPref.getInt("20200108_correctCount", 0)
            }
            20200109 -> {
                toRet =  sharedPref.getInt("20200109_correctCount", 0)
            }
            20200110 -> {
                toRet =  sharedPref.getInt("20200110_correctCount", 0)
            }


            else -> {
                // An unknown id only prints this text and returns the initial 0.
                print("x is neither 1 nor 2")
            }
        }




        return toRet
    }
    /**
     * Same id list and fallback as getCorrectCount, reading the "_wrongCount" keys; keep both
     * lists in step.
     */
    private fun getWrongCount(mainExamID:Int):Int{
        var toRet = 0;
        when (mainExamID) {
            20190101 -> {
                toRet = sharedPref.getInt("20190101_wrongCount", 0)
            }
            20190102 -> {
                toRet =  sharedPref.getInt("20190102_wrongCount", 0)
            }
            20190103 -> {
                toRet =  sharedPref.getInt("20190103_wrongCount", 0)
            }
            20190104 -> {
                toRet =  sharedPref.getInt("20190104_wrongCount", 0)
            }
            20190111 -> {
                toRet = sharedPref.getInt("20190111_wrongCount", 0)
            }
            20190112 -> {
                toRet =  sharedPref.getInt("20190112_wrongCount", 0)
            }
            20190113 -> {
                toRet =  sharedPref.getInt("20190113_wrongCount", 0)
            }
            20190114 -> {
                toRet =  sharedPref.getInt("20190114_wrongCount", 0)
            }
            20190115 -> {
                toRet =  sharedPref.getInt("20190115_wrongCount", 0)
            }
            20200101 -> {
                toRet =  sharedPref.getInt("20200101_wrongCount", 0)
            }
            20200102 -> {
                toRet =  sharedPref.getInt("20200102_wrongCount", 0)
            }
            20200103 -> {
                toRet =  sharedPref.getInt("20200103_wrongCount", 0)
            }
            20200104 -> {
                toRet =  sharedPref.getInt("20200104_wrongCount", 0)
            }
            20200105 -> {
                toRet =  sharedPref.getInt("20200105_wrongCount", 0)
            }
            20200106 -> {
                toRet =  sharedPref.getInt("20200106_wrongCount", 0)
            }
            20200107 -> {
                toRet =  sharedPref.getInt("20200107_wrongCount", 0)
            }
            20200108 -> {
                toRet =  sharedPref.getInt("20200108_wrongCount", 0)
            }
            20200109 -> {
                toRet =  sharedPref.getInt("20200109_wrongCount", 0)
            }
            20200110 -> {
                toRet =  sharedPref.getInt("20200110_wrongCount", 0)
            }


            else -> {
                print("x is neither 1 nor 2")
            }
        }



        return toRet
    }
    /**
     * Maps fourteen topic ids to icons; any other id, including 20190113–20190115, 20200109 and
     * 20200110, gets appdriver.
     */
    fun getImageDrawable(questionCategoryIndex: Int): Int {
        return when (questionCategoryIndex) {
            20190101 -> {
                R.drawable.motorway_rules

            }
            20190102 -> {
                R.drawable.rules_of_the_road
            }
            20190103 -> {
                R.drawable.traffic_signs
            }
            20190104 -> {
                R.drawable.documents
            }
            20190111 -> {
                R.drawable.accident
            }
            20190112 -> {
                R.drawable.vehicle_loading
            }
            20200101 -> {
                R.drawable.vehicle_handling
            }
            20200102 -> {
                R.drawable.other_vehicles_for_cars
            }
            20200103 -> {
                R.drawable.vulnerable_road_users
            }
            20200104 -> {
                R.drawable.hazard_awareness
            }
            20200105 -> {
                R.drawable.safety_margins
            }
            20200106 -> {
                R.drawable.safety_and_vehicle
            }
            20200107 -> {
                R.drawable.attitude
            }
            20200108 -> {
                R.drawable.alertness
            }

            else -> {
                R.drawable.appdriver
            }
        }
    }


    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Made visible by row clicks and hidden at the end of onCreate and in every onResume.
     */
    lateinit var loadingBar: ProgressBar
}
