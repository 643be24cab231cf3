package unnamed

import network.IpFetcher

object IpFetcherProvider {
    /** The lookup service's address: the system property ip.lookup.url, or this default. */
    const val DEFAULT_URL = "https://api.ipify.org"

    fun ipFetcher(): IpFetcher = IpFetcher(System.getProperty("ip.lookup.url") ?: DEFAULT_URL)
}
