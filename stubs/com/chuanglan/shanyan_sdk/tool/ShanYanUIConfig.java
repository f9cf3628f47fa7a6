// Stand-in for the one-click-login SDK (a sign-in service that no registry here serves): the login
// page's config. It shows no page: the built config keeps what its builder was given, each setting
// under its setter's name (a setter of several values keeps their list), and the custom views with
// their listeners in the order they were added.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShanYanUIConfig {
    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** The settings given, keyed by setter name. */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static final class CustomView {
        public final View view;
        public final ShanYanCustomInterface listener;

        CustomView(View view, ShanYanCustomInterface listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    public static final class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String setter, Object... values) {
            settings.put(setter, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setAuthBGImgPath(Drawable v) { return set("setAuthBGImgPath", v); }
        public Builder setTextSizeIsdp(boolean v) { return set("setTextSizeIsdp", v); }
        public Builder setStatusBarHidden(boolean v) { return set("setStatusBarHidden", v); }
        public Builder setAuthNavHidden(boolean v) { return set("setAuthNavHidden", v); }
        public Builder setAuthNavTransparent(boolean v) { return set("setAuthNavTransparent", v); }
        public Builder setNavColor(int v) { return set("setNavColor", v); }
        public Builder setNavText(String v) { return set("setNavText", v); }
        public Builder setNavTextColor(int v) { return set("setNavTextColor", v); }
        public Builder setNavTextSize(int v) { return set("setNavTextSize", v); }
        public Builder setNavTextBold(boolean v) { return set("setNavTextBold", v); }
        public Builder setNavReturnImgPath(Drawable v) { return set("setNavReturnImgPath", v); }
        public Builder setNavReturnBtnWidth(int v) { return set("setNavReturnBtnWidth", v); }
        public Builder setNavReturnBtnHeight(int v) { return set("setNavReturnBtnHeight", v); }
        public Builder setNavReturnBtnOffsetX(int v) { return set("setNavReturnBtnOffsetX", v); }
        public Builder setNavReturnImgHidden(boolean v) { return set("setNavReturnImgHidden", v); }
        public Builder setLogoHidden(boolean v) { return set("setLogoHidden", v); }
        public Builder setLogoImgPath(Drawable v) { return set("setLogoImgPath", v); }
        public Builder setLogoWidth(int v) { return set("setLogoWidth", v); }
        public Builder setLogoHeight(int v) { return set("setLogoHeight", v); }
        public Builder setLogoOffsetY(int v) { return set("setLogoOffsetY", v); }
        public Builder setNumberColor(int v) { return set("setNumberColor", v); }
        public Builder setNumberSize(int v) { return set("setNumberSize", v); }
        public Builder setNumberBold(boolean v) { return set("setNumberBold", v); }
        public Builder setNumFieldOffsetY(int v) { return set("setNumFieldOffsetY", v); }
        public Builder setLogBtnText(String v) { return set("setLogBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return set("setLogBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return set("setLogBtnTextSize", v); }
        public Builder setLogBtnImgPath(Drawable v) { return set("setLogBtnImgPath", v); }
        public Builder setLogBtnWidth(int v) { return set("setLogBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return set("setLogBtnHeight", v); }
        public Builder setLogBtnOffsetY(int v) { return set("setLogBtnOffsetY", v); }
        public Builder setAppPrivacyOne(String name, String url) { return set("setAppPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("setAppPrivacyTwo", name, url); }
        public Builder setAppPrivacyThree(String name, String url) { return set("setAppPrivacyThree", name, url); }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return set("setPrivacyText", a, b, c, d, e); }
        public Builder setOperatorPrivacyAtLast(boolean v) { return set("setOperatorPrivacyAtLast", v); }
        public Builder setPrivacySmhHidden(boolean v) { return set("setPrivacySmhHidden", v); }
        public Builder setPrivacyNameUnderline(boolean v) { return set("setPrivacyNameUnderline", v); }
        public Builder setAppPrivacyColor(int base, int name) { return set("setAppPrivacyColor", base, name); }
        public Builder setPrivacyTextSize(int v) { return set("setPrivacyTextSize", v); }
        public Builder setPrivacyOffsetGravityLeft(boolean v) { return set("setPrivacyOffsetGravityLeft", v); }
        public Builder setPrivacyGravityHorizontalCenter(boolean v) { return set("setPrivacyGravityHorizontalCenter", v); }
        public Builder setPrivacyOffsetBottomY(int v) { return set("setPrivacyOffsetBottomY", v); }
        public Builder setPrivacyOffsetX(int v) { return set("setPrivacyOffsetX", v); }
        public Builder setPrivacyOffsetY(int v) { return set("setPrivacyOffsetY", v); }
        public Builder setCheckBoxHidden(boolean v) { return set("setCheckBoxHidden", v); }
        public Builder setPrivacyState(boolean v) { return set("setPrivacyState", v); }
        public Builder setCheckBoxWH(int width, int height) { return set("setCheckBoxWH", width, height); }
        public Builder setCheckedImgPath(Drawable v) { return set("setCheckedImgPath", v); }
        public Builder setUncheckedImgPath(Drawable v) { return set("setUncheckedImgPath", v); }
        public Builder setcheckBoxOffsetXY(int x, int y) { return set("setcheckBoxOffsetXY", x, y); }
        public Builder setPrivacyCustomToastText(String v) { return set("setPrivacyCustomToastText", v); }
        public Builder setSloganHidden(boolean v) { return set("setSloganHidden", v); }
        public Builder setSloganTextColor(int v) { return set("setSloganTextColor", v); }
        public Builder setSloganTextSize(int v) { return set("setSloganTextSize", v); }
        public Builder setSloganTextBold(boolean v) { return set("setSloganTextBold", v); }
        public Builder setSloganOffsetY(int v) { return set("setSloganOffsetY", v); }
        public Builder setShanYanSloganHidden(boolean v) { return set("setShanYanSloganHidden", v); }

        /** The two flags place the view on the page that this stand-in never shows. */
        public Builder addCustomView(View view, boolean closePage, boolean inNavBar, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
