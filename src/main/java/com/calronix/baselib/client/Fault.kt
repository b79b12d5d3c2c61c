/*
 * A runtime exception that carries a numeric error code with its message.
 */
package com.calronix.baselib.client

/**
 * Desc : 请求错误
 */
class Fault(errorCode: Int, message: String) : RuntimeException(message) {
    val errorCode: Int = errorCode
}
