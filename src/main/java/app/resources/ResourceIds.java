/*
 * Exposes a fixed array of four style resource IDs as a shared constant.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] styleIds = new int[]{2130903203, 2130903204, 2130903205, 2130903206};
}
