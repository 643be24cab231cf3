package network

/** The device's public IP, or null when the lookup failed. */
class IpResult(val ip: String?)
