package crypto

import java.lang.reflect.InvocationTargetException
import java.security.Provider

/**
 * Makes instances of one JCA engine class (Cipher, Mac, MessageDigest, Signature ...) through its
 * static getInstance; a null provider means the platform default.
 */
class EngineFactory(private val engine: Class<*>) {
    fun create(algorithm: String, provider: Provider?): Any? {
        try {
            if (provider == null) {
                return engine.getMethod("getInstance", String::class.java).invoke(null, algorithm)
            }
            return engine.getMethod("getInstance", String::class.java, Provider::class.java).invoke(null, algorithm, provider)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
