// Stand-in for the one-click-login SDK (a sign-in service that no registry here serves): the
// listener of a custom view that the SDK calls when the view is tapped on its login page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
