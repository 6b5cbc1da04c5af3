// Stand-in for Google Mobile Ads (AdView, AdRequest, InterstitialAd, AdListener), which no
// registry here serves: no ad is ever requested or shown, so isLoaded stays false.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdClosed() {}
}

/** An empty banner slot; it takes no room, because no ad fills it. */
class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    /**
     * Never true here, unlike the real interstitial, which turns loaded after an ad arrives.
     */
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}
