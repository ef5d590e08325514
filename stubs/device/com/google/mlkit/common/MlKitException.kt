/*
 * Stand-in for ML Kit's exception type (com.google.mlkit:common), which no package registry this
 * build reaches serves. The detector stand-in never fails, so nothing throws it.
 */
package com.google.mlkit.common

class MlKitException(message: String) : Exception(message)
