/*
 * The two ways a share can be made: QR or FORMCUT.
 */
package com.ralrivan.common.ui.share

enum class ShareType {
    QR, FORMCUT
}
