package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.NewExam
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.io.IOException
import kotlinx.coroutines.runBlocking

class ExamPageActivity : AppCompatActivity() {

    /**
     * Running totals for the session. They start at zero, so the chart code treats a fresh session
     * as having no data.
     */
    private var correctCount = 0
    private var wrongCount = 0

    /**
     * Builds the three questions for group "2040". Each NewExam takes an id that runs 1 to 3
     * within the group, two empty strings, the question text, four options, the number of the
     * correct option counted from 1, the group key and an explanation.
     */
    fun question2040(): MutableList<NewExam> {
        val newExams: MutableList<NewExam> = ArrayList()
        // An answer of 1 points at the first option. Answer values have to stay between 1 and 4 to
        // match the four options.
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
     * Questions for group "2044". The group key in each entry matches the suffix in the function
     * name.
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
        // An answer of 3 selects the third option, "Ease off the accelerator to slow down".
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
     * Questions for group "2052". Every call returns a new list, so a caller can change it without
     * affecting later calls.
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
     * Questions for group "2063". The answer numbers are 3, 1 and 2, so the correct option is in a
     * different position in each question.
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
     * Questions for group "2053". The ids start again at 1 here, so an id only identifies a
     * question together with its group key.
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
     * Questions for group "2016". The strings keep the leading and trailing spaces found in their
     * text as given.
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
     * Questions for group "2067". The answers are 3, 1 and 2, each counted from 1 into the four
     * options.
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
     * Questions for group "2070". Each entry has exactly four options, which keeps the answer
     * range at 1 to 4.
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
     * Reads a whole asset file as UTF-8 text. It returns null if opening or reading fails, so
     * callers must handle a null result.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            // use closes the reader, and with it the asset stream, whether readText succeeds or
            // throws.
            jsonString = context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            // The exception is only printed. The caller sees nothing but the null return.
            e.printStackTrace()
            return null
        }
        return jsonString
    }

    /**
     * super runs first and the save follows. onPause and onStop also save, so this call is a
     * repeat of work that will happen anyway.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        updateSavingData()
    }

    /**
     * onPause is the earliest point where the activity may be left, so saving here keeps the
     * counts even if the later callbacks never arrive.
     */
    override fun onPause() {
        super.onPause()
        updateSavingData()
    }

    /**
     * Saves again once the activity is no longer visible. Since updateSavingData writes absolute
     * values, running it again changes nothing.
     */
    override fun onStop() {
        super.onStop()
        updateSavingData()
    }

    /**
     * Writes the running totals as absolute values rather than increments, so calling this from
     * back press, onPause and onStop in one exit overwrites the same row with the same numbers
     * each time instead of adding them up.
     */
    private fun updateSavingData() {
        // runBlocking holds the calling thread, here the main thread in lifecycle callbacks, until
        // the update finishes, so the counts are stored before the activity moves on.
        runBlocking {
            // The !! throws a NullPointerException if saving_database_today is null, so this
            // relies on the database having been set up before the activity can pause or stop.
            saving_database_today?.examDao()!!.newExamDayQuestionUpdate(day = 1, newCorrect = correctCount, newWrong = wrongCount)
        }
        // The second update runs only after the first block returns. Both are keyed on day 1, so
        // every session writes to that same day.
        runBlocking {
            // Stores the current low and high question-id bounds next to the score, so the same
            // range of questions can be fetched again later.
            saving_database_today?.learnDao()!!.learnDayQuestionsUpdate(day = 1, lowFetch = lowQuestionsIdFetching, highFetch = highQuestionsIdFetching)
        }
    }

    /**
     * Fills the pie chart inside v with the correct and wrong totals. When both are zero it
     * returns without touching the chart, because a pie with a zero total has no slices to draw.
     */
    private fun setPieChartData(v: View) {
        val entries = ArrayList<PieEntry>()
        val color = ArrayList<Int>()
        // Guards against an empty session. With correctCount = 0 and wrongCount = 0 no data is
        // set, so the chart keeps whatever it showed before.
        if (wrongCount + correctCount > 0) {
            // Each entry is added right before its colour, so the two lists stay index-aligned:
            // slice 0 is blue for correct and slice 1 is red for wrong.
            entries.add(PieEntry(correctCount.toFloat(), "Correct(%)"))
            color.add(resources.getColor(R.color.colorBlue))
            entries.add(PieEntry(wrongCount.toFloat(), "Wrong(%)"))
            color.add(resources.getColor(R.color.colorRed))
            val dataset = PieDataSet(entries, "")
            // The colours are applied by position, so the order of the entries above decides which
            // slice gets which colour.
            dataset.colors = color
            val pieData = PieData(dataset)
            pieData.setValueTextSize(14f)
            v.findViewById<PieChart>(R.id.pieChart).data = pieData
            // The raw counts are turned into shares of the total. For example, 3 correct and 1
            // wrong show as 75 and 25, which matches the "(%)" in the labels.
            v.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(true)
            v.findViewById<PieChart>(R.id.pieChart).setDrawHoleEnabled(false)
            v.findViewById<PieChart>(R.id.pieChart).description.isEnabled = false
            v.findViewById<PieChart>(R.id.pieChart).setEntryLabelColor(resources.getColor(R.color.colorBlack))
            // Draws the slices in over 1400 ms with an ease-in-out curve. The data has to be set
            // before this call or there is nothing to animate.
            v.findViewById<PieChart>(R.id.pieChart).animateY(1400, Easing.EaseInOutQuad)
        }
    }

}
