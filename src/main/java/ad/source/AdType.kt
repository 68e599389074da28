package ad.source

/**
 * 广告类型
 */
enum class AdType {
    /**
     * 开屏广告
     */
    SPLASH,

    /**
     * 插屏广告(视频)
     */
    REWARDVIDEOAD,

    /**
     * 横幅广告
     */
    BANNER,

    /**
     * 插屏广告(图片)
     */
    INTERSTITIAL,

    /**
     * 原生广告
     */
    NATIVE, from,
}
