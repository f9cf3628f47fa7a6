package com.valvaro.flutter_shanyan;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

/**
 * The plugin's start, attached by the Flutter engine. Dart sends the login-screen settings on the
 * channel "flutter_shanyan"; taps on the custom views go back to Dart on the same channel.
 */
public class FlutterShanyanPlugin implements FlutterPlugin, MethodCallHandler {

    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        UnifiedAssets.setContext(context);
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_shanyan");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if ("setAuthThemeConfig".equals(call.method)) {
            Map<String, Object> settings = call.arguments();
            OneKeyLoginManager.getInstance().setAuthThemeConfig(new UIConfigure(settings).getUIConfig(context, channel));
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
