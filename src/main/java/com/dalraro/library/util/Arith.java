package com.dalraro.library.util;

import java.math.BigDecimal;

/**
 * 防止浮点运算失去精度
 */
public class Arith {
    /** 默认的除法精确度 */
    private static final int DEFAULT_SCALE = 10;

    /** 四舍五入最接近舍入模式 */
    private static final int ROUND_HALF_UP = BigDecimal.ROUND_HALF_UP;

    /**
     * Unlike the other methods, this starts from the exact binary value. For example, 0.1 becomes
     * 0.1000000000000000055511151231257827021181583404541015625 before trailing zeros are
     * stripped.
     */
    public static BigDecimal toBigDecimal(double v) {
        return new BigDecimal(v).stripTrailingZeros();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) returns
        // 0.3 where plain addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return 两个参数的差
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的积
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @param scale
     *            表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideWithScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // NaN or infinite inputs make the BigDecimal constructor throw NumberFormatException; a
        // zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, ROUND_HALF_UP).doubleValue();
    }

    /**
     * 普通除法将调用divideWithScale达到默认的精度
     */
    public static double divide(double v1, double v2) {
        return divideWithScale(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v
     *            需要四舍五入的数字
     * @param scale
     *            小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        // Dividing by 1 just rescales with HALF_UP on the decimal form, e.g. round(2.345, 2) gives
        // 2.35.
        return divideWithScale(v, 1, scale);
    }
}
