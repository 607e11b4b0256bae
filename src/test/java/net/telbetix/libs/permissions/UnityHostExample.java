/*
 * Plays the Unity side: each PermissionsResult callback becomes one line sent to standard output
 * and appended to printed. After each plugin call, launch() takes the Intent that call started on
 * the Unity activity and runs PermissionsActivity with it, so each plugin call needs its own
 * launch(), in the same order.
 */
package net.telbetix.libs.permissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part, printing each result; Robolectric stands in for Android. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample implements PermissionsResult {

    final StringBuilder printed = new StringBuilder();
    final String[] both = {CAMERA, RECORD_AUDIO};
    /**
     * Built and set up before the plugin because the plugin's constructor needs it, and fields
     * initialise in declaration order.
     */
    final Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
    final PermissionsForUnity plugin = new PermissionsForUnity(unity, this);

    public void onCheckPermissionResult(String permission, boolean isGranted) {
        print(permission + " granted: " + isGranted);
    }

    public void onCheckPermissionRationaleResult(String permission, boolean shouldShow) {
        print(permission + " rationale: " + shouldShow);
    }

    public void onRequestPermissionsResult(RequestPermissionData data) {
        for (RequestPermissionData.PermissionData d : data.datas)
            print(d.permission + " answered: " + d.granted);
    }

    private void print(String line) {
        System.out.println(line);
        printed.append(line).append('\n');
    }

    PermissionsActivity launch() {
        // getNextStartedActivity hands back the oldest started Intent not yet taken, which pairs
        // each launch with the earliest plugin call still waiting.
        return Robolectric.buildActivity(PermissionsActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void run() {
        // The camera starts granted and only the microphone asks for a rationale, so the checks
        // print granted true and rationale false for the camera, and the reverse for the
        // microphone.
        shadowOf(unity.getApplication()).grantPermissions(CAMERA);
        shadowOf(unity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        for (String permission : both) {
            plugin.CheckPermission(permission);
            launch();
            plugin.CheckPermissionRationale(permission);
            launch();
        }
        plugin.RequestPermissions(both, 1);
        // Allow the camera, deny the microphone.
        launch().onRequestPermissionsResult(1, both, new int[] {0, -1});
    }
}
