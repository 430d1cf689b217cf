// Stand-in for Minecraft 1.21.1 AbstractNbtList (class_2483): an NBT value that is a java.util.List.
package net.minecraft;

import java.util.AbstractList;

public abstract class class_2483<T extends class_2520> extends AbstractList<T> implements class_2520 {
    protected class_2483() {}

    /** Type id of the held elements (0 while a list has none). */
    public abstract byte method_10601();

    @Override
    public String method_10714() { return toString(); }
}
