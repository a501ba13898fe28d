/*
 * While the block itself is powered, sends a one-byte redstone level to computers whose ip matches
 * a configured target. Each tick writes whether the block receives power into the Sender.IS_SIGNAL
 * state property. When it is powered, Get_comp_ents first fills the target list on demand through
 * Update_List, then sends every listed computer a byte taken from the first neighbour that has
 * power. The list and the is_empty flag act as a cache; loading a different ip resets both, so the
 * next powered tick searches again.
 */
package net.belvolor.mineproc.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.block.custom.Sender;
import net.belvolor.mineproc.screen.SenderScreenHandler;
import net.belvolor.mineproc.util.Finder;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class SenderEntity extends ModBlockEntity
        implements ExtendedScreenHandlerFactory, ImplementedInventory {

    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    protected final class_3913 propertyDelegate;

    /**
     * Target ip. It is saved and loaded under Nbts.ip and compared with each computer's
     * networkSystem ip.
     */
    public int ip_to_send = 0;
    /**
     * Cached matching computers. An empty list means either that no search has run yet or, when
     * is_empty is set, that nothing matched.
     */
    public List<ComputerEntity> entities = new ArrayList<>();
    /**
     * Set when a lookup finds no matching computer, until ip_to_send changes. It is not saved, so
     * a reloaded block starts with false.
     */
    public boolean is_empty;

    public SenderEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SENDER_ENTITY_BLOCK_TYPE, pos, state);
        // Exposes no properties to the screen: the count is 0 and every read returns 0.
        propertyDelegate = new class_3913() {
            public int method_17390(int index) {
                return 0;
            }

            public void method_17391(int index, int value) {
            }

            public int method_17389() {
                return 0;
            }
        };
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Sender");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new SenderScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (nbt != null) {
            class_1262.method_5426(nbt, inventory);
            nbt.method_10569(Nbts.ip, this.ip_to_send);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt != null){
            class_1262.method_5429(nbt, inventory);
            // a new ip makes the next powered tick look the computers up again
            if (this.ip_to_send != nbt.method_10550(Nbts.ip)) {
                this.entities = new ArrayList<>();
                this.is_empty = false;
            }
            // Read after the comparison above, so the check sees the old ip against the saved one.
            this.ip_to_send = nbt.method_10550(Nbts.ip);
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Read on every tick, so IS_SIGNAL follows power changes within one tick. The block state
        // is written even when it has not changed.
        boolean have_signal = world.method_49803(pos);
        world.method_8501(pos, state.method_11657(Sender.IS_SIGNAL, have_signal));
        if (have_signal){
            // Nothing is sent on unpowered ticks, and the cached list is left as it is.
            this.Get_comp_ents(world, pos);
        }
        method_31663(world, pos, state);
    }

    /**
     * Public, so the list can also be rebuilt from outside; each call discards the current list.
     */
    public void Update_List(){
        // Finder.FindComp is given 20, 20, 20 with this block's own world and position, where the
        // router passes 100, 100, 100.
        List<ComputerEntity> entities = Finder.FindComp(20, 20, 20, field_11863, field_11867);
        this.entities = new ArrayList<>();
        for (ComputerEntity ent: entities) {
            // A computer with an empty slot 7 is skipped whatever its ip.
            if (!(ent.method_5438(7).method_7960())) {
                int ip = ent.networkSystem.getIp();
                if (ip == this.ip_to_send){
                    this.entities.add(ent);
                }
            }
        }
    }

    private void Get_comp_ents(class_1937 world, class_2338 pos){
        // Looks up computers only while the list is empty and no earlier lookup came back empty;
        // once filled, the list is reused until ip_to_send changes.
        if (entities.size() == 0 && !this.is_empty){
            Update_List();
            // An empty result sets is_empty, which stops further searches until a different ip is
            // loaded.
            this.is_empty = entities.size() == 0;
        }
        for (ComputerEntity ent: entities) {
            // A new one-byte message for each computer. It stays 0 when no neighbour has power,
            // and a level such as 15 fits in the byte unchanged.
            byte[] data = new byte[1];
            // Checks the neighbours below, above, north, south, west and east in that order and
            // takes the first positive value. With 0 below and 7 above the byte is 7, even if the
            // west neighbour gives 15.
            if (world.method_49808(pos.method_10074(), class_2350.field_11033) > 0){data[0] = (byte) world.method_49808(pos.method_10074(), class_2350.field_11033);}
            else if (world.method_49808(pos.method_10084(), class_2350.field_11036) > 0){data[0] = (byte) world.method_49808(pos.method_10084(), class_2350.field_11036);}
            else if (world.method_49808(pos.method_10095(), class_2350.field_11043) > 0){data[0] = (byte) world.method_49808(pos.method_10095(), class_2350.field_11043);}
            else if (world.method_49808(pos.method_10072(), class_2350.field_11035) > 0){data[0] = (byte) world.method_49808(pos.method_10072(), class_2350.field_11035);}
            else if (world.method_49808(pos.method_10067(), class_2350.field_11039) > 0){data[0] = (byte) world.method_49808(pos.method_10067(), class_2350.field_11039);}
            else if (world.method_49808(pos.method_10078(), class_2350.field_11034) > 0){data[0] = (byte) world.method_49808(pos.method_10078(), class_2350.field_11034);}
            // Uses the one-argument get, while the router's send also passes the sender's ip.
            ent.networkSystem.get(data);
        }
    }
}
