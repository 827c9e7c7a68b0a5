/*
 * Lets a use case with a Unit parameter be invoked without arguments by forwarding Unit to its
 * regular invoke overloads.
 */
@file:JvmName("UseCaseKt")

package com.common.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.models.Result

operator fun <R> UseCase<Unit, R>.invoke(): LiveData<Result<R>> =
    this(Unit)

operator fun <R> UseCase<Unit, R>.invoke(result: MutableLiveData<Result<R>>) =
    this(Unit, result)
