/*
 * Use case contract whose execute takes no input and returns nothing.
 */
package com.alvovan.lib.feature.core

interface OnlyExecuteBaseUseCase  {

    fun execute()

}
