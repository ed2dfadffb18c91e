/*
 * Opens a phone maker's own auto-start or battery settings screen, chosen from a fixed table of
 * known settings packages and activity names. The constructor fills the table once. openAutoStart
 * then finds the entry whose manufacturer equals the given string, checks that its package is
 * installed, and walks its activity names until one starts.
 */
package app.location;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.model.TextBlock;

public class OemAutoStart {

    public Context context;
    /**
     * Compared with String.equals, so it must match the lowercase keys in entries exactly. For
     * example, Xiaomi with a capital X matches nothing.
     */
    public String manufacturer;
    public List<TextBlock> entries = new ArrayList<>();

    public OemAutoStart(Context context, String manufacturer) {
        this.context = context;
        this.manufacturer = manufacturer;

        // The xiaomi, poco and redmi entries name the same package and activity, so each of those
        // strings reaches the same screen.
        entries.add(new TextBlock("xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", "", "",""));
        entries.add(new TextBlock("samsung", "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity", "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity", "com.samsung.android.sm.battery.ui.BatteryActivity", ""));
        entries.add(new TextBlock("poco", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", "", "", ""));
        entries.add(new TextBlock("redmi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", "", "", ""));
        entries.add(new TextBlock("asus", "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings", "com.asus.mobilemanager.autostart.AutoStartActivity", "", ""));
        entries.add(new TextBlock("honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity", "", "", ""));
        entries.add(new TextBlock("huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", "com.huawei.systemmanager.optimize.process.ProtectActivity", "", ""));
        entries.add(new TextBlock("oppo", "com.coloros.safecenter", "com.oppo.safe", "com.coloros.safecenter.permission.startup.StartupAppListActivity", "com.oppo.safe.permission.startup.StartupAppListActivity", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
        entries.add(new TextBlock("vivo", "com.iqoo.secure", "com.vivo.permissionmanager", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"));
        entries.add(new TextBlock("oneplus", "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity", "com.android.settings.action.BACKGROUND_OPTIMIZE", "", ""));
    }

    public boolean openAutoStart(boolean openSetting) {
        boolean success = false;
        for (TextBlock entry : entries) {
            if (!entry.manufacturer.equals(manufacturer)) continue;
            boolean packageExist = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // That leaves packageExist false, and the method returns false.
                context.getPackageManager().getPackageInfo(entry.packageName, 0);
                packageExist = true;
            } catch (PackageManager.NameNotFoundException ignore) {}
            if (packageExist) {
                // Each known settings activity is tried in turn until one can be opened.
                try {
                    // A later activity is tried only when the one before it throws
                    // ActivityNotFoundException. With openSetting false or an empty firstActivity,
                    // nothing is started and no fallback runs.
                    if (openSetting && !entry.firstActivity.isEmpty()) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(entry.packageName, entry.firstActivity));
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException nf) {
                    try {
                        // An empty name means no activity at that position. It is skipped without
                        // an exception, which also ends the fallback chain there.
                        if (!entry.secondActivity.isEmpty()) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(entry.packageName, entry.secondActivity));
                            context.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException nf2) {
                        try {
                            if (!entry.thirdActivity.isEmpty()) {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(entry.packageName, entry.thirdActivity));
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException nf3) {
                            try {
                                if (!entry.fourthActivity.isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName(entry.packageName, entry.fourthActivity));
                                    context.startActivity(intent);
                                }
                            } catch (ActivityNotFoundException ignore) {}
                        }
                    }
                }
                // Set once the package is installed, even if every attempt failed or none was
                // made. So true means the maker's settings package exists, not that a screen
                // opened.
                success = true;
            }
            // Ends the search after the first matching entry, whether or not its package was
            // found. A later entry with the same manufacturer is never tried.
            break;
        }
        return success;
    }
}
