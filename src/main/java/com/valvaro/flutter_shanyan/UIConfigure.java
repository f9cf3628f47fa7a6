/*
 * Turns a style map sent over a Flutter method channel into a ShanYanUIConfig for the SDK's
 * authorization screen. The map constructor copies each known key into a nullable field.
 * getUIConfig then pushes only the fields that were sent into a ShanYanUIConfig.Builder, so
 * anything missing keeps the SDK default. getUIConfig also builds up to three extra views: a
 * right-hand navigation-bar text button and an alternative-login text link, both created in code,
 * and a WeChat/QQ row inflated from icon_button. Their clicks go back through the given
 * MethodChannel as onNavRightBtnClicked, onOtherLinkClicked, onWechatLoginClicked or
 * onQQLoginClicked, each with null arguments.
 */
package com.valvaro.flutter_shanyan;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

/**
 * Every field is a boxed type, so null means the key was absent from the map, and getUIConfig
 * treats null as "leave this setting alone".
 */
class UIConfigure {

    /**
     * Like the other image fields, this holds a name that is resolved through
     * UnifiedAssets.getDrawable only when getUIConfig runs, not when the map is parsed.
     */
    String backgroundImage;

    /**
     * Only reaches the SDK through setTextSizeIsdp; the custom views built in getUIConfig always
     * size their text in sp, whatever this says.
     */
    Boolean textSizeUseDp;
    Boolean statusBarHidden;

    Boolean navBarHidden;
    Boolean navBarTransparent;
    Integer navBarColor;
    String navBarTitle;
    Integer navBarTextColor;
    Integer navBarTextSize;
    Boolean navBarTextBold;

    String navReturnImage;
    Integer navReturnBtnWidth;
    Integer navReturnBtnHeight;
    Integer navReturnBtnOffsetX;
    Boolean navReturnHidden;

    String navRightBtnTitle;
    Integer navRightBtnTextColor;
    Integer navRightBtnTextSize;
    /**
     * Unlike the SDK-backed hidden flags, null here means the button is never created; only an
     * explicit false adds it. otherLinkHidden and thirdPartyHidden follow the same rule.
     */
    Boolean navRightBtnHidden;

    Boolean logoHidden;
    String logoImage;
    Integer logoWidth;
    Integer logoHeight;
    Integer logoOffsetY;

    Integer numberColor;
    Integer numberSize;
    Boolean numberBold;
    Integer numberOffsetY;

    String loginBtnText;
    Integer loginBtnTextColor;
    Integer loginBtnTextSize;
    String loginBtnImage;
    Integer loginBtnWidth;
    Integer loginBtnHeight;
    Integer loginBtnOffsetY;

    /**
     * Each entry is a map that should hold String values under "name" and "url"; only the first
     * three entries are used.
     */
    List<Map> privacyList;
    /**
     * Up to five text segments for the privacy sentence; getUIConfig pads the missing ones with
     * empty strings.
     */
    List<String> privacyTextList;
    Boolean operatorPrivacyAtLast;
    Boolean privacySmhHidden;
    Boolean privacyUnderline;
    /**
     * When present it must hold at least two colors, because index 0 and index 1 are both read.
     */
    List<Integer> privacyTextColor;
    Integer privacyTextSize;
    Boolean privacyTextAlignLeft;
    Boolean privacyAlignCenter;
    Integer privacyOffsetBottomY;
    Integer privacyOffsetX;
    Integer privacyOffsetY;

    Boolean checkboxHidden;
    Boolean privacyChecked;
    Integer checkboxWidth;
    Integer checkboxHeight;
    String checkedImage;
    String uncheckedImage;
    Integer checkboxOffsetX;
    Integer checkboxOffsetY;
    String uncheckedTip;

    Boolean sloganHidden;
    Integer sloganTextColor;
    Integer sloganTextSize;
    Boolean sloganTextBold;
    Integer sloganOffsetY;

    Boolean sySloganHidden;

    Boolean otherLinkHidden;
    Boolean otherLinkAlignCenter;
    String otherLinkText;
    Integer otherLinkColor;
    Integer otherLinkSize;
    Integer otherLinkOffsetY;
    Integer otherLinkOffsetX;

    Boolean thirdPartyHidden;
    Boolean thirdPartyAlignCenter;
    Integer thirdPartyOffsetY;
    /**
     * When set, this takes precedence over thirdPartyOffsetY and keeps the third-party row pinned
     * to the parent's bottom.
     */
    Integer thirdPartyBottomOffsetY;
    Integer thirdPartyOffsetX;
    /**
     * The icon width and height apply to both the WeChat and QQ icons; likewise, the title size
     * and color below style both titles.
     */
    Integer thirdPartyIconWidth;
    Integer thirdPartyIconHeight;
    Integer thirdPartyTitleSize;
    Integer thirdPartyTitleColor;

    /**
     * Hiding either the WeChat or the QQ entry also hides the gap view they share in the inflated
     * layout.
     */
    Boolean wechatHidden;
    String wechatTitle;
    String wechatImage;

    Boolean qqHidden;
    String qqTitle;
    String qqImage;

    /**
     * Leaves every field null, so getUIConfig on such an instance only calls build on an untouched
     * builder and adds no custom views.
     */
    public UIConfigure() {
    }

    /**
     * Keys that the map does not hold, and keys not named below, are simply ignored; nothing is
     * validated here beyond the type conversion.
     */
    public UIConfigure(Map<String, Object> uiConfigureMap) {

        // Round-tripping through a JSON string yields a fastjson JSONObject whose typed getters
        // convert each value to the field's type and return null for a missing key.
        JSONObject uiConfigMap = JSON.parseObject(JSON.toJSONString(uiConfigureMap));

        backgroundImage = uiConfigMap.getString("backgroundImage");

        textSizeUseDp = uiConfigMap.getBoolean("textSizeUseDp");
        statusBarHidden = uiConfigMap.getBoolean("statusBarHidden");

        navBarHidden = uiConfigMap.getBoolean("navBarHidden");
        navBarTransparent = uiConfigMap.getBoolean("navBarTransparent");
        navBarColor = uiConfigMap.getInteger("navBarColor");
        navBarTitle = uiConfigMap.getString("navBarTitle");
        navBarTextColor = uiConfigMap.getInteger("navBarTextColor");
        navBarTextSize = uiConfigMap.getInteger("navBarTextSize");
        navBarTextBold = uiConfigMap.getBoolean("navBarTextBold");

        navReturnImage = uiConfigMap.getString("navReturnImage");
        navReturnBtnWidth = uiConfigMap.getInteger("navReturnBtnWidth");
        navReturnBtnHeight = uiConfigMap.getInteger("navReturnBtnHeight");
        navReturnBtnOffsetX = uiConfigMap.getInteger("navReturnBtnOffsetX");
        navReturnHidden = uiConfigMap.getBoolean("navReturnHidden");

        navRightBtnTitle = uiConfigMap.getString("navRightBtnTitle");
        navRightBtnTextColor = uiConfigMap.getInteger("navRightBtnTextColor");
        navRightBtnTextSize = uiConfigMap.getInteger("navRightBtnTextSize");
        navRightBtnHidden = uiConfigMap.getBoolean("navRightBtnHidden");

        logoHidden = uiConfigMap.getBoolean("logoHidden");
        logoImage = uiConfigMap.getString("logoImage");
        logoWidth = uiConfigMap.getInteger("logoWidth");
        logoHeight = uiConfigMap.getInteger("logoHeight");
        logoOffsetY = uiConfigMap.getInteger("logoOffsetY");

        numberColor = uiConfigMap.getInteger("numberColor");
        numberSize = uiConfigMap.getInteger("numberSize");
        numberBold = uiConfigMap.getBoolean("numberBold");
        numberOffsetY = uiConfigMap.getInteger("numberOffsetY");

        loginBtnText = uiConfigMap.getString("loginBtnText");
        loginBtnTextColor = uiConfigMap.getInteger("loginBtnTextColor");
        loginBtnTextSize = uiConfigMap.getInteger("loginBtnTextSize");
        loginBtnImage = uiConfigMap.getString("loginBtnImage");
        loginBtnWidth = uiConfigMap.getInteger("loginBtnWidth");
        loginBtnHeight = uiConfigMap.getInteger("loginBtnHeight");
        loginBtnOffsetY = uiConfigMap.getInteger("loginBtnOffsetY");

        // Lists are read only when the key is present, because getJSONArray gives null for a
        // missing key and toJavaList would then be called on null.
        if (uiConfigMap.get("privacyList") != null)
            privacyList = uiConfigMap.getJSONArray("privacyList").toJavaList(Map.class);

        if (uiConfigMap.get("privacyTextList") != null)
            privacyTextList = uiConfigMap.getJSONArray("privacyTextList").toJavaList(String.class);

        operatorPrivacyAtLast = uiConfigMap.getBoolean("operatorPrivacyAtLast");
        privacySmhHidden = uiConfigMap.getBoolean("privacySmhHidden");
        privacyUnderline = uiConfigMap.getBoolean("privacyUnderline");
        if (uiConfigMap.get("privacyTextColor") != null)
            privacyTextColor = uiConfigMap.getJSONArray("privacyTextColor").toJavaList(Integer.class);
        privacyTextSize = uiConfigMap.getInteger("privacyTextSize");
        privacyTextAlignLeft = uiConfigMap.getBoolean("privacyTextAlignLeft");
        privacyAlignCenter = uiConfigMap.getBoolean("privacyAlignCenter");
        privacyOffsetBottomY = uiConfigMap.getInteger("privacyOffsetBottomY");
        privacyOffsetX = uiConfigMap.getInteger("privacyOffsetX");
        privacyOffsetY = uiConfigMap.getInteger("privacyOffsetY");

        checkboxHidden = uiConfigMap.getBoolean("checkboxHidden");
        privacyChecked = uiConfigMap.getBoolean("privacyChecked");
        checkboxWidth = uiConfigMap.getInteger("checkboxWidth");
        checkboxHeight = uiConfigMap.getInteger("checkboxHeight");
        checkedImage = uiConfigMap.getString("checkedImage");
        uncheckedImage = uiConfigMap.getString("uncheckedImage");
        checkboxOffsetX = uiConfigMap.getInteger("checkboxOffsetX");
        checkboxOffsetY = uiConfigMap.getInteger("checkboxOffsetY");
        uncheckedTip = uiConfigMap.getString("uncheckedTip");

        sloganHidden = uiConfigMap.getBoolean("sloganHidden");
        sloganTextColor = uiConfigMap.getInteger("sloganTextColor");
        sloganTextSize = uiConfigMap.getInteger("sloganTextSize");
        sloganTextBold = uiConfigMap.getBoolean("sloganTextBold");
        sloganOffsetY = uiConfigMap.getInteger("sloganOffsetY");

        sySloganHidden = uiConfigMap.getBoolean("sySloganHidden");

        otherLinkHidden = uiConfigMap.getBoolean("otherLinkHidden");
        otherLinkAlignCenter = uiConfigMap.getBoolean("otherLinkAlignCenter");
        otherLinkText = uiConfigMap.getString("otherLinkText");
        otherLinkColor = uiConfigMap.getInteger("otherLinkColor");
        otherLinkSize = uiConfigMap.getInteger("otherLinkSize");
        otherLinkOffsetY = uiConfigMap.getInteger("otherLinkOffsetY");
        otherLinkOffsetX = uiConfigMap.getInteger("otherLinkOffsetX");

        thirdPartyHidden = uiConfigMap.getBoolean("thirdPartyHidden");
        thirdPartyAlignCenter = uiConfigMap.getBoolean("thirdPartyAlignCenter");
        thirdPartyOffsetY = uiConfigMap.getInteger("thirdPartyOffsetY");
        thirdPartyBottomOffsetY = uiConfigMap.getInteger("thirdPartyBottomOffsetY");
        thirdPartyOffsetX = uiConfigMap.getInteger("thirdPartyOffsetX");
        thirdPartyIconWidth = uiConfigMap.getInteger("thirdPartyIconWidth");
        thirdPartyIconHeight = uiConfigMap.getInteger("thirdPartyIconHeight");
        thirdPartyTitleSize = uiConfigMap.getInteger("thirdPartyTitleSize");
        thirdPartyTitleColor = uiConfigMap.getInteger("thirdPartyTitleColor");

        wechatHidden = uiConfigMap.getBoolean("wechatHidden");
        wechatTitle = uiConfigMap.getString("wechatTitle");
        wechatImage = uiConfigMap.getString("wechatImage");

        qqHidden = uiConfigMap.getBoolean("qqHidden");
        qqTitle = uiConfigMap.getString("qqTitle");
        qqImage = uiConfigMap.getString("qqImage");

    }

    /**
     * The context is used to create and inflate the custom views, and the channel is captured by
     * their click listeners, so it is the channel that every later tap reports to.
     */
    public ShanYanUIConfig getUIConfig(Context context, MethodChannel channel) {

        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();

        // Each image name goes through UnifiedAssets.getDrawable, and the result is handed to the
        // matching ImgPath setter of the builder.
        if (backgroundImage != null)
            builder.setAuthBGImgPath(UnifiedAssets.getDrawable(backgroundImage));

        // Every setter from here on sits behind a null check, so a key missing from the map never
        // overrides the SDK's own default.
        if (textSizeUseDp != null) builder.setTextSizeIsdp(textSizeUseDp);
        if (statusBarHidden != null) builder.setStatusBarHidden(statusBarHidden);

        if (navBarHidden != null) builder.setAuthNavHidden(navBarHidden);
        if (navBarTransparent != null) builder.setAuthNavTransparent(navBarTransparent);
        if (navBarColor != null) builder.setNavColor(navBarColor);
        if (navBarTitle != null) builder.setNavText(navBarTitle);
        if (navBarTextColor != null) builder.setNavTextColor(navBarTextColor);
        if (navBarTextSize != null) builder.setNavTextSize(navBarTextSize);
        if (navBarTextBold != null) builder.setNavTextBold(navBarTextBold);

        if (navReturnImage != null)
            builder.setNavReturnImgPath(UnifiedAssets.getDrawable(navReturnImage));
        if (navReturnBtnWidth != null) builder.setNavReturnBtnWidth(navReturnBtnWidth);
        if (navReturnBtnHeight != null) builder.setNavReturnBtnHeight(navReturnBtnHeight);
        if (navReturnBtnOffsetX != null) builder.setNavReturnBtnOffsetX(navReturnBtnOffsetX);
        if (navReturnHidden != null) builder.setNavReturnImgHidden(navReturnHidden);

        if (logoHidden != null) builder.setLogoHidden(logoHidden);
        if (logoImage != null)
            builder.setLogoImgPath(UnifiedAssets.getDrawable(logoImage));
        if (logoWidth != null) builder.setLogoWidth(logoWidth);
        if (logoHeight != null) builder.setLogoHeight(logoHeight);
        if (logoOffsetY != null) builder.setLogoOffsetY(logoOffsetY);

        if (numberColor != null) builder.setNumberColor(numberColor);
        if (numberSize != null) builder.setNumberSize(numberSize);
        if (numberBold != null) builder.setNumberBold(numberBold);
        if (numberOffsetY != null) builder.setNumFieldOffsetY(numberOffsetY);

        if (loginBtnText != null) builder.setLogBtnText(loginBtnText);
        if (loginBtnTextColor != null) builder.setLogBtnTextColor(loginBtnTextColor);
        if (loginBtnTextSize != null) builder.setLogBtnTextSize(loginBtnTextSize);
        if (loginBtnImage != null)
            builder.setLogBtnImgPath(UnifiedAssets.getDrawable(loginBtnImage));
        if (loginBtnWidth != null) builder.setLogBtnWidth(loginBtnWidth);
        if (loginBtnHeight != null) builder.setLogBtnHeight(loginBtnHeight);
        if (loginBtnOffsetY != null) builder.setLogBtnOffsetY(loginBtnOffsetY);

        // Entries after the third are ignored; for example, two entries set only the first and
        // second agreements. If name or url holds something other than a String, the cast throws
        // ClassCastException.
        if (privacyList != null) {
            if (privacyList.size() > 0) {
                Map privacy1 = privacyList.get(0);
                builder.setAppPrivacyOne((String) privacy1.get("name"), (String) privacy1.get("url"));
            }
            if (privacyList.size() > 1) {
                Map privacy2 = privacyList.get(1);
                builder.setAppPrivacyTwo((String) privacy2.get("name"), (String) privacy2.get("url"));
            }
            if (privacyList.size() > 2) {
                Map privacy3 = privacyList.get(2);
                builder.setAppPrivacyThree((String) privacy3.get("name"), (String) privacy3.get("url"));
            }
        }

        // Exactly five text arguments are always passed. For example, ["A","B"] becomes
        // "A","B","","","", and any items after the fifth are dropped.
        if (privacyTextList != null) {
            builder.setPrivacyText(
                    privacyTextList.size() > 0 ? privacyTextList.get(0) : "",
                    privacyTextList.size() > 1 ? privacyTextList.get(1) : "",
                    privacyTextList.size() > 2 ? privacyTextList.get(2) : "",
                    privacyTextList.size() > 3 ? privacyTextList.get(3) : "",
                    privacyTextList.size() > 4 ? privacyTextList.get(4) : ""
            );
        }

        if (operatorPrivacyAtLast != null) {
            builder.setOperatorPrivacyAtLast(operatorPrivacyAtLast);
        }

        if (privacySmhHidden != null) builder.setPrivacySmhHidden(privacySmhHidden);

        if (privacyUnderline != null) builder.setPrivacyNameUnderline(privacyUnderline);

        // The first list color becomes the first argument and the second becomes the second. A
        // list with fewer than two colors throws IndexOutOfBoundsException here.
        if (privacyTextColor != null) {
            builder.setAppPrivacyColor(privacyTextColor.get(0), privacyTextColor.get(1));
        }

        if (privacyTextSize != null) builder.setPrivacyTextSize(privacyTextSize);

        if (privacyTextAlignLeft != null) {
            builder.setPrivacyOffsetGravityLeft(privacyTextAlignLeft);
        }

        if (privacyAlignCenter != null) {
            builder.setPrivacyGravityHorizontalCenter(privacyAlignCenter);
        }

        if (privacyOffsetBottomY != null) builder.setPrivacyOffsetBottomY(privacyOffsetBottomY);

        if (privacyOffsetX != null) {
            builder.setPrivacyOffsetX(privacyOffsetX);
        }

        if (privacyOffsetY != null) {
            builder.setPrivacyOffsetY(privacyOffsetY);
        }

        if (checkboxHidden != null) builder.setCheckBoxHidden(checkboxHidden);

        if (privacyChecked != null) builder.setPrivacyState(privacyChecked);

        // Width and height are applied only as a pair; if just one is sent, neither is applied and
        // the SDK size stays.
        if (checkboxWidth != null && checkboxHeight != null)
            builder.setCheckBoxWH(checkboxWidth, checkboxHeight);

        if (checkedImage != null)
            builder.setCheckedImgPath(UnifiedAssets.getDrawable(checkedImage));

        if (uncheckedImage != null)
            builder.setUncheckedImgPath(UnifiedAssets.getDrawable(uncheckedImage));

        // Same pairing rule as the size: an X offset without a Y offset, or the reverse, is not
        // applied.
        if (checkboxOffsetX != null && checkboxOffsetY != null)
            builder.setcheckBoxOffsetXY(checkboxOffsetX, checkboxOffsetY);

        if (uncheckedTip != null)
            builder.setPrivacyCustomToastText(uncheckedTip);

        if (sloganHidden != null) builder.setSloganHidden(sloganHidden);

        if (sloganTextColor != null) builder.setSloganTextColor(sloganTextColor);

        if (sloganTextSize != null) builder.setSloganTextSize(sloganTextSize);

        if (sloganTextBold != null) builder.setSloganTextBold(sloganTextBold);

        if (sloganOffsetY != null) builder.setSloganOffsetY(sloganOffsetY);

        if (sySloganHidden != null) builder.setShanYanSloganHidden(sySloganHidden);

        //添加导航栏右侧按钮
        if (navRightBtnHidden != null && !navRightBtnHidden) {
            // Created only when navRightBtnHidden is explicitly false; missing values default to
            // empty text, black and 15 sp.
            TextView tv = new TextView(context);
            tv.setText(navRightBtnTitle == null ? "" : navRightBtnTitle);
            tv.setTextColor(navRightBtnTextColor == null ? Color.BLACK : navRightBtnTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, navRightBtnTextSize == null ? 15 : navRightBtnTextSize);
            RelativeLayout.LayoutParams navRightBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Sets a top margin of 15 and a right margin of 25, both passed through Utils.dp2px;
            // ALIGN_PARENT_RIGHT then holds the button against the right edge.
            navRightBtnLayoutParams.setMargins(0, Utils.dp2px(context, 15), Utils.dp2px(context, 25), 0);
            navRightBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv.setLayoutParams(navRightBtnLayoutParams);
            // The SDK listener performs no native action; its only job is to notify Dart of the
            // tap.
            builder.addCustomView(tv, true, true, new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    channel.invokeMethod("onNavRightBtnClicked", null);
                }
            });
        }

        //添加其他登录方式
        if (otherLinkHidden != null && !otherLinkHidden) {
            // Created only when otherLinkHidden is explicitly false; a null value adds no link.
            TextView otherLinkTextView = new TextView(context);
            otherLinkTextView.setText(otherLinkText == null ? "" : otherLinkText);
            otherLinkTextView.setTextColor(otherLinkColor == null ? Color.BLACK : otherLinkColor);
            // The text size is the sent size in sp, 15 sp when none is sent.
            otherLinkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, otherLinkSize == null ? 15 : otherLinkSize);
            RelativeLayout.LayoutParams otherLinkLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The offsets become the left and top margins, 0 when absent. For example,
            // otherLinkOffsetX 20 with otherLinkOffsetY null gives margins of Utils.dp2px(context,
            // 20), then Utils.dp2px(context, 0), 0 and 0.
            otherLinkLayoutParams.setMargins(Utils.dp2px(context, otherLinkOffsetX == null ? 0 : otherLinkOffsetX), Utils.dp2px(context, otherLinkOffsetY == null ? 0 : otherLinkOffsetY), 0, 0);
            // Null or true centers the link horizontally; only an explicit false switches it to
            // ALIGN_LEFT.
            otherLinkLayoutParams.addRule(otherLinkAlignCenter == null || otherLinkAlignCenter ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_LEFT);
            otherLinkTextView.setLayoutParams(otherLinkLayoutParams);
            // Clicks are only forwarded to Dart as onOtherLinkClicked; any alternative login flow
            // happens outside this class.
            builder.addCustomView(otherLinkTextView, true, false, new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    channel.invokeMethod("onOtherLinkClicked", null);
                }
            });
        }
        //添加第三方登录
        if (thirdPartyHidden != null && !thirdPartyHidden) {
            // Inflated with a null parent, so the layout params assigned below are the only ones
            // the row root gets.
            RelativeLayout thirdPartyLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.icon_button, null);
            RelativeLayout.LayoutParams thirdPartyLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The row is anchored to the parent's bottom, where a bottom margin lifts it upward,
            // except when it is placed by its top offset alone.
            boolean anchoredToBottom = thirdPartyOffsetY == null || thirdPartyBottomOffsetY != null;
            // the top offset is only used when no bottom offset is given
            thirdPartyLayoutParams.setMargins(thirdPartyOffsetX == null ? 0 : Utils.dp2px(context, thirdPartyOffsetX), anchoredToBottom ? 0 : Utils.dp2px(context, thirdPartyOffsetY), 0, thirdPartyBottomOffsetY == null ? 0 : Utils.dp2px(context, thirdPartyBottomOffsetY));
            // Same alignment rule as the link: the row is centered unless thirdPartyAlignCenter is
            // explicitly false.
            thirdPartyLayoutParams.addRule(thirdPartyAlignCenter == null || thirdPartyAlignCenter ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_LEFT);
            // Example: thirdPartyOffsetY 40 with no bottom offset gives a top margin of
            // Utils.dp2px(context, 40) and no bottom rule. Adding thirdPartyBottomOffsetY 30 drops
            // the 40, sets a bottom margin from 30 and pins the row to the bottom. With neither
            // value, the row sits at the bottom with no margin.
            if (anchoredToBottom)
                thirdPartyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            thirdPartyLayout.setLayoutParams(thirdPartyLayoutParams);
            RelativeLayout wechatLayout = thirdPartyLayout.findViewById(R.id.wechat_layout);
            // The entry becomes GONE only on an explicit true, so null leaves WeChat visible.
            wechatLayout.setVisibility(wechatHidden != null && wechatHidden ? View.GONE : View.VISIBLE);
            if (wechatHidden != null && wechatHidden) {
                // Hiding both entries simply sets the shared gap to GONE twice; the row itself is
                // still added.
                thirdPartyLayout.findViewById(R.id.gap).setVisibility(View.GONE);
            } else {
                ImageView wechatImageView = thirdPartyLayout.findViewById(R.id.wechat_image);
                if (wechatImage != null)
                    wechatImageView.setBackground(UnifiedAssets.getDrawable(wechatImage));
                // Only the dimensions that were sent replace the layout XML's values; the params
                // are reassigned so the change takes effect.
                ViewGroup.LayoutParams wechatImageLayout = wechatImageView.getLayoutParams();
                if (thirdPartyIconWidth != null)
                    wechatImageLayout.width = Utils.dp2px(context, thirdPartyIconWidth);
                if (thirdPartyIconHeight != null)
                    wechatImageLayout.height = Utils.dp2px(context, thirdPartyIconHeight);
                wechatImageView.setLayoutParams(wechatImageLayout);
                TextView wechatTextView = thirdPartyLayout.findViewById(R.id.wechat_title);
                if (wechatTitle != null)
                    wechatTextView.setText(wechatTitle);
                if (thirdPartyTitleColor != null)
                    wechatTextView.setTextColor(thirdPartyTitleColor);
                if (thirdPartyTitleSize != null)
                    wechatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, thirdPartyTitleSize);
            }
            // Mirrors the WeChat block with the qq_* views, and shares the same icon-size and
            // title-style fields.
            RelativeLayout qqLayout = thirdPartyLayout.findViewById(R.id.qq_layout);
            qqLayout.setVisibility(qqHidden != null && qqHidden ? View.GONE : View.VISIBLE);
            if (qqHidden != null && qqHidden) {
                thirdPartyLayout.findViewById(R.id.gap).setVisibility(View.GONE);
            } else {
                ImageView qqImageView = thirdPartyLayout.findViewById(R.id.qq_image);
                if (qqImage != null)
                    qqImageView.setBackground(UnifiedAssets.getDrawable(qqImage));
                ViewGroup.LayoutParams qqImageLayout = qqImageView.getLayoutParams();
                if (thirdPartyIconWidth != null)
                    qqImageLayout.width = Utils.dp2px(context, thirdPartyIconWidth);
                if (thirdPartyIconHeight != null)
                    qqImageLayout.height = Utils.dp2px(context, thirdPartyIconHeight);
                qqImageView.setLayoutParams(qqImageLayout);
                TextView qqTextView = thirdPartyLayout.findViewById(R.id.qq_title);
                if (qqTitle != null)
                    qqTextView.setText(qqTitle);
                if (thirdPartyTitleColor != null)
                    qqTextView.setTextColor(thirdPartyTitleColor);
                if (thirdPartyTitleSize != null)
                    qqTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, thirdPartyTitleSize);
            }
            // Runs after the visibility is set but before the row is handed to the builder. It
            // attaches listeners to both entries even when one is GONE, but a gone view receives
            // no clicks.
            thirdLogin(context, thirdPartyLayout, channel);
            // A null SDK listener is passed because the entry layouts carry their own click
            // listeners, set by thirdLogin.
            builder.addCustomView(thirdPartyLayout, false, false, null);
        }

        // Each call returns a new config that holds newly created views.
        return builder.build();
    }


    /**
     * Looks up the two entry containers by id, so R.layout.icon_button must contain wechat_layout
     * and qq_layout, or setOnClickListener is called on null.
     */
    private static void thirdLogin(Context context, RelativeLayout thirdPartyLayout, MethodChannel channel) {
        RelativeLayout wechatLayout = thirdPartyLayout.findViewById(R.id.wechat_layout);
        RelativeLayout qqLayout = thirdPartyLayout.findViewById(R.id.qq_layout);
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing native happens on a tap beyond this call; Dart receives the event with
                // no arguments.
                channel.invokeMethod("onWechatLoginClicked", null);
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the WeChat listener, reporting the QQ entry's tap instead.
                channel.invokeMethod("onQQLoginClicked", null);
            }
        });
    }


}
