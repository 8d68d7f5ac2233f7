package telnerex.oldschedule;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.ScheduleViewParser;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.List;

/*
* an object of this class sends request to get details of the
* selected schedule. Completely encapsulates the process of making
* some sort of call to the GUI server and getting
* back a reply in the ScheduleViewParser requestParser object.
*/
public class ScheduleDetailRequest {
    
    /**
     * sends the request to get the schedule information for the 
     * currently selected schedule. 
     * @param c the context from which it is called.
     * @param scheduleId the ID of the schedule to get the info for.
     * @return ScheduleViewItem object representing the schedule to get the info on.
     */
    public static ScheduleViewItem getSchedule (IContext c, int scheduleId) {
        CXByteArrayOutputStream outputStream = new CXByteArrayOutputStream ();
        UTFOuputStream streamWriter = new UTFOuputStream(outputStream);
        ScheduleViewParser requestParser = new ScheduleViewParser();
        int requestNumber = 0; // Request number to identify each request
        
        try {
            // The request body is just the schedule id. A write failure is only logged, and the
            // request is still sent.
            streamWriter.writeInt (scheduleId);
        } catch (IOException iex) {
            Object[] params = {iex};
            Logger.instance ().println (params);
        }
        
        // 185 is the request type passed to the GUI server. The returned sequence number ties the
        // reply to this parser.
        // The parser is held from the send on, so a quick reply cannot end before the wait.
        synchronized (requestParser) {
        requestNumber = CommCellRuntimeContext.instance(c).getGUIServer ().send (requestParser , 185, outputStream);
        requestParser.setCurrentSeqNo (requestNumber);
        
        // Blocking wait for the reply
        try {
            // This blocks the calling thread until the parser is notified; there is no timeout.
            // Calling it on the Swing event thread freezes the UI until the reply arrives.
                requestParser.wait();
        }
        catch (InterruptedException iex) { 
            // If interrupted, this only logs and goes on to read whatever data the parser holds,
            // which may be none.
            Object[] params = {"Error: Blocking call interrupted."};
                Logger.instance ().println (params);
                
                Object[] params1 = {iex};
                Logger.instance ().println (params1);
        }
        }
         
        List recordList = requestParser.getData ();
        
        // Only the first record is returned. A null or empty reply gives null, which callers must
        // handle.
        if ( recordList != null && recordList.size() != 0) {
            return (ScheduleViewItem) recordList.get (0);
        }
        
        return null;
    }
}
