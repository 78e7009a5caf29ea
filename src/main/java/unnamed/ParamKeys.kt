/*
 * Groups parameter-key string constants, and each constant's value is its own name in lowercase.
 */
package unnamed

object ParamKeys {
    const val CONTEXT_TOKEN_ID = "context_token_id"
    const val CTA = "cta"
    const val DATA = "data"
    const val DEFAULT = "default"
    const val GIF = "gif"
    const val IMAGE = "image"
    const val LOCALIZATIONS = "localizations"
    const val MEDIA = "media"
    const val TEXT = "text"
    const val URL = "url"
    const val VIDEO = "video"
}
