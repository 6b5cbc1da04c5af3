/*
 * Shows a list of SSSListItem entries by title only. Tapping a row opens SSSDetailActivity for
 * that entry, with its description and title passed as intent extras. The context given to the
 * constructor starts the detail screen, while each row layout is inflated from the parent view's
 * context.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.SSSListItem
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.R
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.SSSDetailActivity

class SSSAdapter (val examList:List<SSSListItem>  , internal var context: Context): RecyclerView.Adapter<SSSAdapter.ModelViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SSSAdapter.ModelViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sss, parent, false)
        return ModelViewHolder(v)
    }

    override fun getItemCount(): Int {
        return examList.size
    }

    override fun onBindViewHolder(holder: SSSAdapter.ModelViewHolder, position: Int) {
        holder.bindItems(examList[position])

        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled row opens the item it is currently showing.
        holder.itemView.setOnClickListener {

            val intent = Intent(context, SSSDetailActivity::class.java)
            val item = examList.get(position)
            // The detail screen reads the "sssDetail" and "sssTitle" extra keys.
            intent.putExtra(
                    "sssDetail",
                    item.description
            )

            intent.putExtra(
                    "sssTitle",
                    item.title
            )


            context.startActivity(intent)



        }
    }

    /**
     * Caches the sssTitle view. bindItems sets only the title; the description reaches the detail
     * screen only through the click intent.
     */
    class ModelViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.sssTitle)

        fun bindItems(item: SSSListItem) {
            title.text = item.title
        }
    }

}
