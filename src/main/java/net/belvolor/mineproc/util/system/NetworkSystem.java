/*
 * Delivers byte payloads from one computer to getters, other computers or a router. send searches
 * this computer's system list for a getter listening on the target ip or for a computer whose ip
 * matches. If neither matches, it hands the payload to the router in server, if one is set. Slot 7
 * of a computer holds the item whose tags carry its ip. Incoming payloads are written into that
 * item, framed by Packet with the sender's ip when it is known.
 */
package net.belvolor.mineproc.util.system;

import com.google.common.primitives.Ints;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.GetterEntity;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.belvolor.mineproc.block.entity.RouterEntity;
import net.belvolor.mineproc.util.NbtMemory;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_2487;
import net.minecraft.class_2586;

import org.apache.commons.lang3.ArrayUtils;

public class NetworkSystem {
    public ComputerEntity computer;
    public RouterEntity server;
    public NetworkSystem(ComputerEntity computer){
        this.computer = computer;
    }
    /**
     * Requires an item in slot 7, and the first matching entity ends the search. A getter takes
     * the first payload byte as its signal power, so a matching getter needs a non-empty payload.
     * A matching computer receives the payload tagged with the ip of from.
     */
    public void send(int ip_send, byte[] send_data, ComputerEntity from){
        if(this.computer.method_5438(7).method_7960()) {
            InfoSystem.Message(1, 1, "router is not founded");
            return;
        }
        for (class_2586 ent : this.computer.system) {
            if (ModBlockEntities.GETTER_ENTITY_BLOCK_TYPE.equals(ent.method_11017())) {
                GetterEntity getterEntity = (GetterEntity)ent;
                if(ip_send == getterEntity.to_get){
                    getterEntity.is_signal = true;
                    getterEntity.signal_power = send_data[0];
                    return;
                }
            }
            else if (ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE.equals(ent.method_11017())) {
                ComputerEntity computerEntity = (ComputerEntity) ent;
                if(ip_send == computerEntity.networkSystem.getIp()){
                    computerEntity.networkSystem.get(send_data, from.networkSystem.getIp());
                    return;
                }
            }
        }
        if(server != null)server.send(this.computer, ip_send, send_data);
        else InfoSystem.Message(1, 0, "message is not to be sended");
    }
    /**
     * Both get overloads store the framed packet through NbtMemory.write_data on the slot-7 item.
     */
    public void get(byte[] data, int sender_ip){
        NbtMemory.write_data(this.computer.method_5438(7), Packet.toPacket(sender_ip, data));
    }
    public void get(byte[] data){
        NbtMemory.write_data(this.computer.method_5438(7), Packet.toPacket(data));
    }
    /**
     * The ip lives in the slot-7 item's tags; an item without the tag reads as 0.
     */
    public int getIp(){
        return this.computer.method_5438(7).method_7948().method_10550(Nbts.ip);
    }
    /**
     * The changed tags are set back onto the slot-7 item after the int is written.
     */
    public void editIp(int new_ip){
        class_2487 nbt = this.computer.method_5438(7).method_7948();
        nbt.method_10569(Nbts.ip, new_ip);
        this.computer.method_5438(7).method_7980(nbt);
    }
    // packet: first byte 1 = 4-byte sender ip follows, 0 = no ip; then the data
    public static class Packet{
        public static byte[] toPacket(byte[] data){
            return ArrayUtils.insert(0, data, (byte)0);
        }
        /**
         * Example: toPacket(0x0A000001, {7}) gives {1, 10, 0, 0, 1, 7}, and getData skips five
         * bytes to return {7}; toPacket({7}) gives {0, 7}, and getData skips one byte.
         */
        public static byte[] toPacket(int ip, byte[] data){
            return ArrayUtils.addAll(new byte[] {(byte)1, (byte)(ip >> 24), (byte)(ip >> 16), (byte)(ip >> 8), (byte)ip}, data);
        }
        /**
         * hasIP, getIP and getData read the first byte, so they need a non-empty packet; getIP
         * also needs five bytes and is meaningful only when hasIP is true.
         */
        public static boolean hasIP(byte[] data){
            return data[0] == 1;
        }
        public static int getIP(byte[] data){
            // Reads the same big-endian order that toPacket wrote.
            return Ints.fromBytes(data[1], data[2], data[3], data[4]);
        }
        public static byte[] getData(byte[] data){
            return ArrayUtils.subarray(data, hasIP(data) ? 5 : 1, data.length);
        }
    }
}
