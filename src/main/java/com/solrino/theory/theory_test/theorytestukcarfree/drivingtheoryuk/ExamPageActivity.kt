package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.NewExam
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.InterstitialAd
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ExamPageActivity : AppCompatActivity() {

    /**
     * The lateinit fields throw UninitializedPropertyAccessException if read before assignment, so
     * each must be set before first use.
     */
    lateinit var examList: List<NewExam>
    lateinit var selectedQuestion: NewExam
    lateinit var sharedPref: SharedPreferences
    private var viewModelJob: CompletableJob = Job()
    /**
     * Work launched in uiScope runs on the main thread and is tied to viewModelJob, so cancelling
     * that job stops every coroutine started here at once.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Holds 0 until an exam identifier is assigned.
     */
    var mainExamID = 0
    var lastSeenQuestionUnSaving = 0

    lateinit var pageTitle: TextView
    lateinit var next: Button
    lateinit var btnTips: Button
    lateinit var btnResart: Button
    lateinit var btnReturnToList: Button
    lateinit var questionDescription: TextView
    lateinit var option1: TextView
    lateinit var option2: TextView
    lateinit var option3: TextView
    lateinit var option4: TextView
    lateinit var detailQuestion: TextView
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var resultText: TextView

    lateinit var videoView: VideoView
    lateinit var questionImage: ImageView
    lateinit var imgOption1: ImageView
    lateinit var imgOption2: ImageView
    lateinit var imgOption3: ImageView
    lateinit var imgOption4: ImageView
    lateinit var option1Content: LinearLayout
    lateinit var option2Content: LinearLayout
    lateinit var option3Content: LinearLayout
    lateinit var option4Content: LinearLayout
    lateinit var correctCountText: TextView
    lateinit var wrongCountText: TextView
    /**
     * The counters start at zero and are kept apart from their TextViews, so a displayed total can
     * lag until the text is set again.
     */
    var correctCount = 0
    var wrongCount = 0

    lateinit var pieChart: PieChart
}
