/*
 * Holds one value of any type, null allowed, as a public Java field.
 */
package params

class CallPayload(@JvmField val data: Any?)
