package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one question and answer item, sent by SSSAdapter as the "sssTitle" and "sssDetail" extras.
 */
class SSSDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sss_detail)
        // A missing extra gives null, and a TextView shows null text as empty.
        findViewById<TextView>(R.id.sssDetailTitle).text = intent.getStringExtra("sssTitle")
        findViewById<TextView>(R.id.sssDetailText).text = intent.getStringExtra("sssDetail")
    }
}
