/*
 * The kinds of audio cue of a capture: spoken instructions, the three countdown numbers and the
 * shot. textValue is the utterance id that the speech engine reports back.
 */
package com.welrivel.frontsideacquisition.camera

enum class AudioType(val textValue: String) {
    INSTRUCTIONS("instructions"),
    THREE("three"),
    TWO("two"),
    ONE("one"),
    SHOT("shot")
}
