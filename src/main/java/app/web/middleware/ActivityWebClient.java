/*
 * AgentWeb web-client middleware that keeps a final reference to its activity and overrides no
 * methods of its own.
 */
package app.web.middleware;

import com.just.agentweb.MiddlewareWebClientBase;
import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;

public class ActivityWebClient extends MiddlewareWebClientBase {

    public final BaseAgentWebViewActivity activity;

    public ActivityWebClient(BaseAgentWebViewActivity baseAgentWebViewActivity) {
        activity = baseAgentWebViewActivity;
    }

}
