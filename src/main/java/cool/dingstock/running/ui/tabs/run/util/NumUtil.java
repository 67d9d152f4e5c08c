package cool.dingstock.running.ui.tabs.run.util;

import java.text.DecimalFormat;

/**
 * 数字相关工具类
 */
public class NumUtil {

    private NumUtil() {
    }

    /**
     * 格式化数值
     *
     * @param value 要格式化的数值
     * @return 格式化后的字符串
     */
    public static String FormatFloat(float value) {
        // 如果为0，则直接返回"0"
        if (value == 0) {
            // Both 0 and -0 compare equal to 0 here.
            return "0";
        }
        // 判断是否<=1，以决定格式化模式
        DecimalFormat df = value <= 1 ? new DecimalFormat("0.00") : new DecimalFormat("0.0");
        // Values up to 1, including negatives, keep two decimals: 0.456 gives "0.46" and 3.456
        // gives "3.5".
        return df.format(value);
    }

    /**
     * 取整
     *
     * @param useNewImpl 为 true 时按格式取整，否则直接截断小数部分
     * @param value      要取整的数值
     * @return 取整后的字符串
     */
    public static String FormatRoundUp(boolean useNewImpl, float value) {
        if (useNewImpl) {
            // Rounds to the nearest integer, with ties going to even: 2.5 gives "2" and 3.5 gives
            // "4".
            DecimalFormat format = new DecimalFormat("######0");
            return format.format(value);
        }
        // Truncates toward zero: 2.7 gives "2" and -2.7 gives "-2".
        return String.valueOf(Float.valueOf(value).intValue());
    }
}
