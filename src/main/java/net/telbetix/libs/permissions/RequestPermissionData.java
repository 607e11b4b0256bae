/*
 * Pairs each requested permission with whether the system granted it, matching the two arrays by
 * index, so grantResults must be at least as long as permissions.
 */
package net.telbetix.libs.permissions;

import android.content.pm.PackageManager;

public class RequestPermissionData {

    public PermissionData[] datas;

    public RequestPermissionData(String[] permissions, int[] grantResults) {

        datas = new PermissionData[permissions.length];
        for(int i = 0; i < datas.length; i++) {
            datas[i] = new PermissionData();
            datas[i].permission = permissions[i];
            datas[i].granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public class PermissionData {

        public String permission;
        public boolean granted;
    }
}
