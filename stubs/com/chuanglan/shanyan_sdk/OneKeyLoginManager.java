// Stand-in for the one-click-login SDK (a sign-in service that no registry here serves): it keeps
// the login page's config that it is handed and shows no page.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig authThemeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    public ShanYanUIConfig getAuthThemeConfig() {
        return authThemeConfig;
    }
}
