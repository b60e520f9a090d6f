/*
 * Exposes configuration values as lazily resolved properties: each asks Configurator for its key
 * on first read and caches the result, so reads must come after Configurator is filled and marked
 * ready.
 */
package com.pelritec.shiguang.config

object Config {

    // Reads the value from Configurator on first access.
    fun <T> lazyConfiguration(key: String): Lazy<T> {
        // If Configurator.get throws (not ready or key missing), nothing is cached and the next
        // access tries again; once a value is cached, later Configurator changes are not seen.
        return lazy { Configurator.get(key) }
    }

    private val channelLazy: Lazy<String> = Config.lazyConfiguration<String>("CHANNEL")

    private val umAppKeyLazy: Lazy<String> = Config.lazyConfiguration<String>("UM_APP_KEY")

    private val aliAppKeyLazy: Lazy<String> = Config.lazyConfiguration<String>("ALI_APP_KEY")

    private val rangersAppIdLazy: Lazy<String> = Config.lazyConfiguration<String>("RANGERS_APP_ID")

    private val wxAppIdLazy: Lazy<String> = Config.lazyConfiguration<String>("WX_APP_ID")

    private val wxSecretLazy: Lazy<String> = Config.lazyConfiguration<String>("Wx_Secret")

    fun getUmAppKey(): String {
        return Config.umAppKeyLazy.value
    }

    fun getAliAppKey(): String {
        return Config.aliAppKeyLazy.value
    }

    fun getRangersAppId(): String {
        return Config.rangersAppIdLazy.value
    }

    fun getChannel(): String {
        return Config.channelLazy.value
    }

    val wxAppId: String
        get() = Config.wxAppIdLazy.value

    val wxSecret: String
        get() = Config.wxSecretLazy.value
}
