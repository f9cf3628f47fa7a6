/*
 * Runs the Flutter app inside one Android activity, with all behavior inherited from
 * FlutterActivity.
 */
package com.valvaro.valvaro

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
