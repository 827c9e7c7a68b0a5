/*
 * Bundle keys for a tutorial page's position and whether it animates immediately.
 */
package com.ralrivan.common.ui.tutorials.pages

const val INDEX_ARG = "index"

const val START_ANIMATION_ARG = "start_anim"
