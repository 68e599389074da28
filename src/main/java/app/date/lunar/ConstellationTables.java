package app.date.lunar;

/**
 * The twelve signs by the Gregorian month (0-based) in which each begins.
 */
public class ConstellationTables {
    /** The sign that begins in month m: 0 水瓶座 (from January 20) .. 11 摩羯座 (from December 22). */
    public static final String[] CONSTELLATION = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of CONSTELLATION[m] in month m; earlier days belong to the previous sign. */
    public static final int[] CONSTELLATION_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
}
