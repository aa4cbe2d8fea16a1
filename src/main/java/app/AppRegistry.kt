package app

import a5.FirebaseApp

/** Finds a Firebase app by the name it was registered under. */
object AppRegistry {
    @JvmStatic
    fun getInstance(name: String): FirebaseApp = FirebaseApp.getInstance(name)
}
