/*
 * Builds framed request messages for the server connection and writes them out, and also hosts a
 * large set of static predicates that sort numeric app type, OS type and job type ids into groups.
 * A message holds a type, an optional subtype, a sequence number that pairs a reply with its
 * request, and a byte payload whose valid length may be shorter than its array. send and sendSub
 * route each message through the per-context CommCellRuntimeContext: type 46 opens a buffered
 * section keyed by sequence number, type 48 closes and flushes it, and other types join an open
 * section with the same number or are written at once. Writing goes through sendGUIMessage, which
 * locks the stream, writes an integer header and then either the plain payload or an encrypted IV
 * and cipher block, after which the sequence number is registered as outstanding with the network
 * thread. Most predicates are plain switches over fixed id lists; a few fall back to OsTypeMap,
 * AppTypes groups, license state or the data service.
 */
package telnerex.net;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.subclient.ICommonCompositeData;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OracleInstance;
import telnerex.ida.oracle.OsTypeMap;
import telnerex.ida.oraclerac.OracleRACUtils;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.OSType;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.schedule.CVTask;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 *	This class builds a GUI message packet and sends it to the server.
 */
public class GUIMessage implements Cloneable, GUIMessageConstants, CommCellAware 
{
    /**
     * Runtime context this message belongs to; every send path resolves
     * CommCellRuntimeContext.instance(context) through it to reach the shared output stream, the
     * section buffer and the network thread.
     */
    private IContext context;
    
    public static boolean debug = false;
    
    /**
     * Capability bit flags. Each value is a distinct power of two, so several can be combined with
     * bitwise OR into one mask, e.g. Agent_Management | Agent_Scheduling = 2 | 4 = 6.
     */
    public static final int USER_CAP_Administrative_Management = 1;
    public static final int USER_CAP_Agent_Management = 2;
    public static final int USER_CAP_Agent_Scheduling = 4;
    public static final int USER_CAP_Storage_Policy_Management = 8;
    public static final int USER_CAP_Library_Management = 0x80; 
    public static final int USER_CAP_License_Management = 0x100;
    public static final int USER_CAP_MediaAgent_Management = 0x200;
    public static final int USER_CAP_Data_Protection_Operations = 0x800; 
    /**
     * isSpecialUser compares the whole capability value against this one bit, so a mask that holds
     * it together with any other bit does not match.
     */
    public static final int USER_CAP_Browse_Recover = 0x1000;
    public static final int USER_CAP_User_Management = 0x2000;    
    public static final int USER_CAP_Report_Management = 0x4000;    
    public static final int USER_CAP_Job_Management = 0x8000;
    public static final int USER_CAP_Alert_Management = 0x00020000;    
    
    public static final int CONTENT_INDEX_FLAG              = 1;
    
    public static final int FAST_COMPLIANCE_USER_CAPABILITIES = 25;


    protected int type;
    /**
     * Stays -1 for messages built by the constructors that take no subtype.
     */
    protected int subType = -1;
    /**
     * Sequence number of the request. It keys the context's section buffer and the
     * outstanding-request table, and in debug mode it is matched against queued MessageQueue ids
     * to find the waiting observer.
     */
    protected int sqn;
    /**
     * Payload buffer, which may be longer than the valid data; only the first dataLength bytes are
     * written to the wire. Example: a 4096-byte array holding 120 valid bytes sends 120 bytes.
     */
    protected byte[] data;
    /**
     * Number of valid bytes at the start of data. It stays 0 when a constructor is given a null
     * array.
     */
    protected int dataLength;
    
    /** Single global page size (initialized for the first time) across subclient browses */
    public static int globalPageSize = Integer.MIN_VALUE;
    
	boolean something=false;

    @Override
	public IContext getContext() {
        return context;
    }
    
    /**
     * Returns true if the user has exactly the Browse and Recover capability.
     * @return
     */
    public static final boolean isSpecialUser()
    {
    	// Exact equality, not a bit test: a user holding Browse_Recover plus any other capability,
    	// e.g. 0x1000 | 0x800 = 0x1800, is not treated as special.
    	if (CommCellRuntimeContext.USER_CAP != USER_CAP_Browse_Recover)
    		return false;
    	
    	return true;
    }

    /**
     * GUI Message is the entire message transfer from one end of another.
     * it contains message type (see msgs files for this), and length of messages and the
     * payload itself. Additionally, it has sqn which signifies unique message ID.
     * Sqn allows the response of message destination to match to the requester.
     * 
     * @param p_type is the message type
     * @param p_sqn is the send sequence number of the message header
     * @param p_data is the message itself.
     */
    public GUIMessage(IContext context, int p_type, int p_sqn, byte[] p_data) 
    {
        // With a null payload the constructor returns before setting dataLength, so both getSize
        // and getDataLength report 0 for such a message.
        this.context = context;
        this.type = p_type;
        this.sqn = p_sqn;
        this.data = p_data;
        if (p_data == null)
            return;
        this.dataLength = p_data.length;
    }

    @Override
    public final String toString()
    {
        // The printed size is the payload array length plus 8, taken from getSize, so it counts
        // the whole array rather than only the valid bytes; a 100-byte array prints size=108.
        return "GUIMessage: type= "+getType() + "; subType = "+getSubType()+";SqnNo="+getSqn()+";size="+(getSize()+8);
    }

    /**
     * Returns true, if the app type belongs to the SAP HANA group
     * @param appTypeId app type to be verfied
     */
    public static boolean isSapHANAGroup(int appTypeId)
    {
        return appTypeId == 135 || appTypeId == 136;
    }

    /**
     * Method to get contents of the Message
     *
     * @return String
     */
    public final String getMessageContents() 
    {
        // Builds a multi-line dump by walking the message with GUIMessageIterator. The size, sqn
        // and type header values are read before the try block, so an exception there reaches the
        // caller; failures while reading the subtype, item count or items are caught and appended
        // as a stack trace, and the text gathered so far is still returned.
        StringBuffer strBuf = new StringBuffer();
        
        GUIMessageIterator msgIter = new GUIMessageIterator(this);
        
        strBuf.append("Total Message size=");
        strBuf.append(msgIter.getSize());
        strBuf.append("\r\n");
        strBuf.append("Sequence No=");
        strBuf.append(msgIter.getSqn());
        strBuf.append("\r\n");
        strBuf.append("Type=");
        strBuf.append(msgIter.getType());
        strBuf.append("\r\n");
       
        try
        {
            strBuf.append("subtype=");
            strBuf.append(msgIter.getSubType());
            strBuf.append("\r\n");
            
            strBuf.append("noOfItems=");
            strBuf.append(msgIter.getNoOfItems());
            strBuf.append("\r\n");
            
            int count = 0;
            // Each next() moves to the following item; count is the 1-based position printed as
            // counter.
            while(msgIter.next())
            {
                count++;
                
                strBuf.append("counter=");
                strBuf.append(count);
                strBuf.append("\r\n");
                
                // When no constant name is registered for the item type, the numeric item type is
                // printed instead.
                String itemTypeNameForDebuging = ClassConstantsMapsCollection.getInstance().getConstantNameForDebugging(msgIter.getItemType());
                strBuf.append("item type=");
                
                if(itemTypeNameForDebuging == null)
                {
                    strBuf.append(msgIter.getItemType());
                }else
                {
                    strBuf.append(itemTypeNameForDebuging);
                }
                strBuf.append("\r\n");
                
                strBuf.append("item size=");
                strBuf.append(msgIter.getItemSize());
                strBuf.append("\r\n");
                
                strBuf.append("item data=");
                // Every item's payload is read with getUTFString whatever its item type; any
                // exception it raises ends the loop and is reported through the catch below.
                strBuf.append(msgIter.getUTFString());
                strBuf.append("\r\n");                
            }
        }catch(Exception ex)
        {
            strBuf.append("Exception caught in processing message:");
            strBuf.append(Utilities.getStackTraceString(ex));
            strBuf.append("\r\n");
        }
        return strBuf.toString();
    }
    
    /**
     * GUI Message is the entire message transfer from one end of another.
     * it contains message type (see msgs files for this), and length of messages and the
     * payload itself. Additionally, it has sqn which signifies unique message ID.
     * Sqn allows the response of message destination to match to the requester.
     * 
     * @param p_type is the message type
     * @param p_subType is the message subType.
     * @param p_sqn is the send sequence number of the message header
     * @param p_data is the message itself.
     */
    public GUIMessage(IContext context, int p_type, int p_subType, int p_sqn, byte[] p_data) 
    {
        // Same null handling as the constructor without a subtype: a null payload leaves
        // dataLength at 0.
        this.context = context;
        this.type = p_type;
        this.subType = p_subType;
        this.sqn = p_sqn;
        this.data = p_data;
        
        if (p_data == null)
        {
            return;
        }
        this.dataLength = p_data.length;
    }

    /**
     * GUI Message is the entire message transfer from one end of another.
     * it contains message type (see msgs files for this), and length of messages and the
     * payload itself. Additionally, it has sqn which signifies unique message ID.
     * Sqn allows the response of message destination to match to the requester.
     * 
     * @param p_type is the message type
     * @param p_sqn is the send sequence number of the message header
     * @param p_data is the message itself.
     * @param p_dataLength is actual length of p_data that should be written
     */
    public GUIMessage(IContext context, int p_type, int p_sqn, byte[] p_data, int p_dataLength) 
    {
        // The valid length is stored as given; only setData(byte[], int) compares a length against
        // the array size.
        this.context = context;
        this.type = p_type;
        this.sqn = p_sqn;
        this.data = p_data;
        this.dataLength = p_dataLength;
    }
    
    /**
     * GUI Message is the entire message transfer from one end of another.
     * it contains message type (see msgs files for this), and length of messages and the
     * payload itself. Additionally, it has sqn which signifies unique message ID.
     * Sqn allows the response of message destination to match to the requester.
     * 
     * @param p_type is the message type
     * @param p_subType is the message subType.
     * @param p_sqn is the send sequence number of the message header
     * @param p_data is the message itself.
     * @param p_dataLength is actual length of p_data that should be written
     */
    public GUIMessage(IContext context, int p_type, int p_subType, int p_sqn, byte[] p_data, int p_dataLength) 
    {
        this.context = context;
        this.type = p_type;
        this.subType = p_subType;
        this.sqn = p_sqn;
        this.data = p_data;
        this.dataLength = p_dataLength;
    }

    public GUIMessage(IContext context, int p_type, int p_sqn, CXByteArrayOutputStream cxbytes) 
    {
    	// Passes the stream's raw array together with its valid-byte count, so only getValidBytes
    	// bytes of that array are later written.
    	this(context, p_type, p_sqn, cxbytes.getRawByteArray(), cxbytes.getValidBytes());
    }
    
    public GUIMessage(IContext context, int p_type, int p_subType, int p_sqn, CXByteArrayOutputStream cxbytes) 
    {
    	// Subtype-carrying form of the stream constructor; the same raw array and valid-byte count
    	// are used.
    	this(context, p_type, p_subType, p_sqn, cxbytes.getRawByteArray(), cxbytes.getValidBytes());
    }

    public int getType() 
    {
        return this.type;
    }
    /**
     * Returns -1 unless one of the subtype constructors set a value.
     */
    public int getSubType() 
    {
        return this.subType;
    }

    /**
     * Reports the full array length, which can exceed getDataLength when the buffer is
     * over-allocated; 0 when there is no payload.
     */
    public int getSize() 
    {
        return this.data == null ? 0 : this.data.length;
    }

    public int getSqn() 
    {
        return this.sqn;
    }

    /**
     * Returns the data array. When the valid data length differs from the
     * array size, pack() is called first.
     */
    public final byte[] getData()
    {
        // When the array is exactly full it is returned directly; otherwise pack() runs first, and
        // since pack has an empty body the same array comes back. Callers that need only the valid
        // bytes should pair getRawData with getDataLength. data is dereferenced here, so this
        // needs a non-null payload.
        if (this.dataLength == this.data.length)
            return this.data;
        this.pack();
        return this.data;
    }
    protected void setData(byte[] p_data) 
    {
        // Resets the valid length to the whole new array.
        this.data = p_data;
        this.dataLength = this.data.length;
    }
    protected void setData(byte[] p_data, int p_dataLength) 
    {
        // Rejects a valid length larger than the array, e.g. a length of 10 for an 8-byte array,
        // before either field is changed.
        if (p_dataLength > p_data.length)
        {
            throw new IllegalArgumentException("p_dataLength=" + p_dataLength + " " + "cannot be greater that the lenght of p_data=" + "" + p_data.length);
        }
        this.data = p_data;
        this.dataLength = p_dataLength;
    }

    
    /**
     * Currently does nothing.
     */
    protected final void pack()
    {
    }

    /**
     * Returns the raw data array, which may be longer than getDataLength().
     */
    public final byte[] getRawData()
    {
        return this.data;
    }

    public final int getDataLength()
    {
        return this.dataLength;
    }

    /**
     * Sends the message over the GUI server socket stream.
     */
    public void send() 
    {
        try 
        {
        	// Resolves the socket stream of the context's GUI server and delegates to
        	// send(DataOutputStream). An IOException is shown to the user as a socket write error
        	// and printed, and is not rethrown.
        	send(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());
        } 
        catch (IOException e) 
        {
            Utilities.showErrorMessage(null, NetStringBank.Transmitting_data_to_server_failed18.getI18n(), NetStringBank.Socket_Write_Error.getI18n());
            e.printStackTrace();
        }
    }
    
    /**
     * This method sends the contents of this GUIMessage to the destination.
     * This method internally uses the outstanding count as well.
     * @param p_out is the outputStream.
    * @exception   IOException If an I/O error occurs.
     */
    public final void send(DataOutputStream p_out) throws IOException 
    {
        // When the server debug flag is set, nothing is written to any stream; the pending request
        // with this sequence number is answered with synthesized responses instead.
        if (AbstractGUIServer.debug)
        {
            // Debug mode: answer the pending request with a fake response instead of sending
            Iterator cmdQIter = CommCellRuntimeContext.instance(getContext()).getNetworkThread().getCommandQueueIterator();
            // Scans the pending command queues for the one whose id equals this message's sqn;
            // when none matches, the loop ends and the method returns without writing anything.
            while (cmdQIter.hasNext())
            {
                MessageQueue mq = (MessageQueue) cmdQIter.next();
                if (mq.getId() == sqn) 
                {
                    // The observer is held in a local before the queue's observers are cleared, so
                    // the reply thread below can still reach it.
                    final Observer observer = mq.getObserver();
                    mq.deleteObservers();
                    
                    new Thread()
                    {
                        @Override
                        public void run() 
                        {
                            try 
                            {
                                // Delays the reply by about one second; an interruption is only
                                // printed and the reply is still delivered.
                                sleep(1000);
                            } 
                            catch (InterruptedException e) 
                            {
                                e.printStackTrace();
                            }
                            // Response id lookup: first by message type, then by subtype, then the
                            // constant 1024 when both lookups give 0. Example: a type with no
                            // mapping and a subtype mapped to 300 yields 300.
                            int i = RequestResponseMap.getInstance().getResponse(type);
                            if (i == 0)
                                i = RequestResponseMap.getInstance().getResponse(subType);
                            if (i == 0)
                                i = 1024;
                            
                            // Two responses are delivered, built with first arguments 7 and then
                            // 8, both carrying the resolved response id.
                            observer.update(null, GUIMessageIterator.createResponseMsg(getContext(), 7, i));
                            observer.update(null, GUIMessageIterator.createResponseMsg(getContext(), 8, i));
                            
                            // notifyAll requires holding the observer's monitor, hence the
                            // synchronized block; without it Java throws
                            // IllegalMonitorStateException. It wakes any thread waiting on that
                            // observer.
                            synchronized(observer)
                            {
                                observer.notifyAll();
                            }
                        }
                    }.start();
                    
                    // Returns once the reply thread is started, so only the first matching queue
                    // is answered.
                    return;
                }
            }
        } 
        else
        {
            // Only the first stream passed in is stored as the context's shared stream. Later
            // calls keep writing to that stored stream even when p_out differs, because synsend
            // and the section flush write to outStream rather than p_out.
            if (CommCellRuntimeContext.instance(getContext()).outStream == null)
            {
                CommCellRuntimeContext.instance(getContext()).outStream = p_out;
            }
            
            // Type 46 opens a section: a new Vector holding this message is stored under its sqn
            // and nothing is written yet. An open section with the same sqn is replaced,
            // discarding what it held.
            if (type == 46) 
            {
                Vector section = new Vector();
                section.addElement(this);
                // Sections live in the context's shared buffer keyed by sqn, so several sections
                // with different sqns can be open at once.
                CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.put(new Integer(sqn), section);
                return;
            }
            
            // Type 48 closes a section: the buffered messages plus this one are written together,
            // and the key is removed afterwards. When no section is open for this sqn, the closing
            // message is not written.
            if (type == 48)  //end
            {
                Vector section = (Vector) CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.get(new Integer(sqn));
                if (section != null) 
                {
                    section.addElement(this);
                    // The section flush writes every member, registers one outstanding entry for
                    // the whole section and clears the Vector.
                    synsendSection(this.getContext(), section);
                }
                CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.remove(new Integer(sqn));
            }
            else 
            {
                // Any other type joins the open section with the same sqn if there is one;
                // otherwise it is written at once.
                Vector section = (Vector) CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.get(new Integer(sqn));
                if (section == null) 
                {
                    // Writes to the context's shared stream and records the sqn as outstanding for
                    // most types.
                    this.synsend();
                }
                else  
                {
                    // Unlike sendSub, the message object itself is queued rather than a clone, so
                    // changes made to it before the section closes affect what is written.
                    section.addElement(this);
                }
            }
        }
    }

    /**
     * This Method is used to synchronously send the msgs in sections.
     * @param p_vector is the section of messages.
    * @exception   IOException If an I/O error occurs.
     */
    protected static void synsendSection(IContext context, Vector p_vector) throws IOException 
    {
        // Writes the section without subtypes in the headers, to the context's shared stream.
        sendGUIMessage(context, CommCellRuntimeContext.instance(context).outStream, p_vector, false);
    }

    /**
     * This method sends the contents of this GUIMessage to the destination.
     * This method internally uses the outstanding count as well.
     */
    public final void synsend() throws IOException 
    {
        // Writes without a subtype, then registers sqn as outstanding; type 4 is skipped, so no
        // pending entry is recorded for it.
        sendGUIMessage(CommCellRuntimeContext.instance(getContext()).outStream, this, false);
        if (type != 4) 
        {
            CommCellRuntimeContext.instance(getContext()).getNetworkThread().addOutStanding(sqn, "type=" + type);
        }
    }
    
    /**
     * Subtype-carrying form of send(): resolves the GUI server stream and reports an IOException
     * through the same error dialog without rethrowing.
     */
    public final void sendSub()
    {
        try
        {
        	sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());
        }catch (IOException e)
        {
            Utilities.showErrorMessage(null, NetStringBank.Transmitting_data_to_server_failed18.getI18n(), NetStringBank.Socket_Write_Error.getI18n());
            e.printStackTrace();
        }
    }
    
    public final void sendSub(DataOutputStream p_out) throws IOException 
    {
        // As in send, the first stream supplied becomes the context's shared stream and later
        // writes use that stored stream.
        if (CommCellRuntimeContext.instance(getContext()).outStream == null)
        {
            CommCellRuntimeContext.instance(getContext()).outStream = p_out;
        }
        
        // Type 46 opens a section keyed by sqn as in send, replacing any section already open
        // under that key.
        if (type == 46) 
        {
            Vector section = new Vector();
            section.addElement(this);
            CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.put(new Integer(sqn), section);
        }
        else if (type == 48)  // end
        {           
            // When no section is open, the closing message is neither written nor removed from
            // anything; unlike send, the key is removed only after an actual flush.
            Vector section = (Vector) CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.get(new Integer(sqn));
            
            if (section != null) 
            {
                section.addElement(this);
                synsendSubSection(this.getContext(), section);
                CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.remove(new Integer(sqn));
            }
        }
        else 
        {
            // Any other type is written at once when no section is open for its sqn, otherwise it
            // is added to that section.
            Vector section = (Vector) CommCellRuntimeContext.instance(getContext()).cdrSectionBuffer.get(new Integer(sqn));
            if (section == null) 
            {
                this.synsendSub();
            }
            else  
            {
                try
                {
                    // A clone is stored so the queued entry keeps this message's field values as
                    // they are now; Object.clone is shallow, so the payload array is still shared.
                    // If cloning throws, the exception is printed and the message is left out of
                    // the section.
                    section.addElement(this.clone());
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This Method is used to synchronously send the msgs in sections.
     * @param p_vector is the section of messages.
    * @exception   IOException If an I/O error occurs.
     */
    protected static void synsendSubSection(IContext context, Vector p_vector) throws IOException 
    {
        // Writes the section with a subtype in every header, to the context's shared stream.
        sendGUIMessage(context, CommCellRuntimeContext.instance(context).outStream, p_vector, true);
    }

    /**
     * This method sends the contents of this GUIMessage to the destination.
     * This method internally uses the outstanding count as well.
     * @exception   IOException          If an I/O error occurs.
     */
    public final void synsendSub() throws IOException 
    {
        // Unlike synsend, each type including 4 is registered as outstanding, and the label
        // includes the subtype.
        sendGUIMessage(CommCellRuntimeContext.instance(getContext()).outStream, this, true);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addOutStanding(sqn, " Type = " + type + "; subType = " + subType);
    }
    

    /**
     * To send a message over a Data output stream.
     *
     * @param p_out DataOutputStream
     * @param guiMessageToBeSend GUIMessage
     * @param isSubTypePresent boolean
     * @throws IOException
     */
    public static void sendGUIMessage(DataOutputStream p_out, GUIMessage guiMessageToBeSend, boolean isSubTypePresent) throws IOException 
    {
        // Locks on the stream so the header and payload of one message cannot interleave with
        // another thread writing to the same stream; the section writer holds the same monitor
        // across all members.
        synchronized(p_out) 
        {            
            // Subtypes 2555 and 9050 are sent in plain form even when encryption is enabled for
            // the context.
            boolean excludeMsgTypeFromEncryption = guiMessageToBeSend.getSubType() == 2555 
                                                    || guiMessageToBeSend.getSubType() == 9050;
            
            if (!excludeMsgTypeFromEncryption && CommCellRuntimeContext.instance(guiMessageToBeSend.getContext()).isEncryptionEnabled()) 
            {
                // Sets the context's response-encrypted state to true before any bytes of this
                // message are written.
                CommCellRuntimeContext.instance(guiMessageToBeSend.getContext()).setResponseEncrypted(true);

                // The valid payload bytes are copied into a separate buffer, and that buffer's raw
                // array is handed to the encryptor.
                final CXByteArrayOutputStream rawOutStream = new CXByteArrayOutputStream();
                final DataOutputStream origOut = new DataOutputStream(rawOutStream);
                // Only getDataLength bytes are copied, so any unused tail of the message's own
                // array is left out.
                origOut.write(guiMessageToBeSend.getRawData(), 0, guiMessageToBeSend.getDataLength());
                final CryptoPacket cryptoPacket = SecureCryptor.instance().encrypt(rawOutStream.getRawByteArray());
                origOut.flush();
                origOut.close();

                final int ivLength = cryptoPacket.getIV().length;
                final int cipherTextLength = cryptoPacket.getCipherData().length;
                // Frame length for the encrypted form: IV length plus cipher length plus 28 fixed
                // bytes. Example: a 16-byte IV and 48-byte cipher text give 16 + 48 + 12 + 8 + 4 +
                // 4 = 92.
                final int msgDataLength = ivLength + cipherTextLength + 12 + 8 + 4 + 4;  

                // Encrypted header order: type, frame length, browser session id, sqn, subtype or
                // -1, the plain payload length, then the block length for IV and cipher.
                p_out.writeInt(guiMessageToBeSend.getType());
                p_out.writeInt(msgDataLength);
                // The context's browser session id is written in every header, in both the
                // encrypted and the plain form.
                p_out.writeInt(CommCellRuntimeContext.instance(guiMessageToBeSend.getContext()).getBrowserSessionId());

                p_out.writeInt(guiMessageToBeSend.getSqn());

                if (isSubTypePresent) 
                {
                    p_out.writeInt(guiMessageToBeSend.getSubType());
                } 
                else
                {
                    // Without a subtype the encrypted header still has this slot, filled with -1,
                    // so its layout is the same either way; the plain header below drops the slot
                    // instead.
                    p_out.writeInt(-1);
                }
                
                // The length of the unencrypted payload is sent beside the cipher text; a 40-byte
                // payload writes 40 here whatever the cipher length is.
                p_out.writeInt(guiMessageToBeSend.getDataLength());
                
                // Write the IV data length ~ Integer
                // Write the IV data bytes ~ Bytes[]
                // Write the Cipher text data length ~ Integer
                // Write the Cipher text data bytes ~ bytes[]
                p_out.writeInt(ivLength + cipherTextLength + 8);
                // IV and cipher text each follow their own 4-byte length prefix, which is why the
                // preceding block length adds 8 to them: 16 + 48 + 8 = 72 in the example above.
                p_out.writeInt(ivLength);
                p_out.write(cryptoPacket.getIV(), 0, ivLength);
                p_out.writeInt(cipherTextLength);
                p_out.write(cryptoPacket.getCipherData(), 0, cipherTextLength);

                // Log entries are built only when the logger is active: eight parts when a subtype
                // is present, seven otherwise, each ending with the current time in milliseconds.
                if (Logger.instance().isLogging())
                {
                    if (isSubTypePresent)
                    {
                        Object[] msgDebug = new Object[8];

                        msgDebug[0] = "GUIMessage.send: type=";
                        msgDebug[1] = guiMessageToBeSend.getType();
                        msgDebug[2] = "; subType = ";
                        msgDebug[3] = guiMessageToBeSend.getSubType();
                        msgDebug[4] = ";SqnNo=";
                        msgDebug[5] = guiMessageToBeSend.getSqn() + ";size=" + msgDataLength;
                        msgDebug[6] = " Unix time = ";
                        msgDebug[7] = System.currentTimeMillis();

                        Logger.instance().println(msgDebug);
                    } 
                    else
                    {
                        Object[] msgDebug = new Object[7];

                        msgDebug[0] = "GUIMessage.send: type=";
                        msgDebug[1] = guiMessageToBeSend.getType();
                        msgDebug[2] = ";SqnNo=";
                        msgDebug[3] = guiMessageToBeSend.getSqn();
                        msgDebug[4] = ";size=";
                        msgDebug[5] = msgDataLength + " Unix time = ";
                        msgDebug[6] = System.currentTimeMillis();

                        Logger.instance().println(msgDebug);
                    }
                }
            } 
            else 
            {
                // Plain frame length is the payload plus 8, plus 4 more when a subtype is written,
                // which matches the session id, sqn and optional subtype integers that follow the
                // length field. Example: 100 valid bytes give 108 without a subtype and 112 with
                // one.
                int dataLen = guiMessageToBeSend.getDataLength();
                int msgDataLength = dataLen + 8 + (isSubTypePresent ? 4 : 0);

                p_out.writeInt(guiMessageToBeSend.getType());
                p_out.writeInt(msgDataLength);

                // Session id and sqn come directly after the length field, ahead of the optional
                // subtype.
                p_out.writeInt(CommCellRuntimeContext.instance(guiMessageToBeSend.getContext()).getBrowserSessionId());
                p_out.writeInt(guiMessageToBeSend.getSqn());

                if (isSubTypePresent) 
                {
                    p_out.writeInt(guiMessageToBeSend.getSubType());
                }
                // Only the first dataLen bytes of the raw array are sent, so an over-allocated
                // buffer needs no trimming.
                p_out.write(guiMessageToBeSend.getRawData(), 0, dataLen);

                if (Logger.instance().isLogging())
                {
                    if (isSubTypePresent)
                    {
                        Object[] msgDebug = new Object[8];

                        msgDebug[0] = "GUIMessage.send: type=";
                        msgDebug[1] = guiMessageToBeSend.getType();
                        msgDebug[2] = "; subType = ";
                        msgDebug[3] = guiMessageToBeSend.getSubType();
                        msgDebug[4] = ";SqnNo=";
                        msgDebug[5] = guiMessageToBeSend.getSqn() + ";size=" + msgDataLength;
                        msgDebug[6] = " Unix time = ";
                        msgDebug[7] = System.currentTimeMillis();

                        Logger.instance().println(msgDebug);
                    } 
                    else 
                    {
                        Object[] msgDebug = new Object[7];

                        msgDebug[0] = "GUIMessage.send: type=";
                        msgDebug[1] = guiMessageToBeSend.getType();
                        msgDebug[2] = ";SqnNo=";
                        msgDebug[3] = guiMessageToBeSend.getSqn();
                        msgDebug[4] = ";size=";
                        msgDebug[5] = msgDataLength + " Unix time = ";
                        msgDebug[6] = System.currentTimeMillis();

                        Logger.instance().println(msgDebug);
                    }
                }
            }
            // Flush runs inside the lock for both forms, so each message is pushed out before
            // another writer can take the stream.
            p_out.flush();
        }
    }

    /**
     * To send a Vector of GUIMessages to a destination.
     *
     * @param p_out DataOutputStream
     * @param p_vector Vector
     * @param isSubTypePresent boolean
     */
    public static void sendGUIMessage(IContext context, DataOutputStream p_out, Vector p_vector, boolean isSubTypePresent) throws IOException 
    {
        // Writes every message of a section under one lock on the stream; the per-message lock
        // inside sendGUIMessage re-enters the same monitor, so no other writer can slip between
        // section members.
        int sqn = 0, subType = 0;
        synchronized(p_out) 
        {
            for (int i = 0, iEnd = p_vector.size(); i < iEnd; i++) 
            {
                GUIMessage m = (GUIMessage) p_vector.elementAt(i);
                
                sendGUIMessage(p_out, m, isSubTypePresent);

                // Only the last message's sqn and subtype remain after the loop, and a single
                // outstanding entry is registered for the whole section once the lock is released.
                // An empty Vector registers sqn 0.
                sqn = m.getSqn();
                subType = m.getSubType();
            }
        }
        CommCellRuntimeContext.instance(context).getNetworkThread().addOutStanding(sqn, " subType=" + subType);
        // The Vector is cleared after sending, so the caller's buffered section is emptied in
        // place.
        p_vector.removeAllElements();
    }

    public static void setCurrentDomainId(int domainId) 
    {
        // Sets a static default domain id on CommCellRuntimeContext; there is no context
        // parameter, so it is shared by every context.
        CommCellRuntimeContext.DEFAULT_DOMAIN_ID = domainId;
    }
    
    /**
     * This method switches the output stream
     * @param p_out
     */
    public static void switchOutStream(IContext context, DataOutputStream p_out) 
    {
        // Replaces the stream used by synsend, synsendSub and section flushes for this context;
        // send and sendSub store their own argument only while this field is null.
        CommCellRuntimeContext.instance(context).outStream = p_out;
    }
    
    /**
     * This method will return the outputStream which is currently used for 
     * writing.
     * @return
     */
    public static DataOutputStream getOutStream(IContext context) 
    {
        return CommCellRuntimeContext.instance(context).outStream;
    }
    
    /**
     * @param p_sTrAppTypeId
     * @return true for indexed based or cache based client
     */
    public static boolean isAppTypeIndexedBased(int p_sTrAppTypeId)
    {
        //true for indexed based
        switch (p_sTrAppTypeId) 
        {   
            //No index for this client
            case 71:
            // Every id other than 71 counts as indexed, including unknown and negative ids.
            return false;
            
            //all this are index based
            default:
                return true;
        }//end of switch
    }
    
    public static boolean isTheAppTypeHasNoBackupSet(int p_sTrAppTypeId)
    {
        // Seven listed ids report no backup set; all others, including unknown ids, return false.
        switch (p_sTrAppTypeId) 
        {   
            case 6: 
            case 9: 
            case 15:
            case 27:
            case 31:
            case 32:
            case 53:
            return true;
        }//end of switch
        
        return false;
    }

    public static boolean isNasOS(int ostypeid)
    {
        switch (ostypeid) 
        {
            case 16:
            case 17:
            case 18:
            case 19:
            case 29:    
            case 45:
            case 55:
        	return true;
        }
        
        return false;
    }
    
    public static boolean isLiveBrowseForNas(IContext context, int clientId, int appTypeId) 
    {
        // The condition reduces to id 13 or any id accepted by isFileSystemIDA; the client must
        // then pass either of the two ClientsUtil client-kind checks. Both conditions must hold
        // for a true result.
        boolean isOk = false;

        if ((appTypeId == 13) 
        		|| ((appTypeId == 13) 
        		|| isFileSystemIDA(appTypeId))) 
        {
            if (ClientsUtil.getInstance(context).isNetAppClient(clientId) 
            		|| ClientsUtil.getInstance(context).isIsilon(clientId)) 
            {
            	isOk = true;
            }
        }
        
        return isOk;
    }
    
    public static boolean isSolarisOS(int p_sTrAppTypeId)
    {          
        // Eight fixed ids; isSolaris10OrAbove and isSolaris10 accept a subset of them.
        switch (p_sTrAppTypeId) 
        {               
            case 7:
            case 14:                    
            case 15:
            case 23:
            case 38:
            case 47:
            case 60:
            case 100:
                return true;
            default:
            return false;
        }
    }
    public static boolean isSolaris10OrAbove(int p_sTrAppTypeId)
    {          
        // Accepts exactly the same three ids as isSolaris10, all of which isSolarisOS also
        // accepts.
        switch (p_sTrAppTypeId) 
        {               
            case 47:
            case 60:
            case 100:
            return true;
            default:
            return false;
        }
    }
    public static boolean isSolaris10(int p_sTrAppTypeId)
    {          
        switch (p_sTrAppTypeId) 
        {               
            case 47:
            case 60:
            case 100:
            return true;
            default:
            return false;
        }
    }

    /**
     * Method to check for the HPUX type
     *
     * @param p_sTrAppTypeId int
     * @return boolean
     */
    public static boolean isHPOS(int p_sTrAppTypeId)
    {    
        // Nine fixed ids; isUnixOS and isSourceandDestinationOSSame use this as the HP family, and
        // isNativeDriverSupported treats these ids specially for low instance numbers.
        switch (p_sTrAppTypeId) 
        {
            case 6:
            case 22:
            case 26:
            case 33:
            case 44:
            case 59:
            case 74:
            case 75:
            case 97:
            return true;
        }
        
        return false;        
    }    

    public static boolean isLinux64OS(int p_sTrAppTypeId)
    {
        // Each id here is also accepted by isLinuxOS.
        switch (p_sTrAppTypeId) 
        {
            case 54:
            case 68:
            case 78:
            case 82:
            case 104: 
            case 105:
            case 106:                
            case 111:
            return true;
        }
        
        return false;
    }
    
    public static boolean isNewGenericLinux64OS(int p_sTrAppTypeId, int clientLevelSubclientID)
    {               
        // Both values must match: app type 98 and a client-level subclient id of 2; e.g. (98, 1)
        // returns false.
        if (p_sTrAppTypeId==98 && 
                clientLevelSubclientID==2)
            return true;
        else 
            return false;
    }

    public static boolean isLinuxOS(int p_sTrAppTypeId)
    {
        // Fixed list only, with no OsTypeMap fallback. Ids 50, 51, 98, 203 and 204 are in this set
        // but excluded again by isLinux2Dot3OrAbove.
        switch (p_sTrAppTypeId) 
        {
           case 25:
           case 50:
           case 51:
           case 52:
           case 53:
           case 54:
           case 58:
           case 61:
           case 68:
           case 69:
           case 76:
           case 77:
           case 78:
           case 80:
           case 81:
           case 82:
           case 85:
           case 86:
           case 87:
           case 88:
           case 89:
           case 90:
           case 91:
           case 92:
           case 98:
           case 101:
           case 102:
           case 103:
           case 104:
           case 105:
           case 106:
           case 107:
           case 108:
           case 109:
           case 110:
           case 111:
           case 112:
           case 203:
           case 204:
            return true;
        }
        
    	return false;
    }

    public static boolean isLinuxPPC(int p_sTrAppTypeId)
    {          
        // A subset of isLinuxOS covering ids 85 through 92.
        switch (p_sTrAppTypeId) 
        {
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            return true;
        }
        
        return false;
    }


    public static boolean isLinux2Dot3OrAbove(int p_sTrAppTypeId)
    {
        // Filters isLinuxOS through an exclusion list: 52 returns true, 51 returns false, and a
        // non-Linux id such as 2 returns false before the switch is reached.
        if(isLinuxOS(p_sTrAppTypeId))
        {
            switch (p_sTrAppTypeId)
            {               
                case 50:
                case 51:
                case 98:
                case 203:
                case 204:
                return false;
                default:           
                return true;
            }
        }
        else
        {
            return false;
        }
    }    

    public static boolean isFreeBSDOS(int p_sTrAppTypeId)
    {                  
        // Six fixed ids; part of isUnixOS and a family of its own in isSourceandDestinationOSSame.
        switch (p_sTrAppTypeId) 
        {               
            case 43:
            case 57:
            case 73:
            case 96:
            case 202:
            case 207:
            return true;
            default:
            return false;
        }
    }

    
    /**
     * Checks run in order and the first family that contains both ids returns true; an id that
     * belongs to none of the listed families matches only itself. Families built on isWindowsOS
     * and isNetwareOS can reach OsTypeMap for unlisted ids.
     */
    public static boolean isSourceandDestinationOSSame
        (int p_sourceAppTypeId,int p_destAppTypeId)
    {
        // if both source and dest are same then it can be direct copied
        if(p_sourceAppTypeId == p_destAppTypeId)
        {
            return true;
        }

        // Otherwise both must belong to the same OS family
        if ((isSolarisOS(p_sourceAppTypeId) && isSolarisOS(p_destAppTypeId)))
        {
            return true;
        }

        if(isHPOS(p_sourceAppTypeId) && isHPOS(p_destAppTypeId))
        {
            return true;
        }

        if(isLinuxOS(p_sourceAppTypeId) && isLinuxOS(p_destAppTypeId))
        {
            return true;
        }

        if(isAixOS(p_sourceAppTypeId) && isAixOS(p_destAppTypeId))
        {
            return true;
        }

        if(isFreeBSDOS(p_sourceAppTypeId) && isFreeBSDOS(p_destAppTypeId))
        {
            return true;
        }

        if(isMacOs(p_sourceAppTypeId) && isMacOs(p_destAppTypeId))
        {
            return true;
        }

        // Ids 20, 30 and 42 pair only with each other here, as none of the earlier family checks
        // lists them.
        if(isOnlyUnixOSNotIncludedInOsMethods(p_sourceAppTypeId) && isOnlyUnixOSNotIncludedInOsMethods(p_destAppTypeId))
        {
            return true;
        }

        if(isNetwareOS(p_sourceAppTypeId) && isNetwareOS(p_destAppTypeId))
        {
            return true;
        }            

        if(isWindowsOS(p_sourceAppTypeId) && isWindowsOS(p_destAppTypeId))
        {
            return true;
        }

        if(isWindows2008OSOrAbove(p_sourceAppTypeId) && isWindows2008OSOrAbove(p_destAppTypeId))
        {
            return true;
        }        
        
        if(isWindows64BitOS(p_sourceAppTypeId) && isWindows64BitOS(p_destAppTypeId))
        {
            return true;
        }   
        
        return false;
        
    }

    /*
    Returns true for Unix OS types that are not covered by the other OS family checks.
    */
    public static boolean isOnlyUnixOSNotIncludedInOsMethods(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId) 
        {
            case 20:
            case 30:
            case 42:
            return true;
            default:
            return false;
        }
    }

    /*
    Returns true for Unix or Linux OS types other than OpenVMS.
    */
    public static boolean isUnixNoopenVMSOS(int p_sTrAppTypeId)
    {
        // isUnixOS already accepts every isLinuxOS id. Id 49 is excluded only after it passes the
        // Unix check, so for 49 the result is false in either case.
        if(isUnixOS(p_sTrAppTypeId) || isLinuxOS(p_sTrAppTypeId))
        {
            switch(p_sTrAppTypeId)
            {
                case 49:
                return false;
                default:
                return true;
            }
        }
        else
            return false;
    }

    /*
    Returns true for Linux OS types other than OpenVMS.
    */
    public static boolean isLinuxNoopenVMSOS(int p_sTrAppTypeId)
    {
        // Id 49 is not in isLinuxOS, so the inner switch returns true for every id that reaches it
        // and the result equals isLinuxOS.
        if(isLinuxOS(p_sTrAppTypeId))
        {
            switch(p_sTrAppTypeId)
            {
                case 49:
                    return false;
                default:
                    return true;
            }
        }
        else
            return false;
    }

    /**
     * Method to check for the Solaris type
     *
     * @param p_sTrAppTypeId int
     * @return boolean
     */  
    public static boolean isSolarisUnixOS(int p_sTrAppTypeId)
    {
        // Same result as isSolarisOS for every id.
        if(isSolarisOS(p_sTrAppTypeId))
        {
            return true;
        }

        return false;
    }

    /**
     * Method to check for the HPUX type
     *
     * @param p_sTrAppTypeId int
     * @return boolean
     */
    public static boolean isHPUnixOS(int p_sTrAppTypeId)
    {
        // Same result as isHPOS for every id.
        if(isHPOS(p_sTrAppTypeId))
        {
            return true;
        }

        return false;
    }
    
    /**
     * Method to check for the AIX type
     *
     * @param p_sTrAppTypeId int
     * @return boolean
     */
    public static boolean isAIXUnixOS(int p_sTrAppTypeId)
    {
        // Same result as isAixOS for every id.
        if(isAixOS(p_sTrAppTypeId))
        {
            return true;
        }

        return false;
    }

    /**
     * Method to check for the linux type
     *
     * @param p_sTrAppTypeId int
     * @return boolean
     */
    public static boolean isLinuxUnixOS(int p_sTrAppTypeId)
    {
         // Same result as isLinuxOS for every id.
         if(isLinuxOS(p_sTrAppTypeId))
        {
             return true;
        }

        return false;
    }

    public static boolean isFreeBSDUnixOS(int p_sTrAppTypeId)
    {
        // Same result as isFreeBSDOS for every id.
        if(isFreeBSDOS(p_sTrAppTypeId))
        {
           return true;
        }
        return false;
    }
    
    
    /**
     * @param p_sTrAppTypeId   source appTypeId
     * @return true for Unix-like clients (including Linux and FreeBSD), false otherwise
     */
    public static boolean isUnixOS(int p_sTrAppTypeId)
    {
        // Resolution order: the five family checks, then a fixed list of extra ids, then OsTypeMap
        // for anything else. Example: 40 passes through the extra list, while 2 falls through to
        // the map lookup. Callers in this class pass both app type ids and client OS type values
        // to it.
        if(isSolarisOS(p_sTrAppTypeId))
        {
            return true;
        }

        if(isHPOS(p_sTrAppTypeId))
        {
            return true;
        }
        if(isAixOS(p_sTrAppTypeId))
        {
            return true;
        }
        if(isLinuxOS(p_sTrAppTypeId))
        {
            return true;
        }   
        if(isFreeBSDOS(p_sTrAppTypeId))
        {
            return true;
        }
        
        switch (p_sTrAppTypeId)
        {                      
            case 20:
            case 30:
            case 40: 
            case 42: 
            case 114:          
            case 205:
            case 206:
            return true;
            default:
            break;
        }
        
        // For ids not matched above, the result is true only when OsTypeMap reports the Unix OS
        // type.
        return OsTypeMap.getInstance().getOsType(p_sTrAppTypeId) == OSType.OSTYPE_UNIX;
    }
    
    public static boolean isMacOs(int p_sTrAppTypeId)
    {
        // Ids 40 and 115; 40 is also in the extra list of isUnixOS.
        switch(p_sTrAppTypeId)
        {                      
            case 40:           
            case 115:    
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isAixOS(int p_sTrAppTypeId)
    { 
        // Nine fixed ids, including 71, the only id isAppTypeIndexedBased treats as not indexed.
        switch(p_sTrAppTypeId)
        {                                   
            case 28:    
            case 36:
            case 70:
            case 71:
            case 72: 
            case 79:
            case 83:              
            case 95:
            case 201:
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isNetwareOS(int p_sTrAppTypeId)
    {
        // Eleven fixed ids first; any other id is decided by whether OsTypeMap reports the Netware
        // OS type.
        switch(p_sTrAppTypeId)
        { 
            case 8:
            case 9:
            case 10:        
            case 11:         
            case 12:
            case 13:
            case 31:
            case 32:
            case 37:
            case 41:
            case 99:        
            return true;
            default:
            {
                if(OsTypeMap.getInstance().getOsType(p_sTrAppTypeId) == OSType.OSTYPE_NETWARE)
                    return true;
                else
                    return false;
            }
        }
    }

    public static boolean isWindowsOS(int p_sTrAppTypeId)
    {   
        // Three tiers: fixed ids, then isWindowsServerOS, which itself falls back to
        // isWindowsClientOS, then OsTypeMap. Example: 65 is true through the server list, 4
        // through the client list.
        switch(p_sTrAppTypeId) 
        {
            case 2:
            case 3:
            case 21:
            case 24:            
            case 27:
            case 39:
            case 48:
            case 209:
            case 211:
            case 213:
             return true;
            default :
            {
                if (isWindowsServerOS(p_sTrAppTypeId))
                {
                    return true;
                }
                // Id 0 is reported as not Windows without consulting OsTypeMap.
                if (p_sTrAppTypeId==0) 
                {
                    return false;
                } 
                else 
                {
                    return OsTypeMap.getInstance().getOsType(p_sTrAppTypeId) == OSType.OSTYPE_WINDOWS;               
                }
            }
        }    
    }
    
 
    /*
    Only for DOCK/ThumbNail view to show as one touch for UI
    */
    public static boolean isWindowsOneTouch(int p_sTrAppTypeId)
    {
        // Same three ids as isWindows2003OS, all of which are also in the isWindowsServerOS list.
        switch(p_sTrAppTypeId)
        { 
            case 34:        
            case 35:
            case 46:
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isWindowsServerOS(int p_sTrAppTypeId)
    {
        // Falls back to isWindowsClientOS, so a client id such as 4 also counts as server here.
        switch(p_sTrAppTypeId)
        { 
            case 34:
            case 35:
            case 46:        
            case 65:        
            case 66:
            case 67:
            case 93:
            case 208:
            case 210:
            case 212:    
            return true;
            default:
            return isWindowsClientOS(p_sTrAppTypeId);
        }
    }

    
    public static boolean isWindowsClientOS(int p_sTrAppTypeId)
    {
        // Ids 209, 211 and 213 are also in the fixed list of isWindowsOS.
        switch(p_sTrAppTypeId)
        { 
            case 4:
            case 5:
            case 62:
            case 63:
            case 64:
            case 94:
            case 209:
            case 211:
            case 213:
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isWindows2008OSOrAbove(int p_sTrAppTypeId)
    {
        // Id 200 is the only one here absent from the fixed lists of isWindowsOS,
        // isWindowsServerOS and isWindowsClientOS; the others appear in the server or client
        // lists.
        switch (p_sTrAppTypeId)
        {                           
            case 65: 
            case 66: 
            case 67: 
            case 93: 
            case 200:         
            case 209: 
            case 210:        
            case 211:  
            case 213:
            return true;
            default:
            return false;
        }
    }
    
    /**
     * Windows 2003 OS app type
     * 
     * @param p_sTrAppTypeId is apptype id
     * @return true for Windows 2003 os
     */
    public static boolean isWindows2003OS(int p_sTrAppTypeId)
    {  
        // Same three ids as isWindowsOneTouch.
        switch (p_sTrAppTypeId)
        {   
            case 34:        
            case 35:
            case 46:
            return true;
            default:
            return false;
        }
    }
    
    /**
     * Windows 64bit OS app type
     * 
     * @param p_sTrAppTypeId is apptype id
     * @return true is 64 bit windows os
     */
    public static boolean isWindows64BitOS(int p_sTrAppTypeId)
    {  
        boolean is64BitOS = false;
        // Eleven fixed ids with no map fallback; all others, including unknown ids, return false.
        switch (p_sTrAppTypeId)
        {    
            case 27:
            case 35:        
            case 39:
            case 46:
            case 48:
            case 64:
            case 67:
            case 210:
            case 211:
            case 212:
            case 213:
            is64BitOS = true;
            break;
                         
            default:
            is64BitOS = false;
            break;
        }
        
        return is64BitOS;
    }
    
    public static boolean isOracleAppType(int p_sappTypeId)
    {
        // Relies on fall-through: any of the four ids sets the flag, and no break is needed since
        // nothing follows in the switch.
        boolean isOracleIDA = false;
        switch (p_sappTypeId) 
        {
            //all types of oracle clients
            case 2:
            case 22:          
            case 23:
            case 80:
            isOracleIDA = true;
        }
        
        return isOracleIDA;
    }
    
    public static boolean isAppTypeSupportsLogBackup(int p_sTrAppTypeId)
    {
            
      // Accepts ids 22, 23 and 80 from isOracleAppType but not 2, and every isDB2AppType id.
      switch (p_sTrAppTypeId)
      {
         case 3:
         case 5:
         case 22:
         case 23:
         case 37:
         case 61:
         case 62:
         case 79:
         case 80:
         case 103:
        return true;
      }
      
      return false;
    }
    
    public static boolean isDB2AppType(int p_sTrAppTypeId)
    {
        // Union of isDB2OnlyAppType (37, 62) and isDB2DPFAppType (103).
        switch (p_sTrAppTypeId) 
        {
           case 37:
           case 62:
           case 103:
           return true;
           default:
           return false;
        }
    }
    
    public static boolean isDB2OnlyAppType(int p_sTrAppTypeId)
    {
         switch (p_sTrAppTypeId)
         {
            case 37:
            case 62:                   
            return true;
            default:
            return false;
         }
    }
    
    public static boolean isDB2DPFAppType(int p_sTrAppTypeId)
    {
         switch (p_sTrAppTypeId)
         {                   
            case 103:
            return true;
            default:
            return false;
         }
    }
    
    public static boolean isSqlAppType(int p_sTrAppTypeId)
    {
        // Id 81 is kept out of this set and tested by isSqlServerAppType;
        // isSaveAsScriptForRestoreSupported checks both.
        switch(p_sTrAppTypeId)
        {    
            case 4:
            case 16:
            case 70:           
            return true;    
            default:
            return false;
        }
       
    }    
    
    public static boolean isSqlServerAppType(int p_sTrAppTypeId)
    {
       // Only id 81.
       switch(p_sTrAppTypeId)
       {    
           case 81:           
           return true;    
           default:
           return false;                
       }      
    }
    public static boolean isXPAppType(int p_sTrAppTypeId)
    {
        switch(p_sTrAppTypeId)
        {    
            case 33:
            case 34:
            return true;
            default:
            return false;
        }
    }
    

    
    /**
     * This method determines whether HSMFS , stands for Hierarchical Storage Management File System
     */
    public static boolean isHSMFs(int p_sTrAppTypeId)
    {
        // Ids 58, 66 and 83, all of which isFSDMA also accepts.
        switch (p_sTrAppTypeId)
        {
            case 58:
            case 66:
            case 83:   
            return true;
            default:
            return false;
        }   
    }
    
    /**
     * This method determines whether it is Titanium Appication or not
     */
    public static boolean isTitaniumAppType(int appTypeId)
    {
       boolean isTitanium = false;
       // Fall-through sets the flag for each id from 53 to 56.
       switch (appTypeId) 
       {
         case 53:
         case 54:
         case 55:
         case 56:
            isTitanium = true;
       }
       return isTitanium;
    }

    /**
     * To determine whether a IDA is a Windows file system IDA or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isW2KFileSystemAppType(int p_sTrAppTypeId)
    {
        boolean isFileSystem = false;
        
        // Ids 11, 33, 34, 42 and 43, a subset of isWindowsFileSystemIDA.
        switch(p_sTrAppTypeId)
        {
            case 11: 
            case 33:
            case 34:
            case 42:
            case 43:
           isFileSystem = true;
       }
       
       return isFileSystem;
    }

    
    /**
     * To determine whether a IDA is a cloud connector IDA or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isCloudConnectorAppType(int p_sTrAppTypeId)
    {
        boolean isCloud  = false;
        switch(p_sTrAppTypeId)
        {
            case 134: 
           isCloud = true;

       }
       
       return isCloud;
    }
    
    /**
     * isCloudConnectorMailAppType and isCloudConnectorMediaAppType both return
     * isCloudConnectorAppType unchanged, so each accepts the same single id 134.
     */
    public static boolean isCloudConnectorMailAppType(int p_sTrAppTypeId)
    {
      return isCloudConnectorAppType(p_sTrAppTypeId);
    }
    
    public static boolean isCloudConnectorMediaAppType(int p_sTrAppTypeId)
    {
      return isCloudConnectorAppType(p_sTrAppTypeId);
    }
    public static boolean isProxyAppType(int p_sTrAppTypeId)
    {
        boolean isProxy = false;
        // isProxyHostOnlyAppType keeps 25 and 40 from this set; isProxyHostImageLevelIDA holds the
        // other two, 76 and 87.
        switch(p_sTrAppTypeId)
        {
            case 25: 
            case 40: 
            case 76:
            case 87:
            isProxy = true;
        }
        
        return isProxy;
    }
    
    public static boolean isProxyHostOnlyAppType(int p_sTrAppTypeId)
    {
        boolean isProxyHost = false;
        switch(p_sTrAppTypeId)
        {
            case 25: 
            case 40:
            isProxyHost = true;
        }
        
        return isProxyHost;
    }
    
    
    public static boolean isUnixImageIDA(int p_sTrAppTypeId)
    {
         boolean isImageIDA = false;        
         // Single-id checks, 75 here and 65 in isWindowsImageIDA; isImageIDA combines them.
         switch(p_sTrAppTypeId)
          {
            case 75: 
        isImageIDA = true;         
          }
          
          return isImageIDA;
    }
    
    public static boolean isWindowsImageIDA(int p_sTrAppTypeId)
    {
         boolean isImageIDA = false;        
         switch(p_sTrAppTypeId)
          {
            case 65: 
        isImageIDA = true;         
          }
          
          return isImageIDA;
    }
    
    /**
     * Union of the Unix (75) and Windows (65) image ids; same set as isImageFSAppType.
     */
    public static boolean isImageIDA(int p_sTrAppTypeId)
    {
         boolean isImageIDA = false;        
         switch(p_sTrAppTypeId)
          {
            case 65: 
            case 75: 
        isImageIDA = true;         
          }
          
          return isImageIDA;
    }
    
    /**
     * To determine whether a IDA is an image level like IDA or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static final boolean isImageLevelLikeIDA(int p_sTrAppTypeId)
    {
        // Adds the proxy-host image ids 76 and 87 to the two image ids 65 and 75;
        // isWindowsImageLevelLikeIDA and isUnixImageLevelLikeIDA split this set in two.
        switch (p_sTrAppTypeId)
        {
            case 65:
            case 75:
            case 76:
            case 87:
            return true;            
            default:
            return false;
        }
    }

    /**
     * To determine whether a IDA is a Windows image level like IDA or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static final boolean isWindowsImageLevelLikeIDA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 65:
            case 76:
            return true;            
            default:
            return false;
        }
    }
    
    /**
     * To determine whether a IDA is a Unix image level like IDA or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static final boolean isUnixImageLevelLikeIDA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 75:
            case 87:
            return true;            
            default:
            return false;
        }
    }
    
    public static final boolean isProxyHostImageLevelIDA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 76:
            case 87:
            return true;            
            default:
            return false;
        }
    }
    
    /**
     * To determine whether a IDA is a Unix file system IDA or not.
     *
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isUnixFileSystem(int p_sTrAppTypeId)
    {
        boolean isFileSystem = false;

        // Eleven fixed ids. isFileSystemIDA and isQsnapSupported fall back to this list, and
        // isWildCardSupportedUnixAppType adds 66 and 86 to it.
        switch(p_sTrAppTypeId)
        {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21: 
            case 29:    
            case 36:
            case 38:            
            case 63:
            case 64:
            case 74:
                isFileSystem = true;
        }
        return isFileSystem;
    }

    public static boolean isOpenVMS(int p_sTrAppTypeId)
    {
        // Two distinct ids are in use: 38 here and 49 in isOpenVMSClient; the NoopenVMS predicates
        // exclude 49, not 38.
        if (p_sTrAppTypeId == 38)
        {
            return true;
        }
        return false;
    }

    public static boolean isOpenVMSClient(int p_sTrAppTypeId)
    {
        if (p_sTrAppTypeId == 49)
        {
            return true;
        }
        return false;
    }

    public static boolean isISeriesClient(int p_sTrAppTypeId)
    {
        if (p_sTrAppTypeId == 118)
        {
            return true;
        }
        return false;
    }

    public static final boolean isNetwareOrLinuxOesFileSystem(int p_sTrAppTypeId)
    {
        // Union of isNetwareFileSystem (12) and isLinuxOESFileSystem (86).
        switch (p_sTrAppTypeId)
        {
            case 12:
            case 86:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isNetwareFileSystem(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 12:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isLinuxOESFileSystem(int p_sTrAppTypeId)
    {
        return p_sTrAppTypeId == 86;
    }

    public static final boolean isNotesDb(int p_sTrAppTypeId)
    {
        // Ids 6, 51, 59 and 77; isNotes combines this with isNotesDoc.
        switch (p_sTrAppTypeId)
        {
            case 6:
            case 51:
            case 59:
            case 77:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isNotesDoc(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 7:
            case 52:
            case 60:
            case 90:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isNotesDocOnly(int p_sTrAppTypeId)
    {
        // isNotesDoc without id 90, which isNotesDocDataMigrator tests on its own.
        switch (p_sTrAppTypeId)
        {
            case 7:
            case 52:
            case 60:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isNotesDocDataMigrator(int p_sTrAppTypeId)
    {
        return p_sTrAppTypeId == 90;
    }

    public static final boolean isNotes(int p_sTrAppTypeId)
    {
        // True for any id in either the isNotesDb or the isNotesDoc list.
        return isNotesDb(p_sTrAppTypeId) || isNotesDoc(p_sTrAppTypeId);
    }

    public static boolean isDMA(int p_sTrAppTypeId)
    {
        // Union of isFSDMA and isXchangeDMA plus the three ids 82, 89 and 90.
        switch (p_sTrAppTypeId)
        {
            case 45:
            case 56:
            case 57:
            case 58:
            case 66:
            case 67:
            case 68:
            case 73:
            case 82:
            case 83:
            case 89:
            case 90:
            return true;
            default:
            return false;
        }
    }

    public static boolean isFSDMA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 58:
            case 66:
            case 73:
            case 83:
            return true;
            default:
            return false;
        }
    }

    public static boolean isXchangeDMA(int p_sTrAppTypeId)
    {
        // isXchangeDataMigrator (45, 56, 57) plus the isArchiver ids 67 and 68.
        switch (p_sTrAppTypeId)
        {
            case 45:
            case 56:
            case 57:
            case 67:
            case 68:
            return true;
            default:
            return false;
        }
    }

    public static boolean isXchangeDataMigrator(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 45:
            case 56:
            case 57:
            return true;
            default:
            return false;
        }
    }

    public static boolean isArchiver(int p_sTrAppTypeId)
    {
        // Same two ids as isExchangeComplainceArchiver.
        switch (p_sTrAppTypeId)
        {
            case 67:
            case 68:
            return true;
            default:
            return false;
        }
    }

    public static boolean isNotesOnUnix(int p_sTrAppTypeId)
    {
        // Ids 51 and 77 from isNotesDb and 52 from isNotesDoc.
        switch (p_sTrAppTypeId)
        {
            case 51:
            case 52:
            case 77:
            return true;
            default:
            return false;
        }
    }

    public static boolean isNasAppType(int p_sTrAppTypeId)
    {
        // Nine fixed ids; isEMCApptype accepts three of them, and isImageBrowseEnabled lists all
        // of them except 88.
        switch (p_sTrAppTypeId)
        {
            case 13:
            case 88:
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
            case 501:
            case 502:
            return true;
            default:
            return false;
        }
    }

    public static boolean isEMCApptype(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 88:
            case 100:
            case 502:
            return true;
            default:
            return false;
        }
    }

    public static boolean isImageFSAppType(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 65:
            case 75:
            return true;
            default:
            return false;
        }
    }

    public static boolean isUnixAppType(int p_sTrAppTypeId)
    {
        // isEZUnixAppType is this list without 38, 66 and 74.
        switch (p_sTrAppTypeId)
        {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 29:
            case 36:
            case 38:
            case 40:
            case 48:
            case 63:
            case 64:
            case 66:
            case 74:
            return true;
            default:
            return false;
        }
    }

    public static boolean isDistributedAppType(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 64:
            return true;
            default:
            return false;
        }
    }

    public static boolean isEZUnixAppType(int p_appTypeId)
    {
         switch (p_appTypeId)
         {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 29:
            case 36:
            case 40:
            case 48:
            case 63:
            case 64:
            return true;
            default:
            return false;
         }        
    }

    public static final boolean isReplicationIDA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 47:
            case 50:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isDOTNET(int p_sTrAppTypeId)
    {
        // Ids 42 and 43, both also in isWindowsFileSystemIDA and isW2KFileSystemAppType.
        switch (p_sTrAppTypeId)
        {
            case 42:
            case 43:
            return true;
            default:
            return false;
        }
    }

    public static final boolean isRestorePrePostSupported(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
            case 11:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 29:
            case 33:
            case 34:
            case 36:
            case 37:
            case 42:
            case 43:
            case 53:
            case 61:
            case 62:
            case 63:
            case 64:
            case 70:
            case 74:
            case 80:
            case 81:
            case 91:
            case 103:
            case 104:
            case 125:
            case 128:
            case 135:
            return true;
            default:
            return false;
        }
    }

    public static boolean isWindowsFileSystemIDA(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 1:
            case 11:
            case 33:
            case 34:
            case 42:
            case 43:
            case 91:
            case 130:
            case 131:
            return true;
            default:
            return false;
        }
    }
    
    /**
     * To determine whether a system is a file system or not.
     *
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isFileSystemIDA(int p_sTrAppTypeId)
    {
        boolean isFileSystem = false;

        // The fixed list covers Windows file system ids plus 12, 64 and 86; anything else is
        // passed to isUnixFileSystem. Example: 17 is not in the first switch but returns true
        // through the Unix check.
        switch (p_sTrAppTypeId)
        {           
            case 1:            
            case 11:
            case 12: 
            case 33:
            case 34: 
            case 42:
            case 43: 
            case 64:    
            case 86:
            case 91:
            case 130:
            case 131:
            isFileSystem = true;
        }
        
        if (!isFileSystem)
        {
            //Unix file system check
            isFileSystem = isUnixFileSystem(p_sTrAppTypeId);
        }               
        
        return isFileSystem;
    }

    public static List<Integer> getFileSystemAppTypes()
    {
        // Lists the same 22 ids that isFileSystemIDA accepts, in a different order; the two must
        // be changed together when an id is added or removed.
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(Integer.valueOf(33));
        appTypes.add(Integer.valueOf(34));
        appTypes.add(Integer.valueOf(42));
        appTypes.add(Integer.valueOf(43));
        appTypes.add(Integer.valueOf(12));
        appTypes.add(Integer.valueOf(86));
        appTypes.add(Integer.valueOf(1));
        appTypes.add(Integer.valueOf(91));
        appTypes.add(Integer.valueOf(11));
        appTypes.add(Integer.valueOf(130));
        appTypes.add(Integer.valueOf(131));
        appTypes.add(Integer.valueOf(17));
        appTypes.add(Integer.valueOf(64));
        appTypes.add(Integer.valueOf(63));
        appTypes.add(Integer.valueOf(18));
        appTypes.add(Integer.valueOf(19));
        appTypes.add(Integer.valueOf(20));
        appTypes.add(Integer.valueOf(36));
        appTypes.add(Integer.valueOf(29));
        appTypes.add(Integer.valueOf(74));
        appTypes.add(Integer.valueOf(21));
        appTypes.add(Integer.valueOf(38));
        return appTypes;
    }
    
    public static List<Integer> getLinuxFileSystemAppTypes()
    {
        // 14 ids; together with getWindowsFileSystemAppTypes it covers the full file system list,
        // with 91 present in both lists.
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(Integer.valueOf(12));
        appTypes.add(Integer.valueOf(86));
        appTypes.add(Integer.valueOf(91));
        appTypes.add(Integer.valueOf(17));
        appTypes.add(Integer.valueOf(64));
        appTypes.add(Integer.valueOf(63));
        appTypes.add(Integer.valueOf(18));
        appTypes.add(Integer.valueOf(19));
        appTypes.add(Integer.valueOf(20));
        appTypes.add(Integer.valueOf(36));
        appTypes.add(Integer.valueOf(29));
        appTypes.add(Integer.valueOf(74));
        appTypes.add(Integer.valueOf(21));
        appTypes.add(Integer.valueOf(38));
        return appTypes;
    }
    
    public static List<Integer> getWindowsFileSystemAppTypes()
    {
        // Same nine ids as isWindowsFileSystemIDA.
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(Integer.valueOf(33));
        appTypes.add(Integer.valueOf(34));
        appTypes.add(Integer.valueOf(42));
        appTypes.add(Integer.valueOf(43));
        appTypes.add(Integer.valueOf(1));
        appTypes.add(Integer.valueOf(11));
        appTypes.add(Integer.valueOf(91));
        appTypes.add(Integer.valueOf(130));
        appTypes.add(Integer.valueOf(131));
        return appTypes;
    }
    
   public static List<Integer> getExchangeApTypes()
   {
       // Fifteen ids; each is accepted by isExchangeAppType, which additionally accepts 27 through
       // isXdbAppType.
       List<Integer> appTypes = new ArrayList<>();
       appTypes.add(Integer.valueOf(8));
       appTypes.add(Integer.valueOf(14));
       appTypes.add(Integer.valueOf(54));
       appTypes.add(Integer.valueOf(56));
       appTypes.add(Integer.valueOf(67));
       appTypes.add(Integer.valueOf(68));
       appTypes.add(Integer.valueOf(105));
       appTypes.add(Integer.valueOf(57));
       appTypes.add(Integer.valueOf(45));
       appTypes.add(Integer.valueOf(15));
       appTypes.add(Integer.valueOf(31));
       appTypes.add(Integer.valueOf(32));
       appTypes.add(Integer.valueOf(53));
       appTypes.add(Integer.valueOf(69));
       appTypes.add(Integer.valueOf(9));
       return appTypes;
   }
    
   /**
    * Returns true if the appTypeId is the virtual server IDA
    */
   public static boolean isVirtualServerIDA(int appTypeId)
   {
        switch(appTypeId)
        {
            case 106:                
            return true;
            default:
            return false;
        }
   }
   
    /**
     * To determine whether a IDA is snap supported one or not.
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isQsnapSupported(int p_sTrAppTypeId)
    {
        // Five fixed ids, then isUnixFileSystem for all others.
        switch(p_sTrAppTypeId)
        {
            case 1: 
            case 11:            
            case 12:
            case 86:
            case 91:
            return true;

            default:
                return isUnixFileSystem(p_sTrAppTypeId);
        }
    }   
    

    /**
     * Returns true if the IDA supports media prediction
     */
    public static boolean isMediaPredictionSupported(int sTrAppTypeId) 
    {
        // Image-level ids are rejected first even though isFileSystemLikeIDA accepts 65, 75, 76
        // and 87.
        if (isImageLevelLikeIDA(sTrAppTypeId))
            return false;            
        
        return isFileSystemLikeIDA(sTrAppTypeId);
    }
   
    /**
     * To determine whether a IDA is a file system like IDA or not.
     *
     * @param sTrAppTypeId AppTypeId of a client
     */
    public static boolean isFileSystemLikeIDA(int sTrAppTypeId)
    {  
        // Explicit list first; any other id is decided by isFileSystemIDA.
        switch (sTrAppTypeId)
        {              
            case 6:
            case 7:
            case 8:
            case 13:
            case 14:
            case 25:
            case 26:
            case 30:
            case 35:
            case 39:
            case 40:
            case 41:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 50:
            case 51:
            case 52:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 65:
            case 66:
            case 67:
            case 68:
            case 73:
            case 75:
            case 76:
            case 77:
            case 78:
            case 82:
            case 83:
            case 87:
            case 89:
            case 90:
            case 91:
            case 93:
            case 106:
            case 124:
            case 130:
            case 131:
            case 137:
        	return true;
        }
        
        return isFileSystemIDA(sTrAppTypeId);
    }
   
    public static boolean isSharePointDoc(int sTrAppTypeId)
    {
        // Ids 46, 78 and 89; isSharePointV2DocOrDataMigratorIda keeps 78 and 89,
        // isSharePointServer only 78, isSharePointDataMigratorIda only 89.
        switch(sTrAppTypeId)
        {
            case 46: 
            case 78:
            case 89:
            return true;
            default:
            return false;
        }
    }
    
    /**
     * To determine if this is SharePoint server IDA
     * @param sTrAppTypeId
     * @return true or false
     */
    public static boolean isSharePointServer(int sTrAppTypeId)
    {
        switch(sTrAppTypeId)
        {  
            case 78: 
            return true;
            default:
            return false;
        }
    }
    
    /**
    * To determine if this is SharePoint V2 doc or data migrator IDA
    * @param sTrAppTypeId
    * @return true or false
    */
    public static boolean isSharePointV2DocOrDataMigratorIda(int sTrAppTypeId)
    {
        switch(sTrAppTypeId)
        {  
            case 78:  
            case 89:
            return true;
            default:
            return false;
        }
    }

    public static boolean isSharePointDataMigratorIda(int appTypeId) 
    {
        switch(appTypeId)
        {
        	case 89:
        		return true;
        	default:
        		return false;
        }
    }

    public static boolean isSharePointDB(int sTrAppTypeId)
    {
        switch(sTrAppTypeId)
        {
            case 32:            
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isSAPApptype(int p_sTrAppTypeId)
    {
        switch(p_sTrAppTypeId)
        {                     
            case 61: 
            case 79: 
            return true;
            default:
            return false;
        }    
    }
    
    public static boolean isSDMLikeIDA(int p_sTrAppTypeId)
    {
        boolean isSDM_IDA = false;
        switch (p_sTrAppTypeId) 
        {
            case 24:          
            case 65:              
            case 75:          
            isSDM_IDA= true; 
        }
        
        return isSDM_IDA;
    }
    
    public static boolean isXPublicFolderAppType(int p_sTrAppTypeId)
    {
        switch(p_sTrAppTypeId) 
        {            
            case 35:            
            case 44:                      
            case 55:            
            case 82:
            return true;
            default:
            return false;
        }
    }
    
    public static boolean isXdbAppType(int p_sTrAppTypeId)
    {
        // isXchangeDBAppType is this list without 69.
        switch(p_sTrAppTypeId) 
        {           
            case 9:    
    	    case 15:   
            case 27:
            case 31:
            case 32:
            case 53:  
            case 69:  
            return true;
                    
            default:
            return false;
        }
    }

    public static boolean isXchangeDBAppType(int p_sTrAppTypeId)
    {
        switch (p_sTrAppTypeId)
        {
            case 9:
            case 15:
            case 27:
            case 31:
            case 32:
            case 53:
            return true;
            
            default:
            return false;
        }
    }

    public static boolean isW2KXmbLikeAppType(int p_sTrAppTypeId){
        switch(p_sTrAppTypeId) 
        {            
            case 14:            
            case 45:            
            case 54:
            case 56:                                    
            case 67: 
            case 137:
            return true;
            default:
            return false;                
        }   
        
    }
    
    public static boolean isExchangeMailboxAppType(int sTrAppTypeId)
    {
        switch (sTrAppTypeId) 
        {           
            case 8:
            case 14:
            case 54:
                return true;
            default:
            return false;                
        }        
    }
    
    /**
     * Returns true if the AppType is an Exchange mailbox or one-pass app type
     */
    public static boolean isExchangeMailboxLikeAppType(int sTrAppTypeId)
    {
    	return (isExchangeMailboxAppType(sTrAppTypeId) || isExchangeOnePassAppType(sTrAppTypeId));
    }
    
    public static boolean isExchangeOnePassAppType(int sTrAppTypeId)
    {   
        switch (sTrAppTypeId) 
        {           
            case 137:
            return true;
            default:
            return false;                
        }        
    }
    
    public static boolean isExchangeDBAppType(int sTrAppTypeId)
    {
        // A narrower set than isXchangeDBAppType: only 15 and 53.
        switch (sTrAppTypeId) 
        {           
            case 15:
            case 53:
            return true;
            default:
            return false;                
        }        
    }
    
   
   //This method returns true for any Exchange client app type
   public static boolean isExchangeAppType(int sTrAppTypeId)
    {
        // True for any id in the mailbox, compliance archiver, mailbox archiver, mailbox content
        // index, isXchangeDMA or isXdbAppType groups.
        return (isExchangeMailboxAppType(sTrAppTypeId) ||
                        isExchangeComplainceArchiver(sTrAppTypeId) ||
                        isExchangeMailboxArchiver(sTrAppTypeId) ||
                        isExMbContentIndexAppType(sTrAppTypeId)||
                        isXchangeDMA(sTrAppTypeId) ||
                        isXdbAppType(sTrAppTypeId));
    }

   public static boolean isFATFileSystem(int sTrAppTypeId)
   {
       // Only 1 and 3 return true; the explicit case for 2 gives the same false as the default.
       switch (sTrAppTypeId) 
       {
    	case 1:
		case 3:
		return true;               
    	case 2:
    		return false;
    	default:
    	return false;
	   }
	}

    /**
     * To determine whether a IDA is a sybase or not.
     *
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isSybaseAppType(int p_sTrAppTypeId)
    {
        switch(p_sTrAppTypeId)
        {              
            case 5:
            return true;

            default:
            return false;
        }
    }
    
    /**
     * To determine whether an ida is mySql or not.
     * @param p_sTrAppTypeId apptype id of a client
     * @return true if ida is mySql else false
     */
    public static boolean isMySqlAppType(int p_sTrAppTypeId)
    {
        switch(p_sTrAppTypeId)
        {              
                case 104:
                    return true;
                default:
                    return false;
        }
    }
    
    public static boolean isServerlessIda(int appTypeId) 
    {
        switch(appTypeId) 
        {
            case 24:
            case 48:
                return true;
            default:
            return false;
        }
    }
    
    /**
     * This method determines whether a IDA is Netware Fs Data Migrator IDA or not.
     * @param p_sTrAppTypeId appTypeId of a client.
     * @return - true if Netware Fs Data Migrator IDA otherwise false
     */
    public static final boolean isNetwareFSDataMigrator(int p_sTrAppTypeId)
    {
        boolean isNetwareDMA = false;
        // Id 83, which isFSDMA and isHSMFs also accept.
        switch (p_sTrAppTypeId)
        {
            case 83:
                isNetwareDMA = true;
        }
        return isNetwareDMA;
    }
    
    public static boolean isRecoveryDirectorMemberIda(int appTypeId) 
    {
        switch(appTypeId) 
        {
            case 24:    
            case 25:
            case 40:
            case 47:
            case 48:
            case 50:
            case 76:
            case 87:
            return true;
            default:
            return false;
        }
    }
   
    /**
     * The license check runs first, so without that license every id returns false; appInstance is
     * not read.
     */
    public static boolean isIndexFreeRestoreSupported(IContext context, int appTypeID, int appInstance)
    {   
        // Check if Fidelity feature is available for this CS
        if (!LicenseType.instance(context).isFidelityLicensed())
        {
            return false;
        }
        
         switch(appTypeID)
                    {
                        case 1:
        	      case 11:
        	      case 17:        	      
        	      case 18:
        	      case 19:
        	      case 20:
                            case 21:
        	      case 25:  
        	      case 29:          	      
                        case 33:
                        case 34:
                        case 36:
                        case 38:        
                        case 40:
                        case 42:                        
                        case 43:
                        case 58:
                        case 63:
                        case 64:
                        case 66:
                        case 74:
                        case 91:
                        return true;
                        
                        default:
                       return false;
                    }
    }
    
    /**
     * to check for default value for an idea in case idx is not present
     * @param p_sTrAppTypeId
     * @return
     */
    public static boolean isDefaultSupported (int p_sTrAppTypeId)
    {
        // Example: 66 fails at the second literal test; 24 passes all literal tests and the group
        // tests up to isSDMLikeIDA, which rejects it.
        return p_sTrAppTypeId != 83 && p_sTrAppTypeId != 66 && p_sTrAppTypeId != 73
                && !isArchiver(p_sTrAppTypeId) && !isProxyAppType(p_sTrAppTypeId) && !isImageIDA(p_sTrAppTypeId)
                && !isSDMLikeIDA(p_sTrAppTypeId) && p_sTrAppTypeId != 48;
    }
    
    /**
     * to check if we should exactly use an index or not for browse proposes in submit window
     * @param l_subClientAppType
     * @return
     */
    public static boolean isExactUseIndexSupported(int l_subClientAppType)
    {
        return isFileSystemLikeIDA(l_subClientAppType);
    }
    
    /**
     * basic backup job types
     * @param p_jobType
     * @return
     */
    public static boolean isBackupJobType(int p_jobType)
    {
        // Every id here is also in the first unsupported group of isAdminJobType, so the two
        // predicates never both return true for the same job type.
        switch (p_jobType)
        {
        case 4:
            case 14:
        case 18:
        case 22:                
        case 23:
        case 24:
        case 30:
            case 43:
            case 57:
            case 144:
            case 147:
            return true;
        default :
            return false;
        }
    }
    
    /**
     * To verify for paging
     *
     * @param l_sAppType AppTypeId of a client
     * @param item
     */
    public static boolean isPagingSupported(IContext context, int l_sAppType, GenericEntity item)
    {
        boolean isPagingSupported = false;

        // -1 is accepted together with the listed ids; 48 is set to false explicitly, which
        // matches the result for unlisted ids.
        switch (l_sAppType) 
        {
            case -1:
            case 1:
            case 2:
            case 7:
            case 8:
            case 11:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 29:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 52:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 62:
            case 63:
            case 64:
            case 67:
            case 68:
            case 73:
            case 74:
            case 77:
            case 78:
            case 80:
            case 82:
            case 83:
            case 86:
            case 88:
            case 89:
            case 90:
            case 104:
            case 106:
            case 128:
            case 134:
            case 137:
            isPagingSupported = true;
            break;
            case 48:
            isPagingSupported = false;
            break;
        }
        
        // Special Handling for cloudIdas
        if(l_sAppType == 134 && item != null && CloudAppClientUtils.getCloudInstanceType(context, item.getClientId(), item.getInstanceId())== CloudAppsInstanceType.SALESFORCE )
        {
        	isPagingSupported = true;
        }
        else if(l_sAppType == 78 && item != null)
        {
        	// For 78 with an item, the switch result is replaced: paging is on unless
        	// BackupTaskUtil reports the item as a database. Without an item, 78 keeps the true
        	// from the switch. For 134, a matching cloud instance type gives true, as the switch
        	// already does.
        	isPagingSupported= !BackupTaskUtil.isSharepointDatabase(context, item);
        }
        // Image IDAs should support paging
        else if (isImageIDA(l_sAppType))
        {
        	// Image ids 65 and 75 are absent from the switch and become true here.
        	isPagingSupported = true;
        }
        
        return isPagingSupported;
    }
    
    /**
     * To verify selective deletion supported
     *
     * @param appTypeID AppTypeId of a client
     */
    public static boolean isSelectiveDeletionSupported(int appTypeID)
    {
        if ((isNotesDoc(appTypeID))
                || (isExchangeMailboxAppType(appTypeID))
                || (isXPublicFolderAppType(appTypeID))
                || (isFileSystemIDA(appTypeID))
                || (isDMA(appTypeID)))
        	{
            return true;                
        }
        
        switch (appTypeID)
        {
        	case 78:
        		return true;
        	default:
        		return false;
        }
    }
    
    /**
     * To determine whether, image browse is enabled or not.
     *
     * @param p_appTypeID
     * @param instanceID
     */
    public static boolean isImageBrowseEnabled(int p_appTypeID, int instanceID)
    {   
        // If appType is one of the disable appType set return false
        switch (p_appTypeID)
        {
            // Three outcomes: a list that is always disabled, storage ids enabled only for
            // instance 17, and everything else deferred to isImageBrowseSelected.
            case 6:            
            case 51:            
            case 59:
            case 65:
            case 75:
            case 76:
            case 77:
            case 87:            
                       return false;
            
            case 13:            
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
            case 501:
            case 502:
                // These are the isNasAppType ids except 88, which goes to the default branch.
                // Example: app 13 with instance 17 returns true; with instance 16 it returns false
                // here, although isImageBrowseSelected alone would accept instance 16.
                switch(instanceID)
                {
                    case 17:
                        return true;
                    default:
                        return false;
                }
            default:
                // verify if image browse is selected or not.
                return isImageBrowseSelected(p_appTypeID, instanceID);
        }
    }
    
    /**
     * Some ids listed as true here, such as 65 and 75, are rejected by isImageBrowseEnabled before
     * this method is reached.
     */
    public static boolean isImageBrowseSelected(int p_appTypeID, int instanceID)
    {
        // verify if image browse is selected or not.
        switch(p_appTypeID)
        {
            case -1:
            case 1:
            case 2:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 29:
            case 33:
            case 34:
            case 35:
            case 36:
            case 38:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 46:
            case 51:
            case 52:
            case 54:
            case 55:
            case 59:
            case 60:
            case 61:
            case 63:
            case 64:
            case 65:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 86:
            case 87:
            case 91:
            case 106:
            case 137:
                    return true;
            case 13:
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
            case 501:
            case 502:
                // For the storage ids only instance 16 counts as selected.
                switch(instanceID)
                {
                    case 16:
                        return true;
                    default:
                        return false;
                }
            case 45:
            case 48:
            case 67:
            case 68:
            case 89:
            case 90:
            // The explicit false group gives the same result as an unlisted id.
            return false;
        }
        return false;
    }

    /**
     * To determine whether restore can be saved as script or not.
     *
     * @param p_sTrAppTypeId int
     */
    public static boolean isSaveAsScriptForRestoreSupported(int p_sTrAppTypeId)
    {
        // Fixed ids first, then the NAS, SQL (including 81), isOracleAppType, file system and
        // isFSDMA groups; any match returns true.
        switch (p_sTrAppTypeId) {
         case 9 :
         case 15 :
         case 25 :
         case 27 :
         case 31:
         case 40:
         case 41:
         case 53:
         case 65:
         case 75:
         case 76:
         case 87:
         case 104:
             return true;
         
         default :
         if (GUIMessage.isNasAppType(p_sTrAppTypeId)) {
             return true;
         } else if (GUIMessage.isSqlAppType(p_sTrAppTypeId) || p_sTrAppTypeId == 81) {
             return true;
             // Check for oracle ida
         } else if ((GUIMessage.isOracleAppType(p_sTrAppTypeId))) {
             return true;
         } else if (GUIMessage.isFileSystemIDA(p_sTrAppTypeId)) {
                    return true;
                    }
                    else if (GUIMessage.isFSDMA(p_sTrAppTypeId)) {
                        return true;
         }
         
         }

         return false;
    }
    
    /**
     * To determine whether Native driver is supported or not for a particular IDA
     * @param p_sTrAppTypeId appTypeId of client
     * @param p_sTrAppInstance appInstanceId of client
     * @return true if Native driver is supported else false.
     */
    public static boolean isNativeDriverSupported (int p_sTrAppTypeId , int p_sTrAppInstance) 
    {
        boolean isSupported = false;
        if(GUIMessage.isUnixOS(p_sTrAppTypeId)) 
        {
            // Non-Unix ids return false. Among Unix ids, isHPOS ids and 30 need an instance above
            // 10: e.g. id 6 with instance 10 is false, with instance 11 true.
            if (p_sTrAppInstance <= 10 && (isHPOS(p_sTrAppTypeId) || p_sTrAppTypeId == 30))
            {
                isSupported = false;
            }
            else
            {
                isSupported = true;
            }
        }
         return isSupported;
    }
   
    
    /**
    To determine whether backup job for filereplication/workstation client should be allowed or not.
    */
    public static boolean isFileReplicationOrWorkstationAgent(int agentTypeId)
    {
    	return (agentTypeId==84 || agentTypeId==107);
    }
    
    /**
     * To determine whether backup job for filereplicationonly client should be allowed or not.
     */
    public static boolean isFileReplicationAgent(int agentTypeId)
    {
    	return (agentTypeId==84);
    }
    
    /**
     * To determine whether backup job for WS client should be allowed or not.
     */
    public static boolean isWorkstationAgent(int agentTypeId) 
    {
    	return (agentTypeId==107);
    }
    
    public static boolean isQuickListMediaForDBiDA(int p_sTrAppTypeId)
    {   
         // Apptypes which support quick list media
         if (isOracleAppType(p_sTrAppTypeId) || p_sTrAppTypeId == 3 || isDB2AppType(p_sTrAppTypeId))
         {
            return true;
         }
         return false;
    }
    
    /**
     * To determine the possibility of having Index Multiple Instance
     * @param p_sTrAppTypeId int
     */
    public static boolean isMultiIndexSupported(int p_sTrAppTypeId)
    {
        // Inverted list: the listed ids and any image-level-like id lack multi-index support,
        // while every other id, including unknown ones, is treated as supported.
        switch (p_sTrAppTypeId)
        {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 13:
            case 16:
            case 22:
            case 23:
            case 32:
            case 37:
            case 46:
            case 51:
            case 52:
            case 59:
            case 60:
            case 61:
            case 62:
            case 70:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 88:
            case 89:
            case 90:
            return false;
            default :
                if(isImageLevelLikeIDA(p_sTrAppTypeId))
                {
                    return false;
                }
            return true;
        }
    }
    
    /**
     * 
     * @param appTypeId is apptype id
     * @return true is eZ support needed 
     */
    public static boolean isEZSupportedAppType(int appTypeId)
    {
        // Combines several group predicates with five literal ids; any single match returns true.
        if (isW2KFileSystemAppType(appTypeId) ||             
            isEZUnixAppType(appTypeId) ||
            isOracleAppType(appTypeId) || 
            isSqlServerAppType(appTypeId) ||
            isSharePointDB(appTypeId) || 
            appTypeId == 69 ||
            appTypeId == 78 || 
            isExchangeMailboxAppType(appTypeId) || 
            appTypeId == 44 || 
            appTypeId == 35 ||
            appTypeId == 55 ||
            isXchangeDBAppType(appTypeId) || 
            isNetwareOrLinuxOesFileSystem(appTypeId))
        {
            return true;
        }
        return false;
    }
    
    public static boolean isContentIndexAppType(int appTypeId)
    {    	
        if (appTypeId == 93)
        {
            return true;    
        } 
        return false;
    }
    
    /**
     * Method is defined to know ediscovery client app type
     * @param appTypeId
     * @return
     */
    public static boolean isEDCApptype(int appTypeId)
    {    	
        if (appTypeId == 127)            
        {
            return true;
        }
        return false;
    }
    
    public static boolean isExchangeMailboxArchiver(int sTrAppTypeId)
    {
    	return sTrAppTypeId== 56 ;    		
    }
    
    public static boolean isExchangeComplainceArchiver(int sTrAppTypeId)
    {
    	return (sTrAppTypeId== 67 || 
    			sTrAppTypeId== 68);
    }
    
    /**
     * Returns true for every id; the parameter is not read.
     */
    public static boolean isFullSupported(int appTypeId)
    {
        return true;
    }
    
    public static boolean isIncrementalSupported(int appTypeId)
    {
    	// Only ids 5 and 10 are excluded; all others, including unknown ids, return true.
    	boolean isIncrementalSupported = true;
    	switch (appTypeId) 
        {        	
            case 5:
            case 10:
            	isIncrementalSupported = false;
            	break;
       }
           
       return isIncrementalSupported;
    }
    
    public static boolean isDifferntialSupported(int appTypeId)
    {
    	// Group exclusions run first, then ids 10 and 93; every other id returns true.
    	if(isNotesDb(appTypeId)
                        ||isOracleAppType(appTypeId)
                        ||isImageLevelLikeIDA(appTypeId)     
                        ||isServerlessIda(appTypeId)
                        ||isSybaseAppType(appTypeId)) 
                {
    	    	return false;
    	}
                
        switch(appTypeId) {
            case 10:        
        	case 93:
            return false;                             
        }
        return true;
    }
    
    public static boolean isSynthFullSupported(int appTypeId)
    {
        // Group exclusions first, then seven literal ids; every other id returns true.
        if (isOracleAppType(appTypeId) ||
            isDB2AppType(appTypeId) ||                 			                
                        isNotesDb(appTypeId) ||
                        isSybaseAppType(appTypeId))
            {
        	return false;                			
        }
        
        switch (appTypeId) 
        {
            case 4:            
            case 10:
            case 13:
            case 71:
            case 81:                
            case 88:
            case 93:
            return false;
            default:
            return true;
        }
    }
    
    /**
     * Find who supports ASR
     */
    public static boolean isASRSupported(int appTypeId)
    {
        // The isW2KFileSystemAppType ids without 11.
        switch(appTypeId)
        {
            case 33:
            case 34:            
            case 42:    
            case 43:
            return true;  
        }
        return false;
    }
    
    /**
     * Tells whether its SRM Agent
     */
    public static boolean isSRMAppType(int appTypeId)
    {
        // Membership comes from the AppTypes SRM group rather than a local switch.
        return AppTypes.APPGRP_SRM_APPTYPES.isIdExists(appTypeId);
    }
    
    /**
    * This method tells whether this is the Exchange mailbox content index app type
    * @param appTypeId
    * @return
    */
    public static boolean isExMbContentIndexAppType(int appTypeId)
    {
        if( appTypeId == 105)
            return true;    
        return false;
    }
    
    /**
     * Determine if the IDA supports snap backup or not.
     *
     */
    public static boolean isSnapBackupSupported(int appTypeId)
    {
        // Id 64 is rejected up front although isFileSystemIDA accepts it. The
        // isWindowsFileSystemIDA and isUnixFileSystem clauses accept no id beyond isFileSystemIDA,
        // which already covers both lists.
        if ( appTypeId == 64)
        {
            return false;
        }
        
       return (isFileSystemIDA(appTypeId)
           || isWindowsFileSystemIDA(appTypeId)
           || isUnixFileSystem(appTypeId)
           || isSqlAppType(appTypeId)
           || isSqlServerAppType(appTypeId)
           || isXdbAppType(appTypeId)
           || isOracleAppType(appTypeId)
           || appTypeId == 61
           || appTypeId == 106
           || appTypeId == 104
           || appTypeId == 125
           || appTypeId == 5
           || appTypeId == 135
           || appTypeId == 59
           || isDB2AppType(appTypeId)
           || isNasAppType(appTypeId));
    }

    private static boolean isGenericSIMId(int appTypeId)
    {
        switch (appTypeId)
        {
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            return true;
            default:
            return false;
        }
    }

    private static boolean isUnixAsPerBaseIdCheck(int appTypeId)
    {
        return appTypeId > 70 && !isGenericSIMId(appTypeId);
    }

    public static boolean isWildCardSupported(int appTypeId)
    {
        // True when any of the three AppTypes groups contains the id.
        return AppTypes.APPGRP_UnixFileSystem.isIdExists(appTypeId) || AppTypes.APPGRP_FSDMA.isIdExists(appTypeId)
                || AppTypes.APPGRP_ContentIndex.isIdExists(appTypeId);
    }

    public static boolean isIndexBasedIDA(int appTypeId)
    {
        // Explicit list first; other ids are decided by isFileSystemIDA.
        switch (appTypeId)
        {
            case 6:
            case 7:
            case 8:
            case 10:
            case 13:
            case 14:
            case 25:
            case 26:
            case 30:
            case 35:
            case 39:
            case 40:
            case 41:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 50:
            case 51:
            case 52:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 65:
            case 66:
            case 67:
            case 68:
            case 73:
            case 75:
            case 77:
            case 78:
            case 82:
            case 83:
            case 89:
            case 90:
            case 91:
            case 93:
            case 106:
            case 124:
            case 134:
            case 137:
            return true;
            default:
            return isFileSystemIDA(appTypeId);
        }
    }

    public static boolean isIndexBasedXchangeDbIDA(int appTypeId, boolean isIndexBased)
    {
        // True only for id 53 when the caller reports it as index based.
        return appTypeId == 53 && isIndexBased;
    }

    public static boolean isPrePostSnapSupported(int appTypeId)
    {
        switch (appTypeId)
        {
            case 35:
            case 38:
            case 44:
            case 55:
            case 82:
            case 134:
            return false;
            default:
            return true;
        }
    }

    public static boolean isObjStoreOrContentStore(int appTypeId)
    {
        switch (appTypeId)
        {
            case 124:
            case 131:
            return true;
            default:
            return false;
        }
    }

    public static boolean isDocumentumIda(int appTypeId)
    {
        return appTypeId == 128;
    }

    public static boolean isRecoveryAndStubRecallJobTypeApplicable(int appTypeId)
    {
        // Ids 82 and 90 return true at once; other ids are excluded when they fall in any of the
        // Exchange, archiver or Notes groups. Example: 14 is a mailbox id and returns false, while
        // 1 returns true.
        if (appTypeId != 82 && appTypeId != 90)
        {
            if (appTypeId != 35 && !isExchangeMailboxAppType(appTypeId) && !isArchiver(appTypeId)
                    && !isXPublicFolderAppType(appTypeId) && !isXchangeDBAppType(appTypeId)
                    && !isNotesDb(appTypeId) && !isNotesDoc(appTypeId))
            {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Ids 603 and 600, both also listed by getAllSRMAppTypes.
     */
    public static List<Integer> getIncrementalSupportedSRMAppTypes()
    {
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(Integer.valueOf(603));
        appTypes.add(Integer.valueOf(600));
        return appTypes;
    }

    /**
     * Eleven ids in a fixed order; a new list is built on each call, so callers may modify it.
     */
    public static List<Integer> getAllSRMAppTypes()
    {
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(Integer.valueOf(601));
        appTypes.add(Integer.valueOf(602));
        appTypes.add(Integer.valueOf(604));
        appTypes.add(Integer.valueOf(605));
        appTypes.add(Integer.valueOf(606));
        appTypes.add(Integer.valueOf(607));
        appTypes.add(Integer.valueOf(650));
        appTypes.add(Integer.valueOf(651));
        appTypes.add(Integer.valueOf(652));
        appTypes.add(Integer.valueOf(603));
        appTypes.add(Integer.valueOf(600));
        return appTypes;
    }

    public static boolean isWindowsOrUnixAppID(int appTypeId)
    {
        // The file system ids minus 12; 86 remains.
        return isFileSystemIDA(appTypeId) && !isNetwareFileSystem(appTypeId);
    }

    public static boolean isWildCardSupportedUnixAppType(int appTypeId)
    {
        // The isUnixFileSystem ids plus 66 and 86.
        switch (appTypeId)
        {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 29:
            case 36:
            case 38:
            case 63:
            case 64:
            case 66:
            case 74:
            case 86:
            return true;
            default:
            return false;
        }
    }

    public static boolean isXMLProtocolIDA(int appTypeId)
    {
        // Thirteen listed ids return true directly; for others a group test follows.
        switch (appTypeId)
        {
            case 3:
            case 5:
            case 61:
            case 64:
            case 79:
            case 81:
            case 104:
            case 125:
            case 126:
            case 128:
            case 134:
            case 135:
            case 136:
            return true;
            default:
                // Id 103 is rejected before the group checks even though isDB2AppType accepts it;
                // any other unlisted id must belong to one of the eight groups below.
                if (appTypeId == 103)
                {
                    return false;
                }
                if (!isW2KFileSystemAppType(appTypeId) && !isUnixFileSystem(appTypeId) && !isOracleAppType(appTypeId)
                        && !isDB2AppType(appTypeId) && !isNotesDb(appTypeId) && !isNotesDoc(appTypeId)
                        && !isExchangeOnePassAppType(appTypeId) && !isVirtualServerIDA(appTypeId))
                {
                    return false;
                }
                return true;
        }
    }
    
    /*!
     * Return whether applicable for filters
     * @parameter appTypeID
     */
    public static boolean isFilterBrowseSupported(int appTypeID)
    {
        // -1 and the file system, mailbox, archiver and content index groups qualify; 134
        // qualifies through isCloudConnectorMailAppType.
        if(appTypeID == -1)
        {
            return true;
        }
        if(isFileSystemIDA(appTypeID))
        {
            return true;
        }
        if(isExchangeMailboxAppType(appTypeID))
        {
            return true;
        }
        if(isExchangeComplainceArchiver(appTypeID))
        {
            return true;
        }
        if(isExchangeMailboxArchiver(appTypeID))
        {
            return true;
        }
        if(isExMbContentIndexAppType(appTypeID)) //content indexing
        {
            return true;
        }
        if(isCloudConnectorMailAppType(appTypeID))
        {
            return true;
        }
        return false;     
    }
    
    
    /*!
     * Return whether filter browse is not supported for some specific IDAs.
     */
    public static boolean isFilterBrowseNotSupported(int appTypeId)
    {
        // Every branch returns true, so the order of the checks does not change the result.
        if(appTypeId == 125)
        {
            return true;
         }

        if(appTypeId == 104)
        {
            return true;
         }
        
        if(appTypeId == 3)
        {
            return true;
        }
        
        if(appTypeId == 61)
        {
            return true;
        }
        
        //Filters not enabled for oracle client
        if(isOracleAppType(appTypeId))
        {
            return true;
         }
        //Filters not enabled for image level IDAs
        if (isImageLevelLikeIDA(appTypeId) || isVirtualServerIDA(appTypeId) ) 
        { 
        	return true; 
    	} 
        
        if (isSharePointDoc(appTypeId)) 
        { 
        	return true; 
    	}
        
        //Filters not enabled for Notes        
        if(isNotes(appTypeId))
        {
            return true;
        }
        if(appTypeId == 41)
        {
            return true;
        }
        return false;
    }
    
    public static boolean isFilterBrowseSupportedOnlyForFind(int p_sTrAppTypeId)
    {
        // NAS ids, public folder ids, 82 and the one-pass id 137 qualify.
        if(isNasAppType(p_sTrAppTypeId))
        {
            return true;
        }
        
        if(isXPublicFolderAppType(p_sTrAppTypeId))
        {
            return true;
        }
        
        if(p_sTrAppTypeId == 82)
        {
            return true;
        }
        
        if(isExchangeOnePassAppType(p_sTrAppTypeId))
        {
            return true;
        }
        
        
        return false;
    }
    
    
    
 
    public static boolean isSnapSupported(int p_sTrAppTypeId)
    {
       // Id 64 fails the file system clause and belongs to none of the other groups, so it returns
       // false.
       return (
        isOracleAppType(p_sTrAppTypeId)   
        || isVirtualServerIDA(p_sTrAppTypeId)
        || isXchangeDBAppType(p_sTrAppTypeId)
        || isSqlServerAppType(p_sTrAppTypeId)
        || isNasAppType(p_sTrAppTypeId)
        || isSAPApptype(p_sTrAppTypeId) 
        || isDB2AppType(p_sTrAppTypeId)
        || ((isWindowsOrUnixAppID(p_sTrAppTypeId)) && p_sTrAppTypeId != 64) 
        );
    }
    
    /**
     * Determines if sizePie should be visible for this appId
     * 
     * @param appId app type id
     * @return true if size distributions should be shown
     */
    public static boolean showSizeDistributions(int appId)
    {
        // Id 104 is rejected first; otherwise the id must be in the AppTypes index-based group or
        // be 128.
        if (appId == 104)
        {
            return false;
        }
        
        if (!AppTypes.APPGRP_IndexBasedIDA.isIdExists(appId) && appId != 128)
        {
            return false;
        }
        
        return true;
    }
    
    public static boolean isShowStartTime(int appTypeId)
    {
        // Eleven ids hide the start time; every other id shows it.
        switch (appTypeId) 
        {
            case 2:
            case 3:
            case 5:
            case 22:
            case 23:
            case 37:
            case 62:
            case 79:
            case 80:
            case 103:
            case 135:
            return false;            
            default :
            break;
        }
           return true;
    }
   
    /**
     * To determine whether refcopy type job subclient can be created
     * @param p_sTrAppTypeId AppTypeId of a client
     */
    public static boolean isRefCopySubclientApplicable(int p_sTrAppTypeId)
    {
        // True for any isWindowsFileSystemIDA or isUnixFileSystem id.
        if(isWindowsFileSystemIDA(p_sTrAppTypeId) || isUnixFileSystem(p_sTrAppTypeId))
        {
            return true;
        }
        return false;
    }
    
    
    public static Boolean isSynthFullVersionSupported()
    {
			// Reads the setting from the master context's console settings; the cast throws
			// ClassCastException if the stored value is not a Boolean.
			return (Boolean) ConsoleSettingMap.instance(RuntimeContext.instance().getMasterCSContext()).get("bSynthFullVersionEnabled");
    }
    
	 /** 	 
	 * To determine whether browse on the version can be saved 
	 * as script or not.
	 *
	 *  @param p_sTrAppTypeId int
	 */
	public static boolean isSaveAsScriptForBrowseSupported(int p_sTrAppTypeId)
	{
		// Twelve ids cannot save a browse as script; every other id, including unknown ones, can.
		switch (p_sTrAppTypeId) 
		{
			case 2 :
			case 3 :
			case 5:            
			case 22:            
			case 23 :
			case 37 :
			case 62:
			case 80:
			case 81:
			case 103:
			case 125:
			case 128:
			return false;
			default:
			return true;            
		}
	}
	    
	/**
	 * Returns true if an App Type can Force kill/ Suspend a job.
	 * Should be used when setting the corresponding flag in the Enable Job Submit Operation
	 * @param p_jobType
	 * @param appTypeId
	 * @return
	 */
    public static boolean isForceKillAndSuspendSupported(int p_jobType,
                    int appTypeId)
    {		 
    	// Qualifying jobs are backup types, 59, 60, 145, or any isAdminJobType id. Exchange
    	// database app types are then refused, and job 126, which qualifies as an admin type, is
    	// refused for every app type. Example: job 4 with app 1 returns true; job 126 with app 1
    	// returns false.
    	if(isBackupJobType(p_jobType)||
                         p_jobType == 59 ||
                         p_jobType == 60 ||
                         p_jobType == 145 ||
                         isAdminJobType(p_jobType)){
		
    		//unsupported for EXCHNG DB APPTYPES
	   		 if(isExchangeDBAppType(appTypeId)){
	   			 return false;
	   		 }
	   		 // Job 126 reaches this point only through isAdminJobType, since it is not a backup
	   		 // type or one of the three literals.
	   		 if(p_jobType == 126) {
	   	    	 return false;
	   	     }
	   		 return true;
	   	 }
		return false;
	}
    
    /**
     * Returns true if the agent supports database archive.
     * @param appTypeId
     * @return
     */
    public static boolean isDBArchiveSupported(int appTypeId)
    {
	     if(isOracleAppType(appTypeId) )
	     {
	    	 return true;
	     }
	     return false;
    }
    
    
    public static boolean isAdminJobType(int p_jobType)
    {
        // Inverted list: every listed id returns false, and every unlisted id, including unknown
        // ones, counts as an admin job.
        switch (p_jobType)
        {//unsupported
        case 4:
        case 14:
        case 18:
        case 22:
        case 23:
        case 24:
        case 30:
        case 43:
        case 50:
        case 51:
        case 57:
        case 58: 
        case 59:
        case 60:
        case 65:
        case 98:
        case 144:
        case 145:
        case 146:
        case 147:
            return false;
        case 5:
        case 12:
        case 19:
        case 25:
        case 26:
        case 27:
        case 29:
        case 34:
        case 37:
        case 40:
        case 45:
        case 48:
        case 49:
        case 52:
        case 54:
        case 55:
        case 66:
        case 102:
            return false;
        default :
            return true;
        }
    }
    
    /**
     * Returns boolean to show backup status details
     * @param p_sTrAppTypeId
     * @return
     */
    public static boolean isBackupJobStatusSupportedAppType(int p_sTrAppTypeId)
    {
        
    	// Five ids show backup job status details; all others return false.
    	switch (p_sTrAppTypeId) {
		case 15:
        case 53:
	        case 78:	        
        case 81:
        case 137:            
            return true;

        default:
            return false;            
        }
	}

     /** Get global page size.
     *
     * @return The page size
     */    
    public static int getGlobalPageSize(IContext context)
    {
        // Integer.MIN_VALUE marks not yet loaded. The first call's context supplies the value,
        // which is stored in a static field, so later calls with another context return that same
        // number.
        if (  globalPageSize == Integer.MIN_VALUE )
        {
            globalPageSize = CommCellRuntimeContext.instance(context).getBrowseRecoveryOptions().getGlobalPageSize();
        }
        
        return globalPageSize;
    }
    
    public static boolean isV2IndexingClient(IContext context, int sTrAppTypeId, Object treeNode)
    {
        // Only subclient and backup set nodes yield a client id; any other node, or a client id of
        // 0, returns false. sTrAppTypeId is not read.
        int clientId = 0;
        if (treeNode instanceof SubClientNode)
        {
        	clientId = ((SubClientNode)treeNode).getClientId();
        }
        else if (treeNode instanceof BackupSetNode) 
        {
        	clientId = ((BackupSetNode)treeNode).getClientId();
        }
        
        if (clientId > 0)
        {
            IClient clientObj = DataService.getInstance(context).getDataService().getClient(clientId);
            // Also returns false when the data service returns an IClient that is not a Client.
            if (clientObj instanceof Client)
                return ((Client)clientObj).isIndexingV2();
        }
        
        return false;
    }
    
    public static boolean isMeditechBackupset(CVTask task)
    {
    	// Finds the tree node for the task's source app id and passes it to the node-based check.
    	CommNetTreeNode backupSetNode = ClientsNode.instance(task.getContext()).getTreeNodeOfAppIdItem(task.getSourceAppId());
        return isMeditechBackupset(task.getContext(), backupSetNode);
    }
    
    /**
     * Returns true if the input node is of type Meditech backup set.
     * @param inputNode subclient node or backup set node
     * @return true if the input node is from Meditech backup set, false otherwise
     */
    public static boolean isMeditechBackupset(IContext context, Object inputNode) 
    {
    	// A subclient node is replaced by its direct parent, so the check succeeds only when that
    	// parent is itself a backup set node.
    	if (inputNode instanceof SubClientNode) 
        {
        	inputNode = ((SubClientNode)inputNode).getParent();
        }
    	
    	if (inputNode instanceof BackupSetNode) 
		{
			return ((BackupSetNode)inputNode).isMeditech();
		}
        return false;
    }
    
   /*
    * returns the ostype for a rac instance
    */
    public static int getRacOS(IContext context, OInstanceNode node, int clientID , int appTypeId ){
     	   IClient client= null;
           int osType = 0;

     	 // Only app type 80 is looked up. The result is the OS type of the client owning the first
     	 // RAC instance, and 0 for other app types, an empty list, a null first entry or a missing
     	 // client.
     	 if (appTypeId == 80) {
               List list = OracleRACUtils.getRACInstances(context, clientID, appTypeId,
            		   node.getInstanceId());
               if (list.size() > 0 && list.get(0) != null) {
                   OracleInstance racInstance = (OracleInstance) list.get(0);
                   // The instance's client id is resolved again through the data service to read
                   // its OS type.
                   client = (Client) DataService.getInstance(context).getDataService()
                           .getClient(racInstance.getClient().getId());
                   if (client != null)
                       osType = ((Client) client).getOsType();
               }
           }
               return osType;
    }
    
    /**
     * To check if the oracle n/w client is windows RAC
     * @param subclientNode
     * @return
     */
    public static boolean isWindowsRac(IContext context, SubClientNode subclientNode)
    {
        // Walks up from the subclient to the first ancestor whose class is exactly OInstanceNode;
        // getParentOfClass compares classes with equals, so a subclass of OInstanceNode does not
        // match.
        OInstanceNode instanceNode = (OInstanceNode) getParentOfClass(subclientNode,
                OInstanceNode.class);
        if (instanceNode != null)
        {
            List list = OracleRACUtils.getRACInstances(instanceNode.getContext(), instanceNode.getClientId(),
                    instanceNode.getAppTypeId(), instanceNode.getId());
            if (list.size() > 0 && list.get(0) != null)
            {
                OracleInstance racInstance = (OracleInstance) list.get(0);
                IDataService dataService = DataService.getInstance(context).getDataService();
                Client client = (Client) dataService.getClient(racInstance.getClient().getId());
                // The client's OS type is passed to isWindowsOS; a missing client gives false.
                return client != null ? isWindowsOS(client.getOsType()) : false;
            }
        }
        return false;
    }
    
    private static TreeNode getParentOfClass(TreeNode node, Class clazz)
    {
        // Recursion ends at the root, where getParent gives null, or at an exact class match; null
        // is returned when no ancestor matches.
        if (node == null || clazz.equals(node.getClass()))
        {
            return node;
        }
        else
        {
            return getParentOfClass(node.getParent(), clazz);
        }
    }

    /**
     * To determine whether user impersonation is supported or not prior to pre/post proc
     * @param appTypeId app type to be checked.
     */
    public static boolean isPrePostImpersonationSupported(int appTypeId, ICommonCompositeData subClientData)
    {
        // Three outcomes: fixed unsupported ids, a special branch for ids 22, 23 and 80, and
        // support for every other id.
        boolean isSupported = true;
        switch (appTypeId)
        {
            // Unsupported APP Types
        	case 2:
            case 10:                         
            case 12:
            case 38:
            case 40:
            case 48:    
            case 66:
            case 75:
            case 83:
            case 86:
            case 87:
            case 135:
            isSupported = false;
            break;
            case 22:
            case 23:
            case 80:
            {
            boolean isOracleWindowsImpersonation = false;
                // Only id 80 checks for a Windows RAC; for 22 and 23 the flag stays false.
                if (appTypeId == 80)
                {
                    isOracleWindowsImpersonation = isWindowsRac(subClientData.getContext(), subClientData.getGenericData().getSubClientNode());
                }
            // getOracleClientBrowseAppTypeId returns 2 for a client with a Unix OS type, and such
            // a client is unsupported unless it is a Windows RAC. Example: id 22 on a Unix client
            // returns false, on any other client true.
            if (GUIMessage.getOracleClientBrowseAppTypeId(subClientData.getContext(), subClientData.getClientId()) == 2 && !isOracleWindowsImpersonation)
            {
                isSupported = false;
                break;
            }
            isSupported = true;
            break;
            }
            //default supported
            default:
            isSupported = true;        	
        }
        return isSupported;
    }
    
    
public static int getOracleClientBrowseAppTypeId(IContext context,  int clientId)
{
    	// Resolves the client through the data service; a missing data service or client leaves
    	// the default in place.
    	IDataService dataService = DataService.getInstance(context).getDataService();
        Client client = null;
        if(dataService != null)
        {
            client = (Client) dataService.getClient(
            		clientId);
        }
    
        // Defaults to 1 and becomes 2 only when the client exists and isUnixOS accepts its OS
        // type.
        int appTypeId = 1;
        
        if(client != null)
        {
                if( GUIMessage.isUnixOS(client.getOsType()))
                {
                    appTypeId = 2;
                }
        }
    
    return  appTypeId;
}



    /**
     * Returns true if the job type is a backup copy job.
     * @param jobType
     * @return
     */
    public static boolean isBackupCopyJob(int jobType) 
    {
        // Job type 60 only; isForceKillAndSuspendSupported also accepts 60 as a literal.
        if (jobType == 60)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 
     * @param jobType
     * @return true if the job type does not support retain until
     */
    public static boolean isRetainUntilNotSupportedJobType(int jobType) 
    {
        // True for the four consecutive job types 144 through 147.
        if(jobType == 144 
    			   ||(jobType == 145)
    			    ||(jobType == 146)
        			||(jobType == 147))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
