/*
 * Turns Dexter's multi-permission report into one integer code passed to the callback.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final Function1 callback;

    public PermissionsListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request straight away without showing any rationale.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report calls nothing. Codes are 1 for all granted, 3 for any permanent denial
        // (checked before plain denial), and 2 for other denials. A report that is neither all
        // granted nor has any denial still gives 1.
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                this.callback.invoke(1);
            } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                this.callback.invoke(3);
            } else if (multiplePermissionsReport.getDeniedPermissionResponses().size() != 0) {
                this.callback.invoke(2);
            } else {
                this.callback.invoke(1);
            }
        }
    }
}
