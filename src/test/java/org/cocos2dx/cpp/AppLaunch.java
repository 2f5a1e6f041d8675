package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.mediator.AdMediatorNativeBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * Starts the app under Robolectric as a device would (the manifest's Application, then the
 * launcher activity) and prints what the C++ game receives. Run: mvn -q test -Dtest=AppLaunch
 * The game's ad calls follow from the "calls" property, e.g.
 * -Dcalls=SetUserConsent:true,Initialize,PreloadInterstitial,ShowInterstitial
 * (AdMediatorNativeBridge's static methods; an argument after a colon).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume. Idling the main looper lets work posted during
        // start finish before anything is printed.
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AppActivity running: " + (ActivityHolder.getInstance().activity != null));
        printReceived();
        String calls = System.getProperty("calls", "");
        // An empty property means no calls. Splitting "" would yield one empty name.
        for (String call : calls.isEmpty() ? new String[0] : calls.split(",")) {
            // The limit of 2 keeps any later colons inside the argument. A method that takes a
            // parameter needs the ":argument" part.
            String[] nameAndArgument = call.split(":", 2);
            Object result = null;
            // Every public method with that name is invoked and the last result is printed, so an
            // unknown name prints null. Only the first parameter is filled: booleans are parsed by
            // Boolean.valueOf, anything else is passed as a String.
            for (Method method : AdMediatorNativeBridge.class.getMethods()) {
                if (method.getName().equals(nameAndArgument[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    result = types.length == 0 ? method.invoke(null)
                            : method.invoke(null, types[0] == boolean.class ? Boolean.valueOf(nameAndArgument[1]) : nameAndArgument[1]);
                }
            }
            System.out.println(call + " -> " + result);
            // The looper is idled after each call so posted hand-offs reach Game before printing.
            shadowOf(Looper.getMainLooper()).idle();
            printReceived();
        }
    }

    private static void printReceived() {
        for (String received : Game.received) {
            System.out.println("game <- " + received);
        }
        // The list is cleared so each print shows only what arrived since the last one.
        Game.received.clear();
    }
}
