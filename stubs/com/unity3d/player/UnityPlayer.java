// Stand-in for Unity's UnityPlayer (the Unity engine is not rebuilt here): a message to the game
// is written to the log, tag "UnityPlayer", instead of reaching a GameObject.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
