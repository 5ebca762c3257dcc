/*
 * Runs the app's UnityPlayerActivity under Robolectric and drives it by reflection from call
 * strings. main passes its arguments to the test through the dalnezo.calls system property, so run
 * needs that property set before JUnit starts it. invoke turns each "name:arg" call into a
 * reflective call on the activity.
 */
package com.dalnezo;

import com.dalnezo.unitybridge.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/**
 * Starts the app under Robolectric from its manifest, then plays the game's part: calls on the
 * launched UnityPlayerActivity each bridge method named in the arguments ("name:arg:arg", int or
 * String arguments) and prints what it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Arguments are joined with spaces here and split on whitespace in run, so a String
        // argument cannot contain spaces.
        System.setProperty("dalnezo.calls", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's threads keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        for (String call : System.getProperty("dalnezo.calls").trim().split("\\s+")) {
            if (call.isEmpty()) continue;
            // The limit of -1 keeps trailing empty parts, so "setMode:" passes one empty argument
            // instead of none.
            String[] parts = call.split(":", -1);
            System.out.println("> " + call + " returned " + invoke(activity, parts));
        }
        // Runs the activity's pause, stop and destroy callbacks after all calls.
        controller.pause().stop().destroy();
    }

    private static Object invoke(Object target, String[] parts) throws Exception {
        // The order of getMethods is unspecified, so among same-name, same-count overloads the
        // first one that accepts the arguments wins.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(parts[0]) || types.length != parts.length - 1) continue;
            Object[] values = new Object[types.length];
            try {
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == int.class ? Integer.parseInt(parts[i + 1]) : parts[i + 1];
                }
            } catch (NumberFormatException e) {
                // An argument that does not parse for an int parameter skips this method, so
                // "f:abc" can still reach an f(String).
                continue;
            }
            return method.invoke(target, values);
        }
        throw new NoSuchMethodException(parts[0] + " with " + (parts.length - 1) + " arguments");
    }
}
