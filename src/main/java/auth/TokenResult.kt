/*
 * Holds one token string, which may be null.
 */
package auth

class TokenResult(@JvmField val token: String?)
