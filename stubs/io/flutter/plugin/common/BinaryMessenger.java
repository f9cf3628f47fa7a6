// Stand-in for Flutter's embedding (a host engine that no registry here serves): the link between
// the app's channels and Dart, with no message codec. Whoever plays the engine and Dart (a test)
// implements it: it receives what the app sends to Dart and keeps the handlers that Dart calls.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Delivers a method call from the app to Dart on the named channel. */
    void send(String channel, MethodCall call);

    /** Registers the handler for Dart's calls on the named channel; null unregisters it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
