package net.telbetix.libs.permissions;

/** Implemented by Unity; PermissionsActivity reports to it. */
public interface PermissionsResult {

    void onCheckPermissionResult(String permission, boolean isGranted);

    void onCheckPermissionRationaleResult(String permission, boolean shouldShow);

    /**
     * One callback per request, covering every requested permission.
     */
    void onRequestPermissionsResult(RequestPermissionData data);
}
