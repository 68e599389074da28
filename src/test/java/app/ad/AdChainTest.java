/*
 * Robolectric tests of the ad chain from configuration to display. Each test sets up the process
 * and SDK layer, loads a placement through one of the splash helpers, and records every AdListener
 * callback as a string such as "show TT" in events. Assertions then read those strings, the shown
 * dialog or the container views. The configuration either comes from fetchConfig, waited for on
 * the main looper, or is written straight into preferences under sp_key_ad_config before loading.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorromex.ad.core.newstemplate.BaiduTemplateView;
import com.dorromex.ad.core.textad.looperview.TextAdView;

import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;
import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.FreshProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.manager.AdManager;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import app.ad.action.AdActionHandler;
import app.ad.config.AdConfigCache;
import app.ad.splash2.SplashAdHelper;
import app.ad.splash2.SplashAdLoader;
import app.ad.splash2.SplashAdWithViewHelper;
import app.prefs2.PrefsHelper;
import app.startup.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    final List<String> events = new ArrayList<>();
    Activity activity;

    /**
     * Runs before every test: the process start and SDK initialisation come first, then a
     * Robolectric activity that setup() has taken through create, start and resume.
     */
    @Before
    public void setUp() throws Exception {
        FreshProcess.start();
        BaseApplication.instance.initSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each round so
     * queued callbacks run; if the condition still fails, the final assertTrue fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Loads a place as MainActivity does for its interstitial, recording the listener's calls. */
    void load(String placeId, boolean fullScreen) {
        new SplashAdHelper().showSplash(activity, request(placeId, fullScreen));
        // Idling the main looper runs whatever the helper queued on it, so listener calls made
        // that way are already in events when load returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each callback appends the event word and the platform, and fail and dismiss also append the
     * allFail flag, e.g. "fail GDT false" or "dismiss NULL true".
     */
    AdRequest request(String placeId, boolean fullScreen) {
        AdRequest request = new AdRequest();
        request.placeId = placeId;
        request.fullScreen = fullScreen;
        request.listener = new AdListener() {
            public void onShow(AdPlatform platform) {
                events.add("show " + platform);
            }

            public void onViewReady(View view, AdPlatform platform) {
                events.add("ready " + platform);
            }

            public void onClick(AdPlatform platform) {
                events.add("click " + platform);
            }

            public void onFail(AdPlatform platform, boolean allFail) {
                events.add("fail " + platform + " " + allFail);
            }

            public void onDismiss(AdPlatform platform, boolean allFail) {
                events.add("dismiss " + platform + " " + allFail);
            }
        };
        return request;
    }

    @Test
    public void configIsFetchedAndCached() throws Exception {
        // fetchConfig answers asynchronously, so the test polls until the cache holds a config
        // before reading places from it.
        AdManager.getInstance().fetchConfig();
        waitFor(() -> AdConfigCache.getInstance().config != null);
        assertEquals("splash", AdConfigCache.getInstance().getPlace("10023splashWR").getType());
        // the next start reads the stored copy
        AdConfigCache.instance = null;
        // With the singleton dropped, getInstance builds a new cache, so these lookups read the
        // stored copy instead of the one left in memory.
        assertTrue(AdConfigCache.getInstance().hasPlace("10023table4L"));
        assertEquals("h5", AdConfigCache.getInstance().getOperationData("10023operationLQ").get(0).getType());
    }

    /** The platforms the listener heard from. */
    String platforms() {
        // Keeps the text after the first space of each event, once each in first-seen order, then
        // clears events; "show TT" and "click TT" give "TT", while "dismiss NULL true" gives "NULL
        // true".
        StringBuilder platforms = new StringBuilder();
        for (String event : events) {
            String platform = event.substring(event.indexOf(' ') + 1);
            if (platforms.indexOf(platform) < 0) platforms.append(platform);
        }
        events.clear();
        return platforms.toString();
    }

    @Test
    public void interstitialIsChosenByPlace() throws Exception {
        AdManager.getInstance().fetchConfig();
        waitFor(() -> AdConfigCache.getInstance().config != null);
        // The place comes from the fetched config and is loaded full screen; its ad is expected in
        // a dialog served by TT.
        load("10023table4L", true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("TT", platforms());
    }

    @Test
    public void anInterstitialReportsItsShowItsClickAndItsClose() {
        // The config is lenient JSON with unquoted keys and single quotes, holding one place whose
        // only source is csj; that source reports itself as TT.
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:[{placeId:'t',type:'table',adList:[{adSource:'csj',sdkPlaceId:'t1'}]}]}");
        load("t", false);
        // Only the show is recorded right after load; no click happens until the test performs
        // one.
        assertEquals("show TT", events.get(0));
        assertFalse(events.contains("click TT"));
        events.clear();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the placeholder's ad text, under its close button
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Dismissing the dialog and then idling the looper delivers the close, which arrives as a
        // dismiss with platform NULL and allFail true, after the click.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("click TT", "dismiss NULL true"), events);
    }

    @Test
    public void nextSourceIsTriedInSortOrderAndAllFailWhenNoneIsLeft() {
        // Three places with two sources each: a has ids on both, b has an empty gdt id, and c has
        // empty ids on both.
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:["
                + "{placeId:'a',type:'table',adList:[{adSource:'csj',sdkPlaceId:'t1',sort:2},{adSource:'gdt',sdkPlaceId:'g1',sort:1}]},"
                + "{placeId:'b',type:'table',adList:[{adSource:'csj',sdkPlaceId:'t1',sort:2},{adSource:'gdt',sdkPlaceId:'',sort:1}]},"
                + "{placeId:'c',type:'table',adList:[{adSource:'baidu',sdkPlaceId:'',sort:2},{adSource:'gdt',sdkPlaceId:'',sort:1}]}]}");
        // gdt has sort 1 and csj sort 2; gdt is tried first and shows, so only GDT is heard.
        load("a", false);
        assertEquals("GDT", platforms());
        // With gdt's sdkPlaceId empty the chain goes on to csj, and TT is the only platform heard,
        // so the skipped source left no listener event.
        load("b", false);
        assertEquals("TT", platforms());
        // With no usable source left, the only event reports platform NULL and allFail true.
        load("c", false);
        assertEquals("NULL true", platforms());
    }

    @Test
    public void templateAndTextAdsShowInTheirContainers() {
        // Two places, a template and a text ad, each served by a single baidu source.
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:[{placeId:'10023templateED',type:'template',adList:[{adSource:'baidu',sdkPlaceId:'b1'}]},"
                + "{placeId:'10023text6S',type:'text',adList:[{adSource:'baidu',sdkPlaceId:'b4'}]}]}");
        AdRequest template = request("10023templateED", false);
        // The overlay starts GONE so the test can see showSplashWithView make it visible once the
        // template ad is in place.
        template.container = new FrameLayout(activity);
        View overlay = new View(activity);
        overlay.setVisibility(View.GONE);
        new SplashAdWithViewHelper().showSplashWithView(activity, overlay, template);
        AdRequest text = request("10023text6S", false);
        text.container = new FrameLayout(activity);
        new SplashAdLoader().showSplash(activity, text);
        // One idle after both loads runs whatever either of them queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Each ad view is added as child 0 of its own request's container.
        assertTrue(template.container.getChildAt(0) instanceof BaiduTemplateView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        TextAdView textAd = (TextAdView) text.container.getChildAt(0);
        assertTrue(textAd.looperView.getText().toString().startsWith("百度广告"));
        // closing the template ad hides its container and the overlay
        ((ViewGroup) template.container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, template.container.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void operationClickOpensTheH5Route() {
        // An h5 operation item carries the page to open; handleOperation is expected to start the
        // web view activity with that url in the "url" extra.
        AdBean.OperationData operation = new AdBean.OperationData();
        operation.type = "h5";
        operation.url = "http://127.0.0.1/h5/lucky.html";
        operation.title = "今日好运";
        AdActionHandler.getInstance().handleOperation(operation);
        // Robolectric's shadow application records started intents without running the activity,
        // so the test inspects the intent directly.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseAgentWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(operation.url, started.getStringExtra("url"));
    }
}
