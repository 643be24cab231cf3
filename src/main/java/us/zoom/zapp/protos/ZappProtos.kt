package us.zoom.zapp.protos

/** The messages that reach a Zapp launcher. */
object ZappProtos {
    /** Asks the launcher to open an app's auth page. */
    class ZappAuthInfo(val appId: String, val authUrl: String)

    /** An app to launch: its id, home page and the headers its https requests carry. */
    class ZappContext(val appId: String, val homeUrl: String, val httpsHeadersMap: Map<String, String>)
}
