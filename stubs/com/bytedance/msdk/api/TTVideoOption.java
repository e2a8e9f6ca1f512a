/*
 * Stand-in for the ad mediation SDK's video options (the SDK is not served by any registry).
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
}
