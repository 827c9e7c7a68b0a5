/*
 * Picks a camera output size from a list of supported sizes, using a comparator that ranks one
 * size above another only when it is at least as large in both width and height.
 */
package com.welrivel.frontsideacquisition.camera

import android.util.Size

/**
 * Returns 1 when lhs is no smaller in either dimension and larger in one, and -1 for the reverse;
 * equal or crossed sizes, such as 1920x1080 against 1440x1440, give 0.
 */
private val comparator = Comparator<Size> { lhs, rhs ->
    when {
        lhs.width > rhs.width && lhs.height >= rhs.height || lhs.width >= rhs.width && lhs.height > rhs.height -> {
            1
        }
        lhs.width < rhs.width && lhs.height <= rhs.height || lhs.width <= rhs.width && lhs.height < rhs.height -> {
            -1
        }
        else -> {
            0
        }
    }
}

object CameraSizeChooser {

    fun getMaxSize(availableSizes: List<Size>): Size {
        // maxWith throws on an empty list.
        return availableSizes.maxWith(comparator)
    }

    fun getMaxSizeWithAspectRatio(availableSizes: List<Size>, aspectRatioSize: Size): Size {
        val out = aspectRatioSize
        // Ratios are compared as exact floats, so 1600x1200 matches 4x3 (both 1.333...), but near
        // ratios do not.
        availableSizes.filter { availableSize ->
            val availableSizeAspectRatio = availableSize.width.toFloat() / availableSize.height
            val aspectRatio = aspectRatioSize.width.toFloat() / aspectRatioSize.height
            aspectRatio == availableSizeAspectRatio
        }.let { sizes ->
            if (sizes.isNotEmpty()) {
                // Return the max resolution
                return sizes.maxWith(comparator)
            }
        }
        // With no matching size, the ratio size itself is returned.
        return out
    }

    fun getMinSizeAbove(
        availableSizes: List<Size>, above: Size? = null,
        aspectRatio: Size? = null
    ): Size {
        val aboveSize = above ?: Size(0, 0)
        val aspectRatioSize = aspectRatio ?: Size(0, 0)
        // Integer division by 10 loosens the ratio test: for 16x9, 1920x1080 gives 1728 on both
        // sides. A null ratio becomes 0x0, so every size passes.
        val filteredSizes = availableSizes.filter { size ->
            size.width * aspectRatioSize.height / 10 == size.height * aspectRatioSize.width / 10
        }
        if (filteredSizes.isNotEmpty()) {
            filteredSizes.filter { comparator.compare(it, aboveSize) >= 0 }.let { it1 ->
                if (it1.isNotEmpty()) {
                    return it1.minWith(comparator)
                }
            }
        }
        // Fallbacks run in order: any size at or above the bound, then the smallest matching size,
        // then the first size, which throws on an empty list.
        availableSizes.filter { comparator.compare(it, aboveSize) >= 0 }.let {
            if (it.isNotEmpty()) {
                return it.minWith(comparator)
            }
        }
        if (filteredSizes.isNotEmpty()) {
            return filteredSizes.minWith(comparator)
        }
        return availableSizes[0]
    }
}
