/*
 * Keeps a one-slot block entity that finds computer block entities within 50 blocks on each axis
 * and relays their pending messages. Each tick calls Has_Messages, which fills clients through
 * Update_List when the list is empty or holds a null, then copies each undelivered 64-byte message
 * into the slot-7 item of every client whose ip matches. clients is persisted as packed offsets in
 * method_11007 and resolved back to block entities in method_11014.
 */
package net.belvolor.mineproc.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.screen.ServerScreenHandler;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.Nullable;

public class ServerEntity extends class_2586 implements ExtendedScreenHandlerFactory, ImplementedInventory {
    /**
     * Single slot, filled with empty stacks, that ServerScreenHandler and the saved NBT both read.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Reports a size of 0 and ignores writes, so no values are synced to the screen.
     */
    protected final class_3913 propertyDelegate;

    /**
     * Replaced by Update_List and appended to by method_11014, so code that holds the old list
     * reference stops seeing updates after a rescan.
     */
    public List<ComputerEntity> clients = new ArrayList<>();

    public ServerEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SERVER_ENTITY_BLOCK_ENTITY_TYPE, pos, state);

        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return 0;
            }

            @Override
            public void method_17391(int index, int value) {
            }

            @Override
            public int method_17389() {
                return 0;
            }
        };
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Writes this block's position into the opening packet, for the client side to find the
        // same block entity.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Server");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ServerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);

        // Client positions are stored as packed offsets relative to this server
        int[] coords = new int[0];
        for (ComputerEntity computer : clients) {
            // Each client is packed as (dx+50) + (dy+50)*101 + (dz+50)*10201 relative to the server,
            // one digit in base 101 per axis for the scanned offsets -50 to 50, e.g. offset (1, 2, 0)
            // gives 51 + 5252 + 510050 = 515353.
            coords = ArrayUtils.add(coords, computer.method_11016().method_10263() - this.field_11867.method_10263() + 50 + (computer.method_11016().method_10264() - this.field_11867.method_10264() + 50) * 101
                    + (computer.method_11016().method_10260() - this.field_11867.method_10260() + 50) * 10201);
        }

        // The array is written even when it is empty, so the key is always present after a save.
        nbt.method_10539(Nbts.clients, coords);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Inventory is restored before the world check, so it loads even when the client list is
        // skipped.
        class_1262.method_5429(nbt, inventory);

        // Without a world the positions cannot be resolved, so the stored list is skipped and the
        // next tick rescans.
        if (this.field_11863 == null) return;
        // method_11014 appends to clients without clearing it first, so a second load adds the
        // same computers again.
        int[] coords = (nbt.method_10561(Nbts.clients));
        for (int i : coords) {
            // Reverses the packing: 515353 gives 515353 % 101 - 50 = 1, 5102 % 101 - 50 = 2 and 50
            // - 50 = 0, back to (1, 2, 0); only offsets from -50 to 50 survive the round trip.
            class_2586 block = this.field_11863.method_8321(this.field_11867.method_10069(i % 101 - 50, i / 101 % 101 - 50, i / 10201 - 50));
            if (block != null) {
                // A position that now holds another kind of block entity is dropped rather than
                // cast.
                if (ModBlockEntities.COMPUTER_ENTITY_BLOCK_ENTITY_TYPE.equals(block.method_11017())) {
                    clients.add((ComputerEntity) block);
                }
            }
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Delivery runs before the block-entity hook, so any changes it makes are part of the same
        // tick.
        Has_Messages();
        method_31663(world, pos, state);
    }

    /**
     * Rebuilds clients from scratch by scanning all 101 × 101 × 101 = 1,030,301 positions around
     * the block, x outermost and z innermost.
     */
    public void Update_List() {
        clients = new ArrayList<>();
        for (int x = -50; x < 51; x++) {
            for (int y = -50; y < 51; y++) {
                for (int z = -50; z < 51; z++) {
                    // Reads field_11863 without a null check, so it needs the world to be set.
                    class_2586 entity = this.field_11863.method_8321(this.field_11867.method_10069(x, y, z));
                    if (entity != null) {
                        if (ModBlockEntities.COMPUTER_ENTITY_BLOCK_ENTITY_TYPE.equals(entity.method_11017())) {
                            boolean unique = true;
                            for (ComputerEntity ent : clients) {
                                // Computers that share an ip are kept once: whichever comes first
                                // in scan order wins, and later ones are skipped.
                                if (ent.ip == ((ComputerEntity) entity).ip) {
                                    unique = false;
                                    break;
                                }
                            }
                            if (unique) {
                                clients.add((ComputerEntity) entity);
                            }
                        }
                    }
                }
            }
        }
    }

    // Delivers pending messages from each client to the client with the target ip
    public void Has_Messages() {
        if (clients.size() == 0) {
            Update_List();
        }
        for (ComputerEntity entity : clients) {
            // A null entry makes the whole list be rebuilt and ends this tick's delivery.
            if (entity == null) {
                Update_List();
                return;
            }
            // is_sended marks a message as already delivered; only senders with it false are
            // processed.
            if (!entity.is_sended) {
                for (ComputerEntity entity1 : clients) {
                    // Every client whose ip matches and that holds an item in slot 7 receives the
                    // message; if none does, is_sended stays false and delivery is retried next tick.
                    if (entity1.ip == entity.ip_send && !entity1.method_5438(7).method_7960()) {
                        // Pads short payloads with zero bytes, e.g. a 10-byte message gets 54
                        // zeros appended to reach 64.
                        if (entity.sended_data.length < 64) {
                            entity.sended_data = ArrayUtils.addAll(entity.sended_data, new byte[64 - entity.sended_data.length]);
                        }
                        // Longer payloads are cut to their first 64 bytes, so receivers always get
                        // exactly 64.
                        if (entity.sended_data.length > 64) {
                            entity.sended_data = ArrayUtils.subarray(entity.sended_data, 0, 64);
                        }
                        entity.is_sended = true;
                        // Stores the payload under Nbts.data in the receiver's slot-7 item,
                        // replacing any earlier message, and records the sender's ip in ip_getted.
                        entity1.method_5438(7).method_7948().method_10570(Nbts.data, entity.sended_data);
                        entity1.ip_getted = entity.ip;
                    }
                }
            }


        }
    }
}
