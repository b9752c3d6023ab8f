package unnamed

/**
 * Where a host app that embeds these screens hands in its bridge. When this app runs alone no
 * bridge is set, and the screens use their own fallbacks.
 */
object AppHost {
    interface Bridge {
        fun openUserAgreement()

        fun openPrivacyPolicy()

        fun openFeedback()

        fun openMore()

        fun logout()

        fun isLoggedIn(): Boolean

        companion object {
            private var bridge: Bridge? = null

            fun get(): Bridge? = bridge

            /** Called by the host app; null takes the bridge away. */
            fun set(bridge: Bridge?) {
                this.bridge = bridge
            }
        }
    }
}
