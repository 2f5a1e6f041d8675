package prinerel.sdk.base;

/**
 * Small checks the adapters share.
 */
public class PrineRelUtil {
    /** Whether a class of that name is on the classpath (an SDK's optional part, say). */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
