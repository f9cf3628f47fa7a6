package com.valvaro.flutter_shanyan;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resolves the images that Dart names by their Flutter asset path. Flutter packs its assets into
 * the app's assets under flutter_assets/.
 */
class UnifiedAssets {

    private static Context context;

    /** Called by the plugin when it attaches, with the application context. */
    static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    /** The image at that asset path, or null when the app has no such asset or it is no image. */
    static Drawable getDrawable(String assetPath) {
        try (InputStream in = context.getAssets().open("flutter_assets/" + assetPath)) {
            return Drawable.createFromResourceStream(context.getResources(), null, in, assetPath);
        } catch (IOException e) {
            return null;
        }
    }
}
