// Stand-in for Flutter's embedding (a host engine that no registry here serves): a plain Activity
// that runs no Flutter engine, so that the app's MainActivity starts.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
