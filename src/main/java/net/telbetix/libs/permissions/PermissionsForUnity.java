/*
 * Turns each of three Unity calls into a start of PermissionsActivity, with a "method" extra
 * naming the call and its arguments as further extras. Answers come back later through the result
 * field, not as return values.
 */
package net.telbetix.libs.permissions;

import android.app.Activity;
import android.content.Intent;

/** Made and called by Unity; each call starts PermissionsActivity. */
public class PermissionsForUnity {

    /**
     * Overwritten by every constructor call, so Instance() returns the most recently built plugin,
     * or null before any is built.
     */
    static PermissionsForUnity instance;

    private final Activity activity;
    public final PermissionsResult result;

    public PermissionsForUnity(Activity activity, PermissionsResult result) {
        this.activity = activity;
        this.result = result;
        instance = this;
    }

    public static PermissionsForUnity Instance() {
        return instance;
    }

    public void CheckPermission(String permission) {
        activity.startActivity(intent("checkPermission").putExtra("permission", permission));
    }

    public void CheckPermissionRationale(String permission) {
        activity.startActivity(intent("checkPermissionRationale").putExtra("permission", permission));
    }

    public void RequestPermissions(String[] permissions, int requestCode) {
        activity.startActivity(intent("requestPermissions").putExtra("permissions", permissions).putExtra("requestCode", requestCode));
    }

    private Intent intent(String method) {
        return new Intent(activity, PermissionsActivity.class).putExtra("method", method);
    }
}
