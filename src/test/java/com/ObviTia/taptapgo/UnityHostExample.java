package com.ObviTia.taptapgo;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: Robolectric, as Android does, starts GameApplication and
 * GameMainActivity from the manifest, then each line of the calls file (-Dcalls, a method's name
 * and its arguments, tab-separated) is called on the activity by reflection, as Unity's
 * AndroidJavaObject.Call does. Each call is printed with what it returned, then each message that
 * reached the game through UnityPlayer.UnitySendMessage.
 *
 * mvn -q test -Dtest=UnityHostExample -Dcalls=src/test/java/com/ObviTia/taptapgo/unity-calls.tsv
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() throws Exception {
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        GameMainActivity activity = controller.get();
        Host.settle();
        int messagesShown = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\t");
            Object[] args = Arrays.copyOfRange(words, 1, words.length, Object[].class);
            Method method = null;
            for (Method candidate : GameMainActivity.class.getMethods()) {
                if (candidate.getName().equals(words[0]) && candidate.getParameterCount() == args.length) {
                    method = candidate;
                }
            }
            for (int i = 0; i < args.length; i++) {
                if (method.getParameterTypes()[i] == boolean.class) {
                    args[i] = Boolean.parseBoolean(words[i + 1]);
                }
            }
            Object result = method.invoke(activity, args);
            Host.settle();
            System.out.println(words[0] + "(" + String.join(", ", Arrays.copyOfRange(words, 1, words.length)) + ")" + (method.getReturnType() == void.class ? "" : " -> " + result));
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("UnityPlayer");
            for (; messagesShown < messages.size(); messagesShown++) {
                System.out.println("    " + messages.get(messagesShown).msg);
            }
        }
        controller.pause().stop().destroy();
    }
}
