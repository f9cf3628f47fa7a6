/*
 * Checks under Robolectric that the app's manifest makes MainActivity the launcher of package
 * "com.valvaro.motorbike", that MainActivity reaches the resumed state, and that every constant of
 * the imported Manifest.permission class is a permission the package manager knows.
 */
package com.valvaro.valvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obvezo.Manifest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsMainActivity() {
        // Gives null when the package has no launcher activity, and the next line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.valvaro.motorbike");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.isResumed());
    }

    @Test
    public void declaresEachManifestPermission() throws Exception {
        Field[] names = Manifest.permission.class.getFields();
        // Exactly five constants are expected, so adding or removing one fails the test.
        assertEquals(5, names.length);
        for (Field name : names) {
            String permission = (String) name.get(null);
            // getPermissionInfo throws NameNotFoundException for a name the package manager
            // doesn't know, which fails the test.
            assertEquals(permission, app.getPackageManager().getPermissionInfo(permission, 0).name);
        }
    }
}
