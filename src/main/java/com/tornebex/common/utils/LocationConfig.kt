package com.tornebex.common.utils

import android.location.Criteria
import android.location.LocationManager
import java.util.Locale

/**
 * Options of a one-shot location: changes to the provider criteria, the provider used when none
 * fits, the language of the address and how long to wait for a fix (ms).
 */
class LocationConfig {
    var criteriaBlock: Criteria.() -> Unit = {}
    var defaultProvider: String = LocationManager.NETWORK_PROVIDER
    var locale: Locale = Locale.getDefault()
    var timeout: Long = 10_000L
}
