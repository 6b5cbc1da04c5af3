/*
 * Runs one driving-theory quiz, picked by the numeric exam ID in the launching intent. onCreate
 * reads that exam's stored totals and position from SharedPreferences and builds examList. Most
 * IDs take their questions from the theoryQuestions.json asset, filtered by topicId; nine IDs
 * instead use built-in three-question lists plus a raw video. getExamById then draws
 * examList[lastSeenQuestionUnSaving], or a result screen with a pie chart once that index passes
 * the end. Answers colour the option rows and raise in-memory counters and the index, and the
 * lifecycle callbacks write these back under keys built from the exam ID.
 */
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
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Questions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tapadoo.alerter.Alerter
import kotlinx.coroutines.runBlocking
import android.content.Context
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.io.IOException
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Log

/**
 * State lives in plain fields. examList and lastSeenQuestionUnSaving choose the question on
 * screen, and correctCount and wrongCount hold the running totals. Each per-exam method repeats
 * the same key scheme in its own when block, so a new exam ID has to appear in each of those
 * blocks to get counts, position, title and reset.
 */
class ExamPageActivity : AppCompatActivity() {

    /**
     * Questions of the current exam in display order. onCreate sets it in both branches (built-in
     * list for the nine video IDs, parsed list otherwise), before the first load is launched.
     */
    lateinit var examList: List<NewExam>
    /**
     * Assigned by getExamById to examList[lastSeenQuestionUnSaving] before the option rows show a
     * question. The tips button and the answer check read it, so both depend on a question having
     * been drawn first.
     */
    lateinit var selectedQuestion: NewExam
    /**
     * Set in onCreate before any getter runs. Every count and position read or write in this class
     * goes through this one object, so nothing that uses it may be called before that assignment.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Parent job of uiScope; every coroutine launched in uiScope becomes a child of this job.
     */
    private var viewModelJob: CompletableJob = Job()
    /**
     * Dispatchers.Main makes launched coroutines run on the UI thread, which is where view fields
     * may be touched.
     */
    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Parsed from the intent in onCreate. It selects the question source, the video, the title and
     * the preference keys: the bare ID for the position, and the ID plus _correctCount or
     * _wrongCount for the totals.
     */
    var mainExamID = 0
    /**
     * Zero-based index into examList of the question to show next. It is read from the preference
     * keyed by the bare exam ID and raised by one per answered question. Once it reaches
     * examList.size, getExamById shows the result screen instead; for example, a stored 3 with
     * three questions opens straight on the results.
     */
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
     * Running totals for this exam, loaded from preferences in onCreate and raised in memory as
     * answers come in. The labels, the result text and the pie chart all read these fields.
     */
    var correctCount = 0
    var wrongCount = 0

    /**
     * Visible only in result mode; questionListDone shows it and fills it through setPieChartData.
     */
    lateinit var pieChart: PieChart

/**** Video settings  **/
    private fun getMedia(mediaName: String): Uri {
        // Joins the package name with raw/ and the given name into an android.resource URI. For
        // example, th_2016 addresses the raw resource named th_2016, which must exist under that
        // name without its file extension.
        return Uri.parse("android.resource://" + packageName + "/raw/" + mediaName)
    }

    /**
     * Sets the URI and starts playback from the prepared listener, so the video begins as soon as
     * it is loaded with no tap needed. The media controller attached in onCreate handles pause and
     * seek after that.
     */
    private fun initializePlayer(usedName: String) {
        val videoUrl = getMedia(usedName)
        videoView.setVideoURI(videoUrl)
        videoView.setOnPreparedListener {
            videoView.start()
        }

    }
/*****************************    finish video settings  ***************************************************/

    // Starts the load of the current question on uiScope; it runs once the main thread is free.
    private fun pageOpenAnimation() {
        ExamLoadLauncher(this).launch(uiScope)
    }

    /**
     * Order matters in this method. sharedPref must exist before the count and position getters
     * run, and examList must be built before the load is launched. Every view field must also be
     * bound before pageOpenAnimation, because the launched load reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_page)
        // The banner ad is requested here and loads on its own; nothing in the quiz waits for it.
        val adView:AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // One interstitial per activity, preloaded so that getExamById can show it at once when
        // isLoaded is true. If the ad has not loaded by then, it is skipped rather than shown
        // later.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Requests a fresh interstitial after each close, so a later checkpoint in the same visit
        // can show another one.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        // Mode 0 is Context.MODE_PRIVATE. All exams share this one file and are kept apart only by
        // the exam-ID part of each key.
        sharedPref = this.getSharedPreferences("com.example.ehliyet.Data", 0)
        // Precondition: the launching intent must carry mainExamID as a String of digits. A
        // missing or non-numeric extra makes parseInt throw before any view is bound.
        mainExamID = Integer.parseInt(intent.getStringExtra("mainExamID"))
        // Totals and position are read once here. From now on the fields, not the preferences, are
        // what the page shows and raises.
        correctCount = getCorrectCount(mainExamID)
        wrongCount = getWrongCount(mainExamID)
        lastSeenQuestionUnSaving = getLastSeenQuestion()


        // Reads the whole asset on the main thread; a read failure gives null from
        // getJsonDataFromAsset.
        val jsonData = getJsonDataFromAsset(applicationContext, "theoryQuestions.json")
        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds Questions objects rather than untyped maps.
        val questions = Gson().fromJson<List<Questions>>(jsonData, object : TypeToken<List<Questions>>() {}.type)

        // These track where a new topic begins so that question_id restarts at 1. Only entries of
        // mainExamID pass the filter below, so that restart happens once, at the first match.
        var new_topicID: Int = -1
        var old_topicID: Int = -1
        var question_id: Int = 1

        // Collects the converted questions of this exam; it becomes examList only for IDs outside
        // the video list.
        var newQuestions = mutableListOf<NewExam>()

        // Entries of other topics are skipped, and matching entries keep the asset's order, which
        // becomes the order in which the quiz shows them.
        for (eachQuestion in questions) {
            if(eachQuestion.topicId==mainExamID){
                new_topicID = eachQuestion.topicId
                // True only for the first matching entry, since every later match has the same
                // topicId. The examList assigned inside is replaced before onCreate ends, in both
                // branches below.
                if (new_topicID != old_topicID) { // Test ID deiişti
                    old_topicID = new_topicID
                    question_id = 1
                    examList = mutableListOf<NewExam>()
                }
                // Questions without answers are dropped and do not use up a question_id, so
                // numbers stay consecutive. For example, answer counts 4, 0, 3 give questions
                // numbered 1 and 2.
                if (eachQuestion.answers.size > 0) {
                    var sampleOne = ""
                    var sampleTwo = ""
                    var sampleThree = ""
                    var sampleFour = ""

                    // Ends up matching the last of the first four answers that had a picture or
                    // text, not all of them. For example, picture, picture, text gives false, and
                    // an answer with neither leaves the flag unchanged.
                    var picture_status = false // if false = text , if true is picture
                    // Holds the 1-based position of the correct answer among the first four, or 0
                    // if none is flagged. If several are flagged the later one wins: flags on the
                    // second and fourth give 4. With 0, none of the row numbers 1 to 4 can match
                    // trueAnswer.
                    var correct_option = 0
                    var main_question_images:String=""

                    // Counts every answer, but only positions 0 to 3 fill a slot. A fifth answer
                    // or later is read and ignored, for both its text and its correct flag.
                    var question_option = 0
                    for (i in eachQuestion.answers) {
                        if (question_option == 0) {
                            // A picture takes priority over text for the same answer. A slot whose
                            // answer has neither stays an empty string, so that row shows nothing.
                            if (i.picture != null) {
                                sampleOne = i.picture
                                picture_status = true
                            } else {
                                if (i.text != null) {
                                    sampleOne = i.text
                                    picture_status = false
                                }
                            }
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
                    // A question without a picture keeps an empty image name, which getExamById
                    // takes as the signal to hide the question image.
                    if (eachQuestion.picture != null) {
                        main_question_images = eachQuestion.picture
                    }
                    // Uses the same argument order as the built-in lists in question2016 and the
                    // others, with one extra trailing argument carrying picture_status. The topic
                    // ID is passed as a String.
                    var eachQuestions =  NewExam(question_id, main_question_images, "", eachQuestion.text, sampleOne, sampleTwo, sampleThree, sampleFour, correct_option, eachQuestion.topicId.toString(), eachQuestion.hint, picture_status)
                    newQuestions.add(eachQuestions)

                    // Raised only inside the answers check, which keeps the numbering free of gaps
                    // for dropped questions.
                    question_id++
                } // finish
            } // topic Id
        } // big foreach

        // Show the video view
        videoView = findViewById(R.id.video_view)
        // For these nine IDs the parsed questions above are discarded, and a built-in list is used
        // with the raw video th_<ID>. Each listed ID has its own when branch that sets both
        // examList and the file name.
        if(mainExamID == 2016 || mainExamID== 2040 || mainExamID == 2044 || mainExamID == 2052 || mainExamID == 2053 || mainExamID == 2063 || mainExamID == 2067 || mainExamID == 2070
            || mainExamID== 2071)
        {
            videoView.visibility = View.VISIBLE

            // Filled by the when below. Each of the nine branches gives it a non-empty name, so
            // the player set-up that follows runs for every video exam.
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
                // The two calls link the controller and the VideoView both ways, so the
                // controller's buttons act on this video and the video view hosts the controller.
                val mediaController = MediaController(this)
                mediaController.setMediaPlayer(videoView)
                videoView.setMediaController(mediaController)

                initializePlayer(video_source_file)
            } // not empty
        } else { // videoView
            // Every other ID hides the video and uses the parsed questions. An ID with no entries
            // in the asset gets an empty list, so index 0 is already past the end and the page
            // opens on the result screen.
            videoView.visibility = View.GONE
            examList =  newQuestions
        }


        // All views are bound before any listener or load can run; getExamById and
        // questionListDone read every one of them.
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
        // IDs without a case in getPageTitleText get an empty title.
        pageTitle.text =   getPageTitleText()

        // Start state: the result controls are hidden until the quiz ends.
        btnResart.visibility = View.INVISIBLE
        btnReturnToList.visibility = View.INVISIBLE
        resultText.visibility = View.INVISIBLE

        next = findViewById(R.id.next)
        // next also serves as the answered flag checked in getUserAnswerQuestion, so it must start
        // hidden or the first tap on an option would be ignored.
        next.visibility = View.INVISIBLE
        btnTips.visibility = View.INVISIBLE

        // The rows pass 1 to 4, the same 1-based numbering as trueAnswer, so the top row is answer
        // 1.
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
        // Each tap on next hides next and tips and loads the question at lastSeenQuestionUnSaving,
        // which answering has already raised.
        next.setOnClickListener(HideAndLoadClickListener(this))

        btnResart.setOnClickListener {
            // The listener zeroes the stored counts and position of this exam with reset() and
            // reads them back into the fields, because the reload shows these fields rather than
            // the preferences.
            ResetCountsClickListener(this).onClick(it)

            // getCorrectAndWrongCount stores what it reads in local variables and writes only the
            // two labels; the correctCount and wrongCount fields are not assigned there.
            getCorrectAndWrongCount()
            // Launched on uiScope, so the reload runs after this click handler has returned.
            ExamReloadLauncher(this).launch(uiScope)
        }

        // Finishing leads through onPause and onStop, which store the current totals and position.
        btnReturnToList.setOnClickListener {
            finish()
        }

        // The tips listener shows the hint of the current question for 5000 ms, i.e. five seconds.
        btnTips.setOnClickListener {
            // selectedQuestion here is the question just answered, because the tips button is
            // visible only between an answer and the next tap.
            Alerter.create(this@ExamPageActivity)
                .setTitle("Tip : Answer")
                .setText(selectedQuestion.tips)
                .setDuration(5000)
                .enableProgress(true)
                .setProgressColorRes(R.color.colorPrimary)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }

        // runBlocking waits only for work started in its own scope. The load launched on uiScope
        // is not its child, so runBlocking returns without waiting, and getCorrectAndWrongCount
        // sets the labels from the stored values before that load runs.
        runBlocking {
            pageOpenAnimation()
            getCorrectAndWrongCount()
        }
    }

    /**
     * Built-in questions for exam 2071, shown with video th_2071. Numbers run 1 to 3, so
     * getExamById's every-fifth-question ad check never fires inside this list. The ninth argument
     * is the 1-based correct option, here 2, 4 and 3.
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


    /**
     * Builds a new list on every call. For exam 2040 the correct option is the first answer in all
     * three questions, so tapping the top row counts as right each time.
     */
    fun question2040(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            "What hazard do you need to look out for as you drive under the bridge?",
            " Pedestrians walking in the road",
            " Overhanging tree branches ",
            " A narrowing of the road ",
            " The height of the bridge ",
            1,
            "2040",
            "Look out for warning signs as you're driving. They'll tell you what hazards you may find ahead. For example, pedestrians, wild animals or cattle.  To deal safely with any hazards in the road, be prepared to slow down or stop"
        )
        )
        // Question 2 of 3. Its correct option is 1, so any row other than the top one takes the
        // wrong-answer path in getUserAnswerQuestion.
        newExams.add(
            NewExam(
            2,
            "",
            "",
            "What's the speed limit on this road?",
            " 30 mph",
            " 40 mph ",
            " 50 mph ",
            " 60 mph ",
            1,
            "2040",
            "If you're driving in a built-up area, the speed limit will be low. Apart from the speed limit signs where you enter the limit, look out for repeater signs reminding you of the speed limit.  A speed limit isn't a target - you don't have to drive as fast as the limit says you can. Keep within the limit and adapt your driving to the road situation."
        )
        )
        newExams.add(
            NewExam(
            3,
            "",
            "",
            "What does the single yellow line along the side of the road mean?",
            " Waiting restrictions apply at certain times ",
            " It marks the edge of the road ",
            " No stopping at any time ",
            " No waiting at any time ",
            1,
            "2040",
            "Yellow lines along the side of the road tell you that waiting restrictions apply here.  If there's just one line, it means that the waiting restrictions are at certain times. There may be a yellow plate on a wall or lamppost nearby telling you what these times are. If the yellow lines are double, it means that you cannot wait there at any time."
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2044 with correct options 1, 3 and 4. They are numbered 1 to 3, the
     * same numbering getExamById shows in front of each title.
     */
    fun question2044(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            " What's the speed limit for the car towing the caravan on this road? ",
            " 60 mph ",
            " 70 mph ",
            " 50 mph ",
            " 40 mph ",
            1,
            "2044",
            " The speed limit when you're towing a caravan or trailer is lower than the limit for a car that's not towing.  This is mainly because the increased length and weight of the combination make it more difficult to control. When you're towing a caravan or trailer, you should take your time with any manoeuvres. You should also allow more time for slowing and stopping "
        )
        )
        // Correct option 3: the third row is painted as the right one, and a tap on any other row
        // is counted wrong.
        newExams.add(
            NewExam(
            2,
            "",
            "",
            " The caravan starts to swing from side to side. What should the driver do to bring it back under control? ",
            " Brake firmly until the swinging stops ",
            " Steer sharply in the opposite direction to the caravan's swing ",
            " Ease off the accelerator to slow down ",
            " Accelerate until the swinging stops ",
            3,
            "2044",
            " When you're towing a caravan and it begins to 'snake', you need to bring it back under control. Don't steer sharply or brake hard. Instead, you should ease off the accelerator and gradually reduce your speed until the caravan stops snaking "
        )
        )
        // The last question of this list. After it is answered the index becomes 3, which equals
        // the list size, so the next load shows the result screen.
        newExams.add(
            NewExam(
            3,
            "",
            "",
            " Why is the caravan unstable and swinging from side to side? ",
            " Because the other cars are passing too close to it ",
            " Because there are traffic cones on the road ",
            " Because it's in the wrong lane ",
            " Because of side winds ",
            4,
            "2044",
            " When a caravan moves about like this, it's called 'snaking'. It happens when the caravan is unstable. There are several reasons why a caravan could snake while you're towing it. They include  • uneven weight distribution • being buffeted by wind from passing high-sided vehicles  • strong side winds You should always be aware of the weather conditions while you're driving, but especially when you're towing a caravan"
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2052 with correct options 3, 2 and 4, shown with video th_2052.
     */
    fun question2052(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            " Why is there a warning 'Reduce speed now'? ",
            " Traffic is merging from the left ",
            " There's a T-junction ahead ",
            " There's a crossroads and a double bend ahead ",
            " There's a staggered junction ahead ",
            3,
            "2052",
            " You'll see a sign warning you to slow down when you're approaching a part of the road where you need to be especially careful. For example, as you approach a roundabout, a crossroads or a bend. If you're travelling on a major road and coming up to a junction with a minor road, you should slow down - even if you don't want to turn. This is because another driver at the junction may not be able to see clearly and they could pull out in front of you. Check your speed as you approach a junction or a bend and be prepared to slow down or stop"
        )
        )
        newExams.add(
            NewExam(
            2,
            "",
            "",
            " Why has the line in the centre of the road changed? ",
            " To warn you the speed limit has changed ",
            " To warn of hazards ahead ",
            " To warn you there's a speed camera ahead ",
            " To warn you not to change lanes ",
            2,
            "2052",
            " White lines painted on the road give you information about where you may drive and when.  The broken white line marks the boundary between lanes on your side of the dual carriageway. But when the lines start to lengthen, with shorter gaps, this warns you of a hazard coming up - like a sharp bend.  Watch out for changes in the road markings so you can prepare for the hazard ahead."
        )
        )
        // Correct option 4 points at the bottom row, the last position a built-in question can
        // use.
        newExams.add(
            NewExam(
            3,
            "",
            "",
            " The driver towing the caravan wants to turn right onto the dual carriageway. What should they do? ",
            " Move partly into the central reservation and wait until it's safe to turn ",
            " Move out when an approaching driver flashes their headlights ",
            " Turn left and find a suitable place to turn around. ",
            " Wait until the road is clear in both directions before turning ",
            4,
            "2052",
            " Before turning right onto a dual carriageway, you must assess whether the central reservation is deep enough to contain your vehicle. If so, you can cross into the central reservation when it's clear, and wait there until it's safe to join the carriageway. If you're towing a trailer or a caravan, the combined length of your vehicles will probably be too long to sit safely in the central reservation. So, you must wait until it's clear in both directions before joining the dual carriageway."
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2063 with correct options 3, 1 and 2, shown with video th_2063.
     */
    fun question2063(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            " Why should you take care driving past the man with the cane? ",
            " He's deaf ",
            " He's blind ",
            " He's deaf and blind ",
            " He's physically disabled ",
            3,
            "2063",
            " It's not always possible to spot a pedestrian with a disability. But when a person is using a white cane, they're probably visually impaired.  There are two types of white cane • A plain white cane means the person is blind or visually impaired • A white cane with a red band means the person is blind and deaf or hearing impaired You should always drive carefully where there are pedestrians, but take extra care when you see someone who is disabled. Be patient as they may not be able to see or hear you and they may be slow crossing the road"
        )
        )
        newExams.add(
            NewExam(
            2,
            "",
            "",
            " How should you approach the zebra crossing? ",
            " Be ready to slow down or stop to allow pedestrians to cross ",
            " Slow down and wave the pedestrians across ",
            " Speed up to get past the crossing ",
            " Sound your horn to warn the pedestrians ",
            1,
            "2063",
            " You should always drive slowly where there are pedestrians; for example, in a town centre or on a housing estate.  As you approach a crossing, you should look out for pedestrians who are ready to cross. Slow down and be ready to stop. You should also look out for people who are approaching the crossing. They may suddenly decide to use it so you must be ready to stop."
        )
        )
        newExams.add(
            NewExam(
            3,
            "",
            "",
            " You've stopped at the zebra crossing. When may you move off? ",
            " When the pedestrians have cleared your side of the road ",
            " When the pedestrians have completely crossed ",
            " When the oncoming car moves off ",
            " When the driver behind you sounds their horn ",
            2,
            "2063",
            " When a pedestrian uses a crossing, you must wait until they've safely crossed before you can continue driving. When the pedestrian is on the crossing, do not try to hurry them by edging forward or sounding your horn. Be patient and only move off when they've safely reached the other pavement."
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2053 with correct options 4, 2 and 1, shown with video th_2053.
     */
    fun question2053(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            " What do the lines along the centre of the road mean? ",
            " No stopping ",
            " No overtaking ",
            " They mark the centre of the road ",
            " There's a hazard ahead ",
            4,
            "2053",
            " White lines painted on the road give you information about where you may drive and when.  A line that lengthens, with shortened gaps, means there's a hazard ahead. For example, it may mean there's a sharp bend coming up. If you need to overtake another vehicle or turn, you must make sure that the road ahead is clear before you cross the lines."
        )
        )
        newExams.add(
            NewExam(
            2,
            "",
            "",
            " You want to overtake the tractor. What should you do? ",
            " Speed up and overtake before you get to the bend ",
            " Stay behind and wait until you have a clear view ",
            " Overtake straight after the oncoming car passes ",
            " Sound your horn and make the tractor pull over ",
            2,
            "2053",
            " You need to be patient when you're waiting to pass a slow-moving vehicle like a tractor. Sometimes the driver will pull over to the left to allow you to pass more easily, but they may not always be able to do this. To pass safely, you need a good view of the road ahead. So, stay far enough behind the tractor to allow this view.  When you can see that the road ahead is clear, you should check your mirrors and only overtake if it's safe to do so.  Never overtake when you're approaching a bend, the brow of a hill or where there's a dip in the road."
        )
        )
        newExams.add(
            NewExam(
            3,
            "",
            "",
            " Why has the tractor got flashing amber lights? ",
            " To warn you it's a slow-moving vehicle ",
            " To warn you it has a wide load ",
            " To tell you not to overtake ",
            " To warn you it's breaking down ",
            1,
            "2053",
            " Many vehicles have coloured flashing lights that tell you the vehicle's function or how it will behave. Slow-moving vehicles use flashing amber beacons to warn other road users of their slow speed; for example, tractors, roadwork vehicles and bin lorries. You should be patient when trying to overtake slow-moving vehicles."
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2016 with correct options 3, 1 and 4. The image name is empty in
     * each, so the question image stays hidden and only the video gives the scene.
     */
    fun question2016(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
            1,
            "",
            "",
            "When are you allowed to wait on the yellow grid markings?",
            " When you are going straight on",
            " When you are turning left ",
            " When you are turning right ",
            " Never ",
            3,
            "2016",
            "The yellow grid markings are a box junction. They're used where stationary traffic is likely to block the junction.  You must not enter a box junction unless your exit road is clear. You can enter the box and wait when you want to turn right but oncoming traf\u00ef\u00ac\u0081c is preventing you turning. The right-turn exit must be clear"
        )
        )
        newExams.add(
            NewExam(
            2,
            "",
            "",
            "Why did the lorry driver start turning so late?",
            " Because the lorry needs the room to turn",
            " Because the driver was late checking their right mirror ",
            " Because the driver was making room for the cyclist ",
            " Because the lorry set off too fast ",
            1,
            "2016",
            "Large vehicles need more room than small vehicles to turn at a junction.  Their position may seem wrong to you. But they often need more space to swing out to the right when turning left, and to the left when they're turning right. At  junctions allow more room for large vehicles."
        )
        )
        newExams.add(
            NewExam(
            3,
            "",
            "",
            "When may you wait in the area marked with a cycle?",
            " When you've checked your mirrors for cyclists ",
            " When there are no cycles in the marked area ",
            " When you've turned on your hazard warning lights ",
            " When the traffic lights change to amber after you've passed the first line ",
            4,
            "2016",
            "At some traf\u00ef\u00ac\u0081c lights there are advance stop lines, where cyclists can position themselves ahead of other traf\u00ef\u00ac\u0081c. When the lights change to amber or red you should stop at the first white line. Stay out of the marked area, as this is for cyclists only.  However, if you've crossed the first white line when the signal changes to red, you must stop at the second white line even if you're in the marked area.  Allow cyclists plenty of time and space to move off when the lights change to green"
        )
        )
        return newExams
    }

    /**
     * Three questions for exam 2067 with correct options 3, 1 and 2, shown with video th_2067.
     */
    fun question2067(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
                1,
                "",
                "",
                " As you approach the roundabout, there's a sign showing a single white bar on a green background. What does this sign tell you? ",
                " There are chevrons on the roundabout ",
                " The roundabout is 50 yards ahead ",
                " The roundabout is 100 yards ahead ",
                " Give way at the roundabout ",
                3,
                "2067",
                " As you approach a roundabout or a junction, you'll often see signs displaying white bars. These are called countdown markers and they tell you how far it is to the junction. Each bar represents 100 yards, so • three white bars represent 300 yards • two white bars represent 200 yards • one white bar represents 100 yards  The background colour will depend on what kind of road you're driving along. For example, it's blue for motorways and green for primary routes."
            )
        )
        newExams.add(
            NewExam(
                2,
                "",
                "",
                " As you approach the roundabout, you want to change lanes. What routine should you follow? ",
                " Mirrors, signal, manoeuvre ",
                " Signal, mirrors, manoeuvre ",
                " Manoeuvre, signal, mirrors ",
                " Manoeuvre, mirrors, signal ",
                1,
                "2067",
                " Before you change lanes, you should think about how your action will affect other drivers. Use your mirrors to check what's behind you, as well as keeping an eye on what's ahead of you. Give a signal to let other road users know the direction you intend to move in. And, when it's safe, you can change lanes."
            )
        )
        newExams.add(
            NewExam(
                3,
                "",
                "",
                " You want to travel on the A61. Which lane should you use at the roundabout? ",
                " Only the left lane ",
                " Either the left lane or middle lane ",
                " Only the middle lane ",
                " Either the middle lane or right lane ",
                2,
                "2067",
                " As you approach a large or complex roundabout, you'll see a sign telling you the layout of the roundabout and route directions. Use this to choose the lane you need. If there are multiple lanes, there'll often be route numbers marked on the road to help you select the right lane. Get into the lane you need in plenty of time. Don't straddle lanes and avoid changing lanes at the last moment."
            )
        )
        return newExams
    }

    /**
     * Three questions for exam 2070 with correct options 2, 3 and 4, shown with video th_2070.
     */
    fun question2070(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        newExams.add(
            NewExam(
                1,
                "",
                "",
                " Why has the bus driver positioned the bus on the left? ",
                " In case the pedestrian wants to get on the bus ",
                " The bus needs extra room to get around the roundabout ",
                " The sign on the roundabout is directing traffic to 'keep left' ",
                " To get a better view of the roundabout ",
                2,
                "2070",
                " A long vehicle at a roundabout may need to use the left-hand lane, even if it's signalling to go right. This is because it needs extra room to travel around a roundabout. For the same reason, it may also straddle lanes. Watch out for a long vehicle's signals and allow it plenty of room on a roundabout."
            )
        )
        newExams.add(
            NewExam(
                2,
                "",
                "",
                " Why does the cyclist take the longer route around the roundabout? ",
                " The cyclist is riding into a one-way street ",
                " It's easier to give arm signals while you're on the left ",
                " Cyclists may keep to the left for safety ",
                " To avoid being dazzled by the sun ",
                3,
                "2070",
                " Roundabouts can be dangerous places for cyclists. To stay safe, they may keep to the outside of a roundabout. They may cycle in the left lane, even if they intend to turn right.  Watch out for a cyclist's arm signals, as they'll tell you the direction they intend to take. Always give cyclists plenty of room "
            )
        )
        newExams.add(
            NewExam(
                3,
                "",
                "",
                " What do the yellow lines along the edge of the road mean? ",
                " They are rumble strips ",
                " They mark the edge of the road ",
                " Pedestrians shouldn't cross where there are yellow lines ",
                " No waiting ",
                4,
                "2070",
                " A double yellow line at the edge of the road means no waiting at any time.  This means that you can't wait or park. However, you may stop on double yellow lines to drop off or pick up people. You may also stop to load or unload, provided there are no loading restrictions "
            )
        )
        return newExams
    }

    /**
     * Reads the whole asset as UTF-8 text. use closes the reader whether or not readText throws.
     * An IOException, such as a missing file, is printed and turned into null, which the caller
     * then receives.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return jsonString
    }

    /**
     * Saves after the default back handling has run; the finishing activity still passes through
     * onPause and onStop afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        updateSavingData()
    }

    /**
     * Saving here covers leaving by the home button or another app coming to the front, even when
     * onStop follows later or not at all.
     */
    override fun onPause() {
        super.onPause()
        updateSavingData()
    }

    /**
     * A further save once the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        updateSavingData()
    }

    /**
     * Writes the running totals and the last seen question as absolute values rather than
     * increments, so calling this from back press, onPause and onStop in one exit stores the same
     * numbers each time instead of adding them up.
     */
    private fun updateSavingData() {
        // Blocks the main thread until the body of updateSavingData returns, so the values are
        // handed to the preferences before the lifecycle callback finishes.
        runBlocking {
            updateSavingData(this@ExamPageActivity)
        }
    }

    /**
     * v is the chart itself. View.findViewById returns the view when its own ID matches, so every
     * lookup below yields this same PieChart.
     */
    private fun setPieChartData(v: View) {
        val entries = ArrayList<PieEntry>()
        val color = ArrayList<Int>()
        // With both totals at zero the method sets no data at all; otherwise it adds correct first
        // in blue, then wrong in red.
        if (wrongCount + correctCount > 0) {
            entries.add(PieEntry(correctCount.toFloat(), "Correct(%)"))
            color.add(resources.getColor(R.color.colorBlue))
            entries.add(PieEntry(wrongCount.toFloat(), "Wrong(%)"))
            color.add(resources.getColor(R.color.colorRed))
            // The empty label leaves the data set unnamed; the slice labels above carry the
            // meaning.
            val dataset = PieDataSet(entries, "")
            dataset.colors = color
            val pieData = PieData(dataset)
            pieData.setValueTextSize(14f)
            v.findViewById<PieChart>(R.id.pieChart).data = pieData
            // Shows each slice as a share of the total: for example, 6 correct and 4 wrong read as
            // 60 and 40.
            v.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(true)
            v.findViewById<PieChart>(R.id.pieChart).setDrawHoleEnabled(false)
            v.findViewById<PieChart>(R.id.pieChart).description.isEnabled = false
            v.findViewById<PieChart>(R.id.pieChart).setEntryLabelColor(resources.getColor(R.color.colorBlack))
            // Animates the chart along the Y axis over 1400 ms with ease-in-out timing.
            v.findViewById<PieChart>(R.id.pieChart).animateY(1400, Easing.EaseInOutQuad)
        }
    }


    // Reads the stored correct-answer count for the given exam ID; unknown IDs give 0.
    internal fun getCorrectCount(mainExamId:Int): Int{
        // Keys are the exam ID plus _correctCount, the same keys saveCorrectAndWrongCount writes
        // and reset zeroes. A key that was never written reads as the default 0.
        val correctCount: Int = when(mainExamId) {
            20190101 -> sharedPref.getInt("20190101_correctCount", 0)
            20190102 -> sharedPref.getInt("20190102_correctCount", 0)
            20190103 -> sharedPref.getInt("20190103_correctCount", 0)
            20190104 -> sharedPref.getInt("20190104_correctCount", 0)
            20190111 -> sharedPref.getInt("20190111_correctCount", 0)
            20190112 -> sharedPref.getInt("20190112_correctCount", 0)
            20190113 -> sharedPref.getInt("20190113_correctCount", 0)
            20190114 -> sharedPref.getInt("20190114_correctCount", 0)
            20190115 -> sharedPref.getInt("20190115_correctCount", 0)
            20200101 -> sharedPref.getInt("20200101_correctCount", 0)
            20200102 -> sharedPref.getInt("20200102_correctCount", 0)
            20200103 -> sharedPref.getInt("20200103_correctCount", 0)
            20200104 -> sharedPref.getInt("20200104_correctCount", 0)
            20200105 -> sharedPref.getInt("20200105_correctCount", 0)
            20200106 -> sharedPref.getInt("20200106_correctCount", 0)
            20200107 -> sharedPref.getInt("20200107_correctCount", 0)
            20200108 -> sharedPref.getInt("20200108_correctCount", 0)
            20200109 -> sharedPref.getInt("20200109_correctCount", 0)
            20200110 -> sharedPref.getInt("20200110_correctCount", 0)

            2016 -> sharedPref.getInt("2016_correctCount", 0)
            2040 -> sharedPref.getInt("2040_correctCount", 0)
            2044 -> sharedPref.getInt("2044_correctCount", 0)
            2052 -> sharedPref.getInt("2052_correctCount", 0)
            2053 -> sharedPref.getInt("2053_correctCount", 0)
            2063 -> sharedPref.getInt("2063_correctCount", 0)
            2070 -> sharedPref.getInt("2070_correctCount", 0)
            2071 -> sharedPref.getInt("2071_correctCount", 0)
            2067 -> sharedPref.getInt("2067_correctCount", 0)


            else -> {
                print("x is neither 1 nor 2")
                0
            }
        }
        return correctCount
    }

    // Reads the stored wrong-answer count for the given exam ID; unknown IDs give 0.
    internal fun getWrongCount(mainExamId:Int): Int{
        // Keys are the exam ID plus _wrongCount, matching saveCorrectAndWrongCount and reset. An
        // unwritten key gives 0.
        val wrongCount: Int = when(mainExamId) {
            20190101 -> sharedPref.getInt("20190101_wrongCount", 0)
            20190102 -> sharedPref.getInt("20190102_wrongCount", 0)
            20190103 -> sharedPref.getInt("20190103_wrongCount", 0)
            20190104 -> sharedPref.getInt("20190104_wrongCount", 0)
            20190111 -> sharedPref.getInt("20190111_wrongCount", 0)
            20190112 -> sharedPref.getInt("20190112_wrongCount", 0)
            20190113 -> sharedPref.getInt("20190113_wrongCount", 0)
            20190114 -> sharedPref.getInt("20190114_wrongCount", 0)
            20190115 -> sharedPref.getInt("20190115_wrongCount", 0)
            20200101 -> sharedPref.getInt("20200101_wrongCount", 0)
            20200102 -> sharedPref.getInt("20200102_wrongCount", 0)
            20200103 -> sharedPref.getInt("20200103_wrongCount", 0)
            20200104 -> sharedPref.getInt("20200104_wrongCount", 0)
            20200105 -> sharedPref.getInt("20200105_wrongCount", 0)
            20200106 -> sharedPref.getInt("20200106_wrongCount", 0)
            20200107 -> sharedPref.getInt("20200107_wrongCount", 0)
            20200108 -> sharedPref.getInt("20200108_wrongCount", 0)
            20200109 -> sharedPref.getInt("20200109_wrongCount", 0)
            20200110 -> sharedPref.getInt("20200110_wrongCount", 0)

            2016 -> sharedPref.getInt("2016_wrongCount", 0)
            2040 -> sharedPref.getInt("2040_wrongCount", 0)
            2044 -> sharedPref.getInt("2044_wrongCount", 0)
            2052 -> sharedPref.getInt("2052_wrongCount", 0)
            2053 -> sharedPref.getInt("2053_wrongCount", 0)
            2063 -> sharedPref.getInt("2063_wrongCount", 0)
            2070 -> sharedPref.getInt("2070_wrongCount", 0)
            2071 -> sharedPref.getInt("2071_wrongCount", 0)
            2067 -> sharedPref.getInt("2067_wrongCount", 0)


            else -> {
                print("x is neither 1 nor 2")
                0
            }
        }
        return wrongCount
    }

    /**
     * Called from the result screen only when no interstitial is loaded. Request and launch are
     * asynchronous, so this returns at once and the listeners run when each task completes.
     */
    fun inAppReview(){
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // When the flow has finished, the API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
                flow.addOnCompleteListener(ReviewFlowCompleteListener)
            } else {
                // There was some problem, continue regardless of the result.
                Log.d("Error: ", task.exception.toString())
            }
        }
    }
    /**
     * Silences lint's warning about building the result and title strings by concatenation in
     * code.
     */
    @SuppressLint("SetTextI18n")
    internal fun getExamById() {

        try {
            // Labels show the in-memory totals, so after a load they reflect what answering has
            // counted so far.
            getCorrectAndWrongCountUnSaving()
            // Clears the description text and resets all four row borders before the new question
            // is drawn.
            setInitialValues()
            questionImage.visibility = View.VISIBLE
            // The index is read only in memory; the stored position is not consulted again after
            // onCreate.
            val currentExamIdIndex = getLastSeenQuestionUnSavingDB()

            // Indexes 0 to size minus 1 show a question; any index at or past the size (3 with
            // three questions) ends the quiz.
            if (examList.size > currentExamIdIndex) {
                // Called before the per-question checks below, because it makes the description,
                // the image and all four option texts visible; those checks then hide whatever
                // this question does not use.
                questionListDone(false)
                selectedQuestion = examList[currentExamIdIndex]


                // An empty question text removes the description row entirely, so no blank line is
                // left.
                if (selectedQuestion.questionText.isEmpty()) {

                    questionDescription.text = ""
                    questionDescription.visibility = View.GONE

                } else {
                    questionDescription.text = selectedQuestion.questionText
                    questionDescription.visibility = View.VISIBLE

                }

                if (selectedQuestion.imageName.isEmpty()) {
                    questionImage.visibility = View.GONE


                } else {
                    try {
                        // Drawables are found at run time by the lowercased name; getIdentifier
                        // returns 0 when no drawable has that name.
                        val id = resources.getIdentifier(selectedQuestion.imageName.toLowerCase(), "drawable", packageName)
                        questionImage.setImageResource(id)


                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "Opps! Memory Leak", Toast.LENGTH_LONG).show()
                    }


                    questionImage.visibility = View.VISIBLE


                }

                // Picture questions hide the four text views and load the option strings as
                // drawable names. Text questions do the opposite, so only one set of views shows
                // per row.
                if (selectedQuestion.questionIsPicture == true) {
                    imgOption1.visibility = View.VISIBLE
                    imgOption2.visibility = View.VISIBLE
                    imgOption3.visibility = View.VISIBLE
                    imgOption4.visibility = View.VISIBLE
                    option1.visibility = View.GONE
                    option2.visibility = View.GONE
                    option3.visibility = View.GONE
                    option4.visibility = View.GONE

                    imgOption1.setImageResource(resources.getIdentifier(selectedQuestion.optionA.toLowerCase(), "drawable", packageName))
                    imgOption2.setImageResource(resources.getIdentifier(selectedQuestion.optionB.toLowerCase(), "drawable", packageName))
                    imgOption3.setImageResource(resources.getIdentifier(selectedQuestion.optionC.toLowerCase(), "drawable", packageName))
                    imgOption4.setImageResource(resources.getIdentifier(selectedQuestion.optionD.toLowerCase(), "drawable", packageName))

                    // Shows the question number before its title; for example, question 4 reads
                    // "4-) " followed by the title.
                    detailQuestion.text = selectedQuestion.examID.toString() + "-) " + selectedQuestion.questionTextTitle


                } else {
                    imgOption1.visibility = View.GONE
                    imgOption2.visibility = View.GONE
                    imgOption3.visibility = View.GONE
                    imgOption4.visibility = View.GONE
                    option1.visibility = View.VISIBLE
                    option2.visibility = View.VISIBLE
                    option3.visibility = View.VISIBLE
                    option4.visibility = View.VISIBLE

                    option1.text = selectedQuestion.optionA
                    option2.text = selectedQuestion.optionB
                    option3.text = selectedQuestion.optionC
                    option4.text = selectedQuestion.optionD

                    detailQuestion.text = selectedQuestion.examID.toString() + "-) " + selectedQuestion.questionTextTitle

                }

                // Questions numbered 5, 10, 15 and so on try to show the interstitial as they are
                // drawn. If the ad is still loading, the check passes without showing anything and
                // waits for the next multiple of five.
                if(selectedQuestion.examID % 5 == 0 ){
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }
                }



            } else {
                // The end of the quiz shows the interstitial if one is ready, and otherwise asks
                // for an in-app review, never both in one visit.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else {
                    inAppReview()
                }

                // Hides the video on the result screen; reset makes it visible again for the nine
                // video exams.
                videoView.visibility = View.GONE
                // The counts come from the label texts, which getCorrectAndWrongCountUnSaving has
                // just set from the fields, so they include the last answer.
                resultText.text = "You are done.\n Total Correct Count:  " +
                        correctCountText.text + " correct, " + wrongCountText.text + " wrong. \n You can reset all question \n Or You can start other exam.\n Your correct count should be %75 percent."
                questionListDone(true)
            }

        }
        catch (ex: Exception){
            // Exceptions thrown while drawing are caught here, and a line with the exam ID and
            // question number is added to the Crashlytics log.
            FirebaseCrashlytics.getInstance().log("Question : "+mainExamID.toString() + " id :"+selectedQuestion.examID.toString())
        }

    }

    /**
     * Switches the page between question mode (false) and result mode (true). The two branches set
     * the same views to opposite states, except next and tips, which only the result branch hides.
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
            // The chart is made visible before it is filled, so the fill animation plays on
            // screen.
            pieChart.visibility = View.VISIBLE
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
     * Puts the default border back on all four rows, removing the green and red marks of the
     * previous answer; setInitialValues calls this before each question is drawn.
     */
    private fun clearBackground() {

        option1Content.setBackgroundResource(R.drawable.customborder)
        option2Content.setBackgroundResource(R.drawable.customborder)
        option3Content.setBackgroundResource(R.drawable.customborder)
        option4Content.setBackgroundResource(R.drawable.customborder)
    }

    // texti sifirlamak icin
    private fun setInitialValues() {
        // Cleared before drawing; getExamById then sets it again or hides the row when the new
        // question has no text.
        questionDescription.text = ""
        // tum optionlarin backgroundunu buraya yaz.
        clearBackground()
    }


    // Returns the page title for mainExamID
    private fun getPageTitleText(): String {
        // IDs with no case here, such as 20200109 and 20200110, get an empty title even though
        // they have count and position keys.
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
                print("Din don....")
            }
        }

        return pageTitle
    }

    /**
     * Marks the chosen and the correct option, once per question.
     */
    private fun getUserAnswerQuestion(userChose : Int) {

        // next becomes visible as soon as an option is answered, so a second tap on any row of the
        // same question returns here and cannot change the counts or the index.
        if (next.visibility == View.VISIBLE) {
            return
        }

        Log.i("", "********************** userChose : $userChose")
        // Shown before the marking below, so the guard above is already in place during it.
        next.visibility = View.VISIBLE
        btnTips.visibility = View.VISIBLE

        // dogru cevap
        runBlocking {
            // Each helper is given runBlocking's scope. Any coroutine it launches there is a child
            // of runBlocking, which returns only after that child ends, so the steps below run one
            // after another on the main thread.
            CorrectOptionMarker(this@ExamPageActivity).start(this)
        }
        // dogru cevap yanlis cevap
        if (userChose != selectedQuestion.trueAnswer) {
            runBlocking {
                WrongOptionMarker(this@ExamPageActivity, userChose).start(this)
            }
        } else {
            runBlocking {
                CorrectAnswerRecorder(this@ExamPageActivity).start(this)
            }
        }

        // Advancing the index comes last, after marking and counting, so the next load shows the
        // following question.
        runBlocking {
            // detail question
            LastSeenQuestionAdvancer(this@ExamPageActivity).start(this)
        }
    }

    /**
     * Only the in-memory counters change here; updateSavingData stores them when the quiz is left,
     * and restart sets them back to the stored values.
     */
    internal fun saveCorrectAndWrongCountUnSaving(isCorrect : Boolean){
        if (!isCorrect) {
            wrongCount++
        } else {
            correctCount++
        }
    }

    // Save correct and wrong answer count to shared preference
    internal fun saveCorrectAndWrongCount() {
        // One editor per exam writes both totals. apply updates the in-memory preferences at once
        // and writes to disk in the background, so a read right after sees the new values. IDs not
        // listed write nothing.
        when (mainExamID) {

            2016 -> {
                val editor = sharedPref.edit()
                editor.putInt("2016_wrongCount", wrongCount)
                editor.putInt("2016_correctCount", correctCount)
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
                print("x is neither 1 nor 2")
            }
        }

    }

    // Clears the stored wrong/correct counters and progress of the current exam
fun reset(){

            when (mainExamID) {
                2016 -> {
                    videoView.visibility = VideoView.VISIBLE
                    val editor = sharedPref.edit()
                    editor.putInt("2016_wrongCount", 0)
                    editor.putInt("2016_correctCount", 0)
                    editor.putInt("2016", 0)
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

    }


    /**
     * Moves to the next question in memory only; from 0 it becomes 1, so the next load shows
     * examList[1]. saveLastSeenQuestion stores the value.
     */
    fun saveLastSeenQuestionUnSaving(){
        lastSeenQuestionUnSaving++
    }

    // Stores the last seen question under the key of the current exam.
    fun saveLastSeenQuestion() {
        // The stored value may equal examList.size after the last answer, so a later visit opens
        // on the result screen until reset stores 0.
        when(mainExamID) {
            20200101 -> {
                with (sharedPref.edit()) {
                    putInt("20200101", lastSeenQuestionUnSaving)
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
     * Shows the in-memory totals on the two labels; getExamById calls this on every draw, so the
     * labels track each answer.
     */
    private fun getCorrectAndWrongCountUnSaving()  {

        correctCountText.setText(correctCount.toString())
        wrongCountText.setText(wrongCount.toString())

    }

    // Loads the stored correct and wrong counts for the current exam and shows them.
    private fun getCorrectAndWrongCount() {

        // These locals shadow the fields of the same names, so the method changes only the two
        // label texts and leaves correctCount and wrongCount as they are.
        var correctCount = 0
        var wrongCount = 0

        when (mainExamID) {

            2016 -> {
                // The ID and suffix are joined into the same string as the literal keys elsewhere,
                // for example 2016_correctCount.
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
                print("x is neither 1 nor 2")
            }
        }

        // For IDs not listed, both labels show 0.
        correctCountText.text = correctCount.toString()
        wrongCountText.text = wrongCount.toString()
    }


    private fun getLastSeenQuestionUnSavingDB(): Int {
        // Reads the same field that saveLastSeenQuestionUnSaving raises, so each load uses the
        // index left by the last answer.
        return  lastSeenQuestionUnSaving
    }





    // Each exam stores its last seen question under its own ID as the preference key.
    internal fun getLastSeenQuestion() : Int{
        // Each case reads the key that saveLastSeenQuestion writes for the same ID; an unwritten
        // key reads as 0.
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

        // Reached only for IDs with no case, which therefore start at the first question.
        return 0
    }

    /**
     * Paints the given row green; any value outside 1 to 4 changes nothing on screen.
     */
    internal fun getCorrectAnswer(userChoice : Int) {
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

    /**
     * Records the wrong answer through WrongAnswerRecorder first, then paints the given row red;
     * values outside 1 to 4 still record but paint nothing.
     */
    internal fun getWrongAnswer(userChoice : Int) {
        Log.i("", "getWrongAnswer ********************** userChose : " + userChoice)

        // runBlocking's scope is passed in, so any coroutine the recorder launches there finishes
        // before the row is painted.
        runBlocking {
            WrongAnswerRecorder(this@ExamPageActivity).start(this)
        }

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

} // Class
