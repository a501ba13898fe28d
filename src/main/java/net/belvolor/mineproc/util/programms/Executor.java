/*
 * Interprets a program stored as bytes in a computer's file, where byte 2 gives the code start and
 * byte 3 the code end. execute decodes each instruction through get_args, resolves its operands
 * through registers or memory, and carries it out with mov, cmp, interrupt or tick. All of these
 * share one static register array whose register 7 is the instruction pointer, so a write to it
 * acts as a jump.
 */
package net.belvolor.mineproc.util.programms;

import com.google.common.primitives.Longs;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.util.Nbts;
import net.belvolor.mineproc.util.system.InfoSystem;
import net.belvolor.mineproc.util.system.OperationSystem;

import org.apache.commons.lang3.ArrayUtils;

public class Executor {
    /**
     * Static, so all runs share one set; execute replaces it at each start.
     */
    public static long[] registers = new long[8];
    /**
     * Operand counts by opcode: 0 to 6 and 10 to 18 take two; 7 to 9, 19 and 20 take one.
     */
    public static byte[] arguments_count = new byte[]{
        2,2,2,2,2,2,2,
        1,1,1,2,2,2,
        2,2,2,2,2,2,
        1,1
    };
    /**
     * Starts at i, or at the code start when i is 0, and returns the steps divided by memory
     * speed, e.g. 7 steps at speed 2 give 3.
     */
    public static int execute(int path, int i, ComputerEntity computer, boolean not_stream) {
        byte[]data = computer.fileSystem.more(path);
        if (data == null || data.length < 4){
            InfoSystem.Message(3,1,"file or data is not to be found");
            return 0;
        }
        // A memory without a speed runs at speed 1, as the updater counts it.
        int memory_speed = Math.max(1, computer.fileSystem.findObject(path).method_7948().method_10550(Nbts.memory_speed));
        registers = new long[8];
        int step = 0;
        if (i == 0) i = data[2];
        registers[7] = i;
        registers[5] = data[3];
        registers[6] = data[3];
        boolean skip = false;
        try {
            while (data[2] <= i && i < data[3]) {
                // The top five bits are the opcode and the low three are register flags, highest
                // bit first.
                int command = (data[i] & 0xFF) >> 3;
                if (command >= arguments_count.length) {
                    InfoSystem.Message(3,1,"unknown instruction");
                    break;
                }
                boolean[] flags = byte_to_bool_array(data[i] & 0x07, 3);
                // Bits 4-5 and 6-7 give the data and link size as powers of two, e.g. 0x10 gives 2
                // and 1; the low four bits are memory flags.
                int data_size = 1 << ((data[i+1] & 0xFF) >> 4 & 0x03);
                int link_size = 1 << ((data[i+1] & 0xFF) >> 6);
                boolean[] link_flags = byte_to_bool_array(data[i+1] & 0x0F, 4);
                long[] args = get_args(data, command, flags, link_flags,
                        data_size,
                        link_size
                );
                // The destination is read from memory if its memory flag is set, else from a
                // register, so operations see its current value; each other operand is a register
                // or an immediate, then read from memory at that address when its memory flag is
                // set.
                long[] link_args = new long[args.length];
                if (command != 19 && command != 20) {
                    if (link_flags[0]){
                        link_args[0] = fromByteArray(data, (int) args[0], data_size);
                    }
                    else{
                        link_args[0] = struct((int) args[0]);
                    }
                }
                for (int x = 1; x < args.length; x++){
                    link_args[x] = flags[x-1] ? struct((int) args[x]) : args[x];
                    if (link_flags[x]){
                        link_args[x] = fromByteArray(data, (int) link_args[x], data_size);
                    }
                }
                // A true compare skips one instruction; that instruction's operands are still
                // decoded, so the pointer moves past it.
                if (!skip){
                    if (command == 0) {
                        mov(data, args[0], link_args[1], link_flags[0], data_size);
                    }
                    else if (command < 7){
                        skip = cmp(command, link_args[0], link_args[1]);
                    }
                    else if (command < 19){
                        switch (command) {
                            case 7 -> mov(data, args[0], ~link_args[0], link_flags[0], data_size);  //not
                            case 8 -> mov(data, args[0], link_args[0] + 1, link_flags[0], data_size); //inc
                            case 9 -> mov(data, args[0], link_args[0] - 1, link_flags[0], data_size); //dec
                            case 10 -> mov(data, args[0], link_args[0] | link_args[1], link_flags[0], data_size); //or
                            case 11 -> mov(data, args[0], link_args[0] & link_args[1], link_flags[0], data_size); //and
                            case 12 -> mov(data, args[0], ~(link_args[0] | link_args[1]), link_flags[0], data_size); //nor
                            case 13 -> mov(data, args[0], ~(link_args[0] & link_args[1]), link_flags[0], data_size); //nand
                            case 14 -> mov(data, args[0], link_args[0] ^ link_args[1], link_flags[0], data_size); //xor
                            case 15 -> mov(data, args[0], link_args[0] + link_args[1], link_flags[0], data_size); //add
                            case 16 -> mov(data, args[0], link_args[0] - link_args[1], link_flags[0], data_size); //sub
                            case 17 -> mov(data, args[0], link_args[0] * link_args[1], link_flags[0], data_size); //mult
                            case 18 -> mov(data, args[0], link_args[0] / link_args[1], link_flags[0], data_size); //div
                        }
                    }
                    else if (command == 19){
                        interrupt((byte) args[0], data);
                    }
                    else if (command == 20){
                        tick(args[0]);
                    }
                }
                else skip = false;
                // Pauses 1/(power*speed) ticks, truncated: power 1 and speed 2 give 0.5, so there
                // is no pause.
                if (not_stream) tick((long) (1f / computer.os.power / memory_speed));
                i = (int) registers[7];
                step++;
            }
        } catch (IndexOutOfBoundsException | ArithmeticException e) {
            InfoSystem.Message(3,1,"invalid instruction or address");
        }
        return step / memory_speed;
    }
    public static byte[] toByteArray(long value) {
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return result;
    }

    /**
     * Big-endian and unsigned, e.g. bytes 0x01 0xFF give 511.
     */
    public static long fromByteArray(byte[] data, int start, int length){
        long result = 0;
        for (int i = 0; i < length; i++) {
            result |= ((long) (data[i+start] & 0xFF)) << (8 * (length - i - 1));
        }
        return result;
    }
    public static long[] get_args(byte[] data, int command, boolean[]flags, boolean[] link_flags, int data_size, int link_size){
        // Operand 0 is the third byte, read as signed. Each later operand takes one byte if its
        // register flag is set, else link or data size bytes by its memory flag. With two
        // operands, no flags and data size 2, the pointer moves five.
        int i = (int) registers[7]+3;
        int count = arguments_count[command];
        long[] result = new long[count];
        result[0] = data[i-1];
        for (int i1 = 1; i1 < count; i1++){
            int size = link_flags[i1] ? link_size : data_size;
            result[i1] = flags[i1-1] ? data[i] : fromByteArray(data, i, size);
            i += flags[i1-1] ? 1 : size;
        }
        registers[7] = i;
        return result;
    }
    public static void mov(byte[] data, long path, long value, boolean flag, int size){
        // Memory gets the low size bytes big-endian, so 0x1234 at size 2 becomes 0x12, 0x34;
        // otherwise path is a register number.
        if (flag){
            System.arraycopy(toByteArray(value), 8 - size, data, (int) path, size);
        }
        else {
            registers[(int) path] = value;
        }
    }
    public static boolean cmp(int command, long value, long value2){
        // Opcodes 1 to 3 return true for less, equal or greater, and 4 to 6 for the opposite. For
        // opcode 5 with 3 and 3, jump starts true, the opcode becomes 2 and matches code 2, so the
        // result is false.
        boolean jump = 3 < command;
        if (3 < command)
            command -= 3;
        if (command == (value == value2 ? 1 : 0) + (value > value2 ? 2 : 0) + 1)
            jump = !jump;
        return jump;
    }
    public static void interrupt(byte value, byte[] data){
        // Sends the code byte, then register 0 as eight big-endian bytes, then register 2 bytes
        // starting at the offset in register 1; subarray clamps that range to the array.
        OperationSystem.Interrupt.interrupt(null, ArrayUtils.addAll(ArrayUtils.insert(0, Longs.toByteArray(registers[0]), value), ArrayUtils.subarray(data, (int) registers[1], (int) (registers[1]+registers[2]))));
    }
    // Waits delay ticks of 50 ms on the thread that runs the program.
    public static void tick(long delay){
        try {
            Thread.sleep(50 * delay);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    public static long struct(int data){
        return registers[data];
    }
    /**
     * Bit count-1 goes to index 0, so 4 with count 3 gives true, false, false.
     */
    public static boolean[] byte_to_bool_array(int i, int count){
        boolean[] type = new boolean[count];
        for (int i1 = 0; i1 < count; i1++){
            type[count-i1-1] = (i & (1 << i1)) != 0;
        }
        return type;
    }
}
