// Stand-in for Minecraft's ScreenHandlerType (yarn: screen/ScreenHandlerType); the mod's types are Fabric's extended ones.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {}

    @Override public String toString() { return String.valueOf(class_7923.field_41187.method_10221(this)); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
