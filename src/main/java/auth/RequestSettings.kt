package auth

/** Settings sent with an auth request; [scope] is the tenant it is made for. */
class RequestSettings(builder: RequestSettingsBuilder) {
    @JvmField
    var scope: String? = null
}
