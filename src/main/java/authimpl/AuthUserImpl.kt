package authimpl

/** A signed-in user of the app named [appName]. */
class AuthUserImpl(@JvmField val appName: String)
