/*
 * Holds a goal's type, its actual and planned values as text, and its progress.
 */
package com.ralrivan.common.models

class InstalledGoal(var type: MeasureType,
                    var actualValue: String,
                    var plannedValue: String,
                    var progress: Int)
