package localization

import android.content.Context
import java.util.Locale

/** The context whose string resources are read, in its own or another locale. */
class LocalizedResources(@JvmField val context: Context) {
    companion object {
        /** Accepts language tags with '-' or '_', e.g. "fr", "pt_BR", "zh-Hant-TW". */
        @JvmStatic
        fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
    }
}
