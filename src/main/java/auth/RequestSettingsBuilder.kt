/*
 * Builder with no members, passed to the RequestSettings constructor.
 */
package auth

class RequestSettingsBuilder
