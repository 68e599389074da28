package app.date.lunar;

/**
 * Traditional almanac (黄历) tables. Stems and branches are indexed as in {@link LunarCalendar}
 * (甲 = 0, 子 = 0); directions are 正北 正东 正南 正西 东北 东南 西南 西北.
 */
public class AlmanacTables {
    /** 纳音 of each pair of the sixty cycle (甲子乙丑 = 0), without its element. */
    public static final String[] HUAJIA_NA_YIN = {"海中", "炉中", "大林", "路旁", "剑锋", "山头", "涧下", "城头",
            "白蜡", "杨柳", "泉中", "屋上", "霹雳", "松柏", "长流", "沙中", "山下", "平地", "壁上", "金箔", "覆灯",
            "天河", "大驿", "钗钏", "桑柘", "大溪", "沙中", "天上", "石榴", "大海"};
    /** Element by (stem number + branch number) % 5. */
    public static final String[] WU_XING = {"土", "木", "金", "水", "火"};
    /** Month branches; keys 2k and 2k + 1 share ZHI_SHEN_GROUP_(k + 1). */
    public static final String[] ZHI_SHEN_KEYS = {"子", "午", "丑", "未", "寅", "申", "卯", "酉", "辰", "戌", "巳", "亥"};
    /** Day branches from the 青龙 day of the month pair: index = position in ZHI_SHEN_NAMES. */
    public static final String[] ZHI_SHEN_GROUP_1 = branchesFrom(8);
    public static final String[] ZHI_SHEN_GROUP_2 = branchesFrom(10);
    public static final String[] ZHI_SHEN_GROUP_3 = branchesFrom(0);
    public static final String[] ZHI_SHEN_GROUP_4 = branchesFrom(2);
    public static final String[] ZHI_SHEN_GROUP_5 = branchesFrom(4);
    public static final String[] ZHI_SHEN_GROUP_6 = branchesFrom(6);
    /** The twelve duty gods; 青龙 明堂 金匮 天德 玉堂 司命 are the 黄道 ones. */
    public static final String[] ZHI_SHEN_NAMES = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂",
            "天牢", "玄武", "司命", "勾陈"};
    /** 财神 by stem / 2. */
    public static final String[] CAI_SHEN = {"东北", "西南", "正北", "正东", "正南"};
    /** 喜神 by stem % 5. */
    public static final String[] XI_SHEN = {"东北", "西北", "西南", "正南", "东南"};
    /** 福神, 阳贵 and 阴贵 by stem. */
    public static final String[] FU_SHEN = {"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "正西"};
    public static final String[] YANG_GUI = {"西南", "西南", "正西", "西北", "东北", "正北", "东北", "东北", "正东", "东南"};
    public static final String[] YIN_GUI = {"东北", "正北", "西北", "正西", "西南", "西南", "西南", "正南", "东南", "正东"};
    /** The 28 mansions from 角, each its quarter and name, e.g. 东方角木蛟. */
    public static final String[] XING_XIU = new String[28];
    /** Month branches; key i has JC12_GROUP_(i + 1). */
    public static final String[] JC12_KEYS = branchesFrom(0);
    /** Day branches from the month's own branch (建): index = position in JC12_NAMES. */
    public static final String[] JC12_GROUP_1 = branchesFrom(0);
    public static final String[] JC12_GROUP_2 = branchesFrom(1);
    public static final String[] JC12_GROUP_3 = branchesFrom(2);
    public static final String[] JC12_GROUP_4 = branchesFrom(3);
    public static final String[] JC12_GROUP_5 = branchesFrom(4);
    public static final String[] JC12_GROUP_6 = branchesFrom(5);
    public static final String[] JC12_GROUP_7 = branchesFrom(6);
    public static final String[] JC12_GROUP_8 = branchesFrom(7);
    public static final String[] JC12_GROUP_9 = branchesFrom(8);
    public static final String[] JC12_GROUP_10 = branchesFrom(9);
    public static final String[] JC12_GROUP_11 = branchesFrom(10);
    public static final String[] JC12_GROUP_12 = branchesFrom(11);
    public static final String[] JC12_NAMES = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    /** 胎神 place by day index % 5 (stem) and % 6 (branch). */
    public static final String[] TG = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    public static final String[] DZ = {"碓", "厕", "炉", "门", "栖", "床"};
    /** 彭祖百忌 by stem and by branch. */
    public static final String[] PENG_ZU_A = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃",
            "丁不剃头头必生疮", "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝",
            "壬不泱水更难提防", "癸不词讼理弱敌强"};
    public static final String[] PENG_ZU_B = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝",
            "卯不穿井水泉不香", "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠",
            "申不安床鬼祟入房", "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /**
     * 吉/凶 of the twelve hours (子 first) of day d at index ((d + 4) % 10) * 6 + ((d + 6) % 12) / 2:
     * an hour is 吉 when its duty god, counted from the day's 青龙 hour, is 黄道.
     */
    public static final String[] HOUR_EVIL_A = new String[60];

    static {
        String mansions = "角木蛟亢金龙氐土貉房日兔心月狐尾火虎箕水豹斗木獬牛金牛女土蝠虚日鼠危月燕室火猪壁水貐"
                + "奎木狼娄金狗胃土雉昴日鸡毕月乌觜火猴参水猿井木犴鬼金羊柳土獐星日马张月鹿翼火蛇轸水蚓";
        for (int i = 0; i < 28; i++) {
            XING_XIU[i] = "东方北方西方南方".substring(i / 7 * 2, i / 7 * 2 + 2) + mansions.substring(i * 3, i * 3 + 3);
        }
        int[] qingLong = {8, 10, 0, 2, 4, 6};
        for (int d = 0; d < 60; d++) {
            StringBuilder fates = new StringBuilder();
            for (int hour = 0; hour < 12; hour++) {
                int god = (hour - qingLong[d % 12 % 6] + 12) % 12;
                fates.append(god == 0 || god == 1 || god == 4 || god == 5 || god == 7 || god == 10 ? "吉" : "凶");
            }
            HOUR_EVIL_A[(d + 4) % 10 * 6 + (d + 6) % 12 / 2] = fates.toString();
        }
    }

    private static String[] branchesFrom(int start) {
        String[] branches = new String[12];
        for (int i = 0; i < 12; i++) {
            branches[i] = LunarCalendar.DZ[(start + i) % 12];
        }
        return branches;
    }

    /** The clash of a day or hour, e.g. 冲马(庚午) for 甲子, or 冲马 without the stem-branch. */
    public static String getChongDesc(int index, boolean withGanZhi) {
        String chong = "冲" + LunarCalendar.SHENGXIAO[(index + 6) % 12];
        return withGanZhi ? chong + "(" + LunarCalendar.formatIndex(index + 6) + ")" : chong;
    }

    /** 煞南 for 申子辰, 煞东 for 巳酉丑, 煞北 for 寅午戌, 煞西 for 亥卯未. */
    public static String getShaDesc(int index) {
        return "煞" + "南东北西".charAt(index % 12 % 4);
    }
}
