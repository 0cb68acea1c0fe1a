/*
 * Exposes one permission name, scoped to the app's package, as a string constant.
 */
package info.welbeno.com;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "info.welbeno.com.permission.C2D_MESSAGE";
    }
}
