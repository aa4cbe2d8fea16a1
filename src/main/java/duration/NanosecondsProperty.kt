/*
 * Exposes Duration.nanoseconds as a Kotlin property reference whose get casts its receiver to
 * Duration; NANOSECONDS_INSTANCE is the shared instance.
 */
package duration

import kotlin.jvm.internal.PropertyReference1Impl

class NanosecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
  PropertyReference1Impl(owner, name, signature, flags) {
  override fun get(receiver: Any?): Any? = (receiver as Duration).nanoseconds

  companion object {
    @JvmField
    val NANOSECONDS_INSTANCE = NanosecondsProperty(Duration::class.java, "nanoseconds", "getNanoseconds()I", 0)
  }
}
