/*
 * Builds the main menu from a fixed list of MenuModel cards and shows it in a grid. MenuAdapter
 * decides what each card does when tapped. The only state this activity writes is
 * MenuAdapter.lastClicked, which it sets from the position the adapter's click callback reports.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter.MenuAdapter
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Common.Common
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.MenuModel

/**
 * The main menu: one card for each MenuAdapter action. Rows 1 to 3 show the adapter's logos, so
 * the hazard perception card sits at row 1, the pro app card at row 2 and the FAQ at row 3.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The last argument is the action id that a tap dispatches on, and list order is adapter
        // position. MainActivityTest maps ids to positions with this same order (1, 4, 9, 2, 3, 5,
        // 6, 7, 8), so reordering here means updating it there.
        val menu = listOf(
            MenuModel(R.drawable.documents, "Questions", "DVSA questions topic by topic", "Topics", "14", 1),
            MenuModel(R.drawable.hazard_awareness, "Hazards", "Hazard clips with questions", "Clips", "9", 4),
            MenuModel(R.drawable.appdriverpro, "Pro app", "The full version", "Pro", "", 9),
            MenuModel(R.drawable.traffic_signs, "FAQ", "About the theory test", "FAQ", "19", 2),
            MenuModel(R.drawable.appdriver, "More", "More from us", "More", "", 3),
            MenuModel(R.drawable.attitude, "Rate us", "Give us 5 stars", "Rate", "5", 5),
            MenuModel(R.drawable.alertness, "Predictions", "Exam predictions", "New", "", 6),
            MenuModel(R.drawable.vulnerable_road_users, "Facebook", "Follow us", "Like", "", 7),
            MenuModel(R.drawable.safety_margins, "Instagram", "Follow us", "Follow", "", 8)
        )
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, Common.NUM_OF_COLUMN)
        // lastClicked is reached through the class rather than an instance, so it outlives this
        // activity; tapping "More", at position 4, leaves it at 4.
        recyclerView.adapter = MenuAdapter(this, menu) { clickedPosition -> MenuAdapter.lastClicked = clickedPosition }
    }
}
