/*
 * Reports whether the secure setting accessibility_display_inversion_enabled is on, read through
 * the bridge's content resolver; the superclass receives the bridge and the int 2.
 */
package unnamed;

import android.provider.Settings;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityInversionCheck extends SettingObserver {
    public final AccessibilityBridge accessibilityBridge;
    public final String settingKey;

    public AccessibilityInversionCheck(AccessibilityBridge accessibilityBridge) {
        super(accessibilityBridge, 2);
        this.accessibilityBridge = accessibilityBridge;
        this.settingKey = "accessibility_display_inversion_enabled";
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = false;
        // The -1 default means a missing setting, like any value other than 1, reads as disabled.
        int setting = -1;
        try {
            setting = Settings.Secure.getInt(accessibilityBridge.contentResolver, this.settingKey);
        } catch (Settings.SettingNotFoundException e) {
        }

        if (setting == 1) {
            enabled = true;
        }

        return enabled;
    }
}
