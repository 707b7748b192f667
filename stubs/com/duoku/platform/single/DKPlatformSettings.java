// Stand-in for the settings type of Baidu's single-player game SDK, which no registry serves.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY,
        SDK_BASIC
    }
}
