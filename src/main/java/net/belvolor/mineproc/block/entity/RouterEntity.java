/*
 * Keeps a list of nearby computer block entities and relays byte messages between them by ip. On
 * the first tick, and again whenever the public update flag is set, tick rebuilds the list through
 * Finder.FindComp and sets each found computer's networkSystem.server to this router. send then
 * forwards a message to every listed computer whose ip matches the target. Saving writes the list
 * as flat groups of ip, x, y, z, and loading looks each position up in the world to turn it back
 * into entities.
 */
package net.belvolor.mineproc.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.screen.RouterScreenHandler;
import net.belvolor.mineproc.util.Finder;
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

public class RouterEntity extends ModBlockEntity
        implements ExtendedScreenHandlerFactory, ImplementedInventory {

    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    /**
     * Reports no properties to the screen: the count is 0 and every read returns 0.
     */
    public final class_3913 propertyDelegate;

    /**
     * Filled by tick and by loading; send searches only this list.
     */
    public List<ComputerEntity> clients = new ArrayList<>();
    /**
     * Starts true so the first tick builds the list; tick clears it after one rebuild.
     */
    public boolean update = true;

    public RouterEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ROUTER_ENTITY_BLOCK_TYPE, pos, state);
        propertyDelegate = new class_3913() {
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
        // Writes the block position as the extra screen-opening data sent with the screen.
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Server");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new RouterScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        // Each client adds four ints, so two computers give ip1, x1, y1, z1, ip2, x2, y2, z2.
        int[] coords = new int[0];
        for (ComputerEntity computer : clients){
            coords = ArrayUtils.addAll(coords, computer.networkSystem.getIp(), computer.method_11016().method_10263(), computer.method_11016().method_10264(), computer.method_11016().method_10260());
        }
        nbt.method_10539(Nbts.clients, coords);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        // Without a world the positions cannot be resolved, so only the inventory is restored.
        if (this.field_11863 == null) return;
        int[] coords = nbt.method_10561(Nbts.clients);
        // Entries are stored as (ip, x, y, z); start at the x of the first entry
        for (int i = 1; i < coords.length; i = i + 4) {
            class_2586 blockEntity = this.field_11863.method_8321(new class_2338(coords[i], coords[i+1], coords[i+2]));
            // Positions that no longer hold a computer block entity are skipped. Found ones are
            // appended to the current list, which is not cleared here.
            if (blockEntity != null && ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE.equals(blockEntity.method_11017())){
                clients.add((ComputerEntity) blockEntity);
            }
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (update){
            // A fresh list replaces the old one, so computers that are no longer found drop out.
            clients = new ArrayList<>();
            List<ComputerEntity> entities = Finder.FindComp( 100, 100, 100, world, pos);
            for (ComputerEntity ent: entities) {
                clients.add(ent);
                ent.networkSystem.server = this;
            }
            update = false;
        }
        // Marks the entity as changed on every tick, so the current client list is written at the
        // next save.
        method_31663(world, pos, state);
    }

    /**
     * Delivers data to every client whose ip equals the target, together with the sender's ip. A
     * target with no match delivers nothing, and clients sharing an ip each get the data.
     */
    public void send(ComputerEntity computer, int ip, byte[] data){
        for (ComputerEntity entity: clients) {
            if (ip == entity.networkSystem.getIp()){
                entity.networkSystem.get(data, computer.networkSystem.getIp());
            }
        }
    }
}
