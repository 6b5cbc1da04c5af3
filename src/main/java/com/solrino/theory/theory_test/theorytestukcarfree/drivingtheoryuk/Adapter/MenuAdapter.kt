/*
 * Builds the main menu grid from a list of MenuModel entries and sets each card's icon, texts,
 * logo and background. It also sends card taps, by the entry's menuId, to screens, store listings,
 * social pages or a rate-first dialog. Each tap first reports the tapped position to the caller's
 * clickListener and only then runs the menuId action. The rating prompt keeps a flag in shared
 * preferences, held in the companion object. Once the user chooses to rate, later taps on that
 * entry open SSSActivity directly. The launches that can fail catch ActivityNotFoundException and
 * fall back to a web URL or a toast.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Common.Common
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.MenuModel
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.ExamListActivity
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.HazardPerceptionList
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.ICardItemClickListener
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.R
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.SSSActivity

class MenuAdapter(internal var context: Context, internal var model: List<MenuModel>, val clickListener: (clickedPosition:Int) -> Unit) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {



    /**
     * These are shared by every adapter instance. sharedPref is only assigned inside askReview,
     * so isAskedBeforeAppReview and saveAskAppReviewResult must not run before it.
     */
    companion object {
        var lastClicked = -1
        lateinit var sharedPref: SharedPreferences

    }

    /**
     * Inflates the same card layout for every view type, so the value from getItemViewType does
     * not change which layout is used here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_card_square_new, parent, false)
        return MenuViewHolder(v)
    }

    override fun getItemCount(): Int {
        return model.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.img_icon.setImageResource(model[position].icon)
        holder.txt_description.text = (model[position].title.toString())
        holder.txt_title.text = (model[position].description.toString())
        holder.txt_total.text = (model[position].totalSummary.toString())
        holder.txt_shorttitle.text = (model[position].shortTitle.toString())

        // Positions 1 to 3 hide the total and short-title texts and show a fixed logo instead.
        // Every other position shows the texts and hides the logo. Both branches set visibility
        // explicitly because holders are recycled, and a holder that last showed a logo has to be
        // reset.
        if (position == 1 || position == 2 || position == 3 ) {
            holder.txt_total.visibility = View.GONE
            holder.txt_shorttitle.visibility = View.GONE
            holder.img_logo.visibility = View.VISIBLE
            when(position) {
                1 -> holder.img_logo.setImageResource(R.drawable.thumb2016)
                2 -> holder.img_logo.setImageResource(R.drawable.appdriverpro)
                3 -> holder.img_logo.setImageResource(R.drawable.thumbhazardpercetion)
            }
        } else {
            holder.txt_total.visibility = View.VISIBLE
            holder.txt_shorttitle.visibility = View.VISIBLE
            holder.img_logo.visibility = View.GONE
        }


        // Backgrounds cycle every four cards. For example, position 5 gives 5 % 4 = 1, so it gets
        // the same background as position 1. A non-negative position never reaches the else
        // branch.
        when(position % 4) {
            0 -> holder.linearBackground.setBackgroundResource(R.drawable.arkaplan)
            1 -> holder.linearBackground.setBackgroundResource(R.drawable.arkaplantwo)
            2 -> holder.linearBackground.setBackgroundResource(R.drawable.arkaplanthree)
            3 -> holder.linearBackground.setBackgroundResource(R.drawable.arkaplanfour)
            else -> print("x is neither 1 nor 2")
        }
        // The listener is replaced on every bind. The menuId lookup uses the position captured at
        // bind time, while clickListener receives the holder's adapterPosition.
        holder.setEvent(object : ICardItemClickListener {
            override fun onCardItemClick(view: View?, clickedPosition: Int) {

                clickListener.invoke(clickedPosition)

                when(model[position].menuId) {
                    1 -> {
                        val intent = Intent(context, ExamListActivity::class.java)
                        context.startActivity(intent)
                    }
                    2 -> askReview()
                    // menuId 3 does no navigation itself. Instead it reports 4 to the caller, so
                    // one tap produces two callbacks: first the tapped position, then 4.
                    3 -> clickListener.invoke(4)
                    4  -> {
                        val intent = Intent(context, HazardPerceptionList::class.java)
                        context.startActivity(intent)
                    }
                    5 -> rateApp()
                    6 -> {
                        val toast = Toast.makeText(context,"Tahmin Sınav Sorularını ilk siz görmek için 5 Yıldız verip Yorum yapmalısın", Toast.LENGTH_LONG)
                        toast.show()
                    }
                    // Tries the social app by its package first. If nothing handles that package,
                    // startActivity throws ActivityNotFoundException, and the same page opens in
                    // whatever app handles the web URL.
                    7 -> {
                        val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"))
                        facebookIntent.setPackage("com.facebook.katana")
                        try {
                            context.startActivity(facebookIntent)
                        } catch (e: ActivityNotFoundException) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")))
                        }

                    }
                    // Uses the same app-first pattern. The /_u/ URL is aimed at the app package,
                    // and the fallback opens the plain profile URL.
                    8 -> {
                        val uri = Uri.parse("http://instagram.com/_u/example_account")
                        val likeIng = Intent(Intent.ACTION_VIEW, uri)

                        likeIng.setPackage("com.instagram.android")

                        try {
                            context.startActivity(likeIng)
                        } catch (e: ActivityNotFoundException) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")))
                        }
                    }
                    9 -> openProApp()
                    else -> print("x is neither 1 nor 2")
                }

            }

        })


    }

    /**
     * Assigns the companion sharedPref before reading it, which the lateinit property requires. If
     * the flag is already set, SSSActivity opens at once; otherwise a dialog asks for a rating.
     * Only the positive button saves the flag. Choosing Later leaves it unset, so the dialog
     * returns on the next tap, and it reports position 0 to the caller.
     */
    fun askReview() {

        sharedPref = context.getSharedPreferences("com.example.ehliyet.Data", Context.MODE_PRIVATE)

        if (isAskedBeforeAppReview()) {
            openTuyoPage()
        } else {
            AlertDialog.Builder(context)
                    .setTitle("Please rate us - Give 5 star")
                    .setMessage("To look at FAQ, please rate us ")
                    .setPositiveButton("Give it 5 stars",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface, i: Int) {
                                    saveAskAppReviewResult()
                                    rateApp()
                                }
                            })
                    .setNegativeButton("Later",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface, i: Int) {
                                    val toast = Toast.makeText(context,"Please give 5 stars to us", Toast.LENGTH_LONG)
                                    toast.show()
                                    clickListener.invoke(0)
                                }
                            })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
        }

    }

    /**
     * Opens SSSActivity with the extra "pageType" set to "sssExam". askReview reaches this only
     * after the review flag has been saved.
     */
    fun openTuyoPage() {
        val intent = Intent(context, SSSActivity::class.java)
        intent.putExtra(
                "pageType",
                "sssExam"
        )
        context.startActivity(intent)
    }


    /**
     * A stored 0, which is also the default when the key is missing, means not yet asked; any
     * positive value means asked. This needs sharedPref to have been assigned by askReview first.
     */
    private fun isAskedBeforeAppReview(): Boolean {
        return sharedPref.getInt("isAskedBeforeAppReview", 0) > 0;
    }

    /**
     * Writes 1 and saves it with apply, which writes asynchronously. Nothing shown here ever
     * clears the flag.
     */
    private fun saveAskAppReviewResult() {
        if (sharedPref != null) {
            val editor = sharedPref.edit()
            editor.putInt("isAskedBeforeAppReview", 1) // after save, value is 1
            editor.apply()
        }
    }


    /**
     * Opens this app's store listing through a market: URI. If no installed app handles that
     * scheme, the exception is caught and a toast is shown instead.
     */
    fun rateApp() {
        val uri = Uri.parse("market://details?id=com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val toast = Toast.makeText(context,"Check your internet connection.", Toast.LENGTH_LONG)
            toast.show()
        }

    }

    /**
     * Works the same way as rateApp, but points to a different package id.
     */
    fun openProApp() {
        val uri = Uri.parse("market://details?id=com.solrino.theory.test.DVSA.drivingtheoryuk")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val toast = Toast.makeText(context,"Check your internet connection.", Toast.LENGTH_LONG)
            toast.show()
        }

    }


    /**
     * Builds the same market URI as rateApp and handles a missing handler in the same way.
     */
    fun openEhliyetProApp() {
        val uri = Uri.parse("market://details?id=com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val toast = Toast.makeText(context,"Check your internet connection.", Toast.LENGTH_LONG)
            toast.show()
        }

    }



    /**
     * Caches the card's views once per inflation and acts as its own click listener, passing taps
     * on to iCardItemClickListener. Because that property is lateinit, setEvent must be called
     * before any tap.
     */
    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var img_icon: ImageView = itemView.findViewById(R.id.imgIcon)
        internal var img_logo: ImageView = itemView.findViewById(R.id.imgLogo)
        internal var txt_title: TextView = itemView.findViewById(R.id.smallText)
        internal var txt_total: TextView = itemView.findViewById(R.id.totalNumber)
        internal var txt_shorttitle: TextView = itemView.findViewById(R.id.txt_shorttitle)
        internal var txt_description: TextView = itemView.findViewById(R.id.txt_title)
        internal var linearBackground: LinearLayout = itemView.findViewById(R.id.backgroundColor)


        lateinit var iCardItemClickListener: ICardItemClickListener
        fun setEvent(iCardItemClickListener: ICardItemClickListener) {
            this.iCardItemClickListener = iCardItemClickListener
        }

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * adapterPosition can be RecyclerView.NO_POSITION (-1) if the item has already left the
         * adapter when the tap arrives.
         */
        override fun onClick(v: View?) {
            iCardItemClickListener.onCardItemClick(v!!, adapterPosition)
        }
    }

    /**
     * Returns 0 only for the last position, and only when the list has more than one item, its
     * size is not a multiple of Common.NUM_OF_COLUMN, and the position is above 1. Every other
     * case returns 1. For example, with 7 items and a column count of 2, 7 % 2 = 1, so position 6
     * gets 0 and positions 0 to 5 get 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (model.size == 1 || model.size % Common.NUM_OF_COLUMN == 0 || position <= 1) {
            1
        } else {
            //span position
            if (position == model.size - 1)
                0
            else
                1
        }
    }

}
