package com.valvaro.flutter_shanyan;

import android.content.Context;

class Utils {

    /** The pixel size of the given number of dp on this display, rounded to the nearest pixel. */
    static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
