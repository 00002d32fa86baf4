// Stand-in for the UnityPlayerActivity that Unity's export puts in the app's package (the Unity
// engine is not rebuilt here): a plain activity with no player view.
package com.ObviTia.taptapgo;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
