/*
 * Returns its argument unchanged, null included, keeping the caller's static type.
 */
package util.identity;

import javax.annotation.Nullable;

public class Identity {

    public static <T> T passThrough(@Nullable T value) {
        return value;
    }
}
