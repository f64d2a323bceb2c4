package com.melvitra.www.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算（BigDecimal）
 */
public class DoubleUtil {

    /**
     * 除法默认保留的小数位数
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 减法 v1 - v2
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 除法 v1 / v2，保留 10 位小数，四舍五入
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法 v1 / v2，保留 scale 位小数，四舍五入（80 / 100 at scale 1 gives 0.8）。
     * A divisor of 0 gives 0 instead of throwing.
     *
     * @throws IllegalArgumentException if scale is negative
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (v2 == 0) {
            return 0;
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
