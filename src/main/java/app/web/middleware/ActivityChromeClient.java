/*
 * AgentWeb chrome middleware: for each received page title, it first runs the base handling, then
 * passes the WebView and title to the activity's onWebTitleReceived.
 */
package app.web.middleware;

import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;
import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;

public class ActivityChromeClient extends MiddlewareWebChromeBase {

    public final BaseAgentWebViewActivity activity;

    public ActivityChromeClient(BaseAgentWebViewActivity baseAgentWebViewActivity) {
        activity = baseAgentWebViewActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.onWebTitleReceived(view, title);
    }
}
