package app

import a5.h_2

/** Finds a Firebase app by the name it was registered under. */
object AppRegistry {
    @JvmStatic
    fun getInstance(name: String): h_2 = h_2.f(name)
}
