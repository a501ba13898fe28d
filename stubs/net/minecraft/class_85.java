// Stand-in for Minecraft's LeafEntry (yarn: loot/entry/LeafEntry): its builder keeps the functions applied.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_85 extends class_79 {
    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        final List<class_117.class_118> functions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override public T method_438(class_117.class_118 function) { functions.add(function); return (T) this; }
    }
}
