/*
 * Reports whether the app lacks either fine or coarse location permission.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class LocationPermissionHelper {

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean isLocationPermissionMissing(Context context) {
        for (String permission : LOCATION_PERMISSIONS) {
            // Returns true as soon as either permission is not granted, so false means both are
            // granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
