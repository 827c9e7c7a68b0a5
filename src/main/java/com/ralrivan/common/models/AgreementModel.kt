/*
 * Holds one agreement record; status is its only mutable field.
 */
package com.ralrivan.common.models

class AgreementModel(val id: String, val date: String?, val name: String?, val terms: String?, var status: String?, val agreement: String?)
