/*
 * Holds a fixed attribute-id array whose index order callers depend on.
 */
package ui.expand.layout;

public final class ExpandableLayoutAttrs {
    public static final int[] attrs = new int[]{16842948, 2130968941, 2130968942, 2130968943};
}
