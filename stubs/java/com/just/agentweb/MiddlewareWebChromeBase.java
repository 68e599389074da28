// Stand-in for the AgentWeb library (not served): a WebChromeClient the app's middleware extends.
package com.just.agentweb;

import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
