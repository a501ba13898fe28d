package net.belvolor.mineproc.block.custom;

import java.util.function.BiFunction;

import net.belvolor.mineproc.block.entity.ModBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A block that makes its entity through factory, ticks it and opens its screen on use.
 */
public class ModBlockWithEntity extends class_2237 {
    private final BiFunction<class_2338, class_2680, ? extends class_2586> factory;

    public ModBlockWithEntity(class_4970.class_2251 settings, BiFunction<class_2338, class_2680, ? extends class_2586> factory) {
        super(settings);
        this.factory = factory;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return factory.apply(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    // The entity is its own screen factory; the screen opens on the server side only.
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.method_8608() && world.method_8321(pos) instanceof class_3908 screen) {
            player.method_17355(screen);
        }
        return class_1269.field_5812;
    }

    // Every mod entity ticks through its own tick(world, pos, state).
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return (world1, pos, state1, entity) -> ((ModBlockEntity) entity).tick(world1, pos, state1);
    }
}
