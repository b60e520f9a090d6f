/*
 * Holds configuration in a shared companion HashMap: a lazily created singleton fills it through
 * chained setters, markReady flips the CONFIG_READY flag, and get returns a stored value only
 * after that flag is set.
 */
package com.pelritec.shiguang.config

import java.util.HashMap

class Configurator {
    
    /**
     * Every construction, including the singleton's first, resets CONFIG_READY to false, so
     * markReady must run after the last Configurator is created.
     */
    init {
        configMap.put("CONFIG_READY", false)
    }

    companion object Accessor {
        val configMap: HashMap<Any, Any> = HashMap()

        val configurator: Configurator
            get() = instance.value

        fun <T> get(key: Any): T {
            configurator.verifyReady()
            // A missing key throws NullPointerException naming it, e.g. get("CHANNEL") before
            // setChannel gives "CHANNEL IS NULL".
            return configMap.get(key) as? T
                ?: throw NullPointerException("$key IS NULL")
        }

        private val instance: Lazy<Configurator> = lazy {
            Configurator()
        }
    }

    public fun markReady() {
        Configurator.configMap.put("CONFIG_READY", true)
    }

    public fun setUmAppKey(appKey: String): Configurator {
        Configurator.configMap.put("UM_APP_KEY", appKey)
        return this
    }

    public fun setAliAppKey(appKey: String): Configurator {
        Configurator.configMap.put("ALI_APP_KEY", appKey)
        return this
    }

    public fun setRangersAppId(appId: String): Configurator {
        Configurator.configMap.put("RANGERS_APP_ID", appId)
        return this
    }

    public fun setChannel(channel: String): Configurator {
        Configurator.configMap.put("CHANNEL", channel)
        return this
    }

    fun setWxAppId(appId: String): Configurator {
        Configurator.configMap.put("WX_APP_ID", appId)
        return this
    }

    fun setWxSecret(secret: String): Configurator {
        Configurator.configMap.put("Wx_Secret", secret)
        return this
    }

    private fun verifyReady() {
        val isReady = Configurator.configMap.get("CONFIG_READY") as? Boolean
        // Only an explicit false blocks reads; the flag is always present here because init writes
        // it.
        if (isReady == false) {
            throw RuntimeException("Configuration is not ready，call configure")
        }
    }

}
