/*
 * Shows Exam entries in a RecyclerView and opens ExamPageActivity for a tapped row. Rows are
 * inflated from item_exam and filled by ModelViewHolder.bindItems. Each row gets a click handler
 * that calls clickListener with the row position, then starts the activity with the exam id as the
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

class Adapter(val examList: MutableList<Exam>, internal var context: Context, val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<Adapter.ModelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapter.ModelViewHolder {
        // Passing parent gives the row its layout params, and false leaves attaching it to the
        // RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exam, parent, false)
        return ModelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return examList.size
    }

    override fun onBindViewHolder(holder: Adapter.ModelViewHolder, position: Int) {
        holder.bindItems(examList[position])
        holder.itemView.setOnClickListener {
            // position is the value captured when this row was bound, not looked up again at tap
            // time.
            this.clickListener(position);

            // Open the selected exam
            val intent = Intent(context, ExamPageActivity::class.java)
            // The id is sent as a String, so the receiver must read it as a string extra.
            intent.putExtra("mainExamID", examList[position].examId.toString())
            context.startActivity(intent)

        }
    }

    class ModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgIcon: ImageView = view.findViewById(R.id.flagImage)
        val title: TextView = view.findViewById(R.id.exam_title)
        val correctCount: TextView = view.findViewById(R.id.correctCount)
        val wrongCount: TextView = view.findViewById(R.id.wrongCount)


        fun bindItems(item: Exam) {
            imgIcon.setImageResource(item.icon)
            title.text = item.title
            // toString is needed because setText with an Int would look the number up as a string
            // resource id.
            correctCount.text = item.correctNumber.toString()
            wrongCount.text = item.wrongNumber.toString()
        }
    }

}
