package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.NewExam
import com.google.android.gms.ads.InterstitialAd
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Log

class ExamPageActivity : AppCompatActivity() {

    lateinit var questionDescription: TextView
    lateinit var detailQuestion: TextView
    lateinit var option1: TextView
    lateinit var option2: TextView
    lateinit var option3: TextView
    lateinit var option4: TextView
    lateinit var questionImage: ImageView
    lateinit var imgOption1: ImageView
    lateinit var imgOption2: ImageView
    lateinit var imgOption3: ImageView
    lateinit var imgOption4: ImageView
    lateinit var selectedQuestion: NewExam
    lateinit var videoView: VideoView
    lateinit var correctCountText: TextView
    lateinit var wrongCountText: TextView
    private var mainExamID: Int = 0
    lateinit var examList: MutableList<NewExam>
    lateinit var resultText: TextView
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * The review API does not report whether a review was given, so nothing here depends on its
     * result.
     */
    fun inAppReview(){
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { view ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else {
                // There was some problem, continue regardless of the result.
                Log.d("Error: ", task.exception.toString())
            }
        }
    }
    @SuppressLint("SetTextI18n")
    internal fun getExamById() {

        try {
            // The counts are loaded first because the end summary reads correctCountText and
            // wrongCountText.
            getCorrectAndWrongCountUnSaving()
            setInitialValues()
            // The image is made visible again before the checks, since an earlier question may
            // have hidden it.
            questionImage.visibility = View.VISIBLE
            val currentExamIdIndex = getLastSeenQuestionUnSavingDB()

            // An index at or past the list size means every question has been answered, so the
            // else branch shows the summary instead of a question.
            if (examList.size > currentExamIdIndex) {
                questionListDone(false)
                selectedQuestion = examList[currentExamIdIndex]


                // An empty question text hides the view so it leaves no blank gap.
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
                        // Drawable resource names are lowercase, so the stored name is lowercased
                        // before lookup; getIdentifier returns 0 when no drawable has that name.
                        val id = resources.getIdentifier(selectedQuestion.imageName.toLowerCase(), "drawable", packageName)
                        questionImage.setImageResource(id)


                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "Opps! Memory Leak", Toast.LENGTH_LONG).show()
                    }


                    questionImage.visibility = View.VISIBLE


                }

                // Picture questions show the four image options and hide the four text options;
                // other questions do the reverse, so exactly one set is visible.
                if (selectedQuestion.questionIsPicture == true) {
                    imgOption1.visibility = View.VISIBLE
                    imgOption2.visibility = View.VISIBLE
                    imgOption3.visibility = View.VISIBLE
                    imgOption4.visibility = View.VISIBLE
                    option1.visibility = View.GONE
                    option2.visibility = View.GONE
                    option3.visibility = View.GONE
                    option4.visibility = View.GONE

                    // Each option string is used as a drawable name here, not as display text.
                    imgOption1.setImageResource(resources.getIdentifier(selectedQuestion.optionA.toLowerCase(), "drawable", packageName))
                    imgOption2.setImageResource(resources.getIdentifier(selectedQuestion.optionB.toLowerCase(), "drawable", packageName))
                    imgOption3.setImageResource(resources.getIdentifier(selectedQuestion.optionC.toLowerCase(), "drawable", packageName))
                    imgOption4.setImageResource(resources.getIdentifier(selectedQuestion.optionD.toLowerCase(), "drawable", packageName))

                    // The title is prefixed with the question id, e.g. examID 12 gives "12-) "
                    // followed by the title.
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

                // An interstitial is shown on every fifth question by its examID (5, 10, 15, ...),
                // and only if one has already loaded.
                if(selectedQuestion.examID % 5 == 0 ){
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }
                }



            } else {
                // At the end, either the loaded ad or the review prompt is shown, never both.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else {
                    inAppReview()
                }

                videoView.visibility = View.GONE
                resultText.text = "You are done.\n Total Correct Count:  " +
                        correctCountText.text + " correct, " + wrongCountText.text + " wrong. \n You can reset all question \n Or You can start other exam.\n Your correct count should be %75 percent."
                questionListDone(true)
            }

        }
        catch (ex: Exception){
            // Any failure is only logged to Crashlytics with the exam and question ids, and the
            // screen keeps whatever it last showed.
            FirebaseCrashlytics.getInstance().log("Question : "+mainExamID.toString() + " id :"+selectedQuestion.examID.toString())
        }

    }
}
