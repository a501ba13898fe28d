/*
 * Client-side receiver for SEND_TO_CLIENT_DATA that prints server results into a GUI text field.
 * Each packet holds a type int, an element id looked up in ElementGUI.Elements, and a byte array
 * whose meaning depends on the type.
 */
package net.belvolor.mineproc.networking.packet;

import com.google.common.primitives.Ints;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.util.programms.Utils;
import net.belvolor.mineproc.util.system.NetworkSystem;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.belvolor.mineproc.util.ui.TextField;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class SendDataS2CPacket {
    public static void receive(class_310 client, class_634 handler,
                               class_2540 buf, PacketSender responseSender) {
        int type = buf.readInt();
        // The id must belong to a TextField, since the element is cast without a check.
        TextField textField = (TextField) ElementGUI.Elements.get(buf.readInt());
        byte[] data = buf.method_10795();
        switch (type) {
            case 0:
                // Guava reads the first four bytes big-endian, so the bytes {0,0,1,2} print 258.
                textField.output(Ints.fromByteArray(data));
                break;
            case 1:
                // Builds the text from the packet's data part, then names the sender's ip when the
                // packet carries one.
                String res ="message: \""+ Utils.byte_to_string(NetworkSystem.Packet.getData(data))+"\" from ";
                res += NetworkSystem.Packet.hasIP(data)?"ip: " + NetworkSystem.Packet.getIP(data)
                        :" sender";
                textField.output(res);
                break;
            case 2:
                textField.output(Utils.byte_to_string(data));
                break;
            case 3:
                // Splits the bytes into 4-byte groups and prints each as its own string, so 8
                // bytes give two outputs.
                for (int i=0;i<data.length;i+=4) {
                    byte[] b = new byte[]{data[i],data[i+1],data[i+2],data[i+3]};
                    textField.output(Utils.byte_to_string(b));
                }
                break;
        }
    }
}
