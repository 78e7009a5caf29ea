/*
 * A slot is mutable state shared by the ad code. A load fills ad, adId, status and expireTime, and
 * a show takes ad out again, as the tests see slot.ad null after a show. adConfigs supplies the
 * waterfall that a load walks. It is rebuilt from the stored config each time it is read, so it
 * always reflects the prefs of that moment.
 */
package unnamed

import kotlinx.coroutines.Job

/**
 * One ad placement (splash_ad, open_ad, result_ad, native_ad, guide_ad, click_ad, back_ad): the
 * ad it holds, the load that is running for it and the configs it loads from.
 */
class AdSlot(val name: String) {
    /**
     * The loaded ad (an AdMob or MAX ad object, or a MAX view), null while none is cached.
     */
    var ad: Any? = null

    /**
     * Ad unit id of the cached ad, so its revenue is reported under the id that filled.
     */
    var adId: String = ""

    /**
     * The coroutine of the load started for this slot; after a show of an empty slot the tests
     * find a different job here, the new load.
     */
    var job: Job? = null

    /**
     * Outcome of the last load: "true" for a fill, "nofill" or "timeout".
     */
    var status: String = ""

    /**
     * When the cached ad expires, in seconds.
     */
    var expireTime: Long = 0L

    /**
     * The slot's waterfall from the ad config of the user's plan ("B" uses the new config, any
     * other plan the old one), tried in list order. open_ad reads the list of the open test
     * plan: open_ad_a, open_ad_b or open_ad_c.
     */
    val adConfigs: List<Map<String, Any>>
        get() {
            // The stored config string is parsed on every read of adConfigs, so a config saved
            // later takes effect at the next load without rebuilding the slot.
            val config = CommonUtils.toJsonObject(
                if (AdManager.pickAbVariant() == "B") AppPrefs.adLocalConfigNew else AppPrefs.adLocalConfigOld
            )
            // The plan is lowercased for the key: openTestPlan "C" reads the list under open_ad_c;
            // every other slot reads the list under its own name.
            val key = if (name == "open_ad") "open_ad_" + AppPrefs.openTestPlan.lowercase() else name
            // optJSONArray gives null for a missing key or a non-array value, and either case
            // yields an empty waterfall.
            val list = config.optJSONArray(key) ?: return emptyList()
            // Indexes run in array order, so the first entry of the JSON list is tried first.
            return (0 until list.length()).map { index ->
                val item = list.getJSONObject(index)
                // Each entry becomes a map of its keys to the raw JSON values, e.g.
                // {"id":"max-1","name":"max_int"} gives id to "max-1" and name to "max_int".
                item.keys().asSequence().associateWith { item.get(it) }
            }
        }
}
