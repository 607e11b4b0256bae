/*
 * Drives PermissionsActivity through UnityHostExample under Robolectric, checking after each
 * launch whether the activity is finishing and which result lines reached the host. Each test
 * builds a fresh host, and so a fresh static plugin instance.
 */
package net.telbetix.libs.permissions;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private final UnityHostExample host = new UnityHostExample();

    @Test
    public void checkPermissionAndWithoutPluginInstance() {
        shadowOf(host.unity.getApplication()).grantPermissions(CAMERA);
        host.plugin.CheckPermission(CAMERA);
        assertTrue(host.launch().isFinishing());
        host.plugin.CheckPermission(CAMERA);
        // With the static instance cleared, the second launch still finishes but reports nothing,
        // so the expected output holds only the first check's line.
        PermissionsForUnity.instance = null;
        assertTrue(host.launch().isFinishing());
        assertEquals(CAMERA + " granted: true\n", host.printed.toString());
    }

    @Test
    public void checkPermissionRationale() {
        shadowOf(host.unity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        host.plugin.CheckPermissionRationale(CAMERA);
        assertTrue(host.launch().isFinishing());
        assertEquals(CAMERA + " rationale: true\n", host.printed.toString());
    }

    @Test
    public void requestPermissionsAndAnotherRequestCode() {
        host.plugin.RequestPermissions(host.both, 7);
        PermissionsActivity activity = host.launch();
        assertArrayEquals(host.both, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // A request code other than the 7 that was passed in is ignored: nothing is printed and
        // the activity stays open.
        activity.onRequestPermissionsResult(8, host.both, new int[] {0, 0});
        assertFalse(activity.isFinishing());
        // In the grant array 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED,
        // so the camera reads true and the microphone false.
        activity.onRequestPermissionsResult(7, host.both, new int[] {0, -1});
        assertEquals(CAMERA + " answered: true\n" + host.both[1] + " answered: false\n", host.printed.toString());
        assertTrue(activity.isFinishing());
    }
}
