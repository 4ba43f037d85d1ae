/*
 * Holds four attribute resource ids in one public, fixed-order array.
 */
package app.scratch;

public final class ScratchStyleIds {
    // Styleable attribute resource ids.
    public static final int[] resourceIds = new int[]{
        2130903683,
        2130903684,
        2130903685,
        2130903898
    };
}
