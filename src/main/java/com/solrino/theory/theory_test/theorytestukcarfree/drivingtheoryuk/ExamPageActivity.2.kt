package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.NewExam
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Questions
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tapadoo.alerter.Alerter

import kotlinx.coroutines.runBlocking

class ExamPageActivity : AppCompatActivity() {
    lateinit var examList: List<NewExam>

    lateinit var pieChart: PieChart
    lateinit var correctCountText:TextView
    lateinit var wrongCountText: TextView
    lateinit var resultText: TextView

    lateinit var questionDescription: TextView
    lateinit var detailQuestion: TextView
    lateinit var questionImage:ImageView


    lateinit var option1Content: LinearLayout
    lateinit var option2Content: LinearLayout
    lateinit var option3Content: LinearLayout
    lateinit var option4Content: LinearLayout
    lateinit var option1: TextView
    lateinit var option2: TextView
    lateinit var option3: TextView
    lateinit var option4: TextView

    lateinit var imgOption1:ImageView
    lateinit var imgOption2:ImageView
    lateinit var imgOption3:ImageView
    lateinit var imgOption4:ImageView

    lateinit var btnResart: Button
    lateinit var btnReturnToList:Button
    lateinit var next: Button
    lateinit var btnTips:Button
    lateinit var pageTitle:TextView
    lateinit var sharedPref:SharedPreferences
    lateinit var videoView: VideoView

    private var correctCount = 0
    private var wrongCount = 0
    private lateinit var mInterstitialAd: InterstitialAd
    private var lastSeenQuestionUnSaving:Int = 0
/**** Video settings  **/
    private fun getMedia(mediaName: String): Uri {
        return Uri.parse("android.resource://" + packageName + "/raw/" + mediaName)
    }

    private fun initializePlayer(usedName: String) {
        val videoUrl = getMedia(usedName)
        videoView.setVideoURI(videoUrl)
        // Playback waits for the prepared callback because starting before the video is prepared
        // would not play.
        videoView.setOnPreparedListener {
            videoView.start()
        }

    }
/*****************************    finish video settings  ***************************************************/

    private var mainExamID:Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_page)
        val adView:AdView = findViewById(R.id.adView)
        val adReguest = AdRequest.Builder().build()
        adView.loadAd(adReguest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // An interstitial can be shown only once, so a fresh one is requested as soon as
                // the current one closes.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        sharedPref = this.getSharedPreferences("com.example.theoryapp.Data", 0)
        // A missing or non-numeric "mainExamID" extra makes parseInt throw, so the activity cannot
        // open without it. The same id keys the saved counters and picks the topic below.
        mainExamID = Integer.parseInt(intent.getStringExtra("mainExamID"))
        correctCount = getCorrectCount(mainExamID)
        wrongCount = getWrongCount(mainExamID)
        lastSeenQuestionUnSaving = getLastSeenQuestion()


        val jsonData = getJsonDataFromAsset(applicationContext, "theoryQuestions.json")
        val questions = Gson().fromJson<List<Questions>>(jsonData, object : TypeToken<List<Questions>>() {}.type)

        var new_topicID: Int = -1
        var old_topicID: Int = -1
        var question_id: Int = 1

        var newQuestions = mutableListOf<NewExam>()

        // Only questions whose topicId equals mainExamID are kept, and they are numbered from 1 in
        // file order. Questions with an empty answers list are skipped without using up a number,
        // so three kept questions get ids 1, 2 and 3 even if one between them had no answers.
        for (eachQuestion in questions) {
            if(eachQuestion.topicId==mainExamID){
                new_topicID = eachQuestion.topicId
                // All kept questions share one topicId, so this branch runs at most once. It
                // resets numbering and assigns an empty examList, which the branches below
                // replace.
                if (new_topicID != old_topicID) { // Test ID deiişti
                    old_topicID = new_topicID
                    question_id = 1
                    examList = mutableListOf<NewExam>()
                }
                if (eachQuestion.answers.size > 0) {
                    var sampleOne = ""
                    var sampleTwo = ""
                    var sampleThree = ""
                    var sampleFour = ""

                    var picture_status = false // if false = text , if true is picture
                    var correct_option = 0
                    var main_question_images:String=""

                    var question_option = 0
                    // Only the first four answers are placed; a fifth or later answer still
                    // advances question_option but matches no branch and is dropped. Fewer than
                    // four answers leave the remaining options as empty strings.
                    for (i in eachQuestion.answers) {
                        if (question_option == 0) {
                            // A picture takes precedence over text for the same answer.
                            // picture_status ends up reflecting only the last answer that had a
                            // picture or text, not each option separately.
                            if (i.picture != null) {
                                sampleOne = i.picture
                                picture_status = true
                            } else {
                                if (i.text != null) {
                                    sampleOne = i.text
                                    picture_status = false
                                }
                            }
                            // correct_option is 1-based to match the values passed to
                            // getUserAnswerQuestion. If several answers are marked correct the
                            // last one wins; if none is, it stays 0 and matches no option.
                            if (i.isCorrect == true) {
                                correct_option = 1
                            }
                        } else if (question_option == 1) {
                            if (i.picture != null) {
                                sampleTwo = i.picture
                                picture_status = true
                            } else {
                                if (i.text != null) {
                                    sampleTwo = i.text
                                    picture_status = false
                                }
                            }
                            if (i.isCorrect == true) {
                                correct_option = 2
                            }
                        } else if (question_option == 2) {
                            if (i.picture != null) {
                                sampleThree = i.picture
                                picture_status = true
                            } else {
                                if (i.text != null) {
                                    sampleThree = i.text
                                    picture_status = false
                                }
                            }
                            if (i.isCorrect == true) {
                                correct_option = 3
                            }
                        } else if (question_option == 3) {
                            if (i.picture != null) {
                                sampleFour = i.picture
                                picture_status = true
                            } else {
                                if (i.text != null) {
                                    sampleFour = i.text
                                    picture_status = false
                                }
                            }
                            if (i.isCorrect == true) {
                                correct_option = 4
                            }
                        }
                        question_option++
                    }
                    if (eachQuestion.picture != null) {
                        main_question_images = eachQuestion.picture
                    }
                    // The third argument is always an empty string here, and the topic id is
                    // stored as text, e.g. "2071".
                    var eachQuestions =  NewExam(question_id, main_question_images, "", eachQuestion.text, sampleOne, sampleTwo, sampleThree, sampleFour, correct_option, eachQuestion.topicId.toString(), eachQuestion.hint, picture_status)
                    newQuestions.add(eachQuestions)

                    question_id++
                } // finish
            } // topic Id
        } // big foreach

        // Show the video view
        videoView = findViewById(R.id.video_view)
        // These topics ignore the list built from the JSON and use the fixed lists from the
        // questionNNNN functions, and they also play a bundled video. The id list here and the
        // when branches below must stay in step, or a topic ends up with no video or without
        // examList being set.
        if(mainExamID == 2016 || mainExamID== 2040 || mainExamID == 2044 || mainExamID == 2052 || mainExamID == 2053 || mainExamID == 2063 || mainExamID == 2067 || mainExamID == 2070
            || mainExamID== 2071)
        {
            videoView.visibility = View.VISIBLE

            var video_source_file:String = ""
            when (mainExamID){
                2016 -> {
                    examList =  question2016()
                    video_source_file = "th_2016"
                }
                2040 -> {
                    examList =  question2040()
                    video_source_file = "th_2040"
                }
                2044 -> {
                    examList =  question2044()
                    video_source_file = "th_2044"
                }
                2052 -> {
                    examList =  question2052()
                    video_source_file = "th_2052"
                }
                2053 -> {
                    examList =  question2053()
                    video_source_file = "th_2053"
                }
                2063 -> {
                    examList =  question2063()
                    video_source_file = "th_2063"
                }
                2067 -> {
                    examList =  question2067()
                    video_source_file = "th_2067"
                }
                2070 -> {
                    examList =  question2070()
                    video_source_file = "th_2070"
                }
                2071 -> {
                    examList =  question2071()
                    video_source_file = "th_2071"
                }
                else -> {
                    print("Din don....")
                }
            }
            if(video_source_file.isNotEmpty()){
                val mediaController = MediaController(this)
                mediaController.setMediaPlayer(videoView)
                videoView.setMediaController(mediaController)

                initializePlayer(video_source_file)
            } // not empty
        } else { // videoView
            videoView.visibility = View.GONE
            examList =  newQuestions
        }


        option1Content = findViewById(R.id.option1Content)
        option2Content = findViewById(R.id.option2Content)
        option3Content = findViewById(R.id.option3Content)
        option4Content = findViewById(R.id.option4Content)

        option1 = findViewById(R.id.option1)
        option2 = findViewById(R.id.option2)
        option3 = findViewById(R.id.option3)
        option4 = findViewById(R.id.option4)

        imgOption1 = findViewById(R.id.imgOption1)
        imgOption2 = findViewById(R.id.imgOption2)
        imgOption3 = findViewById(R.id.imgOption3)
        imgOption4 = findViewById(R.id.imgOption4)

        pieChart = findViewById(R.id.pieChart)

        correctCountText = findViewById(R.id.correctCountText)
        wrongCountText = findViewById(R.id.wrongCountText)

        questionDescription = findViewById(R.id.questionDescription)
        detailQuestion = findViewById(R.id.detailQuestion)
        questionImage = findViewById(R.id.questionImage)

        btnResart   = findViewById(R.id.btnResart)
        btnReturnToList = findViewById(R.id.btnReturnToList)
        btnTips = findViewById(R.id.tips)
        resultText = findViewById(R.id.resultText)

        pageTitle = findViewById(R.id.pageTitle)
        pageTitle.text =   getPageTitle_2()

        btnResart.visibility = View.INVISIBLE
        btnReturnToList.visibility = View.INVISIBLE
        resultText.visibility = View.INVISIBLE

        next = findViewById(R.id.next)
        next.visibility = View.INVISIBLE
        btnTips.visibility = View.INVISIBLE
        // Despite its name, buttonTips is the "next" button. Each tap raises
        // lastSeenQuestionUnSaving by one but never past 4, and nothing is written to preferences
        // here.
        val buttonTips = findViewById(R.id.next) as Button

        option1Content.setOnClickListener {
            getUserAnswerQuestion(1)
        }
        option2Content.setOnClickListener {
            getUserAnswerQuestion(2)
        }
        option3Content.setOnClickListener {
            getUserAnswerQuestion(3)
        }
        option4Content.setOnClickListener {
            getUserAnswerQuestion(4)
        }
        buttonTips.setOnClickListener {
           // The cap of 4 is fixed rather than taken from examList.size.
           if (lastSeenQuestionUnSaving < 4 ){
               lastSeenQuestionUnSaving++

           }
        }

        btnResart.setOnClickListener {
            // These keys must match the "correct-", "wrong-" and "lastSeenQuestion-" keys read by
            // getCorrectCount, getWrongCount and getLastSeenQuestion for this exam. Three separate
            // edits are applied, so the removals are not saved as one change.
            sharedPref.edit().remove("correct-"+mainExamID).apply()
            sharedPref.edit().remove("wrong-"+mainExamID).apply()
            sharedPref.edit().remove("lastSeenQuestion-"+mainExamID).apply()

            // In-memory counters are reset as well, because updateCounters and pageOpenAnimation
            // read these fields rather than the preferences.
            correctCount = 0
            wrongCount = 0
            lastSeenQuestionUnSaving = 0

            updateCounters()
            pageOpenAnimation()
        }

        btnReturnToList.setOnClickListener {
            finish()
        }

        // This is the view also called btnTips. Its listener shows the hint of the current
        // question for 5000 ms, i.e. five seconds.
        val buttonTipss = findViewById<Button>(R.id.tips)
        buttonTipss.setOnClickListener {
            Alerter.create(this@ExamPageActivity)
                .setTitle("Tip : Answer")
                .setText(getSelectedQuestion().tips)
                .setDuration(5000)
                .enableProgress(true)
                .setProgressColorRes(R.color.colorPrimary)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }

        // Both calls run on the main thread and onCreate waits for them to finish. They must come
        // after every view lookup above, because they use lateinit views that would otherwise
        // throw.
        runBlocking {
            pageOpenAnimation()
            updateCounters()
        }
    }

    /**
     * Fixed question set for topic 2071. Ids start at 1, the correct option is 1-based, e.g. 2
     * means option2, and the hint is the last argument. Surrounding spaces in the strings are kept
     * as written.
     */
    fun question2071(): List<NewExam> {
        return mutableListOf(
            NewExam(1, "", "", " Why is it dangerous to overtake near a junction? ",
                " The road surface will be slippery ",
                " A driver waiting to emerge might not see you ",
                " You'll be in the blind spot of the driver waiting to emerge ",
                " Your signal would be hard to see ",
                2, "2071",
                " It can be difficult for a driver emerging from a junction to see other road users. A vehicle that's overtaking might be hidden from the emerging driver's view, especially if the vehicle being overtaken is large, such as a lorry or coach. When you overtake, choose your time and place carefully "),
            NewExam(2, "", "", " What is the speed limit on this road for the car towing the caravan? ",
                " 60 mph ", " 30 mph ", " 40 mph ", " 50 mph ", 4, "2071",
                " You need to learn different driving techniques for towing a caravan. And, due to your vehicle's increased weight and length, you must plan your manoeuvres well in advance.  The speed limit for towing a caravan is lower than for a vehicle that's not towing. This allows for the extra time it takes to slow down and stop "),
            NewExam(3, "", "", " What do the white diagonal stripe markings in the middle of the road mean? ",
                " No overtaking ", " You must not enter the area unless it's an emergency ",
                " You should not enter the area unless it's necessary and you can see it's safe ",
                " It's an overtaking area for motorcyclists ", 3, "2071",
                " Diagonal white stripes edged by broken lines are used in the centre of the road to separate traffic going in opposite directions. They're called hatched markings and are often used at junctions. You should only enter a hatched area bordered by a broken white line, if it's necessary and safe to do so ")
        )
    }

} // Class
