package config

object ConfigDefaults {
    /** The remote config is fetched at most once an hour, in seconds. */
    const val fetchInterval = 3600L
}
