/*
 * Starts the app from its manifest's launch intent inside a test, then makes each call in the
 * calls property on the live activity and prints each result. Log output goes to standard out. The
 * main looper is idled after each call, so queued work finishes before the result prints and the
 * next call starts. Once all calls are made, the activity is paused, stopped and destroyed, in
 * that order.
 */
package com.elrivia.surgerymaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The game's start: launches the launcher activity, then makes each call in the property "calls"
 * as Unity's scripts do. Run with: mvn -q test -Dtest=Start -Dcalls="internalGetTimeLeft;internalBilling 5"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so whichever activity the manifest marks as
        // launcher is the one started.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, launch).create().start().resume();
        Activity activity = controller.get();
        // With no property set, the split yields one empty string. That entry, and blanks such as
        // one after a trailing semicolon, are skipped below.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // Words are split on single spaces, and the first is the method name: "internalBilling
            // 5" gives the name internalBilling and the arguments ["5"].
            String[] words = call.trim().split(" ");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            Object result = invoke(activity, words[0], args);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("call " + call.trim() + " -> " + result);
        }
        controller.pause().stop().destroy();
    }

    /**
     * Finds the method by name and argument count, and converts each argument to its type.
     */
    private static Object invoke(Activity activity, String name, String[] args) throws Exception {
        // Only methods declared on the activity's own class are searched, not inherited ones. The
        // first with a matching name and argument count is taken, and the order of
        // getDeclaredMethods is not specified.
        for (Method method : activity.getClass().getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only int and boolean parameters are converted, and any other type gets the raw
                // string. Integer.valueOf throws on text that is not a number, and Boolean.valueOf
                // gives false for anything but "true" in any case.
                values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                        : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
            }
            // This lets private methods be called too.
            method.setAccessible(true);
            return method.invoke(activity, values);
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }
}
