/*
 * Builds the instruction lists for the front and side photos as InstructionModel pairs of text and
 * drawable resources. Each call returns a new mutable list, so a caller can change it without
 * affecting other callers.
 */
package com.welrivel.frontsideacquisition.utils

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.models.InstructionModel

object InstructionUtils {

    /**
     * Two steps, listed in the order they are added.
     */
    fun generateFrontInstructions(): ArrayList<InstructionModel> {
        val instructions = ArrayList<InstructionModel>()
        instructions.add(InstructionModel(R.string.front_instruction1, R.drawable.img_front_01))
        instructions.add(InstructionModel(R.string.front_instruction2, R.drawable.img_front_02))
        return instructions
    }

    /**
     * Three side steps, again listed in the order they are added.
     */
    fun generateSideInstructions(): ArrayList<InstructionModel> {
        val instructions = ArrayList<InstructionModel>()
        instructions.add(InstructionModel(R.string.side_instruction1, R.drawable.img_side_01))
        instructions.add(InstructionModel(R.string.side_instruction2, R.drawable.img_side_02))
        instructions.add(InstructionModel(R.string.side_instruction3, R.drawable.img_side_03))
        return instructions
    }
}
