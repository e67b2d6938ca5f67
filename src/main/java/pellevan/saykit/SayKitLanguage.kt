/*
 * Maps Unity's language numbers to constants by position, so the order of the entries is the
 * mapping itself.
 */
package pellevan.saykit

/**
 * A language as Unity's SystemLanguage names it; unityCode is Unity's number for it.
 */
enum class SayKitLanguage {
    Afrikaans, Arabic, Basque, Belarusian, Bulgarian, Catalan, Chinese, Czech, Danish, Dutch, English, Estonian,
    Faroese, Finnish, French, German, Greek, Hebrew, Hungarian, Icelandic, Indonesian, Italian, Japanese, Korean,
    Latvian, Lithuanian, Norwegian, Polish, Portuguese, Romanian, Russian, SerboCroatian, Slovak, Slovenian,
    Spanish, Swedish, Thai, Turkish, Ukrainian, Vietnamese, ChineseSimplified, ChineseTraditional, Unknown;

    val unityCode: Int
        get() = ordinal

    /**
     * create(3) gives Belarusian and create(42) gives Unknown by position; a negative code or one
     * above 42 falls back to Unknown too.
     */
    companion object {
        /** The language of Unity's code; Unknown for a code that Unity does not give. */
        fun create(code: Int) = entries.getOrElse(code) { Unknown }
    }
}
