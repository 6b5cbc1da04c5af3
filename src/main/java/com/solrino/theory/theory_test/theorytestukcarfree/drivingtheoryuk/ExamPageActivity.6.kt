package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.NewExam
import com.github.mikephil.charting.charts.PieChart
import kotlinx.coroutines.runBlocking

class ExamPageActivity : AppCompatActivity() {

    lateinit var selectedQuestion : NewExam
    private var mainExamID = 0
    private var correctCount = 0
    private var wrongCount = 0

    lateinit var detailQuestion: TextView

    // soruların altta çıkan optionları
    lateinit var option1Content: LinearLayout
    lateinit var option2Content: LinearLayout
    lateinit var option3Content: LinearLayout
    lateinit var option4Content: LinearLayout

    // soruların sağındaki optionları
    lateinit var option1: TextView
    lateinit var option2: TextView
    lateinit var option3: TextView
    lateinit var option4: TextView
    lateinit var questionDescription: TextView
    lateinit var questionImage: ImageView

    lateinit var next: Button

    lateinit var btnReturnToList: Button
    lateinit var btnTips: Button
    lateinit var btnResart: Button
    lateinit var resultText: TextView
    lateinit var pieChart: PieChart


    /**
     * true switches to the result screen (restart, return, result text and chart); false restores
     * the question views and hides the result ones. Next and Tips are hidden only on the true
     * path, so the caller must reset them for a new question.
     */
    private fun questionListDone(isDone: Boolean) {

        if (isDone) {
            // işlemler bitti ;
            option1.visibility = View.GONE
            option2.visibility = View.GONE
            option3.visibility = View.GONE
            option4.visibility = View.GONE

            option1Content.visibility = View.GONE
            option2Content.visibility = View.GONE
            option3Content.visibility = View.GONE
            option4Content.visibility = View.GONE
            questionImage.visibility = View.GONE
            detailQuestion.visibility = View.GONE

            // hide diğerleri
            questionDescription.visibility = View.GONE
            detailQuestion.visibility = View.GONE
            next.visibility = View.GONE

            btnTips.visibility = View.GONE

            btnResart.visibility = View.VISIBLE
            btnReturnToList.visibility = View.VISIBLE
            resultText.visibility = View.VISIBLE
            pieChart.visibility = View.VISIBLE
            // The chart is filled each time the result screen is shown, so it reflects the
            // counters at that moment.
            setPieChartData(pieChart)
        } else {
            // işlemere devam;
            option1Content.visibility = View.VISIBLE
            option2Content.visibility = View.VISIBLE
            option3Content.visibility = View.VISIBLE
            option4Content.visibility = View.VISIBLE

            option1.visibility = View.VISIBLE
            option2.visibility = View.VISIBLE
            option3.visibility = View.VISIBLE
            option4.visibility = View.VISIBLE
            questionImage.visibility = View.VISIBLE
            detailQuestion.visibility = View.VISIBLE

            questionDescription.visibility = View.VISIBLE
            detailQuestion.visibility = View.VISIBLE
            // hide diğerleri
            btnResart.visibility = View.GONE
            btnReturnToList.visibility = View.GONE
            resultText.visibility = View.GONE
            pieChart.visibility = View.GONE
        }
    }

    /**
     * Returns all four option rows to the neutral border, removing the true/false marking from the
     * previous question.
     */
    private fun clearBacground() {

        option1Content.setBackgroundResource(R.drawable.customborder)
        option2Content.setBackgroundResource(R.drawable.customborder)
        option3Content.setBackgroundResource(R.drawable.customborder)
        option4Content.setBackgroundResource(R.drawable.customborder)
    }

    // texti sifirlamak icin
    private fun setInitialValues() {
        // Only the description is cleared; the option texts and image are left for the next
        // question to overwrite.
        questionDescription.text = ""
        // tum optionlarin backgroundunu buraya yaz.
        clearBacground()
    }


    // Returns the page title for mainExamID
    private fun getPageTitle_2(): String {
        var pageTitle = ""

        when (mainExamID) {
            20190101 -> {
                pageTitle = "Motorway Rules"
            }
            20190102 -> {
                pageTitle = "Rules of the Road"
            }

            20190103 -> {
                pageTitle = "Road and traffic signs"
            }
            20190104 -> {
                pageTitle = "Documents"
            }
            20190111 -> {
                pageTitle = "Incidents, accidents and emergencies"
            }
            20190112 -> {
                pageTitle = "Vehicle loading"
            }

            20190113 -> {
                pageTitle = "Eyl\u00fcl - 2019 (E-S\u0131nav)"
            }
            20190114 -> {
                pageTitle = "Ekim - 2019 (E-S\u0131nav)"
            }
            20190115 -> {
                pageTitle = "G\u00d6RSEL SORULAR"
            }

            20200101 -> {
                pageTitle = "Vehicle Handling"
            }
            20200102 -> {
                pageTitle = "Other Types of Vehicle"
            }
            20200103 -> {
                pageTitle = "Vulnerable Road Users"
            }
            20200104 -> {
                pageTitle = "Hazard Awareness"
            }
            20200105 -> {
                pageTitle = "Safety Margins"
            }
            20200106 -> {
                pageTitle = "Safety and your Vehicle"
            }
            20200107 -> {
                pageTitle = "Attitude"
            }
            20200108 -> {
                pageTitle = "Alertness"
            }
            2016 -> {
                pageTitle = "Box Junction (Hazard Case)"
            }
            2040 -> {
                pageTitle = "Rural Railway Crossing (Hazard Case)"
            }
            2044 -> {
                pageTitle = "Caravan (Hazard Case)"
            }
            2063 -> {
                pageTitle = "Zebra Crossing (Hazard Case)"
            }
            2067 -> {
                pageTitle = "Multi Lane (Hazard Case)"
            }
            2052 -> {
                pageTitle = "T-Junction (Hazard Case)"
            }
            2053 -> {
                pageTitle = "Hill Farm (Hazard Case)"
            }
            2070 -> {
                pageTitle = "Roundabout Bus (Hazard Case)"
            }
            2071 -> {
                pageTitle = "Motorcycles Overtaking (Hazard Case)"
            }
            else -> {
                // An unmatched id only prints to stdout and leaves the title empty.
                print("Din don....")
            }
        }

        return pageTitle
    }

    /**
     * Marks the chosen and the correct option, once per question.
     */
    private fun getUserAnswerQuestion(userChose : Int) {

        // Next becomes visible only after an answer is marked, so its visibility is the
        // per-question "already answered" flag; a second tap returns here without counting twice
        // or changing the marks.
        if (next.visibility == View.VISIBLE) {
            return
        }

        Log.i("", "********************** userChose : $userChose")
        // Next must be shown before any marking runs, so a repeated tap while marking is in
        // progress is rejected by the check above.
        next.visibility = View.VISIBLE
        btnTips.visibility = View.VISIBLE

        // dogru cevap
        runBlocking {
            setTrueAndFalseToLeftSide()
        }
        // dogru cevap yanlis cevap
        if (userChose != selectedQuestion.trueAnswer) {
            runBlocking {
                setImageDrawableResourceAsFalse(userChose)
                saveCorrectAndWrongCountUnSaving(false)
            }
        } else {
            runBlocking {
                setDrawableAsTrue()
                saveCorrectAndWrongCountUnSaving(true)
            }
        }

        runBlocking {
            // detail question
            getDetailQuestion()
        }
    }

    /**
     * Only the in-memory counters change here; nothing is persisted, and both reset only when the
     * activity is recreated.
     */
    internal fun saveCorrectAndWrongCountUnSaving(isCorrect : Boolean){
        if (!isCorrect) {
            wrongCount++
        } else {
            correctCount++
        }
    }
}
