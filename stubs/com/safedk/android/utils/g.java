/*
 * Stand-in for the monitoring SDK's reflection helper (SafeDK's obfuscated class g): reads a field
 * of an object by name, looking through its class and superclasses.
 */
package com.safedk.android.utils;

import java.lang.reflect.Field;

public class g {
    public static Object a(Object target, String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + target.getClass());
    }
}
