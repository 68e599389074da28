package app.push.callback;

/**
 * 推送监听 设置后才处理通知点击
 */
public interface PushCallback {
}
