/*
 * Stand-in for CameraX's resolution selection (androidx.camera:camera-core), which no package
 * registry this build reaches serves: only the members the SDK calls. The stand-in camera gives
 * an analysis use case frames of exactly the bound size.
 */
package androidx.camera.core.resolutionselector

import android.util.Size

class ResolutionStrategy(val boundSize: Size, fallbackRule: Int) {
    companion object {
        const val FALLBACK_RULE_NONE = 0
    }
}

class ResolutionSelector private constructor(val resolutionStrategy: ResolutionStrategy?) {
    class Builder {
        private var strategy: ResolutionStrategy? = null
        fun setResolutionStrategy(strategy: ResolutionStrategy) = apply { this.strategy = strategy }
        fun build() = ResolutionSelector(strategy)
    }
}
