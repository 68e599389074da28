package app.stats.event

/**
 * 事件类型
 */
enum class AdAction {
    /**
     * 广告展示
     */
    SHOW,

    /**
     * 广告点击
     */
    CLICK,

    /**
     * 点击跳过广告
     */
    SKIPCLICK,

    /**
     * 点击关闭广告
     */
    CLOSECLICK,

    /**
     * 广告展示失败
     */
    ERROR,

    /**
     * 视频播放完毕
     */
    COMPLETE,

    /**
     * 视频播放中途点击关闭即没有播放完毕
     */
    NOTCOMPLETE,

    /**
     * 广告请求
     */
    REQUEST,
}
