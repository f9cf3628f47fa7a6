/*
 * Tests the plugin under Robolectric by playing both the Flutter engine and Dart with a
 * hand-written messenger. The messenger records each handler that a channel registers and each
 * call sent to Dart, as "channel/method". Each test calls the recorded handler directly, as Dart
 * would, then reads back the config that the SDK singleton kept and checks its settings by setter
 * name and its custom views. Tap listeners and child views are fired by hand to check what reaches
 * Dart and in what order. The xhdpi qualifier gives density 2, so every dp or sp value is expected
 * back doubled in pixels.
 */
package com.valvaro.flutter_shanyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Plays the Flutter engine and Dart: attaches the plugin, sends Dart's calls, reads what Dart receives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class FlutterShanyanPluginTest {

    /**
     * JUnit builds a new instance for each test, so these fields start fresh. The SDK singleton
     * does not: it keeps the config from the last send.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final FlutterShanyanPlugin plugin = new FlutterShanyanPlugin();
    /**
     * Kept in arrival order; the tests compare the whole list, so an extra, missing or reordered
     * call to Dart fails them.
     */
    private final List<String> toDart = new ArrayList<>();
    /**
     * Keyed by channel name. Detaching stores null here rather than removing the key.
     */
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final BinaryMessenger dart = new BinaryMessenger() {
        @Override
        public void send(String channel, MethodCall call) {
            toDart.add(channel + "/" + call.method);
        }

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            handlers.put(channel, handler);
        }
    };
    private final FlutterPluginBinding binding = new FlutterPluginBinding(context, dart);

    @Before
    public void attach() {
        // Runs before each test, so the handler for "flutter_shanyan" is registered before call()
        // looks it up; without it, that lookup gives null and the test throws.
        plugin.onAttachedToEngine(binding);
    }

    /**
     * The Result records each answer, and the size check fails a handler that answers twice or
     * never. A success with a null result reads "success null", because string concatenation
     * prints null as "null".
     */
    private String call(String method, Object arguments) {
        List<String> answers = new ArrayList<>();
        handlers.get("flutter_shanyan").onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add("success " + result);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    /**
     * Reads the config straight after the send. The singleton keeps only the latest config, so
     * this is the one that this call produced.
     */
    private ShanYanUIConfig sendSettings(Map<String, Object> settings) {
        assertEquals("success null", call("setAuthThemeConfig", settings));
        return OneKeyLoginManager.getInstance().getAuthThemeConfig();
    }

    /**
     * One entry of "privacyList" in the shape that Dart sends it, a map with "name" and "url".
     */
    private static Map<String, Object> privacy(String name, String url) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("url", url);
        return entry;
    }

    @Test
    public void settingsFromDartReachTheSdk() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("navBarTitle", "登录");
        settings.put("navBarColor", 0xFF3366CCL); // Dart sends a colour beyond 31 bits as a long
        settings.put("statusBarHidden", true);
        settings.put("logoWidth", 80);
        settings.put("logoImage", "assets/logo.png");
        settings.put("privacyList", List.of(privacy("用户协议", "https://example.com/terms"), privacy("隐私政策", "https://example.com/privacy")));
        settings.put("privacyTextList", List.of("同意", "和"));

        Map<String, Object> given = sendSettings(settings).getSettings();

        assertEquals("登录", given.get("setNavText"));
        // The long 0xFF3366CCL comes back as the int with the same 32 bits, which is negative as
        // an int.
        assertEquals(0xFF3366CC, given.get("setNavColor"));
        assertEquals(true, given.get("setStatusBarHidden"));
        assertEquals(80, given.get("setLogoWidth"));
        assertEquals(8, ((Drawable) given.get("setLogoImgPath")).getIntrinsicWidth()); // 4 px asset at xhdpi
        assertEquals(List.of("用户协议", "https://example.com/terms"), given.get("setAppPrivacyOne"));
        assertEquals(List.of("隐私政策", "https://example.com/privacy"), given.get("setAppPrivacyTwo"));
        // Only two entries were sent, so the setter for a third is expected not to be called.
        assertFalse(given.containsKey("setAppPrivacyThree"));
        // Only two texts were sent, and the five-argument setter is expected to receive them
        // padded with empty strings.
        assertEquals(List.of("同意", "和", "", "", ""), given.get("setPrivacyText"));
    }

    @Test
    public void customViewsReportTheirTapsToDart() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("navRightBtnHidden", false);
        settings.put("navRightBtnTitle", "帮助");
        settings.put("otherLinkHidden", false);
        settings.put("otherLinkSize", 18);
        settings.put("thirdPartyHidden", false);
        settings.put("qqHidden", true);
        settings.put("thirdPartyIconWidth", 30);
        settings.put("thirdPartyOffsetY", 100);

        // Expected in this order: the nav-bar button, the other-login link, then the third-party
        // row.
        List<ShanYanUIConfig.CustomView> views = sendSettings(settings).getCustomViews();
        assertEquals(3, views.size());

        ShanYanUIConfig.CustomView navRight = views.get(0);
        assertEquals("帮助", ((TextView) navRight.view).getText().toString());
        assertEquals(30f, ((TextView) navRight.view).getTextSize(), 0.01f); // unsent: 15 sp at xhdpi
        // Calls the listener as the SDK would on a tap; this adds the first entry of toDart.
        navRight.listener.onClick(context, navRight.view);

        ShanYanUIConfig.CustomView otherLink = views.get(1);
        assertEquals(36f, ((TextView) otherLink.view).getTextSize(), 0.01f); // 18 sp at xhdpi
        otherLink.listener.onClick(context, otherLink.view);

        View row = views.get(2).view;
        // The row itself has no listener; its taps come from the click listeners on its child
        // layouts, fired below with performClick.
        assertNull(views.get(2).listener);
        assertEquals(View.GONE, row.findViewById(R.id.qq_layout).getVisibility());
        // With QQ hidden only one icon is left, so the gap between the icons is expected to be
        // gone too.
        assertEquals(View.GONE, row.findViewById(R.id.gap).getVisibility());
        // 30 dp at density 2 gives 60 px.
        assertEquals(60, row.findViewById(R.id.wechat_image).getLayoutParams().width);
        RelativeLayout.LayoutParams placed = (RelativeLayout.LayoutParams) row.getLayoutParams();
        // A thirdPartyOffsetY of 100 dp becomes a 200 px top margin. A rule value of 0 means no
        // bottom alignment was set.
        assertEquals(200, placed.topMargin);
        assertEquals(0, placed.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        row.findViewById(R.id.wechat_layout).performClick();

        assertEquals(List.of("flutter_shanyan/onNavRightBtnClicked", "flutter_shanyan/onOtherLinkClicked",
                "flutter_shanyan/onWechatLoginClicked"), toDart);
    }

    @Test
    public void thirdPartyRowWithBottomOffsetStaysAnchoredToTheBottom() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("thirdPartyHidden", false);
        settings.put("wechatHidden", true);
        settings.put("thirdPartyOffsetY", 100);
        settings.put("thirdPartyBottomOffsetY", 40);

        // Nothing else was sent, so the row is expected to be the only custom view.
        View row = sendSettings(settings).getCustomViews().get(0).view;
        RelativeLayout.LayoutParams placed = (RelativeLayout.LayoutParams) row.getLayoutParams();
        // Both offsets are sent, and the bottom one wins: no top margin, and 40 dp becomes an 80
        // px bottom margin with the row aligned to the parent's bottom.
        assertEquals(0, placed.topMargin);
        assertEquals(80, placed.bottomMargin);
        assertTrue(placed.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        assertEquals(View.GONE, row.findViewById(R.id.gap).getVisibility());
        // WeChat is hidden, so the tap goes to the QQ layout, and only its call is expected to
        // reach Dart.
        row.findViewById(R.id.qq_layout).performClick();

        assertEquals(List.of("flutter_shanyan/onQQLoginClicked"), toDart);
    }

    @Test
    public void unsentSettingsSetNothing() {
        ShanYanUIConfig empty = sendSettings(new HashMap<>());
        assertTrue(empty.getSettings().isEmpty());
        assertTrue(empty.getCustomViews().isEmpty());

        // A width sent without a height is expected not to call the two-value checkbox setter.
        assertFalse(sendSettings(Map.of("checkboxWidth", 20)).getSettings().containsKey("setCheckBoxWH"));
    }

    @Test
    public void unknownMethodAnswersNotImplementedAndDetachingStopsTheCalls() {
        assertEquals("notImplemented", call("getPhoneInfo", null));

        plugin.onDetachedFromEngine(binding);
        // Detaching stores a null handler in the map, so the channel no longer answers Dart.
        assertNull(handlers.get("flutter_shanyan"));
    }
}
