package app.stats.event

import ad.source.AdPlatform
import ad.source.AdType

/**
 * Reports ad events for the individual ad slots.
 */
class AdEventTracker : EventReporter() {

    /**
     * Single shared tracker. Holder is initialised once, on first access.
     */
    private object Holder {
        val instance = AdEventTracker()
    }

    companion object {
        @JvmField
        val instance = Holder.instance

        @JvmField
        val INSTANCE = instance

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 天气广告
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adType 广告样式类型
     * @param adPosition 页面广告位置
     */
    fun weatherItem(
        adPlatform: AdPlatform,
        adAction: AdAction,
        adType: AdType,
        adPosition: Int
    ) {
        // Value reads type_page_slot_position_action. For example NATIVE, position 2, SHOW gives
        // NATIVE_WEATHER_ITEM_2_SHOW. The key is WEATHER_ followed by the platform's string form.
        val value = "${adType.name}_WEATHER_ITEM_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("WEATHER")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 天气楼层广告(左下角)
     * @param adAction 广告行为事件类型
     */
    fun weatherRightSuspension(adAction: AdAction) {
        // Platform is always AdPlatform.official here. The type segment is the AdType.from
        // constant and the position segment is N.
        val value = "${AdType.from}_WEATHER_RIGHTSUSPENSION_N_$adAction"
        reportNew(
            key = StringBuilder()
                .append("WEATHER")
                .append('_')
                .append(AdPlatform.official)
                .toString(), value = value
        )
    }

    /**
     * 天气景点悬浮广告
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     */
    fun weatherSuspension(adPlatform: AdPlatform, adAction: AdAction) {
        // Type is fixed to NATIVE, so only platform and action vary.
        val value = "${AdType.NATIVE}_WEATHER_SUSPENSION_N_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("WEATHER")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 生活指数广告
     * @param adAction 广告行为事件类型
     * @param adPosition 页面广告位置
     */
    fun weatherLiving(adAction: AdAction, adPosition: Int = -1) {
        // The default -1 is written as N, giving from_WEATHER_LIVING_N_CLICK. Any other position
        // is written as its number.
        val value = "${AdType.from}_WEATHER_LIVING_${if (adPosition == -1) "N" else adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("WEATHER")
                .append('_')
                .append(AdPlatform.official)
                .toString(), value = value
        )
    }

    /**
     * 开屏广告
     * @param key 平台标识
     * @param adAction 广告行为事件类型
     */
    fun splash(key: AdPlatform, adAction: AdAction) {
        // The key prefix is K_AD_SPLASH rather than a page name. SHOW gives
        // SPLASH_SPLASH_N_N_SHOW.
        val value = "${AdType.SPLASH}_SPLASH_N_N_${adAction}"
        reportNew(
            key = StringBuilder()
                .append("K_AD_SPLASH")
                .append('_')
                .append(key)
                .toString(), value = value
        )
    }

    /**
     * 主页弹窗
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     * @param adType 广告样式类型
     */
    fun mainPopup(
        adPlatform: AdPlatform,
        adType: AdType,
        adAction: AdAction,
        adPosition: Int
    ) {
        // Position 0 maps to POP and 1 to EXIT. Any other value leaves the segment empty, for
        // example NATIVE_MAIN__N_SHOW.
        val typeName = when (adPosition) {
            0 -> "POP"
            1 -> "EXIT"
            else -> {
                ""
            }
        }
        val value =
            "${adType}_MAIN_${typeName}_N_${adAction}"
        reportNew(
            key = StringBuilder()
                .append("MAIN")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 预警底部广告
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     */
    fun rainWarning(adPlatform: AdPlatform, adAction: AdAction) {
        // The key prefix is K_RAIN_WARNING and the type is fixed to NATIVE.
        val value = "${AdType.NATIVE}_WARNING_BOTTOM_N_${adAction}"
        reportNew(
            key = StringBuilder()
                .append("K_RAIN_WARNING")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历悬浮广告(左下角,插屏样式广告，点击后需要设置adType)
     * @param adPlatform 平台标识
     * @param adType 广告样式类型
     * @param adAction 广告行为事件类型
     */
    fun calendarSuspend(adPlatform: AdPlatform, adType: AdType, adAction: AdAction) {
        // adType is passed in rather than fixed, so the caller sets the style that was actually
        // shown.
        val value = "${adType}_CALENDAR_SUSPEND_N_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历顶部广告位
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param isPicture 0 为顶部位置，其他为底部位置
     * @param adPosition 广告位置
     */
    fun calendarAstro(
        adPlatform: AdPlatform,
        adAction: AdAction,
        isPicture: Int,
        adPosition: Int
    ) {
        // isPicture 0 selects ASTRO and any other value selects ASTROBOTTOM. For example 1,
        // position 3, SHOW gives NATIVE_CALENDAR_ASTROBOTTOM_3_SHOW.
        val typeName = if (isPicture == 0) "ASTRO" else "ASTROBOTTOM"
        val value = "${AdType.NATIVE}_CALENDAR_${typeName}_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历中间信息流广告位
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun calendarNews(adPlatform: AdPlatform, adAction: AdAction, adPosition: Int) {
        // Type is fixed to NATIVE and the position is written as given.
        val value = "${AdType.NATIVE}_CALENDAR_NEWS_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历周公解梦广告位
     * @param adPlatform 平台标识
     * @param adType 广告样式类型
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun calendarZhougong(
        adPlatform: AdPlatform,
        adType: AdType,
        adAction: AdAction,
        adPosition: Int
    ) {
        val value =
            "${adType}_CALENDAR_ZHOUGONGBOTTOM_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历吉神运势广告位,如果adPosition传入-1，则为兜底广告
     * @param adPlatform 平台标识
     * @param adType 广告样式类型
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun calendarJolly(
        adPlatform: AdPlatform,
        adType: AdType,
        adAction: AdAction,
        adPosition: Int
    ) {
        // -1 marks the fallback ad and is written as N, which matches the value
        // calendarJollyDefault produces.
        val value =
            "${adType}_CALENDAR_JOLLY_${if (adPosition == -1) "N" else adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 日历吉神运势广告位(兜底广告)
     * @param adPlatform 平台标识
     * @param adType 广告样式类型
     * @param adAction 广告行为事件类型
     */
    fun calendarJollyDefault(
        adPlatform: AdPlatform,
        adType: AdType,
        adAction: AdAction
    ) {
        // Produces the same value as calendarJolly with adPosition -1.
        val value =
            "${adType}_CALENDAR_JOLLY_N_${adAction.name}"
        reportNew(key = StringBuilder()
            .append("CALENDAR")
            .append('_')
            .append(adPlatform)
            .toString(), value = value)
    }

    /**
     * 日历吉神运势广告位置（底部）
     * @param adPlatform 平台标识
     * @param adType 广告样式类型
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun calendarJollyBottom(
        adPlatform: AdPlatform,
        adType: AdType,
        adAction: AdAction,
        adPosition: Int
    ) {
        val value =
            "${adType}_CALENDAR_JOLLYBOTTOM_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("CALENDAR")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 黄历大图广告位
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun almanacBig(adAction: AdAction, adPosition: Int) {
        // Platform is fixed to official and the type to AdType.from. The position is written
        // unchanged, including -1.
        val value = "${AdType.from}_ALMANAC_BIG_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("ALMANAC")
                .append('_')
                .append(AdPlatform.official)
                .toString(), value = value
        )
    }

    /**
     * 黄历天气广告
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun almanacItem(adPlatform: AdPlatform, adAction: AdAction, adPosition: Int) {
        val value = "${AdType.NATIVE}_ALMANAC_ITEM_${adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("ALMANAC")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 黄历自定义广告位
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置
     */
    fun almanacCustom(adPlatform: AdPlatform, adAction: AdAction, adPosition: Int = -1) {
        // The default -1 is written as N, for example from_ALMANAC_CUSTOM_N_SHOW.
        val value =
            "${AdType.from}_ALMANAC_CUSTOM_${if (adPosition == -1) "N" else adPosition}_${adAction.name}"
        reportNew(
            key = StringBuilder()
                .append("ALMANAC")
                .append('_')
                .append(adPlatform)
                .toString(), value = value
        )
    }

    /**
     * 广告事件(无专属位置的广告位)
     * @param adPlatform 平台标识
     * @param adAction 广告行为事件类型
     * @param adPosition 广告位置, -1 记为 N
     */
    @JvmOverloads
    fun track(adPlatform: AdPlatform, adAction: AdAction, adPosition: Int = -1) {
        val value = "${AdType.NATIVE}_ITEM_${if (adPosition == -1) "N" else adPosition}_${adAction.name}"
        reportNew(key = "AD_$adPlatform", value = value)
    }

    /**
     * 大字版广告
     * @param adPosition 广告位置
     * @param adAction 广告行为事件类型
     */
    fun massTab(adPosition: Int, adAction: AdAction) {
        // Sent via reportApp, so the id is ID_APP rather than ID_AD_NEW. The key is K_MASS_TAB
        // with no platform. Position 1 with CLICK gives V_TAB_M_AD1_CLICK.
        val value = "V_TAB_M_AD${adPosition}_${adAction.name}"
        reportApp(
            key = StringBuilder()
                .append("K_MASS_TAB")
                .toString(), value = value
        )
    }
}
