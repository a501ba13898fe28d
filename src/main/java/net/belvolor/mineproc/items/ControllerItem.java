/*
 * Item whose per-tick inventory update forwards a pending byte stored on the stack to nearby
 * computers. Every computer block entity within 20 blocks of the holder's bounding box is found.
 * Each one whose network address equals the stack's stored id receives the byte, and then the
 * pending value is reset.
 */
package net.belvolor.mineproc.items;

import java.util.List;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

public class ControllerItem extends class_1792 {
    public ControllerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // A value of -1, or no value, marks "nothing pending". Any other value is sent once and
        // then cleared.
        byte val = stack.method_7948().method_10545(Nbts.data) ? stack.method_7948().method_10571(Nbts.data) : -1;
        if(val != -1) {
            // Every block position in the enlarged box is looked up each tick. For a player-sized
            // holder that is roughly 75,000 positions.
            List<ComputerEntity> entities = class_2338.method_29715(entity.method_5829().method_1014(20))
                    .map(world::method_8321)
                    .filter(blockEntity -> blockEntity != null && ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE.equals(blockEntity.method_11017()))
                    .map(blockEntity -> (ComputerEntity) blockEntity)
                    .toList();
            for (ComputerEntity ent : entities){
                // The stored id is read as an int, which is 0 when absent, and must equal getIp()
                // exactly.
                if(stack.method_7948().method_10550(Nbts.id) ==  ent.networkSystem.getIp()){
                    ent.networkSystem.get(new byte[]{val});
                }
            }
            // The reset happens even when no computer matched, so an unmatched byte is dropped
            // rather than retried on the next tick.
            class_2487 nbt = stack.method_7948();
            nbt.method_10567(Nbts.data, (byte) -1);
            stack.method_7980(nbt);
        }

        super.method_7888(stack, world, entity, slot, selected);
    }
}
