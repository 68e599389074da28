// Stand-in for the AgentWeb library (not served): a WebViewClient the app's middleware extends.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
