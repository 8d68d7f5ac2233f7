/*
 * Decodes GUI response messages into typed values: after an item count, a payload holds a run of
 * items, each an int type, an int size and that many bytes of data. next() moves to the following
 * item and buffers its bytes. The readInt, readLong, getString and get...Item readers then take
 * fields in wire order, counting the bytes used in readMark so that next() can skip whatever a
 * caller leaves unread. When encryption is on for responses, the payload is decrypted first, and a
 * list of messages is joined into one stream whose item counts are summed. While logging is on,
 * every value read is added to a debug buffer that hasNext() writes out to the Logger.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.holidays.HolidayItem;
import telnerex.components.MediaPredictionReturnData;
import telnerex.components.ScheduleAdvancedOptions;
import telnerex.components.Utilities;
import telnerex.cte.CteStringBank;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.BooleanName;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.UTF8String;
import telnerex.ida.filerepl.StateSubState;
import telnerex.ida.filerepl.monitor.CDRAttempt;
import telnerex.ida.mySql.MySqlDatabase;
import telnerex.ida.postgresql.PostgresDatabase;
import telnerex.ida.sql.SqlDatabaseDevice;
import telnerex.ida.sql.SqlDatabaseObject;
import telnerex.ida.sql.SqlFileGroupObject;
import telnerex.ida.sybase.DatabaseChainObject;
import telnerex.ida.sybase.SybaseBackupServerData;
import telnerex.ida.sybase.SybaseDatabase;
import telnerex.ida.sybase.SybaseDatabaseDevice;
import telnerex.ida.sybase.SybaseIQDatabase;
import telnerex.jobmanager.JobControllerHeaderItems;
import telnerex.msgs.App.MetallicLicense;
import telnerex.msgs.App.MetallicReplication;
import telnerex.msgs.App.MetallicStorageClass;
import telnerex.msgs.App.MetallicStorageInfo;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.RegionEntity;
import telnerex.msgs.EVGui.DDBEngineInfo;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.reports.util.DateClass;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Each instance is one forward-only cursor over one decoded stream, so two readers of the same
 * message need two iterators (see copy()).
 */
public class GUIMessageIterator implements CommCellAware{ 

	private IContext context;

	/**
	 * Separates a numeric browse id at the front of a browse item name from the rest of the name;
	 * getBrowseItem2 and get80BrowseItem2 split names on it.
	 */
	public static final char BROWSE_SEP_CHAR = (char)18;
	/**
	 * Set only by the multi-message init, so it stays null for a single message. reset() uses that
	 * null to choose which init to run again, and getNoOfGUIMessages() reports 1 for it.
	 */
	private List<GUIMessage> messageList;
	
	/**
	 * First (or only) message; it supplies type, subtype, size, sequence and raw data to the
	 * getters. It stays null in the release object and in iterators built from a stream.
	 */
	private GUIMessage source;
	/**
	 * Decoded payload, positioned at the next item header once init has read the item count; every
	 * item header is read from here.
	 */
	private DataInputStream messageData;
	/**
	 * Total items to visit, summed over all messages in the list case; hasNext() stops when
	 * currentIteratorIndex reaches it.
	 */
	private int noOfItemsInMessage;
	private int currentIteratorIndex;
	/**
	 * Type and size of the current item, taken from its header in next(); -1 before the first
	 * item.
	 */
	private int itemType=-1;
	private int itemSize;		
	/**
	 * Bytes of the current item consumed so far; getUnreadSize() is itemSize minus this. -1 means
	 * no item has been entered, which tells next() there is nothing to discard.
	 */
	private int readMark=-1;
	private byte [] item=null;
	/**
	 * Stream over the buffered bytes of the current item; field readers read from it whenever
	 * Bit64Padding is true.
	 */
	private DataInputStream messageItem;
	/**
	 * Chooses where field reads come from: when true, next() copies the whole item into
	 * item/messageItem and reads use that copy; when false, reads go straight to messageData.
	 */
	private boolean Bit64Padding = true;
	/**
	 * Classes passed to ClassConstantsMapsCollection so the debug log in next() can show an item
	 * type as a constant name.
	 */
	private Class<?> [] constantClasses = null; 
	/**
	 * Log level for debug output, the large-item warning and XML decode failures; when null,
	 * hasNext() and next() fall back to Logger.MESSAGE and Logger.WARNING.
	 */
	private Level logLavel;
	/**
	 * @return the remainingBytesLen
	 */
	public int getRemainingBytesLen() {
		return remainingBytesLen;
	}

	private int remainingBytesLen = -1;
	
	/**
	 * Shared instance created lazily by getReleaseObject; it keeps the context of the first caller
	 * for all later callers.
	 */
	private static GUIMessageIterator releaseObject = null;
	
	/**
	 * Collects name=value pairs of the current item while logging is on; hasNext() prints and
	 * clears it.
	 */
	StringBuffer debugBuffer = null;
	
	/**
	 * Cleared by disableAutoLogging(), which turns isLogging() false whatever the Logger level.
	 */
	private boolean logging = true;

	/**
	 * Takes the context from the message, then init reads the message header so that the first
	 * next() lands on item one.
	 */
	public GUIMessageIterator(GUIMessage message) {
		super();
		this.context = message.getContext();
		init(message);
	}
	
	

	/**
	 * Wraps a stream already positioned at item data, using it both as messageData and as
	 * messageItem, so next() reads further headers from the same stream. source and messageList
	 * stay null: getGUIMessage() returns null and getSubType() returns 0. readMark is given so the
	 * caller can say how much of an enclosing item has already been consumed.
	 */
	public GUIMessageIterator(IContext context, DataInputStream item, int type, int noOfItems, int size, int  readMark) {
		super();
		this.context = context;
		messageData = item;
		this.messageItem = item;
		itemSize = size;
		itemType = type;
		this.readMark = readMark;
		if(isLogging())
			debugBuffer = new StringBuffer();
		noOfItemsInMessage = noOfItems;
	}

	/**
	 * Used only for the release object; no message is read, so the item count stays 0 and
	 * hasNext() returns false at once.
	 */
	private GUIMessageIterator(IContext context) {
		super();
		this.context = context;
	}
	
	/**
	 * Creates the shared instance on first use as an anonymous subclass whose getType() returns 8.
	 * Overriding getType() is needed because the base version reads source, which is null here.
	 * Later calls return the same object and ignore their context argument.
	 */
	public static GUIMessageIterator getReleaseObject(IContext context) {
		if (releaseObject == null) {
			releaseObject = new GUIMessageIterator(context) {
				@Override
				public int getType() {
					return 8;
				}				
			};			
		}
		return releaseObject;
	}
	
	/**
	 * A one-element list goes to the single-message init, so messageList stays null and
	 * reset()/copy() treat the iterator as built from one message. An empty list fails with
	 * IndexOutOfBoundsException from messageList.get(0) in the list init.
	 */
	public GUIMessageIterator(IContext context, List<GUIMessage> messageList){
		super();
		this.context = context;					  
			if (messageList.size() == 1) {
				init(messageList.get(0));
			} else {
				init(messageList);
			}
	}
	/**
	 * Reads the header of every message, adds up their item counts and chains the remaining bytes
	 * into one stream. Items are then read across message boundaries as though they had arrived in
	 * a single payload.
	 */
	private void init(List<GUIMessage> messageList) {
		this.messageList = messageList;
		this.source = messageList.get(0);
		Vector<ByteArrayInputStream> vector = new Vector<ByteArrayInputStream>(messageList.size());
		// Unlike the single-message init, no subtype is exempt here: every message in the list is
		// decrypted when encryption and response encryption are both on.
		boolean isResponseEncrypted = CommCellRuntimeContext.instance(getContext()).isEncryptionEnabled() && CommCellRuntimeContext.instance(getContext()).isResponseEncrypted();
		try {
			for (int i = 0; i < messageList.size(); i ++) {
				GUIMessage m = messageList.get(i);
				ByteArrayInputStream inputStream;
				if (isResponseEncrypted) {
					byte [] cipher;
					byte [] iv;
					// Encrypted layout: int cipher length, int plain-text length, cipher bytes,
					// int IV length, IV bytes; the decrypted plain text then begins with the item
					// count.
					DataInputStream decryptStream = new DataInputStream(new ByteArrayInputStream(m.getData()));
					int cipherLength = decryptStream.readInt();
					// plain text length, not used
					decryptStream.readInt();			
					cipher = readBytes(decryptStream, cipherLength);
					int ivLength = decryptStream.readInt();
					iv = readBytes(decryptStream, ivLength);
					byte [] plainText = SecureCryptor.instance().decrypt(cipher, iv);
					inputStream = new ByteArrayInputStream(plainText);
				} else {
					inputStream = new ByteArrayInputStream(m.getData());
				}
				DataInputStream stream = new DataInputStream(inputStream);
				
				// Counts are added, not assigned, which is why reset() sets noOfItemsInMessage to
				// 0 before calling this again. Two messages holding 3 and 5 items give 8.
				noOfItemsInMessage += stream.readInt();
				// A plain payload has 4 more header bytes after the count, which are skipped;
				// decrypted plain text has items straight after the count.
				if (!isResponseEncrypted) {
					stream.skipBytes(4);
				}
				// The DataInputStream reads through this same ByteArrayInputStream, so the stream
				// added here is already past the header and the chained stream starts at the first
				// item.
				vector.addElement(inputStream);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// SequenceInputStream moves on to the next message when one runs out. readBytes loops over
		// short reads, so an item whose bytes run across two messages is still read whole.
		SequenceInputStream inputStream = new SequenceInputStream(vector.elements());
		this.messageData = new DataInputStream(inputStream);
	}
	
	/**
	 * Sets the cursor back to the first item by zeroing the counters and running the matching init
	 * again, which builds fresh streams over the same message data.
	 */
	public void reset(){
		noOfItemsInMessage = 0;
		currentIteratorIndex = 0;
		itemType=-1;		
		itemSize = 0;			
		readMark=-1;
		item=null;
		if (messageList != null) {
			init(messageList);
		} else {
		init(this.source);
	}
	}

	/**
	 * Decrypts the payload when needed, then reads the item count; afterwards messageData points
	 * at the first item header.
	 */
	private void init(GUIMessage source) {
		this.source = source;
		// sub types 2565 and 2550 are never encrypted
		boolean isResponseEncrypted = source.getSubType() != 2565 &&
				source.getSubType() != 2550 &&
				CommCellRuntimeContext.instance(getContext()).isEncryptionEnabled() &&
				CommCellRuntimeContext.instance(getContext()).isResponseEncrypted();
		
		// Same encrypted layout as in the list init. A decryption failure is printed and leaves
		// messageData as it was (null on a new iterator), so the count read below then fails as
		// well and is printed.
		if (isResponseEncrypted) {
			try {
				byte [] cipher;
				byte [] iv;
				DataInputStream stream = new DataInputStream(new ByteArrayInputStream(this.source.getData()));
				int cipherLength = stream.readInt();
				// plain text length, not used
				stream.readInt();			
				cipher = readBytes(stream, cipherLength);
				int ivLength = stream.readInt();
				iv = readBytes(stream, ivLength);
				byte [] plainText = SecureCryptor.instance().decrypt(cipher, iv);
				messageData = new DataInputStream(new ByteArrayInputStream(plainText));
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		} else messageData = new DataInputStream(new ByteArrayInputStream(this.source.getData()));
		try {
			// For plain payloads the 4 bytes after the count are skipped, keeping the first item
			// header aligned.
			noOfItemsInMessage = messageData.readInt();
			if (!isResponseEncrypted) {
				messageData.skipBytes(4);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public GUIMessage getGUIMessage() {
		return source;
	}	
	
	public int getNoOfGUIMessages() {
		return messageList == null ? 1 : messageList.size();
	}
	
	public List<GUIMessage> getGUIMessages() {
		return messageList;
	}
	
	/**
	 * Reads source directly, whereas getSubType() guards against a null source.
	 */
	public int getType() {
		return source.getType();		
	}
	
	/**
	 * Returns 0 for iterators that have no source message, such as the release object or one built
	 * on a stream.
	 */
	public final int getSubType() {
		if (source != null){
			return source.getSubType();
		}
		return 0;		
	}
	
	public final int getSize() {
		return source.getSize();
	}
	
	public final int getSqn() {
		return source.getSqn();
	}
	
	public final byte[] getData() {
		return source.getData();
	}
	
	public final int getNoOfItems() {
		return noOfItemsInMessage;
	}
	
	/**
	 * Number of items entered so far by next(), so 1 while the first item is current; 0 before any
	 * call.
	 */
	public final int getCurrentItemNo(){
		return currentIteratorIndex;
	}
	
	/**
	 * Also writes out and clears the debug buffer each time it is called, so the values of the
	 * item just read are logged once the caller checks for the next item.
	 */
	public final boolean hasNext() {
		if(debugBuffer != null && debugBuffer.length() > 0)
		{
			if(isLogging())
				Logger.instance().println(logLavel != null ? logLavel : Logger.MESSAGE,(Object)debugBuffer);
			debugBuffer.setLength(0);
		}
		// Items run out when the index reaches the count; a count of 0 returns false on the first
		// call.
		if(noOfItemsInMessage == currentIteratorIndex) {
			return false;
		}
		else{
		return true;
		}
	}
	
	/**
	 * Moves to the next item: leftovers of the current item are skipped, the 8-byte header is read
	 * and, when Bit64Padding is true, the whole item body is buffered. It returns false without
	 * reading once every item has been visited.
	 */
	public final boolean next() throws IOException {
		if(!hasNext()) {
			return false;
		}
		// Skips whatever the caller left unread, so the next header read stays aligned even when a
		// reader consumed only part of an item. Not needed on the first call (readMark -1) or when
		// the item was read exactly to its end.
		if(readMark != -1 && readMark != itemSize)
		discard();
		readMark = 0;
		itemType = messageData.readInt();	
		itemSize = messageData.readInt();	
		// Only a warning: an item over 100000 bytes is still read in full.
		if(itemSize >100000)
			Logger.instance().println(logLavel != null ? logLavel : Logger.WARNING,"Possible ERROR: itemSize is very large. itemType="+itemType+", itemSize="+itemSize);
		if(Bit64Padding) {
			// Buffering the item before any field is read means field reads cannot go past the
			// item's end into the next header; they fail with EOFException instead.
			item=readBytes(messageData, itemSize);
			messageItem=new DataInputStream(new ByteArrayInputStream(item));
		}
		 remainingBytesLen = messageData.available();
		currentIteratorIndex++;
		if(isLogging())
		{
			if(debugBuffer == null)
				debugBuffer = new StringBuffer();
			// Records the type (by constant name when constantClasses resolves it) and the size of
			// each item in the debug buffer.
			debugBuffer.append("item=").append(ClassConstantsMapsCollection.getInstance().getConstantNameForDebugging(constantClasses, itemType)).append(",itemsize=").append(itemSize).append("\n\t\t");
		}
		return true;		
	}
	
	/**
	 * True only when the Logger logs at MESSAGE level and disableAutoLogging() has not been
	 * called.
	 */
	public boolean isLogging()
	{
		return Logger.instance().isLogging(Logger.MESSAGE) && logging;
	}
	
	public final int getItemType() {
		return itemType;
	}
	
	public final int getItemSize() {
		return itemSize;
	}	
	
	/**
	 * Not a separate header field: it is just the next int of the current item.
	 */
	public final int getResponseID() throws IOException {
		return readInt();
	}
	
	/**
	 * Any non-zero int is true, so 1 and 2 both give true and only 0 gives false.
	 */
	public final boolean readBool() throws IOException {
		boolean blnValue = readInt() != 0;
		if(isLogging())
			printValue(Boolean.toString(blnValue));
		return blnValue;
	}
	
	/**
	 * DataInputStream reads 4 big-endian bytes. readMark moves forward before the read, so it is 4
	 * bytes further on even when the read throws.
	 */
	public final int readInt() throws IOException {
		int retVal = 0;
		readMark += 4;
		if(Bit64Padding)
		{
			retVal =	messageItem.readInt();
		}else
		{
			retVal = messageData.readInt();
		}
		if(isLogging())
			printValue(Integer.toString(retVal));
		return retVal;
	}
	
	
	/**
	 * Takes 8 big-endian bytes and adds 8 to readMark; job and browse items use it for ids, sizes
	 * and byte counts.
	 */
	public final long readLong() throws IOException{ 
		long retVal = 0; 
		readMark += 8; 
		if(Bit64Padding)
		{
			retVal =    messageItem.readLong();
		}else
		{
			retVal = messageData.readLong(); 
		}
		if(isLogging()) 
			printValue(Long.toString(retVal));
		return retVal; 
	} 
	
	public final String getString(int length) throws IOException {
		return getString(length, true);
	}
	
	/**
	 * Reads a fixed width of length bytes, trimmed unless told otherwise. Trimming removes only
	 * spaces and control characters (U+0000 included), so NUL padding goes but other bytes stay.
	 */
	public final String getString(int length, boolean trim) throws IOException {
		String retVal = "";		
		retVal = trim ? getUTFString(length).trim() : getUTFString(length);		
		if(isLogging())
			printValue(retVal);
		return retVal;
	}
	
	/**
	 * Called only by the readers; it adds "method=value," to the debug buffer using the name of
	 * the reader that called it.
	 */
	private void printValue(String retVal)
	{
		if(isLogging())
		{
			// Index 0 is getStackTrace and 1 is printValue, so 2 is the reader that called
			// printValue. A value read through getString therefore appears twice: once as
			// getRawBytes and once as getString.
			StackTraceElement element = Thread.currentThread().getStackTrace()[2];
			if(element == null || element.getMethodName() == null)
				return;
			debugBuffer.append(element.getMethodName())
			.append("=")
			.append(retVal)
			.append(",");
		}
	}
	
	/**
	 * With no length given, the string takes every byte left in the item.
	 */
	public final String getString() throws IOException {
		return getString(true);
	}
	
	public final String getString(boolean trim) throws IOException{
		return getString(getUnreadSize(), trim);
	}
	
	public final void readFully(byte[] b) throws IOException {
	readFully(b,false);
	}
	
	/**
	 * The logging argument hides the value: true leaves the bytes out of the debug buffer, false
	 * prints them as UTF-8.
	 */
	public final void readFully(byte[] b,boolean logging) throws IOException {
		readMark += b.length;
		if(Bit64Padding)
		{
			messageItem.readFully(b);
		}else
		{
			messageData.readFully(b);
		}
		if(isLogging())
			if(!logging)
			printValue(UTF8String.newString(b));
	}
	
	/**
	 * Reads exactly size bytes through a buffer of at most 8192 bytes, looping over short reads. A
	 * size of 20000 is read as 8192, 8192 and 3616. A size of 0 returns an empty array without
	 * reading; a negative size throws IOException, and an early end of stream throws EOFException.
	 */
	private static byte[] readBytes(DataInputStream in, int size) throws IOException {
		if (size < 0) {
			throw new IOException("Invalid length: " + size);
		}
		int chunk = Math.min(size, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = size;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	/**
	 * Base of every string reader: it takes size bytes from the current source and counts them in
	 * readMark.
	 */
	private byte[] getRawBytes(int size) throws IOException {
		byte[] b;
		readMark += size;
		if(Bit64Padding)
		{
			b = readBytes(messageItem, size);
		}else
		{
			b = readBytes(messageData, size);
		}
		if(isLogging())
			printValue(UTF8String.newString(b));
		return b;		
	}
	
	/**
	 * Takes the rest of the current item; when readMark already equals itemSize, that is an empty
	 * array.
	 */
	private byte[] getRawBytes() throws IOException {
		return getRawBytes(itemSize - readMark);
	}	
	
	/**
	 * Field layout: int IV length, IV bytes, int cipher length, cipher bytes. The IV comes first
	 * here, whereas in the message-level encryption read by init the cipher comes first.
	 */
	private byte [] getDecryptedBytes () throws IOException, SecurityException {
		byte [] cipher;
		byte [] iv;
		iv = getRawBytes(readInt());
		cipher = getRawBytes(readInt());
		CryptoPacket packet = new CryptoPacket(iv,cipher);
		return SecureCryptor.instance().decrypt(packet.getIV(), packet.getCipherData());
	}
	
	
	/**
	 * The first 4 plain-text bytes are the id as a big-endian int, and the rest is the UTF-8 name;
	 * the plain text must be at least 4 bytes long.
	 */
	public final IdNameItem getDecryptedIdNameItem() throws IOException, SecurityException {
		
		byte [] plainText = getDecryptedBytes();
		DataInputStream tempStream = new DataInputStream(new ByteArrayInputStream(plainText));
		IdNameItem retVal = new IdNameItem();
		retVal.setId(tempStream.readInt());
		byte [] temp = new byte[plainText.length-4];
		tempStream.readFully(temp);
		retVal.setName(UTF8String.newString(temp));
		if(isLogging())
			printValue(retVal.getId()+","+retVal.getName());
		return retVal;
	}
	
	/**
	 * Decodes the whole decrypted field as UTF-8; getDecriptedPassword below does exactly the
	 * same.
	 */
	public final String getDecryptedUTFString() throws IOException, SecurityException {
		return UTF8String.newString(getDecryptedBytes());
	}

	public final String getDecriptedPassword() throws IOException, SecurityException {
		return UTF8String.newString(getDecryptedBytes());
	}
	
	
	/**
	 * Not trimmed, unlike getString, so padding stays in the value returned.
	 */
	public final String getUTFString(int strLen) throws IOException {
		return UTF8String.newString(getRawBytes(strLen));
	}
	
	public final String getUTFString() throws IOException {
		return UTF8String.newString(getRawBytes());
	}
	
	/**
	 * Id first, then the name from the rest of the item, which is why it has to be the last read
	 * of an item.
	 */
	public final IdNameItem getIdNameItem(boolean trim) throws IOException {
		return new IdNameItem(readInt(), getString(trim));
	}
	
	public final IdNameItem getIdNameItem() throws IOException {
		return getIdNameItem(true);		
	}
	
	/**
	 * Reads a fixed-width name, so further fields may follow it in the same item.
	 */
	public final IdNameItem getIdNameItem(int nameSize) throws IOException {
		return new IdNameItem(readInt(), getUTFString(nameSize));
	}
	
	/**
	 * The name size is itemSize - 4, so this is correct only as the first read of an item: after
	 * any earlier read, readFully would ask for more bytes than the item has left.
	 */
	public final IdNameItem getIdUtf8NameItem () throws IOException{
		int id = readInt();
		int size = getItemSize() - 4;
		byte [] tempBytes = new byte[size];
		readFully(tempBytes);
		String name = UTF8String.newString(tempBytes, 0, size);
		return new IdNameItem(id, name);
	}
	
	/**
	 * These composite readers depend on Java evaluating constructor arguments left to right: the
	 * ints are read in the order they are written, and the trailing string takes what remains of
	 * the item.
	 */
	public final EqualIdNameItem getEqualIdNameItem() throws IOException{
		return new EqualIdNameItem(readInt(), getString());
	}
	
	public final SortedIdNameItem getSortedIdNameItem() throws IOException{
		return new SortedIdNameItem(readInt(), getString());
	}
	
	public final SortedIdIdNameItem getSortedIdIdNameItem() throws IOException{
		return new SortedIdIdNameItem(readInt(), readInt(),getString());
	}
	
	
	public final LongIdNameItem getLongIdNameItem() throws IOException{
		return new LongIdNameItem(readLong(), getString());
	}
	
	public final LongLongNameItem getLongLongNameItem() throws IOException{
		return new LongLongNameItem(readLong(), readLong(), getString());
	}
	
	public final telnerex.cte.net.IdIdNameItem getIdIdNameItem() throws IOException{
		return new telnerex.cte.net.IdIdNameItem(readInt(), readInt(),getString());
	}
	
	public final AppPatchStatusItem getAppPatchStatusItem() throws IOException{
		
		// Layout: int, a 1024-byte trimmed string, int, then the rest of the item as a trimmed
		// string.
		return new AppPatchStatusItem(readInt(), getString(1024),readInt(),getString());
		}
	
	public final CvEntity getAppIdItem() throws IOException{

		// The CommCell id comes before the five ints given to CvEntity, so it must be read first
		// and set afterwards.
		int commCellId = readInt();
		CvEntity cvEntity = new CvEntity(getContext(),readInt(),readInt(),readInt(),readInt(),readInt());
		cvEntity.setCommCellId(commCellId);
		return cvEntity;
		}
	
	public final IdIdIdNameItem getIdIdIdNameItem() throws IOException{
		return new IdIdIdNameItem(readInt(),readInt(),readInt(),getString());
	}
	
	public final IdIdItem getIdIdItem() throws IOException{
		return new IdIdItem(readInt(),readInt());		
	}
	
	public final IdIdIdItem getIdIdIdItem() throws IOException{
		return new IdIdIdItem(readInt(),readInt(),readInt());		
	}
	
	/**
	 * Fills a new BrowseItem and reads the modification time.
	 */
	public final BrowseItem getBrowseItem() throws IOException{
		return getBrowseItem(new BrowseItem()); 
	}
	
	public final BrowseItem getBrowseItem(BrowseItem browseItem) throws IOException {		
		return getBrowseItem(browseItem, true);
	}
	
	public final SortedMediaIdIdNameItem getSortedMediaIdIdNameItem() throws IOException{
		return new SortedMediaIdIdNameItem(readInt(), readInt(),getString());		
	}	
	
	/**
	 * Chooses the decoding from the current item type: 15918 shows the item text as an error,
	 * 22002 decodes XML, 22001 uses the 8.0 layout, and any other type uses the binary layout. The
	 * binary layout has a 4-byte int time for type 2001 and a 20-byte date string otherwise. The
	 * browseItem passed in is filled and returned.
	 */
	public final BrowseItem getBrowseItem(BrowseItem browseItem, boolean readModificationTime) throws IOException{
		String curDom;
		boolean isXML = getItemType() == 22002;
		boolean is80BrowseItem2 = getItemType() == 22001;
		boolean isLegacy = getItemType() == 2001;
		
		int type = getItemType();
		
		if (type > 0 ) {//i.e if we get a value, if we get 0,then wont be having stream available
			switch (type) {
				// The whole item is shown to the user as an error message, and browseItem is
				// returned unchanged.
				case 15918:
					Utilities.showErrorMessage(getUTFString());
					return browseItem;
				default:
					break;
			}
		}
		
		// The rest of the item is XML decoded into browseItem. A decode failure is logged and
		// printed, and the item comes back only partly filled.
		if (isXML) {
			curDom = getUTFString ();			
			try {
				XMLDecoder.decode (curDom, browseItem);
			}
			catch (Exception e)
			{				
				if(isLogging())
					Logger.instance().log(logLavel,this, "getBrowseItem", new Object[] {curDom});
				e.printStackTrace ();
			}
			return browseItem;
		}
		else if (is80BrowseItem2) {
			// Names are not split on BROWSE_SEP_CHAR here; getBrowseItem2 passes true for that.
			get80BrowseItem2(browseItem, readModificationTime, false);
			return browseItem;
		} else {
			// Binary layout: int type flags, time (4 or 20 bytes), long size, int version, int
			// error code, int reference time, then the name as the rest of the item.
			setType(browseItem, readInt());
			if(readModificationTime){
				if (isLegacy) {
					try {
						browseItem.setModificationTime(readInt());
					} catch (IOException e) {
						e.printStackTrace();
					}			
				} else {
					try {
						String dateFormatString = "MM/dd/yyyy hh:mm:ss ";
						
						// The date field is a fixed 20 bytes. It is parsed only if the strict
						// check for its format passes. A slash at index 4 means a year-first string,
						// as in "2020/01/31 ...".
						String inputString = getUTFString(20);
						
						// the date string may also start with the year
						if (inputString.indexOf("/") == 4) {
							dateFormatString = "yyyy/MM/dd hh:mm:ss ";
						}
						
						if (isValidDate(inputString, dateFormatString)) {
							// Converts parsed milliseconds to whole seconds in an int. The string
							// is parsed in the JVM's default time zone, so "01/31/2020 10:15:30 "
							// (20 characters, trailing space included) gives the epoch seconds of
							// that local time.
							browseItem.setModificationTime((int)(new SimpleDateFormat(dateFormatString).parse(inputString).getTime() / 1000));													
						}						
					} catch (ParseException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
			} else {
				if (isLegacy)
					skip(4);
				else
					skip(20);
			}
			browseItem.setSize(readLong());
			browseItem.setVersion(readInt());
			browseItem.setErrorCode(readInt());
			browseItem.setReferenceTime(readInt());		
			browseItem.setName(getUTFString());	
										
			return browseItem;
		}
	}
	
	/**
	 * Non-lenient parsing rejects values the pattern would otherwise roll over, such as month 13
	 * or day 32. An invalid date leaves the modification time unset rather than failing the item.
	 */
	private static boolean isValidDate(String date, String dateFormatString) {
		SimpleDateFormat format = new SimpleDateFormat(dateFormatString);
		format.setLenient(false);
		
		try {
			format.parse(date);
		} catch (ParseException pe) {
		      return false;
		}
		
		return true;
	}
	
	/**
	 * Values compared against the type int of a binary browse item in setType.
	 */
	public static final int FILE_TYPE = 0; // tells the browse window to display a File
	public static final int DIR_TYPE = 1; // tells the browse window to display a Folder SystemState
	public static final int DELETED_TYPE = 2; // tells the browse window to display a Deleted file -- same as File
	public static final int DELETED_DTYPE = 3; // tells the browse window to display a Deleted folder -- undetermined	
	public static final int UNKNOWN_TYPE = 8; //tells the Browse window to display a File or Folder Subroutine.
	public static final int SYMLINK_FLAG = 16;
	public static final int RAWDEVICE_FLAG = 32;
	public static final int GUI_MOUNT_POINT_FLAG = 64;
	public static final int GUI_NOT_BACKED_UP_FLAG = 32;

	/**
	 * Keeps the raw int in flag and sets the flags from it. File is set only when the type equals
	 * FILE_TYPE or DELETED_TYPE exactly, so type 0 or 2 gives a file and type 1 does not. The
	 * other flags come from Utilities.isFlagSet against the constants above. RAWDEVICE_FLAG and
	 * GUI_NOT_BACKED_UP_FLAG are both 32, so one value sets both raw device and not backed up.
	 */
	private void setType(BrowseItem browseItem, int type){
		browseItem.flag = type;
		browseItem.getFlags().setFile((type == GUIMessageIterator.FILE_TYPE || type == GUIMessageIterator.DELETED_TYPE));
		browseItem.getFlags().setDeleted(Utilities.isFlagSet (type, GUIMessageIterator.DELETED_TYPE));
		browseItem.getFlags().setBackedUp(!Utilities.isFlagSet (type, GUIMessageIterator.GUI_NOT_BACKED_UP_FLAG));	
		browseItem.getFlags().setMountPoint(Utilities.isFlagSet (type, GUIMessageIterator.GUI_MOUNT_POINT_FLAG));	
		browseItem.getFlags().setRawDevice(Utilities.isFlagSet(type, GUIMessageIterator.RAWDEVICE_FLAG));
		browseItem.getFlags().setDirectory(Utilities.isFlagSet (type, GUIMessageIterator.DIR_TYPE));
		browseItem.getFlags().setUnknown (Utilities.isFlagSet (type, GUIMessageIterator.UNKNOWN_TYPE));
		browseItem.getFlags().setSymLink(Utilities.isFlagSet (type, GUIMessageIterator.SYMLINK_FLAG));
	}
	
	/**
	 * Same decoding as getBrowseItem without the 15918 error case. It also strips a leading
	 * numeric id from the name and returns that id, or 0 when there is none.
	 */
	public final long getBrowseItem2(BrowseItem browseItem, boolean readModificationTime) throws IOException{
		String curDom;
		boolean isXML = getItemType() == 22002;
		boolean is80BrowseItem2 = getItemType() == 22001;
		boolean isLegacy = getItemType() == 2001;        
		if (isXML) {
			curDom = getUTFString ();			
			try {
				XMLDecoder.decode (curDom, browseItem);
			}
			catch (Exception e)
			{				
                if(isLogging())
                    Logger.instance().log(logLavel,this, "getBrowseItem", new Object[] {curDom});
				e.printStackTrace ();
			}
			// A name of "42" + BROWSE_SEP_CHAR + "docs" gives id 42 and name "docs". Without the
			// separator, indexOf returns -1, substring throws, the exception is ignored and the
			// name stays whole with id 0.
			long id = 0;
			try {
				int pos = browseItem.getName ().indexOf (BROWSE_SEP_CHAR);
				id = Long.parseLong(browseItem.getName().substring (0, pos));
				browseItem.setName(browseItem.getName().substring(pos + 1));
			} catch (Exception e) {
			}		
			return id;
		}
		else if (is80BrowseItem2) {
			return get80BrowseItem2(browseItem, readModificationTime, true);			
		} else {
			setType(browseItem, readInt());
			if(readModificationTime){
				if (isLegacy) {
					try {
						browseItem.setModificationTime(readInt());
					} catch (IOException e) {
						e.printStackTrace();
					}			
				} else {
		            try {
		                // Lenient parse with no year-first check, unlike getBrowseItem. The 20
		                // bytes are read before parse runs, so a ParseException leaves the time
		                // unset but keeps the later fields aligned.
		                browseItem.setModificationTime((int)(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss ").parse(getUTFString(20)).getTime() / 1000));
		            } catch (ParseException e) {
		                e.printStackTrace();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
				}
			} else {
				if (isLegacy)
					skip(4);
				else
					skip(20);
			}
			browseItem.setSize(readLong());
			browseItem.setVersion(readInt());
			browseItem.setErrorCode(readInt());
			browseItem.setReferenceTime(readInt());		
			browseItem.setName(getUTFString());	
			long id = 0;
			try {
				int pos = browseItem.getName ().indexOf (BROWSE_SEP_CHAR);
				id = Long.parseLong(browseItem.getName().substring (0, pos));
				browseItem.setName(browseItem.getName().substring(pos + 1));
			} catch (Exception e) { 
			}
			return id;
		}
	}
		
	
	/**
	 * 8.0 layout: int type flags, 4-byte int time, long size, int version, int error code, int
	 * reference time, one int that is skipped, then a name and a display name separated by a NUL.
	 */
	public final long get80BrowseItem2(BrowseItem browseItem, 
			boolean readModificationTime, boolean parseBrowseId) 
		throws IOException{
		
		setType(browseItem, readInt());
		if(readModificationTime){
			browseItem.setModificationTime(readInt());
		} else {
			skip(4);
		}
		browseItem.setSize(readLong());
		browseItem.setVersion(readInt());
		browseItem.setErrorCode(readInt());
		browseItem.setReferenceTime(readInt());		
		readInt();
		// Decodes everything left in the item as UTF-8, so nothing in this item may follow the
		// names.
		String names = new String(getRawBytes(itemSize - readMark), "UTF-8");							
		try {			
			// "a.txt\0A File" gives name "a.txt" and display name "A File".
			String separator = Character.valueOf((char) 0).toString();
			Scanner scanner = new Scanner(names);
			scanner.useDelimiter(separator);
			browseItem.setName(scanner.next());
			browseItem.setDisplayName(scanner.next());													

		} catch (Throwable e) {
			e.printStackTrace();
			// in case of any failures use full string as name
			browseItem.setName(names);							
			browseItem.setDisplayName(names);
		}
		
		
		// These log lines are written whatever isLogging() says, unlike the debug buffer.
		Object [] os ={ "" };
		Logger.instance().println(os);
		Object [] osg ={ "80RestoreItem=" + browseItem };
		Logger.instance().println(osg);
				
		long id = 0;
		// Same split of the leading id as in getBrowseItem2, done only when the caller asks for
		// it.
		if (parseBrowseId) {
			try {
				int pos = browseItem.getName().indexOf(BROWSE_SEP_CHAR);
				id = Long.parseLong(browseItem.getName().substring(0, pos));
				browseItem.setName(browseItem.getName().substring(pos + 1));
			} catch (Exception e) {
			}
		}
		return id;
	}

	public final NetworkBrowseItem getNetworkBrowseItem() throws IOException{
		return getNetworkBrowseItem(false);
	}
	/**
	 * Reads the binary browse layout with the time always read, never skipped. When version is
	 * non-zero and versionZero is false, the rest of the item is a name and a version id split by
	 * bytes equal to 21 (0x15); otherwise the rest is the name.
	 */
	public final NetworkBrowseItem getNetworkBrowseItem(boolean versionZero) throws IOException{
		boolean isLegacy = getItemType() == 2001;
		
		NetworkBrowseItem networkBrowseItem = new NetworkBrowseItem();
		setType(networkBrowseItem, readInt());
		// fileType keeps a copy of the raw type int that setType stored in flag.
		networkBrowseItem.fileType = networkBrowseItem.flag;
		
		if (isLegacy) {
			try {
				networkBrowseItem.setModificationTime(readInt());
			} catch (IOException e) {
				e.printStackTrace();
			}			
		} else {
			try {
				networkBrowseItem.setModificationTime((int)(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss ").parse(getUTFString(20)).getTime() / 1000));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		networkBrowseItem.setSize(readLong());
		networkBrowseItem.setVersion(readInt());
		networkBrowseItem.setErrorCode(readInt());
		networkBrowseItem.setReferenceTime(readInt());
		int nameLength = getUnreadSize();//rest of item after type, time, size, version, errorcode, referencetime
		
		if (networkBrowseItem.getVersion() != 0 && !versionZero) {
			byte[] nameBytes = getRawBytes(nameLength);
			
			// the name and the version Id are separated by 0x15
			int sep1Pos = 0;
			for (;sep1Pos < nameBytes.length; sep1Pos++) {
				// The first byte equal to 21 ends the name; without one, sep1Pos stops at the end
				// of the bytes.
				if (nameBytes[sep1Pos] == 21)
					break;
			}
			
			// Separation 1 stands between name and version Id
			int separation1 = sep1Pos;		
			
			// Searches back from the last byte, stopping before separation1, so the version id
			// runs from after the first 21 to the last 21. The layout needs two such bytes.
			int sep2Pos = nameLength-1;
			for (;sep2Pos > separation1; sep2Pos--) {
				if (nameBytes[sep2Pos] == 21)
					break;
			}
			
			// Separation 2 ends the version Id
			int separation2 = sep2Pos;		

			byte[] displayNameBytes = new byte[separation1];
			for (int i = 0; i < separation1; i++) {
				displayNameBytes[i] = nameBytes[i];
			}
			networkBrowseItem.setName(UTF8String.newString(displayNameBytes));
			
			// For "f.txt" 21 "v1" 21 in 10 bytes: separation1 is 5 and separation2 is 8, so
			// versionFlagSize is 2 and versionIDString becomes "v1".
			int versionFlagSize = separation2- separation1 - 1;
			int curPos = 0;
			
			networkBrowseItem.versionIDString = new byte[versionFlagSize];
			for (int i = separation1 + 1; i < separation2; i++) {
				networkBrowseItem.versionIDString[curPos] = nameBytes[i];
				curPos++;
			}
		} else {
			networkBrowseItem.setName(getUTFString());
		}		
		return networkBrowseItem;
	}
	
	/**
	 * Layout: nine ints, ten value ints, two advanced-option ids, the custom calendar id, then the
	 * description as the rest of the item.
	 */
	public final ScheduleViewItem getScheduleViewItem() throws IOException { 
		int [] values = new int[11];
		int id = readInt();
		int taskId = readInt();
		int taskType = readInt();
		int type = readInt();
		int count = readInt();
		int hadErrors = readInt();
		int fireIfMissed = readInt();
		int canBeDeleted = readInt();
		int canBeEdited = readInt();
		// The loop stops at values.length - 1, so only values[0..9] are filled and values[10]
		// stays 0.
		for(int i = 0;i<values.length -1;i++)
			values[i] = readInt();
		
		ScheduleAdvancedOptions advanced = new ScheduleAdvancedOptions();
		advanced.setFirstId(readInt());
		advanced.setSecondId(readInt());
		
		int customCalendarId = readInt();
		
		String description = getUTFString();
		ScheduleViewItem retVal = new ScheduleViewItem(id, taskId, taskType, type, count, hadErrors, fireIfMissed, canBeDeleted, canBeEdited, values, description);
		retVal.setAdvancedOptions(advanced);
		// Only the calendar id is on the wire, so the name is left empty here.
		retVal.setCustomCalendar(new IdNameItem(customCalendarId,""));
		retVal.setMode(3);
		
		Object [] os ={"ScheduleViewItem id="+ id + ";type="+ type + ";taskId="
		+taskId+";taskType="+ taskType+";count="+ count +
		";errors="+ hadErrors +";fireIfMissed="+ fireIfMissed 
		+";canBeDeleted="+ canBeDeleted +";canBeEdited="+canBeEdited 
		+";desc="+ description+";calendarId="+customCalendarId };
		Logger.instance().println(os);
		
		// Logs the ten values received, one line each, whatever isLogging() says.
		for (int j=0; j<10;j++) {
			Object [] os1 ={"Received values["+j+"]="+ values[j] };
			Logger.instance().println(os1);
		}	
		return retVal;
	}
	/**
	 * Nine ints, then the media type name from the rest of the item, untrimmed.
	 */
	public final MediaExpirationItem getMediaExpirationItem() throws IOException { 
		MediaExpirationItem md = new MediaExpirationItem();
		md.nMounts = readInt();
		md.nSoftErrors = readInt();
		md.nYears = readInt();
		md.nHardErrors = readInt();
		md.nReUse=readInt();
		md.nWrites=readInt();
		md.nReads=readInt();
		md.shortLengthDurability=readInt();
		md.mediaTypeId=readInt();
		md.mediaTypeName =getUTFString();
		return md;
	
	}
	
	/**
	 * Ten ints, then the drive type as an id and a trimmed name taking the rest of the item.
	 */
	public final DriveCleanUpItem getDriveCleanUpItem() throws IOException { 
		DriveCleanUpItem di = new DriveCleanUpItem();
		
		di.numMountsLifeTime= readInt();
		di.numSoftErrsSinceClean = readInt();
		di.numSoftErrsLifeTime = readInt();
		di.numHardErrsSinceClean = readInt();
		di.numHardErrsLifeTime = readInt();
		di.numReadsLifeTime = readInt();
		di.numWritesLifeTime = readInt();
		di.numHrsUsedSinceClean = readInt();
		// The raw value is divided by 60 with integer division, so 150 becomes 2; a negative value
		// is kept as it is.
		if (di.numHrsUsedSinceClean >= 0)
			di.numHrsUsedSinceClean /= 60;
		
		di.numHrsUsedLifeTime = readInt();
		
		if (di.numHrsUsedLifeTime >= 0)
			di.numHrsUsedLifeTime /= 60;
		di.cleaningDurationSec =readInt();
		di.driveType=getIdNameItem();
		return di;
	 
	
	}
	/**
	 * Four error-count ints, then the library type as an id and the trimmed rest of the item.
	 */
	public final LibraryCleanUpItem getLibraryCleanUpItem() throws IOException { 
		LibraryCleanUpItem li = new LibraryCleanUpItem();
		
		li.m_numberOfSoftErrorSinceClean = readInt();
		li.m_numberOfSoftErrorLifeTime = readInt();
		li.m_numberOfHardErrorSinceClean = readInt();
		li.m_numberOfHardErrorLifeTime = readInt();
		li.m_libraryType=getIdNameItem();		
		return li;
	 
	
	}
	/**
	 * Bytes of the current item not yet read, e.g. 40 for an item of size 48 after two readInt
	 * calls.
	 */
	public final int getUnreadSize() {
		return itemSize - readMark;
	}
	
	/**
	 * Moves past num bytes and counts them in readMark, used to step over fields the caller does
	 * not need.
	 */
	public final void skip(int num) throws IOException {
		if(Bit64Padding)
		{
			messageItem.skipBytes(num);
		}else
		{			
			messageData.skipBytes(num);
		}
		readMark += num;			
	}

	/**
	 * Jumps to the end of the current item and sets readMark to itemSize; next() relies on it for
	 * partly read items.
	 */
	public final void discard() throws IOException {
		if(Bit64Padding)
		{
			messageItem.skipBytes(getUnreadSize());
		}else
		{
		messageData.skipBytes(getUnreadSize());
		}
		readMark = itemSize;			
	}
	
	/**
	 * Thirteen ints (start date and time, end date and time, annual flag), then three ints only
	 * when includeClientVtGroup is true, then the description from the rest of the item. A wrong
	 * flag moves every later field.
	 */
	public HolidayItem getHolidayItem(boolean includeClientVtGroup) throws IOException {
		HolidayItem hi = new HolidayItem();
		hi.startYear = readInt();
		hi.startMonth = readInt();
		hi.startDay = readInt();
		hi.startHour = readInt();
		hi.startMinute = readInt();
		hi.startSecond = readInt();
		
		hi.endYear = readInt();
		hi.endMonth = readInt();
		hi.endDay = readInt();
		hi.endHour = readInt();
		hi.endMinute = readInt();
		hi.endSecond = readInt();
		
		hi.isAnnual = readInt();
		if (includeClientVtGroup) {
			hi.groupId = readInt();
			hi.clientId = readInt();
			hi.vtId = readInt();
		}
			
		hi.discription = getUTFString();
		
		Object [] os ={"Holiday item read=" + hi.toString()};
		Logger.instance().println(os);
		
		return hi;
	}
	
	/**
	 * Layout: long size, int subclient id, int creation time, a 64-byte NUL-terminated name.
	 */
	public MySqlDatabase getMySqlDatabase() throws IOException {
		MySqlDatabase result = new MySqlDatabase();
		IdNameItem databaseId = new IdNameItem();
		
		result.m_databaseSize = readLong();
		result.m_associatedSubClientId = new IdNameItem(readInt(), UTF8String.emptyString);
		
		// No database id is on the wire for this item, so the id is always set to 1.
		databaseId.setId(1);
		result.m_databaseId = databaseId;
		result.m_creationTimeInt = readInt();
		result.m_creationTime = TimeChooser.formatUnixTime(result.m_creationTimeInt);
		databaseId.setName(getNullTerminatedUTFString(64));
		
		return result;
	}
	
	/**
	 * Same wire layout as the MySQL item; the name comes from a 64-byte NUL-terminated field.
	 */
	public PostgresDatabase getPostgresDatabase() throws IOException {
		PostgresDatabase result = new PostgresDatabase();
        result.setDataBaseSize(readLong());
        result.setAssociatedSubclient(new IdNameItem(readInt(), ""));
        result.setCreationTime(readInt());
        result.setDataBaseName(getNullTerminatedUTFString(64));
	
	    return result;
    }
	
	/**
	 * Layout: long size, subclient id, database id, creation time, then seven ints (the last one
	 * ignored), then the 64-byte name and the 64-byte owner, both NUL-terminated.
	 */
	public SybaseDatabase getSybaseDatabase() throws IOException {
		SybaseDatabase result = new SybaseDatabase();
		IdNameItem databaseId = new IdNameItem();
		
		result.m_databaseSize = readLong();
		result.m_associatedSubClientId = new IdNameItem(readInt(), UTF8String.emptyString);
		
		databaseId.setId(readInt());
		result.m_databaseId = databaseId;
		result.m_creationTimeInt = readInt();
		result.m_creationTime = TimeChooser.formatUnixTime(result.m_creationTimeInt);
		result.m_systemFlags = readInt();
		result.m_status = readInt();
		result.m_status2 = readInt();
		result.m_options = readInt();
		result.m_options2 = readInt();
		result.m_dbRecoveryOrder = readInt();
		// unused field
		readInt();
		databaseId.setName(getNullTerminatedUTFString(64));
		result.m_owner = getNullTerminatedUTFString(64);
		return result;
	}
	
	/**
	 * Wire order: id, status, 64-byte name, class, 64-byte net name, 64-byte alias. The locals
	 * hold the values until all are read, because the setters run in a different order.
	 */
	public SybaseBackupServerData getSybaseBackupServer() throws IOException {
		SybaseBackupServerData result = new SybaseBackupServerData();

        int id = readInt();
        int serverStatus = readInt();
        String name = getNullTerminatedUTFString(64);
        int serverClass = readInt();
        String serverNetName = getNullTerminatedUTFString(64);
        String aliasName = getNullTerminatedUTFString(64);
		result.setServerId(new IdNameItem(id, name));
		result.setServerClass(serverClass);
        result.setServerAliasName(aliasName);
        result.setServerStatus(serverStatus);
        result.setServerNetName(serverNetName);
		return result;
	}

	/**
	 * Five ints, then eleven untrimmed 256-byte strings, 20 + 2816 = 2836 bytes in all.
	 */
	public BarcodePatternItem getBarcodePatternItem() throws IOException {
		BarcodePatternItem patternItem = new BarcodePatternItem();
		patternItem.patternId = readInt();
		patternItem.patternType = readInt();
		patternItem.isSelected = readInt();
		patternItem.flag = readInt();
		patternItem.operationId = readInt();
		patternItem.patternName = getUTFString(256);
		patternItem.descript = getUTFString(256);
		patternItem.patternParamBeginsWith = getUTFString(256);		
		patternItem.patternParamEndsWith = getUTFString(256);
		patternItem.patternParamContains = getUTFString(256);
		patternItem.patternParamExcludes = getUTFString(256);
		patternItem.patternParamRangeFrom = getUTFString(256);		
		patternItem.patternParamRangeTo = getUTFString(256);
		patternItem.patternParamExcludeRangeFrom= getUTFString(256);
		patternItem.patternParamExcludeRangeTo = getUTFString(256);
		patternItem.stdAlnMediaLabel = getUTFString(256);
		return patternItem;
	}
	
	/**
	 * Size is read before id, then a 64-byte name and a 256-byte physical name, both
	 * NUL-terminated; the name is also kept as the old device name.
	 */
	public SybaseDatabaseDevice getSybaseDatabaseDevice() throws IOException {
		SybaseDatabaseDevice result = new SybaseDatabaseDevice();
		long size = readLong();
		int id = readInt();
		String name = getNullTerminatedUTFString(64);
		String physicalName = getNullTerminatedUTFString(256);
		
		result.m_deviceId = new IdNameItem(id, name);
		result.m_physicalName = physicalName;
		result.m_size = size;
		result.m_oldDeviceName = name;
		return result;
	}
	
	/**
	 * Id, Unix time, then a 128-byte NUL-terminated log name.
	 */
	public DatabaseChainObject getSybaseDatabaseChain() throws IOException {
		DatabaseChainObject result = new DatabaseChainObject();
		
		int id = readInt();
		int time = readInt();
		String name = getNullTerminatedUTFString(128);
		result.m_logId = new IdNameItem(id, name);
		result.m_unixTime = time;
		return result;
	}
	
	/* 
	 * Media management items
	 */
	
	public ShelfLibraryItem getShelfLibraryItem() throws IOException {
		// Eight ints, then a 256-byte alias name, untrimmed.
		ShelfLibraryItem result = new ShelfLibraryItem();
		result.libraryId = readInt();
		result.libraryType = readInt();
		result.libraryEnabled = readInt();
		result.libraryBroken = readInt();
		result.libraryAttributes = readInt();
		result.librarySoftState = readInt();
		result.installTime = readInt();
		result.numTotalMedia = readInt();
		result.aliasName = getUTFString(256);
		return result;
	}
	
	public ExportViewItem getExportViewItem() throws IOException {
		// Six ints, five 256-byte strings and a 1024-byte error string, all untrimmed.
		ExportViewItem result = new ExportViewItem();
		result.MMRequestId = readInt();
		result.srcSlotElementAddress = readInt();
		result.MMHostId = readInt();
		result.MediaId = readInt();
		result.LibCtrlId = readInt();
		result.PhaseId = readInt();
		result.MediaBarCode = getUTFString(256);
		result.CurrentPhaseName = getUTFString(256);
		result.ExportLocationName = getUTFString(256);
		result.MAHostName = getUTFString(256);
		result.srcSlotName = getUTFString(256); 
		result.ErrorString = getUTFString(1024); 
		return result; 
	}
	
	public SlotViewItem getSlotViewItem() throws IOException {
		// Six ints, then slot name, barcode and drive name as 256-byte untrimmed strings.
		SlotViewItem result = new SlotViewItem();
		result.SlotId = readInt();
		result.MediaId = readInt(); 
		result.SlotElementAddress = readInt();
		result.IsOccupied = readInt();
		result.SlotType = readInt(); 
		result.DriveId = readInt(); 
		result.SlotName = getUTFString(256);
		result.MediaBarCode = getUTFString(256);
		result.DriveName = getUTFString(256); 
		return result; 
	}
	
	public SpareGroupItem getSpareGroupItem() throws IOException {
		// Seven ints, then a 256-byte group name.
		SpareGroupItem result = new SpareGroupItem();
		result.SpareGroupId = readInt();
		result.LibraryId = readInt();
		result.LowWaterMark = readInt();
		result.SpareGroupType = readInt();
		result.HighWaterMark = readInt(); 
		result.Attributes = readInt(); 
		result.MediaTypeId = readInt(); 
		result.SpareGroupName = getUTFString(256);
		return result; 
	}
	public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay() {
		
		// Four ints. An IOException is logged and not rethrown, so the caller gets an object with
		// only the fields read before the failure set.
		EnableSubclientActivityAfterDelay es = new EnableSubclientActivityAfterDelay();
		try {
			es.cvOpType = readInt();
			es.enableAfterDelay = readInt();
			es.timeZone = readInt();
			es.enableTime = readInt();
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return es;
		
	}
	
	public final MMConfigurationItem getMMConfigurationItem() throws IOException {
		// Two 128-byte strings come before the four ints, and the description takes the rest of
		// the item.
		MMConfigurationItem mmConfiguration = new MMConfigurationItem();
		mmConfiguration.paramIDString = getUTFString(128);
		mmConfiguration.paramName = getUTFString(128);
		mmConfiguration.paramValue = readInt();
		mmConfiguration.paramType = readInt();
		mmConfiguration.paramMin = readInt();
		mmConfiguration.paramMax = readInt();
		mmConfiguration.paramDescription = getUTFString();
		return mmConfiguration;
	 }
		
	public final JobControllerHeaderItems.JobDetailCommonAdminHeaderNewItem getJobDetailCommonAdminHeaderNewItem() {
		
		// Layout: long job id, two ints, a 12-byte elapsed time, then the name as the rest of the
		// item. Like every job header reader below, it logs an IOException and returns the partly
		// filled item.
		JobControllerHeaderItems.JobDetailCommonAdminHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailCommonAdminHeaderNewItem(); 
		
		try {
			jobItem.jobId = readLong();
			jobItem.attemptStartTime = readInt();
			jobItem.startTime = readInt();
			jobItem.elapsedTime = getUTFString(12);
			jobItem.name = getUTFString(); 			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}	
		
		return jobItem;
	 }
	
	// Summary header item
	public final JobControllerHeaderItems.JobSummaryHeaderNewItem getJobSummaryHeaderNewItem() {
		// Long job id, attempt start time, priority, start time, 12-byte elapsed time, then the
		// name from the rest of the item.
		JobControllerHeaderItems.JobSummaryHeaderNewItem jobItem = new JobControllerHeaderItems.JobSummaryHeaderNewItem();
		try {
			jobItem.jobId = readLong();
			jobItem.attemptStartTime = readInt();
			jobItem.priority = readInt();
			jobItem.startTime = readInt();
			jobItem.elapsedTime = getUTFString(12);
			jobItem.name = getUTFString();
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// IndexRst header item
	
	public final JobControllerHeaderItems.JobDetailIndexRstHeaderNewItem getJobDetailIndexRstHeaderNewItem() {
		// Long job id, start time, then the name from the rest of the item.
		JobControllerHeaderItems.JobDetailIndexRstHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailIndexRstHeaderNewItem();
		try {
			jobItem.jobId = readLong();			
			jobItem.startTime = readInt();
			jobItem.name = getUTFString();
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// Archive Prune header item
	
	public final JobControllerHeaderItems.JobDetailArchivePruneHeaderNewItem getJobDetailArchivePruneHeaderNewItem() {
		// Long job id, state, forecast, start time, then the name.
		JobControllerHeaderItems.JobDetailArchivePruneHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailArchivePruneHeaderNewItem();
		try {
			jobItem.jobId = readLong();			
			jobItem.state = readInt();
			jobItem.forecast = readInt();
			jobItem.startTime = readInt();
			jobItem.name = getUTFString();			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// DR Backup header item
	
	public final JobControllerHeaderItems.JobDetailDRBackupHeaderNewItem getJobDetailDRBackupHeaderNewItem() {
		// Long job id, five ints, then the name; notused is stored as received.
		JobControllerHeaderItems.JobDetailDRBackupHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailDRBackupHeaderNewItem();
		try {
			jobItem.jobId = readLong();
			jobItem.state = readInt();
			jobItem.level = readInt();
			jobItem.setCnt = readInt();			
			jobItem.notused = readInt();
			jobItem.startTime = readInt();
			jobItem.name = getUTFString();			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// Backup header item
	
	public final JobControllerHeaderItems.JobDetailBackupHeaderNewItem getJobDetailBackupHeaderNewItem() {
		// Ten longs, five ints, a 12-byte elapsed time, then the rest of the item as backpack.
		JobControllerHeaderItems.JobDetailBackupHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailBackupHeaderNewItem();
		try {
			jobItem.jobId = readLong();
			jobItem.filesTotal = readLong();
			jobItem.filesCopied = readLong();
			jobItem.foldersCopied = readLong();
			jobItem.filesError = readLong();
			jobItem.bytesUncompressed = readLong();
			jobItem.bytesCompressed = readLong();
			jobItem.transferSize = readLong();
			jobItem.currentBytesUncompressed = readLong();
			jobItem.currentBytesCompressed = readLong();
			jobItem.percentDone = readInt();
			jobItem.numberOfStreams = readInt();
			jobItem.numberOfAttempts = readInt();
			jobItem.backupLevel = readInt();
			jobItem.clientStartTime = readInt();
			jobItem.elapsedTime = getUTFString(12);
			jobItem.backpack = getUTFString(); 
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// Restore header item
	
	public final JobControllerHeaderItems.JobDetailRestoreHeaderNewItem getJobDetailRestoreHeaderNewItem() {
		// Ten longs, four ints, then a 12-byte elapsed time; nothing is read after it, so any
		// remaining bytes are skipped by the next call to next().
		JobControllerHeaderItems.JobDetailRestoreHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailRestoreHeaderNewItem();
		try {
			jobItem.jobId = readLong();
			jobItem.numSuccess = readLong();
			jobItem.totalSuccess = readLong();
			jobItem.totalFailures = readLong();
			jobItem.totalSkipped = readLong();
			jobItem.bytesCompressed = readLong();
			jobItem.totalBytesCompressed = readLong();
			jobItem.bytesUncompressed = readLong();
			jobItem.totalBytesUncompressed = readLong();
			jobItem.totalFilesToXfer = readLong();
			jobItem.srcClientId = readInt();
			jobItem.destClientId = readInt();
			jobItem.percentDone = readInt();			
			jobItem.numberOfAttempts = readInt();			
			jobItem.elapsedTime = getUTFString(12);		
			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// Admin header item
	
	public final JobControllerHeaderItems.JobDetailAdminHeaderNewItem getJobDetailAdminHeaderNewItem() {
		// Long job id and an int job type only.
		JobControllerHeaderItems.JobDetailAdminHeaderNewItem jobItem = new JobControllerHeaderItems.JobDetailAdminHeaderNewItem();
		try {
			jobItem.jobID = readLong();
			jobItem.jobType = readInt();
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;
	 }
	
	// BackupFailures header item
	public final JobControllerHeaderItems.JobDetailBackupFailuresItem getJobDetailBackupFailuresItem() {
		// Four int failure counters.
		JobControllerHeaderItems.JobDetailBackupFailuresItem jobItem = new JobControllerHeaderItems.JobDetailBackupFailuresItem();
		try {
			jobItem.scanFileFailures = readInt();
			jobItem.scanFolderFailures = readInt();
			jobItem.backupFileFailures = readInt();
			jobItem.backupFolderFailures = readInt();			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;		
	}
	
	
	// Content Indexing header item
	public final JobControllerHeaderItems.JobDetailContentIdxCountersItem getJobDetailContentIdxCountersItem() {
		// Four ints, the fourth stored as dummy, then a long index size.
		JobControllerHeaderItems.JobDetailContentIdxCountersItem jobItem = new JobControllerHeaderItems.JobDetailContentIdxCountersItem();
		try {
			jobItem.ciFilesIndexed = readInt();
			jobItem.ciFilesFailedToIndex = readInt();
			jobItem.ciFilesSkippedForIndex = readInt();
			jobItem.dummy = readInt();
			jobItem.ciCntIdxDbSize = readLong();			
		} catch (IOException e) {
			Object [] os ={ e };
			Logger.instance().println(os);
		}
		return jobItem;		
	}
	
	/**
	 * Layout: flag, media agent, long data size, unique id, barcode, export location and library,
	 * then four id-plus-256-byte-name pairs with copy precedence before the last pair, then the
	 * media id.
	 */
	public MediaPredictionReturnData getTPredictionItem() throws IOException {
		MediaPredictionReturnData tPredictionItem = new MediaPredictionReturnData();
		tPredictionItem.flag = readInt();
		tPredictionItem.mediagent = readInt();
		tPredictionItem.dataSize = readLong();
		tPredictionItem.uniqueId = getUTFString(256);
		tPredictionItem.barcode = getUTFString(256);
		
		// inLibrary() runs before the export location string is read, because Java evaluates the
		// arguments left to right.
		tPredictionItem.setExportLocation(new BooleanName(tPredictionItem.inLibrary(), getUTFString(256)));
		tPredictionItem.library = getUTFString(256); 
		
		// In each IdNameItem the id is read before its 256-byte name, since arguments are
		// evaluated in order.
		tPredictionItem.subclient = new IdNameItem(readInt(), getUTFString(256));
		tPredictionItem.container = new IdNameItem(readInt(), getUTFString(256));
		tPredictionItem.storagePolicy = new IdNameItem(readInt(), getUTFString(256));
		tPredictionItem.copyPrecedence = readInt();
		tPredictionItem.copy = new IdNameItem(readInt(), getUTFString(256)); 
		tPredictionItem.mediaId = readInt();
		return tPredictionItem;
	}
	
	public DeviceControllerPathItem getDeviceControllerPathItem() throws IOException {
		// Four ints, client name (256), path (1024), user (1024), three ints, then a credential id
		// with a 256-byte name and a 256-byte display name.
		DeviceControllerPathItem deviceControllerPathItem = new DeviceControllerPathItem();
		deviceControllerPathItem.deviceControllerId = readInt();
		deviceControllerPathItem.deviceControllerActive = readInt();
		deviceControllerPathItem.deviceControllerEnabled = readInt();
		deviceControllerPathItem.MAClientId = readInt();
		
		deviceControllerPathItem.MAClientName = getUTFString(256);
		deviceControllerPathItem.deviceControllerPath = getUTFString(1024);
		deviceControllerPathItem.deviceControllerUser = getUTFString(1024);
		deviceControllerPathItem.readWriteAccess = readInt();
		deviceControllerPathItem.deviceaccessible = readInt();
		deviceControllerPathItem.servicePack = readInt();
		deviceControllerPathItem.credential = new CredentialEntity();
		deviceControllerPathItem.credential.setCredentialId(readInt());
		deviceControllerPathItem.credential.setCredentialName(getUTFString(256));
		deviceControllerPathItem.MADisplayName = getUTFString(256);

		return deviceControllerPathItem;
	}
	
	public SqlFileGroupObject getFileGroupObject() throws IOException {
		// Id and subclient id, then a 1024-byte group name and a 256-byte subclient name, both
		// NUL-terminated.
		SqlFileGroupObject result = new SqlFileGroupObject();
		int id = readInt();
		int subClientId = readInt();
		String fileGroupName = getNullTerminatedUTFString(1024);
		String subClientName = getNullTerminatedUTFString(256);
		
		result.fileGroupId = new IdNameItem(id, fileGroupName);
		result.associateSubclient = new IdNameItem(subClientId, subClientName);
		return result;
	}
	
	public SqlFileGroupObject.SqlDbFileObject getSqlDbFileObject() throws IOException {
		// Five ints, then physical name and logical name (1024 bytes each) and subclient name
		// (256), all NUL-terminated; the physical name becomes the file id's name.
		SqlFileGroupObject.SqlDbFileObject result = new SqlFileGroupObject.SqlDbFileObject();
		int id = readInt();
		int fileSize = readInt();
		int  maxFileSize = readInt();
		int  systemDbFlags = readInt();
		int subClientId = readInt();
		
		String physicalFileName = getNullTerminatedUTFString(1024);
		String logicalFileNameStr = getNullTerminatedUTFString(1024);
		String subClientName = getNullTerminatedUTFString(256);
		
		result.fileId = new IdNameItem(id, physicalFileName);
		result.associateSubclient = new IdNameItem(subClientId, subClientName);
		result.fileMaxSize = maxFileSize;
		result.fileSize = fileSize;
		result.systemDbFlags = systemDbFlags;
		result.logicalFileName = logicalFileNameStr;
		return result;
	}	
	
	public SqlDatabaseObject getSqlDatabaseItem() throws IOException {
		// Four ints, then a 1024-byte database name and a 256-byte version, NUL-terminated.
		SqlDatabaseObject result = new SqlDatabaseObject();
		
		int id = readInt();
		int creationTime = readInt();
		int status = readInt();
		int options = readInt();
		
		String databaseName = getNullTerminatedUTFString(1024);
		String version = getNullTerminatedUTFString(256);
		
	 	result.m_databaseId = new IdNameItem(id, databaseName);
		result.m_creationTimeInt = creationTime;
		result.m_status = status;
		result.m_options = options;
		result.m_version = version;
		
		return result;
	}
	
	public SqlDatabaseObject getSqlDatabaseItemV11() throws IOException {
		// Same as getSqlDatabaseItem with one more int, the recovery model, between options and
		// the names.
		SqlDatabaseObject result = new SqlDatabaseObject();
		
		int id = readInt();
		int creationTime = readInt();
		int status = readInt();
		int options = readInt();
		int recoveryModel = readInt();
		
		String databaseName = getNullTerminatedUTFString(1024);
		String version = getNullTerminatedUTFString(256);
		
	 	result.m_databaseId = new IdNameItem(id, databaseName);
		result.m_creationTimeInt = creationTime;
		result.m_status = status;
		result.m_options = options;
		result.m_version = version;
		result.recoveryModel = recoveryModel;
		
		return result;
	}
	
	public SqlDatabaseDevice getSqlDatabaseDevice() throws IOException {
		// Two ints, a long size, then physical, logical and database names of 1024 bytes each,
		// NUL-terminated; the first int is the database id.
		SqlDatabaseDevice result = new SqlDatabaseDevice ();
		IdNameItem fileDbId = new IdNameItem();
		IdNameItem deviceId = new IdNameItem();
		
		
		fileDbId.setId(readInt());
		deviceId.setId(readInt());
		
		result.m_size = readLong();				
		result.m_physicalName = getNullTerminatedUTFString(1024);
		result.m_logicalName = getNullTerminatedUTFString(1024);
		
		fileDbId.setName(getNullTerminatedUTFString(1024));
		result.m_databaseId = fileDbId;

		return result;
	}
	
	public telnerex.schedule.restore.sql.SqlDatabaseDevice getSqlServerDatabaseDevice() throws IOException {
		// Same wire layout as getSqlDatabaseDevice, filling the restore package's
		// SqlDatabaseDevice type.
		telnerex.schedule.restore.sql.SqlDatabaseDevice result = new telnerex.schedule.restore.sql.SqlDatabaseDevice ();
		IdNameItem fileDbId = new IdNameItem();
		IdNameItem deviceId = new IdNameItem();
		
		
		fileDbId.setId(readInt());
		deviceId.setId(readInt());
		
		result.m_size = readLong();				
		result.m_physicalName = getNullTerminatedUTFString(1024);
		result.m_logicalName = getNullTerminatedUTFString(1024);
		
		fileDbId.setName(getNullTerminatedUTFString(1024));
		result.m_databaseId = fileDbId;

		return result;
	}
	
	
	
	/**
	 * 
	 * @return MediaAgentAssociatedAGCItem
	 */
	public MediaAgentAssociatedAGCItem getMediaAgentAssociatedAgcItem() throws IOException {
		// Copy id and name, storage policy id and name (256 bytes each), then four flag ints.
		MediaAgentAssociatedAGCItem result = new MediaAgentAssociatedAGCItem();
		result.copyId = readInt();
		result.copyName = getUTFString(256);
		result.archGroupId = readInt();
		result.archGroupName = getUTFString(256);
		result.isPrimaryCopy = readInt();
		result.isMADefaultDatapathInCopy = readInt();
		result.isMAProxyMAinCopy = readInt();
		result.isMADedupeStoreHost = readInt();
		return result;
	}
	
	/**
	 * 
	 * @return MiningApplicationInfoItem 
	 */
	public MiningApplicationInfoItem getMiningApplicationInfoItem() throws IOException {
		// Fixed size: one ignored int, then five pairs of an int and a 256-byte name, 24 + 1280 =
		// 1304 bytes.
		MiningApplicationInfoItem result = new MiningApplicationInfoItem();
		// the names are read but not kept
		readInt();
		result.clientId = readInt();
		getUTFString(256);
		result.appTypeId = readInt();
		getUTFString(256);
		result.instanceId = readInt();
		getUTFString(256);
		result.backupSetId = readInt();
		getUTFString(256);
		result.subClientId = readInt();
		getUTFString(256);
		return result;
	}
	
	/**
	 * Used only for debug output in next(), to name item types; null leaves the lookup to
	 * ClassConstantsMapsCollection.
	 */
	public void setConstantClasses(Class <?>[] constantClasses) {
		this.constantClasses = constantClasses;
	}
	
	/**
	 * method that retrieves MediaErrorCounterItem
	 * @return MediaErrorCounterItem
	 */
	public MediaErrorCounterItem getMediaErrorCounterItem() throws IOException {
	
		// Four int error counters.
		MediaErrorCounterItem errorCounterItem = new MediaErrorCounterItem();
		errorCounterItem.numberOfSoftErrors_A = readInt();
		errorCounterItem.numberOfHardErrors_A = readInt();
		errorCounterItem.numberOfSoftErrors_B = readInt();
		errorCounterItem.numberOfHardErrors_B = readInt();		
		return errorCounterItem;
	}

	public CDRAttempt getCDRAttemptItem() throws IOException {
		// Four longs, then nine ints and the failure reason from the rest of the item. The
		// substate comes before the attempt number and the state after it, so the two
		// StateSubState fields are set at different points.
		CDRAttempt item = new CDRAttempt();
		
		item.setDataTransferred(readLong());
		item.setDataToTransfer(readLong());
		item.setNumberOfFilesTransferred(readLong());
		item.setFilesTransferred(readLong());
		
		StateSubState stss = new StateSubState();
		// The state object is attached before its fields are read; it is filled afterwards through
		// the same reference.
		item.setState(stss);
		stss.substate = readInt();
				
		item.setAttempt(readInt());
		stss.state = readInt();
		item.setStartTime(readInt());  
		item.setEndTime(readInt());
		item.setElapsedTime(readInt());
		item.setThroughput(readInt());
		item.setAbortReason(readInt());
		readInt(); //skip an unused int
		item.setFailureReason(getUTFString()); 
				
		return item;
	}

	/**
	 * Sets the level used by hasNext(), next() and the XML failure log.
	 */
	public void setLogger(Level logLavel) {
		this.logLavel = logLavel;
	}
	
	/**
	 * Stops the debug buffer and value tracing; log lines written directly with Logger.println
	 * still appear.
	 */
	public void disableAutoLogging() {
		this.logging  = false;
	}

	/**
	 * Builds an iterator over a message whose payload comes from writeItemCount on an otherwise
	 * empty stream. The single-message init then reads that count and skips 4 header bytes when
	 * the response is not decrypted.
	 */
	public static GUIMessageIterator createResponseMsg(IContext ctx, int type, int subtype) {
		CXByteArrayOutputStream output = new CXByteArrayOutputStream();
		UTFOuputStream newMessage = new UTFOuputStream(output);
		newMessage.writeItemCount();
		GUIMessage msg = new GUIMessage(ctx, type, subtype, 0, output.getRawByteArray());
		return new GUIMessageIterator(msg);
	}
	
	/**
	 * Returns a fresh iterator at the first item over the same message or messages; the current
	 * position and logging settings are not carried over.
	 */
	public GUIMessageIterator copy() {
		if (this.getGUIMessages() != null)
			return new GUIMessageIterator(this.getContext(), this.getGUIMessages());
		else
			return new GUIMessageIterator(this.getGUIMessage());
	}
	
	/**
	 * Subclient id, a field int, three 64-byte NUL-terminated strings and an int size. An
	 * IOException is printed and the partly filled result is returned.
	 */
	public SybaseIQDatabase getSybaseIQDatabase() {
		SybaseIQDatabase result = new SybaseIQDatabase();
		
		try {
			int subClientId = readInt();
			
			result.setAssociatedSubclient(new IdNameItem (subClientId, ""));
			
			result.setField(readInt());
			result.setDbSpaceName(getNullTerminatedUTFString(64));
			result.setPath(getNullTerminatedUTFString(64));
			result.setSegmentType(getNullTerminatedUTFString(64));
			result.setDbSize(readInt());			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Always consumes strLen bytes, so fixed-width fields stay aligned, but keeps only the bytes
	 * before the first NUL. A 64-byte field "master" followed by NULs gives "master"; with no NUL,
	 * the whole field is decoded.
	 */
	public final String getNullTerminatedUTFString(int strLen) throws IOException {
		
		byte [] temp =	getRawBytes(strLen);		
		try {
			int stringLength = 0;
			
			for(; stringLength < temp.length; stringLength++) {
				if (temp[stringLength] == 0) {
					break;
				}
			}
			
			return  new String (temp, 0, stringLength, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return UTF8String.newString(temp);
	}
	
	/**
	 * Two ints, two longs, two ignored ints, then three 256-byte trimmed strings.
	 */
	public DDBEngineInfo getMediaAgentDDBItem() throws IOException {
		DDBEngineInfo ddbEngineInfo = new DDBEngineInfo();
		ddbEngineInfo.getCopy().setStoragePolicyId(readInt());
		ddbEngineInfo.getCopy().setCopyId(readInt());
		ddbEngineInfo.setFreeSpaceInMB(readLong());
		long timeStamp = readLong();
		// A positive timestamp is formatted by DateClass into the copy's new name; 0 or less gives
		// the localized N/A text.
		if(timeStamp > 0) {
			DateClass dateObj = new DateClass(timeStamp);
			ddbEngineInfo.getCopy().setNewName(dateObj.toString ());
		}
		else
			ddbEngineInfo.getCopy().setNewName(CteStringBank.N_SLASH_A.getI18n());
		readInt();
		readInt();
		ddbEngineInfo.getCopy().setCopyName(getUTFString(256).trim());
		ddbEngineInfo.getCopy().setStoragePolicyName(getUTFString(256).trim());	
		ddbEngineInfo.setPartitionPath(getUTFString(256).trim());
		return ddbEngineInfo;	
	}
	
	/**
	 * Returns the context given to the constructor, or taken from the message.
	 */
	@Override
	public IContext getContext() {
		return context;
	}
	
	/**
	 * Media group id, KMIP flag, 256-byte key id and cipher name (trimmed), then key length.
	 */
	public KmipEncryptionItem getKimpEncryptionItem() throws IOException {
		int mediaGroupId = readInt();
		int isKmipEncrypted = readInt();
		String keyId = getUTFString(256).trim();
		String encryptionCipher = getUTFString(256).trim();
		int keyLength = readInt();
		return new KmipEncryptionItem(mediaGroupId, isKmipEncrypted, keyId, encryptionCipher, keyLength);
	}
	/**
	 * Three ints are turned into enum values by EnumUtil.getEnum over each enum's values(), and
	 * each list gets one entry appended. A 64-byte untrimmed string becomes the region's display
	 * name.
	 */
	public MetallicStorageInfo getMetallicStorageInfo() throws IOException {
		MetallicStorageInfo metallicStorageInfo = new MetallicStorageInfo();
		RegionEntity regionEntity = new RegionEntity();
		metallicStorageInfo.setLicenseType((MetallicLicense)EnumUtil.getEnum(MetallicLicense.values(), readInt()));
		metallicStorageInfo.getStorageClass().add((MetallicStorageClass)EnumUtil.getEnum(MetallicStorageClass.values(), readInt()));
		metallicStorageInfo.getReplication().add((MetallicReplication)EnumUtil.getEnum(MetallicReplication.values(), readInt()));
		regionEntity.setDisplayName(getUTFString(64)); 
		metallicStorageInfo.getRegion().add(regionEntity); 
		return metallicStorageInfo;
	}
}
