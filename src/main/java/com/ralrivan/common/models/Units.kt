/*
 * Choice between two unit systems, EU and US, carrying no data.
 */
package com.ralrivan.common.models

enum class Units
{
	EU,
	US
}
