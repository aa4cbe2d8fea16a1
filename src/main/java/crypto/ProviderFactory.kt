package crypto

/** Makes the engine for a method name from the best available security provider. */
interface ProviderFactory {
    fun getInstance(method: String): Any?
}
