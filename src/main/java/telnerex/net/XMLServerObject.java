/*
 * Sends request objects to the server as XML text or binary-serialized data and turns the server's
 * replies back into objects. requestFromServer encodes the request and opens a MessageQueue whose
 * id becomes the sequence number. It writes a header of domain, request type and optional feature
 * items, then passes the payload to sendXMLBuffer or sendXMLBinaryBuffer, which split it into
 * chunks and send them as GUIMessages. Replies arrive through update, which appends text and
 * binary chunks to stream and binaryStream and wakes the thread blocked in wait(); getMessage then
 * decodes the buffer, and checkException turns error-coded responses into CVRemoteExecption. In
 * asynchronous mode the caller gets the sequence number back at once, an XMLResponseReceiver is
 * fed from update, and the static messageHandlers map holds each per-request instance until its
 * response completes.
 */
package telnerex.net;

import telnerex.commcell.CommCellFactory;
import telnerex.components.IRequest;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.BinarySerializer;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.common.xml.StoredProcedure;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.net.CXByteArrayInputStream;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.UTF8String;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Api.ApiSubSystemReferenceClass;
import telnerex.msgs.App.AppSubSystemReferenceClass;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResponse;
import telnerex.msgs.ApplicationManager.ApplicationManagerSubSystemReferenceClass;
import telnerex.msgs.BMR.BMRSubSystemReferenceClass;
import telnerex.msgs.BlockReplication.BlockReplicationSubSystemReferenceClass;
import telnerex.msgs.CDR.CDRSubSystemReferenceClass;
import telnerex.msgs.CM.CMSubSystemReferenceClass;
import telnerex.msgs.CNSession.CNSessionSubSystemReferenceClass;
import telnerex.msgs.CVGui.CVGuiSubSystemReferenceClass;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CVInstallManager.CVInstallManagerSubSystemReferenceClass;
import telnerex.msgs.CVSimLicUtils.CVSimLicUtilsSubSystemReferenceClass;
import telnerex.msgs.Common.CommonSubSystemReferenceClass;
import telnerex.msgs.Common.XMLFeature;
import telnerex.msgs.Compliance.ComplianceSubSystemReferenceClass;
import telnerex.msgs.CvEntities.CvEntitiesSubSystemReferenceClass;
import telnerex.msgs.DM2.DM2SubSystemReferenceClass;
import telnerex.msgs.DM2ContentIndexing.DM2ContentIndexingSubSystemReferenceClass;
import telnerex.msgs.DataC.DataCSubSystemReferenceClass;
import telnerex.msgs.EVGui.CancelGuiOperationReq;
import telnerex.msgs.EVGui.EVGuiSubSystemReferenceClass;
import telnerex.msgs.FDC.FDCSubSystemReferenceClass;
import telnerex.msgs.GalaxyOperations.GalaxyOperationsSubSystemReferenceClass;
import telnerex.msgs.GalaxyUtilities.GalaxyUtilitiesSubSystemReferenceClass;
import telnerex.msgs.GuiServer.GuiServerSubSystemReferenceClass;
import telnerex.msgs.GuiUsersCommunication.GuiUsersCommunicationSubSystemReferenceClass;
import telnerex.msgs.Ida.IdaSubSystemReferenceClass;
import telnerex.msgs.IdxMetadata.IdxMetadataSubSystemReferenceClass;
import telnerex.msgs.JobManager.JobManagerSubSystemReferenceClass;
import telnerex.msgs.LegalHold.LegalHoldSubSystemReferenceClass;
import telnerex.msgs.LogMonitoring.LogMonitoringSubSystemReferenceClass;
import telnerex.msgs.MediaManager.MediaManagerSubSystemReferenceClass;
import telnerex.msgs.QSDKLogin.QSDKLoginSubSystemReferenceClass;
import telnerex.msgs.QSMGui.QSMGuiSubSystemReferenceClass;
import telnerex.msgs.QSMServer.QSMServerSubSystemReferenceClass;
import telnerex.msgs.ResourceManager.ResourceManagerSubSystemReferenceClass;
import telnerex.msgs.ResponseFile.ResponseFileSubSystemReferenceClass;
import telnerex.msgs.SQLiDA.SQLiDASubSystemReferenceClass;
import telnerex.msgs.SRMReports.SRMReportsSubSystemReferenceClass;
import telnerex.msgs.SapCS.SapCSSubSystemReferenceClass;
import telnerex.msgs.Security.SecuritySubSystemReferenceClass;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.TMMsgSubSystemReferenceClass;
import telnerex.msgs.VSSSWProvider.VSSSWProviderSubSystemReferenceClass;
import telnerex.msgs.VirtualServer.VirtualServerSubSystemReferenceClass;
import telnerex.msgs.Workflow.WorkflowSubSystemReferenceClass;
import telnerex.msgs.databrowse.databrowseSubSystemReferenceClass;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Works in one of three modes chosen by its constructors. In synchronous mode each request blocks
 * the calling thread until update wakes it. In prelogin mode requests target server 9050 and skip
 * the CDR begin and end messages. In asynchronous mode an XMLResponseReceiver gets the reply and
 * requestFromServer returns at once.
 */
@Singleton
public class XMLServerObject implements ObserverIsEx, IProvider  {

    /**
     * Context used to reach the network thread, the GUI server and the item-based handler for
     * every request and reply.
     */
    private IContext context;

    protected XMLServerObject(IContext context) {
        this.context = context;
    }

    @Override
    public IContext getContext() {
        return context;
    }

    /**
     * Upper bound on the chunks packed into one outgoing GUIMessage; a payload of 12 chunks goes
     * out as messages of 5, 5 and 2 items.
     */
    public static final int MAX_ITEM_COUNT_IN_CDR_DATA = 5;

    /**
     * Chunk length for outgoing payloads: characters for XML text, bytes for binary data.
     */
    private static int MAX_PACKET_SIZE = 3500;

    /**
     * Shift that puts the TagId value above the low 24 bits, which hold the Id in the request type
     * item.
     */
    private static final int BITS_SHIFT = 24;

    /**
     * Collects the XML reply chunks (item 9002) and any error XML built from item 2051 until
     * getMessage decodes them.
     */
    protected ByteArrayOutputStream stream = new ByteArrayOutputStream();
    /**
     * Collects binary reply chunks (item 17000) for getBinarySerializedMessage.
     */
    protected ByteArrayOutputStream binaryStream = new ByteArrayOutputStream();

    // This will be used if this class is being initialized for prelogin message
    private boolean isPreLoginMessage = false;
    /**
     * Sequence number of the last request, taken from its MessageQueue id; removeAsyncListener
     * uses it to name the operation to cancel.
     */
    private int seqNo = 0;
    /**
     * Queue of the request in flight. Each requestFromServer call replaces it, and both update and
     * the waiting sender read its cancelled flag.
     */
    private MessageQueue mq;

    /**
     * Replies longer than this many characters are logged as a truncated raw prefix instead of
     * re-encoded XML.
     */
    private static final int maxStringLengthToPrint = 100000; // 100K

    // These variables will be used in case of asynchronous functional call
    private XMLResponseReceiver responseReceiver;
    /**
     * True only for instances built with an XMLResponseReceiver; decides whether requestFromServer
     * waits or returns the sequence number.
     */
    private boolean asyncHandler;
    /**
     * Extra observer added to each new MessageQueue; once set by requestServer(Object, Observer)
     * it stays in place for later requests on this instance.
     */
    private Observer nextResponseProcessor;
    /**
     * Process-wide switch read by requestFromServer(request, feature, refreshCache),
     * getUTF16MessageFromServer and getMessage(); sendXMLRequestToServer ignores it and always
     * sends text.
     */
    private static boolean useBinarySerialization = false;
    public static boolean isUseBinarySerialization() {
        return useBinarySerialization;
    }

    public static void setUseBinarySerialization(boolean useBinarySerialization) {
        XMLServerObject.useBinarySerialization = useBinarySerialization;
    }

    static {
        // This block is to ensure that all the subsystem classes are loaded and registered
        AppSubSystemReferenceClass.registerSubSystem();
        // Class initialization runs these calls before any method of this class first executes, so
        // they have all finished before the first encode or decode.
        CMSubSystemReferenceClass.registerSubSystem();
        CNSessionSubSystemReferenceClass.registerSubSystem();
        CommonSubSystemReferenceClass.registerSubSystem();
        CvEntitiesSubSystemReferenceClass.registerSubSystem();
        GalaxyUtilitiesSubSystemReferenceClass.registerSubSystem();
        VirtualServerSubSystemReferenceClass.registerSubSystem();
        WorkflowSubSystemReferenceClass.registerSubSystem();
        ApiSubSystemReferenceClass.registerSubSystem();
        BlockReplicationSubSystemReferenceClass.registerSubSystem();
        ApplicationManagerSubSystemReferenceClass.registerSubSystem();
        BMRSubSystemReferenceClass.registerSubSystem();
        CDRSubSystemReferenceClass.registerSubSystem();
        ComplianceSubSystemReferenceClass.registerSubSystem();
        CVGuiSubSystemReferenceClass.registerSubSystem();
        CVInstallManagerSubSystemReferenceClass.registerSubSystem();
        CVSimLicUtilsSubSystemReferenceClass.registerSubSystem();
        databrowseSubSystemReferenceClass.registerSubSystem();
        DataCSubSystemReferenceClass.registerSubSystem();
        DM2SubSystemReferenceClass.registerSubSystem();
        DM2ContentIndexingSubSystemReferenceClass.registerSubSystem();
        EVGuiSubSystemReferenceClass.registerSubSystem();
        FDCSubSystemReferenceClass.registerSubSystem();
        GalaxyOperationsSubSystemReferenceClass.registerSubSystem();
        GuiServerSubSystemReferenceClass.registerSubSystem();
        GuiUsersCommunicationSubSystemReferenceClass.registerSubSystem();
        IdaSubSystemReferenceClass.registerSubSystem();
        IdxMetadataSubSystemReferenceClass.registerSubSystem();
        JobManagerSubSystemReferenceClass.registerSubSystem();
        LegalHoldSubSystemReferenceClass.registerSubSystem();
        LogMonitoringSubSystemReferenceClass.registerSubSystem();
        MediaManagerSubSystemReferenceClass.registerSubSystem();
        QSDKLoginSubSystemReferenceClass.registerSubSystem();
        QSMGuiSubSystemReferenceClass.registerSubSystem();
        QSMServerSubSystemReferenceClass.registerSubSystem();
        ResourceManagerSubSystemReferenceClass.registerSubSystem();
        ResponseFileSubSystemReferenceClass.registerSubSystem();
        SapCSSubSystemReferenceClass.registerSubSystem();
        SQLiDASubSystemReferenceClass.registerSubSystem();
        SRMReportsSubSystemReferenceClass.registerSubSystem();
        TMMsgSubSystemReferenceClass.registerSubSystem();
        VSSSWProviderSubSystemReferenceClass.registerSubSystem();
        SecuritySubSystemReferenceClass.registerSubSystem();
    }

    /**
     * The prelogin flag sends requests to server 9050, skips the CDR begin and end messages and
     * leaves out the trailing end-item message.
     */
    protected XMLServerObject(IContext context, Boolean preLogin) {
        this(context);
        this.isPreLoginMessage = preLogin;
    }

    /**
     * requestFromServer on this instance returns the sequence number as an Integer without
     * waiting, and update forwards progress, results and completion to the receiver.
     */
    public XMLServerObject(IContext context, XMLResponseReceiver responseReceiver) {
        this(context);
        this.responseReceiver = responseReceiver;
        this.asyncHandler = true;
    }

    /**
     * Every call builds a new synchronous instance, so callers never share response buffers, queue
     * or sequence number.
     */
    public static synchronized XMLServerObject getInstance(IContext context) {
        return new XMLServerObject(context);
    }
    
    public static XMLServerObject getPreloginInstance(IContext context) {
        return CommCellFactory.instance(context).createInstance(XMLServerObject.class, true);
    }

    /**
     * Decodes UTF-8 bytes into an object and logs the reply; a failed decode gives null. Replies
     * over 100000 characters are logged as a truncated prefix and others as re-encoded formatted
     * XML. If that encoding throws, the raw bytes are logged instead.
     */
    public static Object getMessage(byte[] in) {
        Object recdObj = "";
        String dataStr = "";
        try {
            dataStr = new String(in, "UTF-8");
            recdObj = getMessage(dataStr);
        } catch (UnsupportedEncodingException e1) {
            // Every Java platform must support UTF-8, so this handler is not expected to run; if
            // it did, the result would stay the empty string.
            e1.printStackTrace();
        }
        try {
            if (dataStr.length() > maxStringLengthToPrint) {
                Logger.instance().println(dataStr.substring(0, maxStringLengthToPrint) + "...");
            } else {
                Logger.instance().println(XMLEncoder.encode(recdObj, true));
            }
        } catch (Exception e) {   //exception is thrown only if datastream is not xml
            Logger.instance().println(new String(in));
        }
        return recdObj;
    }
    
    /**
     * Returns null rather than throwing when the text cannot be decoded, so callers see a failed
     * decode as a null response.
     */
    public static Object getMessage(String dataStr) {
        try {
            return XMLDecoder.decode(dataStr);
        } catch (Exception e) {
			e.printStackTrace();
            return null;
        }
    }

    /**
     * Any exception while unserializing prints a stack trace and yields null.
     */
    public Object getBinarySerializedMessage(byte[] in) {
        try {
            return new BinarySerializer().unSerializeBinary(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    
    /**
     * Splits text into pieces of MAX_PACKET_SIZE - 1 characters while more than MAX_PACKET_SIZE
     * remain. For example, 7000 characters give pieces of 3499, 3499 and 2, while 3500 characters
     * stay one piece. Null or empty input gives an empty list.
     */
    public static List<String> createMultipleBuffer(String input) {
        List<String> buffers = new ArrayList<>();
        while (input != null && input.length() > MAX_PACKET_SIZE) {
            buffers.add(input.substring(0, MAX_PACKET_SIZE - 1));
            input = input.substring(MAX_PACKET_SIZE - 1);
        }
        if (input != null && input.length() > 0) {
            buffers.add(input);
        }
        return buffers;
    }

    /**
     * Stores the observer in a field before delegating, so requestFromServer adds it to the new
     * MessageQueue alongside this object.
     */
    public synchronized Object requestServer(Object request, Observer nextResponseProcessor) throws RemoteException {
        this.nextResponseProcessor = nextResponseProcessor;
        return requestServer(request);
    }

    /** This serializes the object to xml if the class is of that type
     * */
    public synchronized Object sendXMLRequestToServer(Object request) throws RemoteException {
        // Always sends text XML, whatever the global binary flag says. checkException runs first,
        // so a server error surfaces as CVRemoteExecption before the check that rejects a reply of
        // the request's own class.
        Object respObj = null;
        
        if (AbstractGUIServer.debug) {
            throw new RemoteException("Server is not Connected");
        } else {
            respObj = checkException(requestFromServer(request, (XMLFeature) null, false, false, false));
            if (respObj == null) {
                return null;
            } else if (request.getClass().equals(respObj.getClass())) {
                throw new CVRemoteExecption(-1, "Protocol on server not yet implemented");
            }
            return respObj;
        }
    }

    /**
     * Delegates with refreshCache false, so error-coded replies have already thrown inside the
     * delegate. In async mode the reply is the Integer sequence number, which passes the class
     * check.
     */
    public synchronized Object requestServer(Object request) throws RemoteException {
        Object respObj;

        respObj = requestServer(request, false);
        if (respObj == null) {
            return null;
        } else if (request.getClass().equals(respObj.getClass())) {
            // A reply of exactly the request's class counts as the server lacking that protocol
            // and is reported as error -1.
            throw new CVRemoteExecption(-1, "Protocol on server not yet implemented");
        }
        return respObj;
    }

    /** This serializes the object to xml if the class is of that type
     * */
    public synchronized Object requestServer(Object request, boolean refreshCache) throws RemoteException {
        // Debug mode fails at once with RemoteException. Otherwise the raw reply goes through
        // checkException, which throws for error-coded responses and returns everything else,
        // including null.
        Object respObj = null;
        
        if (AbstractGUIServer.debug) {
            throw new RemoteException("Server is not Connected");
        } else {
            respObj = checkException(requestFromServer(request, (XMLFeature) null, refreshCache));
        }
        return respObj;
    }

    /**
     * Always attaches an XMLFeature; the stored-procedure name is filled in only when the request
     * class has the StoredProcedure annotation. It has no debug check of its own, so in debug mode
     * the GenericResp with code -1 from requestFromServer reaches checkException.
     */
    public synchronized Object requestSPFromServer(Object request) throws RemoteException {
        XMLFeature feature = new XMLFeature();
        Class<?> cls = request.getClass();
        if (cls.isAnnotationPresent(StoredProcedure.class)) {
            feature.setSpName(cls.getAnnotation(StoredProcedure.class).name());
        }
        return checkException(requestFromServer(request, feature, false, false, true));
    }

    public synchronized Object getUTF16MessageFromServer(Object request) throws RemoteException {
        
        // Uses the global binary flag, and checks the reply's class before running checkException,
        // the reverse of the order in sendXMLRequestToServer.
        if (AbstractGUIServer.debug) {
            throw new RemoteException("Server is not Connected");
        }
        Object respObj = null;
        respObj = requestFromServer(request, (XMLFeature) null, false, XMLServerObject.useBinarySerialization, true);
        if (respObj == null) {
            return null;
        } else if (request.getClass().equals(respObj.getClass())) {
            throw new CVRemoteExecption(-1, "Protocol on server not yet implemented");
        }
        return checkException(respObj);
    }

    /*
    * This is a communication method which is responsible for serializing the object in to XML format, and
    * perform the transportation of data from UI client to server. this method goes into wait state (synchronized
    * send request) until response from server is received.
    */
    @Deprecated
    public synchronized Object requestFromServer(Object request) {
        return requestFromServer(request, (Object) null, false);
    }

    /*
    * This is a communication method which is responsible for serializing the object in to XML format, and
    * perform the transportation of data from UI client to server. this method goes into wait state (synchronized
    * send request) until response from server is received.
    */
    public synchronized Object requestFromServer(Object request, Object feature, boolean refreshCache) {
        // Takes the transport format from the global useBinarySerialization flag.
        return requestFromServer(request, feature, refreshCache, XMLServerObject.useBinarySerialization, false);
    }

    /*
    * This is a communication method which is responsible for serializing the object in to XML or XML_BINARY format, and
    * perform the transportation of data from UI client to server. this method goes into wait state (synchronized
    * send request) until response from server is received.
    */
    public synchronized Object requestFromServer(Object request, Object feature, boolean refreshCache,
            boolean useBinSer, boolean isSpMessage) {

        // Without a connected network thread nothing is sent and null is returned, which the
        // wrappers above pass on as no reply.
        if (!CommCellRuntimeContext.instance(this.getContext()).getNetworkThread().isConnected()) {
            return null;
        }

        // Debug mode returns an error-coded reply without touching the network.
        if (AbstractGUIServer.debug) {
            GenericResp resp = new GenericResp();
            resp.setErrorCode(-1);
            return resp;
        }

        // A CreateTaskReq that carries a script and no caller feature gets a feature holding the
        // script with the setSaveAsCript flag, sent as its own item next to the request.
        if (feature == null && request instanceof CreateTaskReq) {
            CreateTaskReq req = (CreateTaskReq) request;
            if ((req.getTaskInfo(false).getTask(false).getScript(false)) != null) {
                XMLFeature xmlFeature = new XMLFeature();
                xmlFeature.setSaveAsCript(true);
                xmlFeature.setScript(((CreateTaskReq) request).getTaskInfo(false).getTask(false).getScript(false));
                feature = xmlFeature;
            }
        }

        // Clears the text buffer so chunks of an earlier reply on this instance cannot prefix the
        // new one; binaryStream is not reset here.
        stream.reset();
        // Each request gets a fresh queue observed by this object and by nextResponseProcessor
        // when set; its id serves as the sequence number of the request.
        mq = new MessageQueue(getContext());
        mq.addObserver(this, this.nextResponseProcessor);

        int sqn = mq.getId();
        setSequenceNumber(sqn);
        if (responseReceiver != null) {
            responseReceiver.setSeqNumber(sqn);
        }

        // The queue is handed to the network thread before any message goes out, so it is in place
        // when replies arrive.
        CommCellRuntimeContext.instance(this.getContext()).getNetworkThread().addMessageQueue(mq);
        int serverName = 9000;
        if (isPreLoginMessage) {
            serverName = 9050;  // Prelogin server
        } else {
            // 9000 is the server number for all
            CommCellRuntimeContext.instance(this.getContext()).getGUIServer().sendCDRBeginMessage(serverName, sqn);
        }

        // Request classes must carry both Id and TagId annotations; otherwise getAnnotation
        // returns null and the lookup throws.
        Class<?> cls = request.getClass();
        int id = cls.getAnnotation(Id.class).value();
        // TagId goes into the top 8 bits and Id into the low 24. For example, TagId 3 and Id 100
        // give 3 << 24 | 100 = 50331748, written below as item 9003.
        int tag_id = (cls.getAnnotation(TagId.class).value()) << BITS_SHIFT;
        try {
            String rqst_xml = null;
            byte rqst_binary_xml[] = null;
            String feature_xml = null;

            boolean format_xml = false;

            try {
                // Only one of rqst_binary_xml and rqst_xml is filled, matching the branch later
                // used for sending.
                if (useBinSer) {
                    rqst_binary_xml = new BinarySerializer().serializeBinary(request);
                } else {
                    rqst_xml = XMLEncoder.encode(request, format_xml);
                }
                if (feature != null) {
                    feature_xml = XMLEncoder.encode(feature, format_xml);
                }
                if (format_xml) {
                    rqst_xml = Utilities.getXMLFormattedString(rqst_xml);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            boolean printable = true;
            // Logs a formatted re-encoding of the request. If that fails the unformatted text is
            // logged, which is null when binary serialization was used.
            if (Logger.instance().isLogging() && printable) {
                try {
                    Logger.instance().println("sent xml:");
                    RuntimeContext.writeXMLItem(XMLEncoder.encode(request, true));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.instance().println("sent xml =" + rqst_xml);
                }
            }
            // Header items go into the first buffer ahead of the payload: domain item 2018, then
            // request type item 9003.
            CXByteArrayOutputStream cxstream = new CXByteArrayOutputStream();
            UTFOuputStream out = new UTFOuputStream(cxstream);

            out.writeIDNameItem(2018, new IdNameItem(CommCellRuntimeContext.DEFAULT_DOMAIN_ID, ""));
            out.writeIDItem(9003, tag_id | id);

            // The feature, when present, travels as item 9066 in that same first buffer.
            if (feature_xml != null) {
                out.writeNameItem(9066, feature_xml);
                printable = true;  // false to avoid printing feature to Log files
                if (Logger.instance().isLogging() && printable) {
                    try {
                        Logger.instance().println("sent XML_FEATURE_ITEM = ");
                        RuntimeContext.writeXMLItem(XMLEncoder.encode(feature, true));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.instance().println("sent XML_FEATURE_ITEM = " + feature_xml);
                    }
                }
            }

            // The binary path sends item type 17000 and the text path item type 9002, the same
            // types update reads back from replies.
            if(useBinSer) {
                sendXMLBinaryBuffer(getContext(), sqn, cxstream, out, serverName, 17000, rqst_binary_xml, isPreLoginMessage);
            } else {
                sendXMLBuffer(getContext(), sqn, cxstream, out, serverName, rqst_xml, isPreLoginMessage);
            }
        } catch (IOException e) {
            // A send failure is only logged; the method still sends the CDR end message and, when
            // synchronous, waits for a reply.
            Logger.instance().println(e);
        }

        // The CDR end message follows the last payload message and closes the bracket opened by
        // the begin message; prelogin requests send neither.
        if (!isPreLoginMessage) {
            CommCellRuntimeContext.instance(this.getContext()).getGUIServer().sendCDREndMessage(serverName, sqn);
        }
        boolean isInterrupted = false;
        if (!asyncHandler) {
            try {
                // wait() releases this object's monitor, which update also needs, so a reply
                // cannot notify before the wait starts. The thread resumes when update handles
                // message type 8, error item 2051 or one of items 3328, 2104 and 2105.
                this.wait();
            } catch (Exception e) {
                // An interrupt while the queue is cancelled counts as a user cancel.
                if (mq.isCancelled && e instanceof InterruptedException) {
                    isInterrupted = true;
                    Logger.instance().println("Request Interrupted by User");
                }
                Logger.instance().println(e);
            }
            // A cancelled request yields null rather than a partial reply, even when the buffers
            // hold data.
            if ((mq != null && mq.isCancelled) || isInterrupted) {
                return null;
            }
            // Decodes whatever update has collected in stream or binaryStream.
            return getMessage();
        } else {
            // Asynchronous instances return at once with the sequence number; the reply reaches
            // the receiver through update and handleEndItem.
            return new Integer(sqn);
        }
    }

    /*
    * Sends the XML request to server and handles the remote exceptions
    * @param request : Http Method / XML Request Element
    * @param parentComponent : The component which invoked this request. This will be used to
    *                          position the error alerts on top of the parent component.
    * @param errors : Remote exception message
    * @return Response object, returns null if an error occurs
    */
    public Object sendRequestAndHandleError(Object request, Component parentComponent, List<String> errors) {
        // Returns the reply, or null after a RemoteException. On failure the message is added to
        // errors when that list is given. A non-empty message is also shown over parentComponent,
        // or over the main frame when there is no parent and the program runs with a GUI.
        Object resp = null;
        try {
            resp = this.requestServer(request, false);
        } catch (RemoteException re) {
            if (errors != null) {
                errors.add(re.getMessage());
            }
            if (re.getMessage() != null && re.getMessage().length() > 0) {
                if (parentComponent != null) {
                    telnerex.components.Utilities.showErrorMessage(parentComponent,
                            telnerex.components.Utilities.wrapStringInHtml(re.getMessage(), true));
                } else if (!RuntimeContext.isNonGUIVersion()) {
                    telnerex.components.Utilities.showErrorMessage(BaseFrame.instance(),
                            telnerex.components.Utilities.wrapStringInHtml(re.getMessage(), true));
                }
            }
        }
        return resp;
    }

    /**
    * Creates multiple buffer and if the buffer is the last one it appends it with the response
    * @param stream : Stream of the last buffer
    * @param out : Out stream of the last buffer
    * @param serverName : The server which will be handling this request
    * @param xmlString : XML to be sent to the server
	* @throws IOException : Throws IO Exception on network issues
    */
    public static void sendXMLBuffer( 
        IContext context,
        int sqn, CXByteArrayOutputStream stream, UTFOuputStream out,
        int serverName, String xmlString) throws IOException {
        // Fixed to text item type 9002 and a non-prelogin send, so the closing end-item message is
        // always added.
        sendXMLBuffer(context, sqn, stream, out, serverName, 9002, xmlString, false);
    }

    /**
    * Creates multiple buffer and if the buffer is the last one it appends it with the response
    * @param stream : Stream of the last buffer
    * @param out : Out stream of the last buffer
    * @param serverName : The server which will be handling this request
    * @param xmlString : XML to be sent to the server
    * @param isPreLoginMessage : True if the request is a prelogin message
    * @throws IOException : Throws IO Exception on network issues
    */
    public static void sendXMLBuffer(
        IContext context, int sqn,
        CXByteArrayOutputStream stream, UTFOuputStream out,
        int serverName, String xmlString, boolean isPreLoginMessage) throws IOException {
        sendXMLBuffer(context, sqn, stream, out, serverName, 9002, xmlString, isPreLoginMessage);
    }


    /**
    * Creates multiple buffer and if the buffer is the last one it appends it with the response
    * @param stream : Stream of the last buffer
    * @param out : Out stream of the last buffer
    * @param serverName : The server which will be handling this request
    * @param xmlString : XML to be sent to the server
    * @param isPreLoginMessage : True if the request is a prelogin message
    * @throws IOException : Throws IO Exception on network issues
    */
    public static void sendXMLBuffer(
                IContext context,
                int sqn, CXByteArrayOutputStream stream, UTFOuputStream out,
                int serverName, int messageType, String xmlString,
                                        boolean isPreLoginMessage) throws IOException {
        // The first message also carries whatever the caller already wrote to out, such as the
        // request header. Each round writes up to five chunks and the item count, sends message 47
        // to serverName under sqn, and starts fresh buffers. For example, 12 chunks go out as
        // messages of 5, 5 and 2 items.
        List<String> xmlList = createMultipleBuffer(xmlString);
        int size = xmlList.size();
        while (size > 0) {
            int length = Math.min(MAX_ITEM_COUNT_IN_CDR_DATA, size);
            for (int i = 0; i < length; i++) {
                out.writeXMLNameItem(messageType, xmlList.remove(0));
            }
            out.writeItemCount();
            new GUIMessage(context, 47,
                    serverName, sqn, stream).sendSub();
            stream = new CXByteArrayOutputStream();
            out = new UTFOuputStream(stream);
            size = xmlList.size();
        }
        // Non-prelogin sends finish with a separate message holding the value 1 and an end item.
        // When there are no chunks at all, the caller's header items share this message; a
        // prelogin send with no chunks sends nothing.
        if (!isPreLoginMessage) {
            out.writeInt(1);
            out.writeEndItem();
            new GUIMessage(context, 47,
                serverName, sqn, stream).sendSub();
        }
        // Logs only the tag name that log extracts, not the whole XML.
        log("XML request", xmlString);
    }

    /**
    * Creates multiple buffer and if the buffer is the last one it appends it with the response
    * @param stream : Stream of the last buffer
    * @param out : Out stream of the last buffer
    * @param serverName : The server which will be handling this request
    * @param xmlString : Serialized request to be sent to the server
    * @param isPreLoginMessage : True if the request is a prelogin message
    * @throws IOException : Throws IO Exception on network issues
    */
    public static void sendXMLBinaryBuffer(
            IContext context,
            int sqn, CXByteArrayOutputStream stream, UTFOuputStream out,
            int serverName, int messageType, byte[] xmlString,
            boolean isPreLoginMessage) throws IOException {

        // Groups chunks the same way as sendXMLBuffer, but with byte chunks written as binary
        // items. The log line carries fixed text because there is no XML to take a tag from.
        List<byte []> xmlList = createMultipleBuffer(xmlString);
        int size = xmlList.size();
        while (size > 0) {
            int length = Math.min(MAX_ITEM_COUNT_IN_CDR_DATA, size);
            for (int i = 0; i < length; i++) {
                out.writeBinaryNameItem(messageType, xmlList.remove(0));
            }
            out.writeItemCount();
            new GUIMessage(context, 47,
                    serverName, sqn, stream).sendSub();
            stream = new CXByteArrayOutputStream();
            out = new UTFOuputStream(stream);
            size = xmlList.size();
        }
        if (!isPreLoginMessage) {
            out.writeInt(1);
            out.writeEndItem();
            new GUIMessage(context, 47,
                serverName, sqn, stream).sendSub();
        }
        log("XML_BINARY request", "End of sendXMLBinaryBuffer");
    }
    /*
    * Splits the input into multiple buffers
    * @param input : Serialized request to be sent to the server
    * @return List : List of buffers of max length of MAX_PACKET_SIZE bytes
    */
    public static List<byte []> createMultipleBuffer(byte[] input) {
        // Cuts the bytes into pieces of exactly MAX_PACKET_SIZE bytes with a shorter last piece,
        // so 8000 bytes give 3500, 3500 and 1000. Null or empty input gives an empty list.
        List<byte[]> buffers = new ArrayList<byte[]>();
        CXByteArrayInputStream byteArrayInputStream = null;
        if (input != null) {
            byteArrayInputStream = new CXByteArrayInputStream(input);
        }
        while (byteArrayInputStream != null && byteArrayInputStream.available() > 0) {
            byte[] buff = null;
            if (byteArrayInputStream.available() >= MAX_PACKET_SIZE) {
                buff = new byte[MAX_PACKET_SIZE];
                byteArrayInputStream.read(buff, 0, MAX_PACKET_SIZE);
            } else {
                buff = new byte[byteArrayInputStream.available()];
                byteArrayInputStream.read(buff, 0, byteArrayInputStream.available());
            }
            buffers.add(buff);
        }
        return buffers;
    }
    /*
    * Checks whether the response from the server is of type GenericResp and if the error code != 0
    * then throws a exception
    * @param obj : Response from the server
    * @return obj : Response from the server
	* @throws CVRemoteExecption : Throws exception
    */
    public static Object checkException(Object obj) throws CVRemoteExecption {
        // A non-zero code throws with the server's message, or with the localized unknown-error
        // text when that message is null or empty; code 0 passes.
        if (obj instanceof GenericResp) {
            GenericResp genRp = (GenericResp) obj;
            if (genRp.getErrorCode() != 0) {
                if (((GenericResp) obj).getErrorMessage() != null && ((GenericResp) obj).getErrorMessage().length() > 0) {
                    throw new CVRemoteExecption(genRp.getErrorCode(), genRp.getErrorMessage());
                } else {
                    throw new CVRemoteExecption(genRp.getErrorCode(), StringBank.UnknownError.getI18n());
                }
            }
        }
        // The TMMsg package has its own GenericResp type, handled the same way.
        if (obj instanceof telnerex.msgs.TMMsg.GenericResp) {
            telnerex.msgs.TMMsg.GenericResp genRp = (telnerex.msgs.TMMsg.GenericResp) obj;
            if (genRp.getErrorCode() != 0) {
                if (genRp.getErrorMessage() != null && genRp.getErrorMessage().length() > 0) {
                    throw new CVRemoteExecption(genRp.getErrorCode(), genRp.getErrorMessage());
                } else {
                    throw new CVRemoteExecption(genRp.getErrorCode(), StringBank.UnknownError.getI18n());
                }
            }
        }
        // Only the first entry of a GenericResponse is examined, and an empty list passes. Code 16
        // returns the reply untouched, codes 0 and 4444 count as success, and any other code
        // throws. For example, code 5 with an empty error string becomes CVRemoteExecption(5,
        // unknown-error text).
        if (obj instanceof GenericResponse) {
            GenericResponse resp = (GenericResponse) obj;
            if (resp.getResponse().size() > 0) {
                GenericEntityResponse genRp = resp.getResponse().get(0);
                if (genRp.getErrorCode() == 16) {
                	return obj;
                }
                if (genRp != null && !ignoreErrorCode(genRp.getErrorCode())) {
                    if (genRp.getErrorString() != null && genRp.getErrorString().length() > 0) {
                        throw new CVRemoteExecption(genRp.getErrorCode(), genRp.getErrorString());
                    } else {
                        throw new CVRemoteExecption(genRp.getErrorCode(), StringBank.UnknownError.getI18n());
                    }
                }
            }
        }
        // Anything else, including null and the async Integer sequence number, is returned
        // unchanged.
        return obj;
    }
    
    /*
     * Checks whether the error needs to be displayed
     * @param errCode : Error code of the response from server
     * @return : true if the error code is to be ignored
     */
    private static boolean ignoreErrorCode(int errCode) {
    	// Codes treated as success for GenericResponse entries.
    	switch (errCode) {
    	case 0:
    	case 4444:
    		return true;
    	default:
    		return false;
    	}
    }

    /*
    * Converts the received buffer to an Object.
    * @return recdObj : Object which represents the response
    */
    protected Object getMessage() {
        // Uses the binary buffer when the global flag is on and it holds data; otherwise it
        // decodes the text buffer, giving null when that is empty. The consumed buffer is replaced
        // by a new one so the next reply starts empty.
        Object recdObj ;
        if (useBinarySerialization && binaryStream != null && binaryStream.size() > 0) {
            Logger.instance().println("***XML_BINARY Object start***");
            byte[] in = null;
            if (binaryStream == null || binaryStream.size() == 0) {
                return null;
            } else {
                in = binaryStream.toByteArray();
                // reset the binaryStream
                binaryStream = new java.io.ByteArrayOutputStream();
            }
            recdObj = getBinarySerializedMessage(in);
            Logger.instance().println("***XML BINARY Object end***");
        } else {
            Logger.instance().println("***XML Object start***");
            byte[] in = null;
            if (stream == null || stream.size() == 0) {
                return null;
            } else {
                in = stream.toByteArray();

                // reset the stream
                stream = new java.io.ByteArrayOutputStream();
            }
            recdObj = getMessage(in);
            Logger.instance().println("***XML Object end***");
        }
        return recdObj;
    }

    /**
     * Picks the tag name after the first '<' beyond position 0, cut at the following space or '>'.
     * For example, <?xml version='1.0'?><Req a='1'> logs Req. Any failure is swallowed so that
     * logging never disturbs a send or receive.
     */
    private static void log(String message, String xmlString) {
        try {
            int start = xmlString.indexOf("<", 1);
            if (start > 0) {
                int end = xmlString.indexOf(">", start);
                int spaceIndex = xmlString.indexOf(" ", start);
                if (spaceIndex < end) {
                    end = spaceIndex;
                }
                String tag = xmlString.substring(start + 1, end);
                Logger.instance().println(message + " [" + tag.trim() + "]");
            }
        } catch (Throwable e) {
            //do nothing
        }
    }

    @Override
    public synchronized void update(Observable orb, Object obj) {

        // Once the queue is cancelled, late messages are dropped so they cannot refill the
        // buffers.
        if (mq != null && mq.isCancelled) {
            return;
        }

        GUIMessageIterator itr = (GUIMessageIterator) obj;
        itr.disableAutoLogging();

        // Keeps the receiver's sequence number in step with each incoming message.
        if (responseReceiver != null) {
            responseReceiver.setSeqNumber(itr.getSqn());
        }

        // Message type 9 carries data items, type 7 triggers the receiver's preProcessResponse and
        // type 8 completes the request.
        switch (itr.getType()) {
            case 9: {
                boolean loggedMsg = false;
                try {
                    while (itr.next()) {
                        int type = itr.getItemType();
                        int bufferSize = itr.getItemSize();
                        // For text chunks, only the bytes up to the string length reported by
                        // UTF8String are kept, and only the first chunk of a reply is logged.
                        if (type == 9002) {
                            byte[] buff = new byte[bufferSize];
                            itr.readFully(buff, true);
                            int len = UTF8String.getStringLength(buff);
                            stream.write(buff, 0, len);
                            if (!loggedMsg) {
                                log("XML response", UTF8String.newString(buff));
                                loggedMsg = true;
                            }
                        } else if(type == 17000) {
                            // Binary chunks are appended whole.
                            byte[] buff = new byte[bufferSize];
                            itr.readFully(buff, true);
                            int len = buff.length;
                            binaryStream.write(buff, 0, len);

                        } else if (type == 2052) {
                            // Marks the end of a reply. Async instances decode and deliver the
                            // buffered reply now; synchronous instances ignore it and keep waiting
                            // for type 8.
                            handleEndItem(itr.getSqn());
                        } else if (type == 3328 || type == 2104 || type == 2105) {
                            // These items go to the shared item-based handler and also wake a
                            // waiting synchronous sender.
                            XMLServerObjectItemBasedHandler.instance(context).update(1, type, itr);
                            this.notifyAll();
                        } else if (type == 2051) {
                            // A server error item is turned into a GenericResp and written as XML
                            // into stream, so getMessage decodes it and checkException raises it
                            // as CVRemoteExecption.
                            GenericResp errResp = new GenericResp();
                            errResp.setErrorCode(itr.readInt());
                            errResp.setErrorMessage(itr.getUTFString());
                            try {
                                stream.write(XMLEncoder.encode(errResp).getBytes());
                                this.notifyAll();
                            }catch(Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            Logger.instance().println("Unrecognized type = " + type);
                            // Unknown items are logged and discarded before the loop moves on.
                            itr.discard();
                        }
                    }
                } catch (IOException e) {
                    Logger.instance().println(e);
                }
            }
            break;
            case 7: {
                if (asyncHandler && responseReceiver != null) {
                    responseReceiver.preProcessResponse();
                }
            }
            break;
            case 8: {
                // The async handler is dropped from the shared map before the receiver is told of
                // completion; notifyAll releases a synchronous sender blocked in
                // requestFromServer.
                if (asyncHandler && responseReceiver != null) {
                    this.messageHandlers.remove(responseReceiver);
                    responseReceiver.responseComplete();
                }
                this.notifyAll();
            }
            break;
        }
    }

    /**
     * Does nothing for synchronous instances, whose reply requestFromServer collects after its
     * wait.
     */
    protected void handleEndItem(int sqn) {
        if (responseReceiver != null) {
            responseReceiver.setSeqNumber(sqn);
            Object response = getMessage();
            responseReceiver.processResponse(response);
            stream.reset();
        }
    }

    public static byte[] getEncryptedPassword(String value) {
        // The String must be non-null; its UTF-8 bytes go through the byte-array overload.
        return getEncryptedPassword(value.getBytes(StandardCharsets.UTF_8));
    }
    
    /**
     * Encodes the value as password item 2402 and returns the bytes after the 8-byte header, so a
     * 40-byte item yields 32 bytes. Null input or any encoding failure gives null.
     */
    public static byte[] getEncryptedPassword(byte[] value) {
        if (value == null) {
            return null;
        }
        byte[] byteVal = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            UTFOuputStream out = new UTFOuputStream(stream);
            out.writePasswordItem(2402, new String(value, StandardCharsets.UTF_8));
            byte[] chxorValue = stream.toByteArray();
            //Removing the type and size from the value
            byteVal = new byte[chxorValue.length - 8];
            System.arraycopy(chxorValue, 8, byteVal, 0, byteVal.length);
        } catch (Exception e) {
            // encoding failed: null rather than the plain password
            byteVal = null;
        }
        return byteVal;
    }

    /**
     * Expects two length-prefixed blocks, each length a 4-byte big-endian int as DataInputStream
     * reads it: the IV, then the cipher data. For example: 00 00 00 10, 16 IV bytes, 00 00 00 20,
     * 32 cipher bytes. Security failures, short input and Errors print a stack trace and give an
     * empty string; other runtime exceptions reach the caller.
     */
    public String getDecryptedPassword(byte[] password) {
        try {
            // EnCbytes as ByteArray
            DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(password));
            int packetLen = dataInput.readInt();
            byte[] iv = new byte[packetLen];
            dataInput.readFully(iv);
            packetLen = dataInput.readInt();
            byte[] encryptedPwd = new byte[packetLen];
            dataInput.readFully(encryptedPwd);
            CryptoPacket packet = new CryptoPacket(iv, encryptedPwd);

            byte[] decryptPacket = SecureCryptor.instance().decrypt(packet.getIV(), packet.getCipherData());
            return new CvBstr(decryptPacket).toString();
        } catch (SecurityException s) {
            s.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The user name is decrypted as one block, without the IV framing used for passwords, and
     * turned into text by UTF8String; failures give an empty string.
     */
    public String getDecryptedUserName(byte[] username) {
        try {
            return UTF8String.newString(SecureCryptor.instance().decrypt(username));
        } catch (SecurityException s) {
            s.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getSequenceNumber() {
        return seqNo;
    }

    public void setSequenceNumber(int seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public MessageQueue getMessageQueue() {
        return mq;
    }

    /**
     * Marks the queue cancelled, so update drops later messages and a woken sender returns null.
     * It then detaches the queue's observer and removes the queue from the network thread by id.
     * Before the first request the queue is null and nothing happens.
     */
    @Override
    public void notifyCancel(Object obj) {
        if (getMessageQueue() != null) {
            getMessageQueue().setCancelled(true);
            getMessageQueue().deleteObserver(getMessageQueue().getObserver());
            CommCellRuntimeContext.instance(getContext()).getNetworkThread().removeMessageQueue(getMessageQueue().getId());
        }

    }

    /**
     * Shared by all instances; maps each async receiver to the per-request instance serving it, so
     * removeAsyncListener can cancel by that instance's sequence number. Entries leave on
     * completion (type 8) or through removeAsyncListener.
     */
    static HashMap<XMLResponseReceiver, XMLServerObject>
        messageHandlers = new HashMap<XMLResponseReceiver, XMLServerObject>();

    /**
    * Sends the request asynchronously and keeps the handler for the given callback
    * @return sequence number of the request, 0 if there is none
    */
    public int requestServer(Object request, XMLResponseReceiver callback) throws RemoteException {
        // A new async instance per call keeps each receiver's buffers and sequence number apart.
        // Its requestServer returns the Integer sequence number, or null when nothing was sent,
        // which becomes 0.
        XMLServerObject obj = new XMLServerObject(this.getContext(), callback);
        Object retVal = obj.requestServer(request);
        this.messageHandlers.put(callback, obj);
        return (retVal != null) ? (int) retVal : 0;
    }
    
    /*
    * True when this object waits synchronously for the response
    */
    @Override
    public boolean isObserverEx() {
        return !asyncHandler;
    }

    /**
     * Drops the receiver's entry. If it had a handler, a new synchronous instance asks the server
     * to cancel that handler's sequence number, and any failure is shown over the main frame.
     */
    public void removeAsyncListener(XMLResponseReceiver responseReceiver) {
        XMLServerObject watchRefreshOperation = this.messageHandlers.get(responseReceiver);
        this.messageHandlers.remove(responseReceiver);
        if (watchRefreshOperation != null) {
            CancelGuiOperationReq cancelGuiOperationReq = new CancelGuiOperationReq();
            cancelGuiOperationReq.getSequenceNumbers().add(new Long(watchRefreshOperation.seqNo));
            try {
                getInstance(this.getContext()).requestServer(cancelGuiOperationReq);
            } catch (RemoteException re) {
                telnerex.components.Utilities.showErrorMessage(BaseFrame.instance(), re.getMessage());
            }
        }
    }

    /**
     * Sends the request with the summaryInfo feature and reads the summary from the error message
     * of a GenericResp reply. checkException is not applied, and any other reply type gives an
     * empty string.
     */
    public String getSummaryForXmlInput(Object obj) {
        XMLFeature feature = new XMLFeature();
        feature.setSummaryInfo(true);
        Object retVal = requestFromServer(obj, feature, false);
        String summary = "";
        if (retVal instanceof GenericResp) {
            summary = ((GenericResp) retVal).getErrorMessage();
        }
        return summary;
    }

    /**
     * Blocking helper that never throws RemoteException: on failure it returns returnObj and shows
     * the message unless isSilent is set. The final cast to T is unchecked, so a reply of another
     * type fails only where the caller uses it.
     */
    public static <T> T sendRquestObject(IContext context, Object rqstObj, T returnObj, boolean isSilent) {
        try {
            Object retVal = getInstance(context).requestServer(rqstObj, false);
            // Error-coded replies are shown even when isSilent is true, and returnObj is returned
            // in their place.
            if (retVal instanceof GenericResp) {
                if (((GenericResp) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((GenericResp) retVal).getErrorMessage());
                    return returnObj;
                }
                if (retVal instanceof GenericEntityResponse
                        && ((GenericEntityResponse) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((GenericEntityResponse) retVal).getErrorString());
                    return returnObj;
                }
            }
            if (retVal instanceof telnerex.msgs.App.GenericResp) {
                if (((telnerex.msgs.App.GenericResp) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((telnerex.msgs.App.GenericResp) retVal).getErrorMessage());
                    return returnObj;
                }
                if (retVal instanceof GenericEntityResponse
                        && ((GenericEntityResponse) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((GenericEntityResponse) retVal).getErrorString());
                    return returnObj;
                }
            }
            return (T) retVal;
        } catch (RemoteException re) {
            if (!isSilent) {
                telnerex.components.Utilities.showErrorMessage(re.getMessage());
            }
            re.printStackTrace();
        }
        return returnObj;

    }

    /**
     * Behaves like the four-argument form, but hands the instance to iRequest before sending so
     * the caller holds the object carrying the request. It does not inspect
     * telnerex.msgs.App.GenericResp replies.
     */
    public static <T> T sendRquestObject(IContext context, Object rqstObj, T returnObj, boolean isSilent, IRequest iRequest) {
        try {
            XMLServerObject instance = getInstance(context);
            if (iRequest != null) {
                iRequest.setProvider(instance);
            }
            Object retVal = instance.requestServer(rqstObj, false);
            if (retVal instanceof GenericResp) {
                if (((GenericResp) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((GenericResp) retVal).getErrorMessage());
                    return returnObj;
                }
                if (retVal instanceof GenericEntityResponse
                        && ((GenericEntityResponse) retVal).getErrorCode() != 0) {
                    telnerex.components.Utilities.showErrorMessage(((GenericEntityResponse) retVal).getErrorString());
                    return returnObj;
                }
            }
            return (T) retVal;
        } catch (RemoteException re) {
            if (!isSilent) {
                telnerex.components.Utilities.showErrorMessage(re.getMessage());
            }
            re.printStackTrace();
        }
        return returnObj;

    }
}
