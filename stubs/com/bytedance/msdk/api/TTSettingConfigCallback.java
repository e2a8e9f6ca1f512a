/*
 * Stand-in for the ad mediation SDK's config callback (the SDK is not served by any registry).
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {

    void configLoad();
}
