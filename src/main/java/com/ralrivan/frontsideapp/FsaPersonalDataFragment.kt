/*
 * Declares FsaPersonalDataFragment as a class with no members.
 */
package com.ralrivan.frontsideapp

class FsaPersonalDataFragment
