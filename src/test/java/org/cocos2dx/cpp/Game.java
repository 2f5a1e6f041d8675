package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

/**
 * The C++ game's side in tests and the start: what it receives through the JNI hand-offs, in order.
 */
public final class Game {
    /**
     * This list is static, so entries pile up across tests. Tests clear it before use.
     */
    public static final List<String> received = new ArrayList<String>();

    private Game() {
    }

    public static void receive(String call) {
        received.add(call);
    }
}
