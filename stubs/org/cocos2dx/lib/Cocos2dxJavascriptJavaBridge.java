/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge (the engine is not rebuilt). It logs the
 * JS that the game would run, under the tag "Cocos2dxJS"; that log is what the game receives.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJS", value);
    }
}
