/*
 * Game tests for the mod's block entities, each driving a fresh server tick by tick and checking
 * slots, block state properties and NBT. The computer helper fills slot 4 with a processor, 5 with
 * a video card and 6 with an energy block, and energy reads slot 6 back. The networked helper
 * fills only slot 7 with a network card holding an ip. Tests cover the computer's power and HAS
 * state, sun panel charging, updater merging, form crafter recipes, monitor linking, getter,
 * sender and router networking, the controller key, and NBT round trips.
 */
package net.belvolor.mineproc.block.entity;

import static net.belvolor.mineproc.Games.place;
import static net.belvolor.mineproc.Games.stack;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.block.custom.Computer;
import net.belvolor.mineproc.block.custom.FormCrafter;
import net.belvolor.mineproc.block.custom.Getter;
import net.belvolor.mineproc.items.EnergyBlockItem;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.util.system.NetworkSystem;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BlocksTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test starts its own
     * server and world.
     */
    MinecraftServer game = MinecraftServer.start();

    /**
     * The energy block is capped at 1000 and starts with the given energy, so tests can count the
     * units spent each tick.
     */
    ComputerEntity computer(int x, int energy) {
        ComputerEntity computer = place(game, ModBlock.Computer, x, 64, 0);
        computer.method_5447(4, new class_1799(ModItem.Processor));
        computer.method_5447(5, new class_1799(ModItem.Video_card));
        computer.method_5447(6, stack(ModItem.Energy_block, "mineproc.energy", energy, "mineproc.max_energy", 1000));
        return computer;
    }

    int energy(ComputerEntity computer) {
        return EnergyBlockItem.check_energy(computer.method_5438(6));
    }

    @Test
    void computerTurnsOnSpendsEnergyAndTurnsOffWhenEmpty() {
        ComputerEntity computer = computer(0, 5);
        // HAS becomes 7 on the first tick and turns it on the next.
        game.tick(2);
        assertTrue(computer.turn_on);
        // 5 - 1 = 4: after two ticks the computer is on and only one unit has been spent.
        assertEquals(4, energy(computer));
        game.tick();
        assertEquals(8, game.world.method_8320(computer.method_11016()).method_11654(Computer.HAS));
        // HAS stays 8 while on, yet each tick still costs 1 and an empty item turns it off.
        game.tick(3);
        assertTrue(computer.turn_on);
        // From 4 at the second tick, ticks three to six spend one each, 4 - 4 = 0, yet turn_on is
        // still true until the next tick finds the item empty.
        assertEquals(0, energy(computer));
        game.tick();
        assertFalse(computer.turn_on);
        // A fresh energy block that the computer has already read still gets its cap.
        class_1799 fresh = new class_1799(ModItem.Energy_block);
        computer.method_5447(6, fresh);
        game.tick();
        assertTrue(fresh.method_7950(game.player, class_1836.field_41070).stream().anyMatch(line -> line.getString().equals("0/1000")));
    }

    @Test
    void computerStaysOnWithSunPanelsAndOffWithoutProcessor() {
        ComputerEntity computer = computer(0, 5);
        SunPanelEntity panel = place(game, ModBlock.Sun_panel, 1, 64, 0);
        // Property 0 of the panel is set to 100 so it has stored power to hand out at any time of
        // day.
        panel.propertyDelegate.method_17391(0, 100);
        // The panel gives 1 a tick, so the energy only grows while the computer is still off.
        game.tick(10);
        assertTrue(computer.turn_on);
        assertEquals(6, energy(computer));
        computer.method_5447(4, class_1799.field_8037);
        game.tick();
        assertFalse(computer.turn_on);
        // Missing parts show as the bitmask: processor 4, video 2, energy 1.
        game.tick();
        // 3 = 2 + 1, the video card and energy block still in their slots; the processor's 4 is
        // gone, just as 7 meant all three were in place in the test above.
        assertEquals(3, game.world.method_8320(computer.method_11016()).method_11654(Computer.HAS));
    }

    @Test
    void sunPanelGainsPowerByDayAndChargesEnergyBlock() {
        SunPanelEntity panel = place(game, ModBlock.Sun_panel, 0, 64, 0);
        game.world.method_29959(15000);
        game.tick(10);
        assertEquals(0, panel.propertyDelegate.method_17390(0));
        // At time 2000 the panel gains 1 a tick, so 10 ticks give 10, while at 15000 it gained
        // nothing.
        game.world.method_29959(2000);
        game.tick(10);
        assertEquals(10, panel.propertyDelegate.method_17390(0));

        class_1799 energy = new class_1799(ModItem.Energy_block);
        List<class_2561> tooltip = energy.method_7950(game.player, class_1836.field_41070);
        assertTrue(tooltip.stream().anyMatch(line -> line.getString().equals("0/1000")));
        // method_31567 is false for the empty block and true once it holds 500; at 500 of 1000
        // method_31569 gives 7.
        assertFalse(ModItem.Energy_block.method_31567(energy));
        panel.method_5447(0, energy);
        game.tick();
        // One tick moves 5 from the panel into the block; the 6 the panel has left afterwards is
        // what reaches the block by night.
        assertEquals(5, EnergyBlockItem.check_energy(energy));
        energy.method_7948().method_10569("mineproc.energy", 500);
        assertTrue(ModItem.Energy_block.method_31567(energy));
        assertEquals(7, ModItem.Energy_block.method_31569(energy));
        // By night the panel spends the 6 it has left and then charges nothing.
        game.world.method_29959(15000);
        game.tick(5);
        assertEquals(0, panel.propertyDelegate.method_17390(0));
        // 500 set by hand + 6 from the panel = 506; at 5 a tick the last 6 take two of the five
        // night ticks.
        assertEquals(506, EnergyBlockItem.check_energy(energy));
    }

    @Test
    void updaterMergesFourMemoriesIntoDoubleSpeed() {
        UpdaterEntity updater = place(game, ModBlock.Updater, 0, 64, 0);
        for (int i = 0; i < 4; i++) updater.method_5447(i, stack(ModItem.Memory, "mineproc.memory_speed", 4));
        // 71 ticks are one short: slot 4 is still empty, and the 72nd tick produces a memory of
        // speed 4 * 2 = 8 and empties input slot 0.
        game.tick(71);
        assertTrue(updater.method_5438(4).method_7960());
        game.tick();
        assertEquals(8, updater.method_5438(4).method_7969().method_10550("mineproc.memory_speed"));
        assertTrue(updater.method_5438(0).method_7960());
    }

    @Test
    void updaterNeedsFourMemoriesOfOneSpeed() {
        UpdaterEntity updater = place(game, ModBlock.Updater, 0, 64, 0);
        for (int i = 0; i < 3; i++) updater.method_5447(i, stack(ModItem.Memory, "mineproc.memory_speed", 4));
        // One speed 2 among three speed 4 memories blocks the merge, even over 80 ticks, more than
        // the 72 a matching set needs.
        updater.method_5447(3, stack(ModItem.Memory, "mineproc.memory_speed", 2));
        game.tick(80);
        assertTrue(updater.method_5438(4).method_7960());
        // A flash drive in the fourth slot blocks it as well.
        updater.method_5447(3, new class_1799(ModItem.Flash_drive));
        game.tick(80);
        assertTrue(updater.method_5438(4).method_7960());
        // An untagged memory does not take tagged ones.
        updater.method_5447(0, new class_1799(ModItem.Memory));
        updater.method_5447(3, stack(ModItem.Memory, "mineproc.memory_speed", 4));
        game.tick(80);
        assertTrue(updater.method_5438(4).method_7960());
    }

    @Test
    void formCrafterCraftsAtProcessorSpeedAndTypePicksTheRecipe() {
        FormCrafterEntity crafter = place(game, ModBlock.Form_crafter, 0, 64, 0);
        class_2338 pos = crafter.method_11016();
        crafter.method_5447(0, new class_1799(class_1802.field_8620, 2));
        crafter.method_5447(1, new class_1799(class_1802.field_8725, 2));
        crafter.method_5447(2, new class_1799(class_1802.field_8725, 2));
        crafter.method_5447(3, new class_1799(class_1802.field_8620, 2));
        game.tick(5);
        // Inputs alone start nothing; CRAFTING turns true only on the tick after a processor goes
        // into slot 5.
        assertFalse(game.world.method_8320(pos).method_11654(FormCrafter.CRAFTING), "no processor, no progress");
        crafter.method_5447(5, new class_1799(ModItem.Processor));
        game.tick();
        assertTrue(game.world.method_8320(pos).method_11654(FormCrafter.CRAFTING));
        // Both recipes take these inputs and need 256 progress: 16 ticks at speed 16.
        game.tick(15);
        assertTrue(crafter.method_5438(4).method_31574(ModItem.Flash_drive));
        assertFalse(game.world.method_8320(pos).method_11654(FormCrafter.CRAFTING));
        // type 1 picks the memory recipe from the same inputs that gave a flash drive at type 0.
        crafter.type = 1;
        // The flash drive is taken out of output slot 4 before the next craft, as before every
        // craft in this test.
        crafter.method_5447(4, class_1799.field_8037);
        game.tick(16);
        assertTrue(crafter.method_5438(4).method_31574(ModItem.Memory));
        // After the two crafts the 2 items placed in slot 0 are gone.
        assertTrue(crafter.method_5438(0).method_7960());
        // The test data's processor recipe takes only two ingredients: redstone in slots 0 and 1.
        crafter.method_5447(0, new class_1799(class_1802.field_8725));
        crafter.method_5447(1, new class_1799(class_1802.field_8725));
        crafter.method_5447(4, class_1799.field_8037);
        game.tick(16);
        assertTrue(crafter.method_5438(4).method_31574(ModItem.Processor));
    }

    @Test
    void monitorLinksToComputerBesideItAndFollowsItsState() {
        ComputerEntity computer = computer(0, 100);
        MonitorEntity monitor = place(game, ModBlock.Monitor, 1, 65, 1);
        MonitorEntity far = place(game, ModBlock.Monitor, 2, 64, 0);
        game.tick(3);
        // The monitor at (1, 65, 1) is off by one on each axis and still links, while the one at
        // (2, 64, 0), two blocks away along x, stays unlinked.
        assertSame(computer, monitor.comp);
        assertNull(far.comp);
        assertTrue(monitor.turn_on);
        // The replacement energy block carries a max but no energy entry, and two ticks later the
        // monitor's turn_on follows the computer off.
        computer.method_5447(6, stack(ModItem.Energy_block, "mineproc.max_energy", 1000));
        game.tick(2);
        assertFalse(monitor.turn_on);
    }

    /**
     * Only a network card is given, no processor or energy, and the network tests call
     * networkSystem directly.
     */
    ComputerEntity networked(int x, int ip) {
        ComputerEntity computer = place(game, ModBlock.Computer, x, 64, 0);
        computer.method_5447(7, stack(ModItem.Network_card, "mineproc.ip", ip));
        return computer;
    }

    // Types the ip into the sender's screen in place of the one it shows.
    void target(SenderEntity sender, String ip) {
        // Only one character is erased before the digits are typed, which is enough for the
        // one-digit ips these tests type.
        game.use(sender.method_11016());
        class_437 screen = class_310.method_1551().field_1755;
        screen.method_25404(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
        for (char c : ip.toCharArray()) screen.method_25400(c, 0);
        screen.method_25419();
    }

    @Test
    void getterPulsesTheByteItGetsAndSenderSendsThePowerBesideIt() {
        ComputerEntity from = networked(0, 1);
        SenderEntity sender = place(game, ModBlock.Sender, 3, 64, 0);
        GetterEntity getter = place(game, ModBlock.Getter, 2, 64, 0);
        // to_get matches the address the computer sends to, 5, so the getter takes these packets.
        getter.to_get = 5;
        ComputerEntity to = networked(5, 7);
        ComputerEntity other = networked(6, 8);
        game.tick();
        // A pulse while the sender's ip matches no computer.
        from.networkSystem.send(5, new byte[]{2}, from);
        game.tick(2);
        target(sender, "7");

        from.networkSystem.send(5, new byte[]{9}, from);
        game.tick();
        class_2338 pos = getter.method_11016();
        assertTrue(game.world.method_8320(pos).method_11654(Getter.IS_SIGNAL));
        // The byte sent, 9, becomes the redstone power read at the getter's position.
        assertEquals(9, game.world.method_49808(pos, class_2350.field_11034));
        // The sender ticks before the getter, so it sends the pulse on the next tick, which ends it.
        game.tick();
        assertFalse(game.world.method_8320(pos).method_11654(Getter.IS_SIGNAL));
        // The sender at x 3 is beside the getter at x 2 and forwarded the power 9 to ip 7 as a
        // one-byte packet; the other computer got nothing, so the earlier pulse of 2 went nowhere.
        byte[] got = to.method_5438(7).method_7969().method_10547("mineproc.data");
        assertArrayEquals(new byte[]{9}, NetworkSystem.Packet.getData(got));
        assertFalse(other.method_5438(7).method_7969().method_10545("mineproc.data"));

        target(sender, "8");
        from.networkSystem.send(5, new byte[]{4}, from);
        game.tick(2);
        // After the ip is changed to 8, only the other computer gets the 4; to still holds its 9,
        // so a packet changes only its target's data.
        assertArrayEquals(new byte[]{4}, NetworkSystem.Packet.getData(other.method_5438(7).method_7969().method_10547("mineproc.data")));
        assertArrayEquals(new byte[]{9}, NetworkSystem.Packet.getData(to.method_5438(7).method_7969().method_10547("mineproc.data")));
    }

    @Test
    void networkNeedsACardAndGettersTakeOnlyPowersUpTo15() {
        ComputerEntity from = networked(0, 1);
        GetterEntity getter = place(game, ModBlock.Getter, 2, 64, 0);
        getter.to_get = 5;
        game.tick();
        from.networkSystem.send(5, new byte[]{16}, from);
        game.tick();
        // 16 is past the highest power, 15, so no pulse follows.
        assertFalse(game.world.method_8320(getter.method_11016()).method_11654(Getter.IS_SIGNAL));
        // With slot 7 emptied the sending computer has no card, and even the valid power 3 never
        // arrives.
        from.method_5447(7, class_1799.field_8037);
        from.networkSystem.send(5, new byte[]{3}, from);
        game.tick();
        assertFalse(game.world.method_8320(getter.method_11016()).method_11654(Getter.IS_SIGNAL));
    }

    @Test
    void routerRelaysBetweenComputersByIp() {
        ComputerEntity from = networked(0, 1);
        ComputerEntity to = networked(30, 2);
        RouterEntity router = place(game, ModBlock.Router, 15, 64, 0);
        game.tick();
        // The router at x 15 is 15 blocks from each computer and picks up both within one tick.
        assertEquals(2, router.clients.size());
        from.networkSystem.send(2, new byte[]{1, 2}, from);
        // No tick runs after send, so delivery through the router happens within the call; the
        // packet carries the sender's ip 1 beside the data.
        byte[] got = to.method_5438(7).method_7969().method_10547("mineproc.data");
        assertEquals(1, NetworkSystem.Packet.getIP(got));
        assertArrayEquals(new byte[]{1, 2}, NetworkSystem.Packet.getData(got));
    }

    @Test
    void controllerKeySendsItsByteToTheComputerWithItsId() {
        ComputerEntity target = networked(0, 42);
        ComputerEntity other = networked(1, 43);
        game.player.method_23327(0, 64, 0);
        // The controller's id 42 selects the computer with ip 42, while the one with ip 43 next to
        // it must get nothing.
        game.player.method_31548().field_7547.set(0, stack(ModItem.Controller, "mineproc.id", 42, "mineproc.data", -1));
        game.tick();
        class_304.press("key.mineproc.key_3");
        game.tick(2);
        byte[] got = target.method_5438(7).method_7969().method_10547("mineproc.data");
        // Pressing key_3 sends the single byte 3 to the target.
        assertArrayEquals(new byte[]{3}, NetworkSystem.Packet.getData(got));
        assertFalse(other.method_5438(7).method_7969().method_10545("mineproc.data"));
        // The controller's own data entry still reads -1 after the press.
        assertEquals(-1, game.player.method_6047().method_7969().method_10571("mineproc.data"));
    }

    @Test
    void blockEntitiesSaveAndLoadThroughNbt() {
        FormCrafterEntity crafter = place(game, ModBlock.Form_crafter, 0, 64, 0);
        crafter.method_5447(5, new class_1799(ModItem.Processor));
        crafter.type = 1;
        GetterEntity getter = place(game, ModBlock.Getter, 1, 64, 0);
        getter.to_get = 12;
        ComputerEntity computer = networked(2, 3);
        RouterEntity router = place(game, ModBlock.Router, 3, 64, 0);
        MonitorEntity monitor = place(game, ModBlock.Monitor, 4, 64, 0);
        monitor.gui_data = new class_2487();
        monitor.gui_data.method_10569("x", 1);
        game.tick();

        FormCrafterEntity crafter2 = place(game, ModBlock.Form_crafter, 10, 64, 0);
        // Each copy is a fresh entity of the same block at another x that loads the original's
        // written NBT, so every check here sees only what that NBT carries.
        crafter2.method_11014(crafter.method_38244());
        assertEquals(1, crafter2.type);
        assertTrue(crafter2.method_5438(5).method_31574(ModItem.Processor));
        GetterEntity getter2 = place(game, ModBlock.Getter, 11, 64, 0);
        getter2.method_11014(getter.method_38244());
        assertEquals(12, getter2.to_get);
        ComputerEntity computer2 = place(game, ModBlock.Computer, 12, 64, 0);
        computer2.method_11014(computer.method_38244());
        assertEquals(3, computer2.networkSystem.getIp());
        RouterEntity router2 = place(game, ModBlock.Router, 13, 64, 0);
        router2.method_11014(router.method_38244());
        // router2's clients contain the original computer, though only NBT was passed across.
        assertTrue(router2.clients.contains(computer));
        MonitorEntity monitor2 = place(game, ModBlock.Monitor, 14, 64, 0);
        monitor2.method_11014(monitor.method_38244());
        assertEquals(1, monitor2.gui_data.method_10550("x"));
    }
}
