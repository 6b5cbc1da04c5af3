/*
 * Follows the same list-to-activity flow as Adapter, but rows come from the item_hazard layout.
 * Each bound row shows an Exam's icon, title and correct and wrong counts. A tap calls
 * clickListener with the row position and then opens ExamPageActivity with that exam's id as the
 * "mainExamID" extra.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.Exam
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.ExamPageActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.R

class HazardAdapter(val examList: MutableList<Exam>, internal var context: Context, val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<HazardAdapter.ModelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HazardAdapter.ModelViewHolder {
        // item_hazard must contain the four ids that ModelViewHolder looks up.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hazard, parent, false)
        return ModelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return examList.size
    }

    override fun onBindViewHolder(holder: HazardAdapter.ModelViewHolder, position: Int) {
        holder.bindItems(examList[position])
        holder.itemView.setOnClickListener {
            // clickListener runs before the activity starts, so its effects happen first.
            this.clickListener(position);

            // Open the selected exam
            val intent = Intent(context, ExamPageActivity::class.java)
            // examList is indexed again at tap time, so the exam sent is whatever the list holds
            // at that position then.
            intent.putExtra("mainExamID", examList[position].examId.toString())
            context.startActivity(intent)

        }
    }

    class ModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder and reused on each rebind, and a missing id throws here
         * because the fields are non-null.
         */
        val imgIcon: ImageView = view.findViewById(R.id.flagImage)
        val title: TextView = view.findViewById(R.id.exam_title)
        val correctCount: TextView = view.findViewById(R.id.correctCount)
        val wrongCount: TextView = view.findViewById(R.id.wrongCount)


        fun bindItems(item: Exam) {
            imgIcon.setImageResource(item.icon)
            title.text = item.title
            correctCount.text = item.correctNumber.toString()
            wrongCount.text = item.wrongNumber.toString()
        }
    }

}
