/*
 * Exposes Duration.seconds as a Kotlin property reference whose get casts its receiver to
 * Duration; SECONDS_INSTANCE is the shared instance.
 */
package duration

import kotlin.jvm.internal.PropertyReference1Impl

class SecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
  PropertyReference1Impl(owner, name, signature, flags) {
  override fun get(receiver: Any?): Any? = (receiver as Duration).seconds

  companion object {
    @JvmField
    val SECONDS_INSTANCE = SecondsProperty(Duration::class.java, "seconds", "getSeconds()J", 0)
  }
}
