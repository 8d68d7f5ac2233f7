/*
 * Sends request objects to the server as XML and turns the server's XML replies back into objects,
 * either blocking the caller until the reply is decoded or feeding each decoded object to an
 * XMLResponseReceiver. requestFromServer encodes the request, registers a MessageQueue observed by
 * this object and sends the XML in chunked GUIMessages. update() then receives the reply messages
 * and pushes each XML chunk into the current ParserReader, which the waiting caller or the
 * AsyncHandler job reads and decodes. The reader field, the asyncHandler flag and progressDialog
 * are shared between the sending thread and update(). The reader must exist before the queue is
 * registered, and the type 8 message pushes the empty buffer that ends decoding.
 */
package telnerex.net;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.common.xml.StoredProcedure;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.ThreadPoolManager;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.ProgressDialog;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.Common.XMLFeature;
import telnerex.msgs.EVGui.CancelGuiOperationReq;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@Singleton
public class XMLServerObjectEx implements Observer {

    private IContext context;

    public IContext getContext() {
        return context;
    }

    /**
     * Upper bound on XML chunks written into one GUIMessage by sendXMLBuffer; longer chunk lists
     * are sent as several messages.
     */
    private static final int MAX_ITEM_COUNT_IN_CDR_DATA = 5;
    /**
     * Split length used by createMultipleBuffer; each split chunk holds one character less than
     * this value.
     */
    private static int MAX_PACKET_SIZE = 3500;

    /**
     * Shift that puts the TagId value above the Id value when requestFromServer builds the
     * combined message id.
     */
    private static final int BITS_SHIFT = 24;
    /**
     * When set, requests use process id 9050 and skip the CDR begin and end messages.
     */
    private boolean isPreLoginMessage = false;
    /**
     * Holds the MessageQueue id of the latest request; removeAsyncListener reads it to cancel that
     * request.
     */
    private int seqNo = 0;

    /**
     * Set by requestServer(Object, ProgressDialog); update() writes job id and percent items into
     * it and hides it when the reply ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Character limit for logging a received message; getMessage(byte[]) logs longer messages as
     * truncated raw text.
     */
    private static final int maxStringLengthToPrint = 100000;

    private XMLResponseReceiver responseReceiver;
    /**
     * True while this instance delivers replies to responseReceiver instead of returning them. It
     * is volatile because the pool thread running AsyncHandler reads it while update() clears it.
     */
    private volatile boolean asyncHandler;

    /**
     * Runs on the shared thread pool for asynchronous requests and decodes XML objects from the
     * shared reader one after another, handing each one to the receiver. When update() clears
     * asyncHandler on the end message, the loop exits and the receiver is told the response is
     * complete.
     */
    public class AsyncHandler implements Runnable {

        public void run() {
            while (asyncHandler) {
                try {
                    System.err.println("start processing");
                    responseReceiver.processResponse(XMLDecoder.decode(new XMLDecoder(), new InputStreamReader(reader, "UTF-8")));
                    System.err.println("processed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            responseReceiver.responseComplete();
        }
    }

    /**
     * Blocking byte stream that connects update(), which pushes received chunks, with the XML
     * decoder, which pulls bytes. Only one chunk is held at a time, and an empty array marks the
     * end of the stream.
     */
    class ParserReader extends java.io.InputStream {

        private byte[] data;
        int loc = 0;

        private Object resp;
        /**
         * Readable length of the current chunk, taken from UTF8String.getStringLength rather than
         * data.length, so reads stop there.
         */
        private int data_length;

        /**
         * True while the current chunk still has unread bytes; push() waits for it to turn false
         * before replacing the chunk.
         */
        boolean available = false;

        /**
         * Returns the object captured earlier if there is one; otherwise it decodes from this
         * stream, blocking until enough chunks arrive. The anonymous decoder subclass copies each
         * object it sets into resp, so getResponseObject() can see the result.
         */
        public Object getObject() throws Exception {
            if (resp != null) {
                return resp;
            }
            return XMLDecoder.decode(new XMLDecoder() {

                @Override
                protected void setObject(Object object) {
                    super.setObject(object);
                    resp = object;
                }

            }, new InputStreamReader(this, "UTF-8"));
        }

        public boolean reading = true;

        /**
         * Runs on the thread calling update(). It waits until the reader has consumed the previous
         * chunk, then installs the new one and wakes the reader. An empty array leaves available
         * false but is still installed, which read() treats as end of stream.
         */
        public synchronized void push(byte[] data) {
            while (available) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            this.data = data;
            data_length = UTF8String.getStringLength(data);
            loc = 0;
            available = data.length > 0;
            notify();
        }

        @Override
        public synchronized int read() throws IOException {
            // Waits while no chunk is ready, unless the installed chunk is the empty end marker.
            // Before the first push, data is null, so the reader waits.
            while (!available && (data == null || data.length != 0)) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Once the empty end marker is installed, every later read returns -1, which ends the
            // decoder's input.
            if (data != null && data.length == 0) {
                return -1;
            } else if (data != null && loc < data_length) {
                return data[loc++];
            } else {
                // The current chunk is used up: the pusher is released so it can install the next
                // chunk, and the recursive call waits for it.
                available = false;
                notify();
                return read();
            }
        }
    }

    /**
     * Reader for the request in progress. requestFromServer replaces it for each request, and the
     * synchronous path sets it to null after decoding.
     */
    ParserReader reader = null;

    /**
     * Returns null when no reader exists, and also before the decoder has produced an object.
     */
    public Object getResponseObject() {
        return reader != null ? reader.resp : null;
    }

    protected XMLServerObjectEx(IContext context) {
        this.context = context;
    }

    /**
     * Marks this instance as pre-login, so requestFromServer uses process id 9050 and sends no CDR
     * begin or end messages.
     */
    protected XMLServerObjectEx(IContext context,
                                Boolean isPreLogin) {

        this(context);
        isPreLoginMessage = isPreLogin;
    }

    /**
     * Builds an asynchronous instance: requestFromServer returns null at once and decoded objects
     * go to the receiver through AsyncHandler.
     */
    public XMLServerObjectEx(IContext context,
                             XMLResponseReceiver responseReceiver) {
        this.context = context;
        this.responseReceiver = responseReceiver;
        asyncHandler = true;
    }

    /**
     * Each call builds a new synchronous instance, so no reader or sequence state is shared
     * between callers.
     */
    public synchronized static XMLServerObjectEx getInstance(IContext context) {
        return new XMLServerObjectEx(context);
    }

    public static XMLServerObjectEx getPreloginInstance(IContext context) {
        return CommCellFactory.instance(context).createInstance(XMLServerObjectEx.class, true);

    }

    /**
     * Decodes the buffer as UTF-8 XML and logs the message. Returns "" only if the UTF-8 charset
     * is unavailable, and null if XML decoding fails.
     */
    public static Object getMessage(byte[] inputbuffer) {

        Object messageObject = "";
        String strMessage = "";
        try {

            strMessage = new String(inputbuffer, "UTF-8");
            messageObject = getMessage(strMessage);
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Long messages are logged as raw truncated text; shorter ones are re-encoded in
            // formatted form. If re-encoding throws, the catch logs the raw buffer instead.
            if (strMessage.length() > maxStringLengthToPrint) {
                Logger.instance().log(Logger.INFO, XMLServerObjectEx.class, "",
                        new Object[]{strMessage.substring(0, maxStringLengthToPrint) + "..."});
            } else {
                Logger.instance().println(new Object[] {XMLEncoder.encode(messageObject, true)});
            }
        } catch (Exception e) {
            Logger.instance().log(Logger.INFO, XMLServerObjectEx.class, "", new Object[]{new String(inputbuffer)});
        }
        return messageObject;
    }

    /**
     * Returns null, after printing the stack trace, when the string cannot be decoded.
     */
    public static Object getMessage(String msgString) {

        Object messageObject = null;
        try {

            messageObject = XMLDecoder.decode(msgString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageObject;
    }

    /**
     * Cuts the message into pieces of MAX_PACKET_SIZE - 1 characters plus a remainder. For
     * example, 8000 characters give 3499, 3499 and 1002. A null or empty message gives an empty
     * list, and a message of exactly 3500 characters stays whole.
     */
    public static List<String> createMultipleBuffer(String originalMessage) {
        List<String> messages = new ArrayList<String>();
        while (originalMessage != null && originalMessage.length() > MAX_PACKET_SIZE) {
            String tmp = originalMessage.substring(0, MAX_PACKET_SIZE - 1);
            messages.add(tmp);
            originalMessage = originalMessage.substring(MAX_PACKET_SIZE - 1);
        }
        if (originalMessage != null && originalMessage.length() > 0) {
            messages.add(originalMessage);
        }
        return messages;
    }

    /**
     * Keeps the dialog so that job id, percent and end messages handled by update() can drive it
     * during this request.
     */
    public Object requestServer(Object request, ProgressDialog dlg)
            throws RemoteException {
        progressDialog = dlg;
        return requestServer(request);
    }

    /**
     * Returns null when there was no reply, which includes the disconnected and asynchronous
     * cases.
     */
    public Object requestServer(Object request) throws java.rmi.RemoteException {
        Object response = null;
        response = requestServer(request, false);
        if (response == null) {
            return null;
        }
        // A reply of the same class as the request is reported as the server not supporting this
        // message type.
        if (request.getClass().equals(response.getClass())) {

            throw new CVRemoteExecption(-1, "Protocol on server not yet implemented");
        } else {
            return response;
        }
    }

    /**
     * Throws at once in debug mode. Otherwise the reply goes through checkException, so an error
     * code other than zero in either GenericResp type becomes a CVRemoteExecption.
     */
    public Object requestServer(Object request, boolean allowSkipContext)
            throws java.rmi.RemoteException {

        if (AbstractGUIServer.debug) {
            throw new java.rmi.RemoteException("Server is not Connected");
        }
        Object resp = null;

        resp = requestFromServer(request, null, allowSkipContext);

        return checkException(resp);

    }

    /**
     * The request class must carry a StoredProcedure annotation, because its name is read without
     * a null check and sent as the spName feature.
     */
    public Object requestSPFromServer(Object request) throws java.rmi.RemoteException {
        StoredProcedure sp = request.getClass().getAnnotation(StoredProcedure.class);
        XMLFeature feature = new XMLFeature();
        feature.setSpName(sp.name());
        Object response = null;
        response = requestFromServer(request, feature, false);
        return checkException(response);
    }

    @Deprecated
    public Object requestFromServer(Object request) {
        return requestFromServer(request, null, false);
    }

    /**
     * Returns null when the network thread is not connected, when encoding fails, when decoding
     * fails and in asynchronous mode. In debug mode it returns a GenericResp with error code -1
     * without sending anything.
     */
    public Object requestFromServer(Object request, Object feature,
                                    boolean skipContext) {

        if (!CommCellRuntimeContext.instance(getContext()).getNetworkThread().
                isConnected()) {
            return null;
        }
        if (AbstractGUIServer.debug) {
            GenericResp resp = new GenericResp();

            resp.setErrorCode(-1);
            return resp;
        }
        // A CreateTaskReq that carries a script and has no feature gets one with the script copied
        // in and the save-as-script flag set.
        if (feature == null && request instanceof CreateTaskReq
                && ((CreateTaskReq) request).getTaskInfo(false).getTask(false).getScript(false) != null) {
            XMLFeature f = new XMLFeature();
            f.setSaveAsCript(true);
            f.setScript(((CreateTaskReq) request).getTaskInfo(false).getTask(
                    false).getScript(false));
            feature = f;
        }
        // Creates a fresh reader before the queue is registered, because update() pushes into
        // whatever reader is current.
        reader = new ParserReader();

        // Construct GUIMessage to send the request to the server
        MessageQueue messageQueue = new MessageQueue(getContext());
        // update() will receive this queue's incoming messages. The queue id becomes both the
        // sequence number sent with every packet and the value later used to cancel the request.
        messageQueue.addObserver(this);
        int seqnumber = messageQueue.getId();
        setSequenceNumber(seqnumber);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        int processID = 9000;

        // Normal requests are enclosed in CDR begin and end messages for the same process id and
        // sequence number; pre-login requests are not.
        if (isPreLoginMessage) {
            processID = 9050;
        } else {
            CommCellRuntimeContext.instance(getContext()).getGUIServer().
                    sendCDRBeginMessage(processID, seqnumber);
        }
        String xmlmsgReq = null;
        String feat = null;

        Class cls = request.getClass();
        // The request class must carry both Id and TagId annotations, because their values are
        // read without null checks.
        Id id = (Id) cls.getAnnotation(Id.class);
        TagId tagId = (TagId) cls.getAnnotation(TagId.class);
        // Combines both ids into one int. For example, TagId 3 and Id 17 give 3 << 24 = 50331648,
        // OR 17 = 50331665.
        int nID = tagId.value() << BITS_SHIFT | id.value();
        try {
            boolean isFormattedOutput = false;
            try {
                // Encoding is compact, because isFormattedOutput is false; a formatted copy is
                // encoded separately only for logging.
                xmlmsgReq = XMLEncoder.encode(request, isFormattedOutput);
                if (feature != null) {
                    feat = XMLEncoder.encode(feature, isFormattedOutput);
                }
                if (isFormattedOutput) {
                    xmlmsgReq = Utilities.getXMLFormattedString(xmlmsgReq);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (Logger.instance().isLogging()) {
                try {
                    Logger.instance().println(new Object[] {"sent xml:"});
                    RuntimeContext.writeXMLItem(XMLEncoder.encode(request, true));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.instance().println(new Object[] {"sent xml =" +
                            xmlmsgReq});

                }
            }

            CXByteArrayOutputStream xbaos = new CXByteArrayOutputStream();
            UTFOuputStream xos = new UTFOuputStream(xbaos);
            // These header items go into the same stream that sendXMLBuffer fills with the first
            // batch of XML chunks, so they travel in the first message.
            xos.writeIDNameItem(2018,
                    new IdNameItem(CommCellRuntimeContext.DEFAULT_DOMAIN_ID, ""));
            xos.writeIDItem(9003, nID);
            if (feat != null) {
                xos.writeNameItem(9066, feat);
            }

            sendXMLBuffer(getContext(), seqnumber, xbaos, xos, processID, xmlmsgReq);
        } catch (IOException e) {
            Logger.instance().println(new Object[] {e});
        }
        if (!isPreLoginMessage) {
            CommCellRuntimeContext.instance(getContext()).getGUIServer().
                    sendCDREndMessage(processID, seqnumber);
        }
        // In synchronous mode the calling thread blocks in getObject until update() has pushed
        // enough chunks or the end marker. The reader is then cleared so that a later request
        // starts fresh.
        if (!asyncHandler) {
            try {
                Object obj = reader.getObject();
                reader.resp = null;
                reader = null;
                return obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else {
            // In asynchronous mode decoding moves to a pool thread and the caller gets null;
            // results reach the receiver through AsyncHandler.
            ThreadPoolManager.getSharedInstance().runJob(new AsyncHandler());

            return null;
        }
    }

    /**
     * Sends the XML as batches of up to five chunk items per type 47 message, with a new stream
     * for each batch, followed by a closing message. For example, 12 chunks go out as messages of
     * 5, 5 and 2 items plus the closing one. An empty string sends only the closing message, which
     * then carries the header items.
     */
    public static void sendXMLBuffer(IContext context, int sequenceNo,
                                     CXByteArrayOutputStream xbaos, UTFOuputStream xos, int processID, String xml)
            throws IOException {

        List<String> messages = createMultipleBuffer(xml);
        while (messages.size() > 0) {
            int count = Math.min(MAX_ITEM_COUNT_IN_CDR_DATA, messages.size());
            for (int i = 0; i < count; i++) {
                xos.writeNameItem(9002, messages.remove(0));
            }
            // Each batch message records how many items it holds before it is sent.
            xos.writeItemCount();
            GUIMessage mesgObj = new GUIMessage(context,
                    47, processID, sequenceNo,
                    xbaos);
            mesgObj.sendSub();

            xbaos = new CXByteArrayOutputStream();
            xos = new UTFOuputStream(xbaos);
        }
        // The closing message carries the value 1 and an end item after the last batch.
        xos.writeInt(1);
        xos.writeEndItem();
        GUIMessage lastMesgObj = new GUIMessage(context, 47, processID, sequenceNo, xbaos);
        lastMesgObj.sendSub();

    }

    /**
     * Passes through anything that is not a failing GenericResp, including null. This covers the
     * GUI and the TMMsg variants, and in both an error code other than zero becomes a
     * CVRemoteExecption with the server's message.
     */
    public static Object checkException(Object response)
            throws CVRemoteExecption {
        if (response instanceof GenericResp) {
            GenericResp genResp = (GenericResp) response;
            if (genResp.getErrorCode() != 0) {
                throw new CVRemoteExecption(genResp.getErrorCode(),
                        genResp.getErrorMessage());
            }
        }
        if (response instanceof telnerex.msgs.TMMsg.GenericResp) {
            telnerex.msgs.TMMsg.GenericResp genResp = (telnerex.msgs.TMMsg.GenericResp) response;
            if (genResp.getErrorCode() != 0) {
                throw new CVRemoteExecption(genResp.getErrorCode(),
                        genResp.getErrorMessage());
            }
        }

        return response;
    }

    /**
     * Returns the reply, or null when a RemoteException is caught. The exception message is added
     * to the optional list and, if non-empty, shown in an error dialog.
     */
    public Object sendRequestAndHandleError(Object aObject,
                                            Component aParent, List<String> aErrorMessages) {
        Object aResponse = null;

        try {
            aResponse = requestServer(aObject, false);
        } catch (java.rmi.RemoteException aException) {
            if (aErrorMessages != null) {
                aErrorMessages.add(aException.getMessage());
            }

            // The dialog is parented to aParent when given. Otherwise it goes on the base frame,
            // and only when running the GUI version.
            if (aException.getMessage() != null) {
                if (aException.getMessage().length() > 0) {
                    if (aParent != null) {
                        telnerex.components.Utilities
                                .showErrorMessage(
                                        aParent,
                                        telnerex.components.Utilities.wrapStringInHtml(aException
                                                .getMessage()));
                    } else if (!RuntimeContext.isNonGUIVersion()) // popup error box
                    // dialog,
                    // if it is
                    // GUI version
                    {
                        telnerex.components.Utilities
                                .showErrorMessage(
                                        telnerex.frame.BaseFrame.instance(),
                                        telnerex.components.Utilities.wrapStringInHtml(aException
                                                .getMessage()));
                    }
                }
            }
        }

        return aResponse;
    }

    /**
     * Called for each message arriving on the request's MessageQueue. Type 9 messages carry reply
     * items and type 8 ends the reply; other types are ignored.
     */
    public void update(Observable observable, Object obj) {

        GUIMessageIterator message = (GUIMessageIterator) obj;
        message.disableAutoLogging();
        byte[] data = null;
        switch (message.getType()) {
            case 9:
                try {
                    while (message.next()) {
                        int itemType = message.getItemType();
                        int dataSize = message.getItemSize();

                        if (itemType == 9002) {
                            // part of the XML response
                            data = new byte[dataSize];
                            message.readFully(data, true);
                            reader.push(data);
                        } else if (itemType == 2052) {
                            // Only has an effect for asynchronous instances, which have a
                            // receiver.
                            handleEndItem();
                        } else if (itemType == 3328
                                || itemType == 2104
                                || itemType == 2105) {
                            // These item types go to the item-based handler under key 1, the value
                            // of its LIST_MEDIA constant. The notifyAll then wakes any thread
                            // waiting on this object.
                            XMLServerObjectItemBasedHandler.instance(context).update(1, itemType, message);
                            synchronized (this) {
                                notifyAll();
                            }
                        } else if (itemType == 2051) {
                            // error item: passed on to the reader as a GenericResp
                            GenericResp resp = new GenericResp();
                            resp.setErrorCode(message.readInt());
                            resp.setErrorMessage(message.getUTFString());
                            try {
                                reader.push(XMLEncoder.encode(resp).getBytes("UTF-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (itemType == 2180) {
                            // Logs the value returned by getItemType before the job id is read
                            // from the item.
                            int nestingCount = message.getItemType();
                            Logger.instance().println(new Object[] {"GUIMessage.JOB_ID_ITEM" +
                                    " type=" + nestingCount});
                            long jobid = message.readLong();
                            // Puts the job id into the dialog title and shows the dialog. A job id
                            // of 0 shows an error, disposes the dialog and returns, which skips
                            // any remaining items in this message.
                            if (progressDialog != null) {
                                String jobTitle = java.text.MessageFormat.
                                        format(DialogStringBank._10012__3_Job_10112_4.getI18n(),
                                                new Object[] {
                                                        progressDialog.getTitle(),
                                                        new Long(jobid)});
                                progressDialog.setTitle(jobTitle);
                                progressDialog.setVisible(true);
                                if (jobid == 0) {
                                    telnerex.components.Utilities.showErrorMessage(
                                            DialogStringBank.Job_Fail_to_Start6.getI18n());
                                    progressDialog.dispose();
                                    return;
                                }
                            }
                        } else if (itemType == 2036) {

                            int nestingCount = message.getItemType();
                            Logger.instance().println(new Object[] {"GUIMessage.PERCENT_DONE_ITEM" +
                                    " type=" + nestingCount});
                            int percentValue = message.readInt();
                            Logger.instance().println(new Object[] {"Percent Value = " +
                                    percentValue});
                            // Updates the progress bar and the percent label only where the dialog
                            // provides them.
                            if (progressDialog != null) {
                                if (progressDialog.getProgressBar() != null) {
                                    progressDialog.getProgressBar().setValue(percentValue);
                                }
                                if (progressDialog.getPercentageLabel() != null) {
                                    progressDialog.getPercentageLabel().setText(percentValue + "%");
                                }
                            }

                        } else if (itemType == 2323) {
                            // Item type 2323 is routed under its own number as the key, so only an
                            // observer registered with 2323 receives it.
                            XMLServerObjectItemBasedHandler.instance(context).update(
                                    2323, itemType, message);
                        } else {
                            Logger.instance().println(new Object[] {"Unrecognized type = " +
                                    itemType});
                            // Unknown items are skipped so the iterator can move on to the next
                            // item.
                            message.discard();
                        }
                    }

                } catch (IOException e) {
                    Logger.instance().println(new Object[] {e});
                }
                break;
            case 8:
                if (asyncHandler && responseReceiver != null) {
                    // The asynchronous instance is removed from messageHandlers, so
                    // removeAsyncListener no longer finds it.
                    messageHandlers.remove(responseReceiver);
                }
                if (progressDialog != null) {
                    if (progressDialog.isVisible()) {
                        progressDialog.setVisible(false);
                        progressDialog.dispose();
                    }
                }
                // signal end of reading buffers
                reader.push(new byte[0]);
                // Ending async mode lets the AsyncHandler loop finish and call responseComplete;
                // the empty push just before it ends any decode that is blocked.
                asyncHandler = false;
                break;
            default:
                break;
        }

    }

    /**
     * Pushes a one-byte buffer and then hands the receiver whatever object the decoder has
     * captured so far, which may be null.
     */
    private void handleEndItem() {
        if (responseReceiver != null) {
            reader.push(new byte[] {-1});

            responseReceiver.processResponse(getResponseObject());
        }

    }

    /**
     * Returns null for a null password. Otherwise it returns the bytes writePasswordItem produced
     * after its first 8.
     */
    public static byte[] getEncryptedPassword(String password) {
        if (password == null) {
            return null;
        }
        byte[] pwd = null;
        try {
            java.io.ByteArrayOutputStream byOut = new java.io.ByteArrayOutputStream();
            UTFOuputStream out = new UTFOuputStream(byOut);
            out.writePasswordItem(2402, password);
            byte[] finalPwd = byOut.toByteArray();
            // Drops the first 8 bytes that writePasswordItem wrote, keeping only the bytes after
            // them. If encoding fails, null is returned rather than the plain password.
            pwd = new byte[finalPwd.length - 8];
            System.arraycopy(finalPwd, 8, pwd, 0, pwd.length);
        } catch (Exception e) {
            pwd = null;
        }
        return pwd;
    }

    /**
     * Expects an int length followed by the IV bytes, then an int length followed by the cipher
     * bytes, as read by DataInputStream. Truncated input, security failures and Errors all lead to
     * an empty string.
     */
    public String getDecryptedPassword(byte[] password) {
        String decryptedPassword = "";
        try {
            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(password));
            byte[] iv = new byte[in.readInt()];
            in.readFully(iv);
            byte[] cipherData = new byte[in.readInt()];
            in.readFully(cipherData);
            CryptoPacket encryptedPacket = new CryptoPacket(iv, cipherData);
            byte[] decryptedBytePwd = SecureCryptor.instance().decrypt(
                    encryptedPacket.getIV(), encryptedPacket.getCipherData());
            decryptedPassword = (new CvBstr(decryptedBytePwd)).toString();
        } catch (java.lang.SecurityException ex) {
            ex.printStackTrace();
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        } catch (Error err) {
            err.printStackTrace();
        }
        return decryptedPassword;
    }

    /**
     * The whole array is passed to SecureCryptor.decrypt and the result is read as UTF-8. Failures
     * give an empty string.
     */
    public String getDecryptedUserName(byte[] userName) {
        String decryptedPassword = "";
        try {
            decryptedPassword = UTF8String.newString(
                    SecureCryptor.instance().decrypt(userName));
        } catch (java.lang.SecurityException ex) {
            ex.printStackTrace();
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        } catch (Error err) {
            err.printStackTrace();
        }
        return decryptedPassword;
    }

    public int getSequenceNumber() {
        return seqNo;
    }

    public void setSequenceNumber(int seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Static map from each receiver to the asynchronous instance serving it, shared by all
     * instances. removeAsyncListener uses it to find the sequence number to cancel.
     */
    static HashMap<XMLResponseReceiver, XMLServerObjectEx> messageHandlers =
            new HashMap<XMLResponseReceiver, XMLServerObjectEx>();

    /**
     * Each callback gets its own asynchronous instance, so its reader and sequence number stay
     * separate. The mapping is stored after the request has been sent.
     */
    public void requestServer(Object request, XMLResponseReceiver callback)
            throws java.rmi.RemoteException {
        XMLServerObjectEx obj = new XMLServerObjectEx(getContext(), callback);
        obj.requestServer(request);
        messageHandlers.put(callback, obj);
    }

    /**
     * True for synchronous instances and for asynchronous ones whose reply has ended.
     */
    public boolean isObserverEx() {
        return !asyncHandler;
    }

    /**
     * Cancels the callback's outstanding request by sending its sequence number in a
     * CancelGuiOperationReq through a new synchronous instance. A failure is shown on the base
     * frame.
     */
    public void removeAsyncListener(XMLResponseReceiver callback) {
        XMLServerObjectEx val = messageHandlers.get(callback);
        messageHandlers.remove(callback);
        if (val != null) {
            CancelGuiOperationReq request = new CancelGuiOperationReq();
            request.getSequenceNumbers().add(new Long(val.seqNo));
            try {

                XMLServerObjectEx.getInstance(getContext()).requestServer(request);

            } catch (RemoteException e) {
                telnerex.components.Utilities.showErrorMessage(telnerex.frame.BaseFrame.instance(), e.getMessage());
            }
        }
    }

    /**
     * Sends the request with the summary flag set and returns the error message of a GenericResp
     * reply, or "" for any other reply. The reply does not pass through checkException, so an
     * error code does not throw.
     */
    public String getSummaryForXmlInput(Object request) {
        XMLFeature feature = new XMLFeature();
        feature.setSummaryInfo(true);
        Object response = null;
        String errorMessage = "";
        response = requestFromServer(request, feature, false);
        if (response instanceof GenericResp) {
            errorMessage = ((GenericResp) response).getErrorMessage();
        }

        return errorMessage;
    }


}
