// Stand-in for Minecraft's BlockEntityRendererFactory (yarn: client/render/block/entity/BlockEntityRendererFactory) and its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    class class_5615 {}
}
