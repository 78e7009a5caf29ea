/*
 * Holds string result code constants, here only the success value.
 */
package unnamed

object ResultCodes {
    const val SUCCESS = "success"
}
