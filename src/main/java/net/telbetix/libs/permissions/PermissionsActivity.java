/*
 * Runs one permission operation chosen by the launching intent's "method" extra, then closes
 * itself. Checks and rationale queries answer at once, while a request waits for the system dialog
 * and its answer arrives in onRequestPermissionsResult. Each outcome goes to the result object of
 * the instance returned by PermissionsForUnity.Instance(), and is not sent when that instance is
 * null.
 */
package net.telbetix.libs.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class PermissionsActivity extends Activity {

    private PermissionsForUnity unity;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The intent must carry a "method" extra, because switching on a null string throws
        // NullPointerException.
        String inputCommand = getIntent().getStringExtra("method");
        unity = PermissionsForUnity.Instance();

        switch (inputCommand) {
            case "checkPermission":
                CheckPermission(getIntent().getStringExtra("permission"));
                break;
            case "checkPermissionRationale":
                CheckPermissionRationale(getIntent().getStringExtra("permission"));
                break;
            case "requestPermissions":
                // A missing "requestCode" extra becomes 0, and the later result must then match
                // that code.
                RequestPermissions(getIntent().getStringArrayExtra("permissions"), getIntent().getIntExtra("requestCode", 0));
                break;
        }
    }

    public void CheckPermission (@NonNull String permission) {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if(unity != null)
            unity.result.onCheckPermissionResult(permission, isPermissionGranted);
        finish();
    }

    public void CheckPermissionRationale (@NonNull String permission) {
        boolean shouldPermissionRationale = false;
        // Rationale queries exist only from API 23 (M), so older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            shouldPermissionRationale = shouldShowRequestPermissionRationale(permission);
        if(unity != null)
            unity.result.onCheckPermissionRationaleResult(permission, shouldPermissionRationale);
        finish();
    }

    public void RequestPermissions (@NonNull String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Saved so that the result callback can ignore answers that carry a different request
            // code.
            this.requestCode = requestCode;
            requestPermissions(permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a matching code delivers results and finishes the activity.
        if(this.requestCode == requestCode) {
            if(unity != null) {
                RequestPermissionData data = new RequestPermissionData(permissions, grantResults);
                unity.result.onRequestPermissionsResult(data);
            }
            finish();
        }
    }
}
