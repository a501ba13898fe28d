// Stand-in for REI's SimpleClickArea: the area of a screen that opens categories when clicked.
package me.shedaniel.rei.api.client.registry.screen;

import me.shedaniel.math.Rectangle;
import net.minecraft.class_437;

@FunctionalInterface
public interface SimpleClickArea<T extends class_437> {
    Rectangle provide(T screen);
}
