/*
 * Turns each AppLovin MAX paid-revenue callback into an AdShowInfo record and reports it through
 * WeatherRepository.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.sdk.AppLovinSdk

class AdRevenueListener(
    private val adUnitId: String,
    private val adType: String,
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Revenue is multiplied by one million and truncated to a Long, so a revenue of 0.25 is
        // sent as 250000.
        val adShowData = AdShowInfo(
            adUnitId,
            adType,
            "max",
            "applovin",
            (maxAd.revenue * 1000000).toLong(),
            "UNKNOWN",
            "native",
            AppLovinSdk.VERSION
        )
        WeatherRepository.reportAdShow(adShowData)
    }
}
