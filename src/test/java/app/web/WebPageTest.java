/*
 * Starts the web page activity with a url extra and checks that the WebView loads exactly that
 * url. It also checks that a title reported through the WebChromeClient is copied into the title
 * bar.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void opensTheUrlGivenAndShowsThePageTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseAgentWebViewActivity.class)
                .putExtra("url", "http://www.provider.example/user/app");
        BaseAgentWebViewActivity activity = Robolectric.buildActivity(BaseAgentWebViewActivity.class, intent).setup().get();
        assertEquals("http://www.provider.example/user/app", shadowOf(activity.webView).getLastLoadedUrl());

        // Calls the chrome client directly because Robolectric's WebView does not load real pages,
        // so no title would arrive on its own.
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "用户协议");
        assertEquals("用户协议", activity.titleBar.titleView.getText().toString());
    }
}
