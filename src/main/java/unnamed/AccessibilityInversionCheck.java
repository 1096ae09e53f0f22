package unnamed;

import android.provider.Settings;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityInversionCheck extends SettingObserver {
    public final AccessibilityBridge flutterView;
    public final String settingKey;

    public AccessibilityInversionCheck(AccessibilityBridge flutterView) {
        super(flutterView, 2);
        this.flutterView = flutterView;
        this.settingKey = "accessibility_display_inversion_enabled";
    }

    /**
     * Reads the secure setting each time it is called.
     */
    @Override
    public final boolean isEnabled() {
        boolean enabled = false;
        // A missing setting leaves -1, so it reads as off.
        int isEnabled = -1;
        try {
            isEnabled = Settings.Secure.getInt(flutterView.contentResolver, this.settingKey);
        } catch (Settings.SettingNotFoundException e) {
        }

        // Only the exact value 1 means inversion is on.
        if (isEnabled == 1) {
            enabled = true;
        }

        return enabled;
    }
}
