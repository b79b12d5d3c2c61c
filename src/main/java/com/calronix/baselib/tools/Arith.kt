package com.calronix.baselib.tools

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic through BigDecimal, so sums of ml and shares do not pick up binary
 * floating-point errors.
 */
object Arith {
    /**
     * Digits kept after the point by div before the result is rounded half up.
     */
    private const val DIV_SCALE = 10

    /**
     * Going through toString makes 0.1 enter as exactly 0.1, so mul(0.1, 3.0) gives 0.3, not
     * 0.30000000000000004.
     */
    fun mul(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    /**
     * A zero divisor throws ArithmeticException. div(1, 3) gives 0.3333333333.
     */
    fun div(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), DIV_SCALE, RoundingMode.HALF_UP).toDouble()

    fun div(v1: Int, v2: Int): Double = div(v1.toDouble(), v2.toDouble())

    /**
     * Rounds half up to scale digits after the point; scale 0 gives a whole number.
     */
    fun round(v: Double, scale: Int): Double =
        BigDecimal(v.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
