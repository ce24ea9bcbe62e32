/*
 * Holds two empty classes that serve only as types.
 */
package com.jalvenia.ght.utils

/**
 * Request and reply types of the OPPO ad tracking call in APIClass. Nothing in the app sends it,
 * so the types carry no fields.
 */
object OPPOUtils {
    class PostBody

    class Result
}
