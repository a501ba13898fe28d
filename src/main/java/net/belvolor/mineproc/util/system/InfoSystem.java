/*
 * Formats a log line naming which subsystem sent a message and whether it is a note or an error,
 * then writes it at info level through Mineproc.LOGGER.
 */
package net.belvolor.mineproc.util.system;

import net.belvolor.mineproc.Mineproc;

public class InfoSystem {
    /**
     * Author codes 0-3 and type codes 0-1 each add a label; any other code adds nothing, so that
     * part is missing from the line.
     */
    public static void Message(int author, int type, String message){
        String msg = "sended by \"";
        switch (author){
            case(0):
                msg += "FileSystem\", type: ";
                break;
            case(1):
                msg += "NetworkSystem\", type: ";
                break;
            case(2):
                msg += "OperationSystem\", type: ";
                break;
            case(3):
                msg += "Executing Programm\", type: ";
                break;
        }
        switch (type){
            case(0):
                msg+="Message, message: \"";
                break;
            case(1):
                msg+="Error, message: \"";
                break;
        }
        Mineproc.LOGGER.info(msg + message + "\"");
    }
}
