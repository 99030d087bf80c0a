/*
 * Holds one permission name string as a constant for code that refers to it.
 */
package uz.nisd.ingliztiliniorganamiz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "uz.nisd.ingliztiliniorganamiz.permission.C2D_MESSAGE";
    }
}
