package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUpdateDialogHelper {
    /**
     * Compares the installed version code with the config: at or below the force limit runs
     * [onForceUpdate], else at or below the optional limit runs [onOptionalUpdate], else nothing.
     */
    @JvmStatic
    fun showUpdateDialog(context: Context, config: AppUpdateConfig,
                         onForceUpdate: () -> Unit, onOptionalUpdate: () -> Unit) {
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        when {
            versionCode <= config.maxVersionCodeForceUpdate -> onForceUpdate()
            versionCode <= config.maxVersionCodeOptionalUpdate -> onOptionalUpdate()
        }
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
    }
}
