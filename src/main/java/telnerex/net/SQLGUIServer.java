/*
 * Builds and sends SQL-related request messages over the socket of the context's existing GUI
 * server. Short requests write a few ints into a buffer and hand it to the inherited send with the
 * caller's Observer and a message type. Longer requests register a new MessageQueue observed by
 * the caller with the network thread. They then write three GUIMessages that share that queue id
 * and a message type: an empty opening frame, a content frame that starts with an item count and
 * ends with an end item, and an empty closing frame, each written by sendSub to
 * socketOutputStream. Every IOException is logged and the method carries on, so a failed frame
 * does not stop the frames after it.
 */
package telnerex.net;

import telnerex.commcell.CommCellFactory;
import telnerex.components.SqlNewInstanceInfo;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.sql.SqlContentItem;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.sys.CommCellRuntimeContext;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Observer;
import java.util.Vector;

/**
 * Marked as a singleton and built only through instance(context), which goes through the factory.
 */
@Singleton
public class SQLGUIServer extends GUIServer{

	/**
	* <p>Constructor that protects this class from anyone calling it
	* instead of the instance call.</p>
	*/
	
	/// Our constructor is private so that only instance calls allocate
	/// our object
	private SQLGUIServer(IContext context) throws IOException
	{	
		// Hands the base class the socket already held by the context's GUI server, so messages
		// from this class and that server go out on one connection.
		super(context, CommCellRuntimeContext.instance(context).getGUIServer().getSocket());

	}//end constructor

	/**
	 * Empty override of the base hook.
	 */
	@Override
	protected void setGUIServer() {

	}

	/**
	 * <p>Return the single allowed instance of this object</p>
	 *
	 * @return instance of the singleton
	 * @see GUIServer
	 */
	synchronized public static SQLGUIServer instance(IContext context){
		// Synchronized on the class, so concurrent first calls reach the factory one at a time;
		// the factory decides whether an existing object is returned.
		return CommCellFactory.instance(context).createInstance(SQLGUIServer.class);
	}

	/**
	 * Sends one flat request of type 6120 with no item framing: the default domain id followed by
	 * the client id, each a 4-byte int.
	 */
	public void getNewInstances( int clientId, Observer adapter ) {

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		UTFOuputStream dos = new UTFOuputStream(baos);

		try {
			dos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			dos.writeInt( clientId );
        } catch (IOException e){
			Object[] args0 = {e};
			Logger.instance().println(args0);
        }
		// Called outside the try, so the request is still sent, possibly with a partial payload,
		// after a write failure has been logged.
		send( adapter, 6120, baos );

	}
	
	/**
	 * Asks for the system database of the given item using the three-frame exchange with message
	 * type 6119; replies reach the adapter through the new queue.
	 */
	public void  getSystemDatabase(IdNameItem idNameItem, Observer adapter){

		// The queue is created and registered before any frame is written, so its id already
		// exists when it is stamped on all three frames.
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 6119;

		// a big message is sent as header (46), content (47) and end (48)
		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			// The buffer is still empty at this point, so the opening frame carries only its frame
			// code, message type and queue id.
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// The count of 2 covers the 2011 id item and the end item written below.
			mos.writeInt(2);
			mos.writeIDItem(2011, idNameItem.getId());
			mos.writeEndItem();
			
			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			// The closing frame is built from a fresh, empty buffer and is sent even if the
			// content frame failed.
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Same three-frame exchange as getSystemDatabase, with message type 6118 and a content frame
	 * describing the instance, domain, item id and snapshot name.
	 */
	public void getDatabaseState(IdNameItem idNameItem, int instanceId, String snapShotName, Observer adapter){

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 6118;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// The count of 5 matches the four items below plus the end item.
			mos.writeInt(5);
			mos.writeIDItem(6995, instanceId);
			mos.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			mos.writeIDItem(2011, idNameItem.getId());
			mos.writeNameItem(6009, snapShotName);
			mos.writeEndItem();
			
			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Flat request of type 6750 carrying four ints in order: default domain id, client id, app
	 * type id, instance id.
	 */
	public void getListOfDataBases( int clientId, int appTypeId, int instanceId, Observer adapter ) {

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			
			dos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			dos.writeInt( clientId );
			dos.writeInt( appTypeId );

			dos.writeInt( instanceId );

			// Unlike getNewInstances, send sits inside the try, so a write failure skips the
			// request entirely.
			send( adapter, 6750, baos );

		}
        catch (IOException e){
			Object[] args0 = {e};
			Logger.instance().println(args0);
        }

		// The detail lines are logged after the send attempt, whether it succeeded or not.
		Object[] args1 = {"Get SQL database list message detail: "};Logger.instance().println(args1);
		Object[] args2 = {"domainId=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};Logger.instance().println(args2);
		Object[] args3 = {"clientId=" + clientId};Logger.instance().println(args3);
		Object[] args4 = {"appTypeId=" + appTypeId};Logger.instance().println(args4);
		Object[] args5 = {"instanceId=" + instanceId};Logger.instance().println(args5);
	}

	/**
	 * Flat request whose message type is derived from the offset: 39 + offset, so offset 0 gives
	 * type 39 and offset 2 gives 41.
	 */
	@Override
	public void getInstance( int refTime, int offset, int clientId, int appType, int columsToShow, int flags, Observer adapter ){
			
		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			// Payload order is refTime, domain, client, app type, columns, flags, six 4-byte ints,
			// 24 bytes in all.
			dos.writeInt( refTime );
			dos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			dos.writeInt( clientId );
			dos.writeInt( appType );
			dos.writeInt( columsToShow );
			dos.writeInt( flags );
			send( adapter, 39 + offset, baos );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}

		Object[] args1 = {"Meg Get list of Instances Detail:"};Logger.instance().println(args1);
		Object[] args2 = {"refTime=" + refTime};Logger.instance().println(args2);
		Object[] args3 = {"domainId=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};Logger.instance().println(args3);
		Object[] args4 = {"clientId=" + clientId};Logger.instance().println(args4);
		Object[] args5 = {"appTypeId=" + appType};Logger.instance().println(args5);
	}
	
	/**
	 * Flat request like getInstance, with type 35 + offset and the instance id placed between app
	 * type and columns to show.
	 */
	@Override
	public void getBackupSetList( int refTime, int offset, int clientId, int appType, int instanceId, int columnToShow, int flags, Observer adapter){
	
		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			dos.writeInt( refTime );
			dos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			dos.writeInt( clientId );
			dos.writeInt( appType );
			dos.writeInt( instanceId );
			dos.writeInt( columnToShow );
			dos.writeInt( flags );
			send( adapter, 35 + offset, baos );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}

		Object[] args1 = {"Meg Get list of BackupSets Detail:"};Logger.instance().println(args1);
		Object[] args2 = {"refTime=" + refTime};Logger.instance().println(args2);
		Object[] args3 = {"domainId=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};Logger.instance().println(args3);
		Object[] args4 = {"clientId=" + clientId};Logger.instance().println(args4);
		Object[] args5 = {"appTypeId=" + appType};Logger.instance().println(args5);
		Object[] args6 = {"instanceId=" + instanceId};Logger.instance().println(args6);
	}
	
	/**
	 * Flat request like getBackupSetList, with type 32 + offset and the backup set id added after
	 * the instance id, eight ints in all.
	 */
	@Override
	public void getSubClients(int refTime, int offset, int clientId, int appType, int instanceId, int bsId, int columnToShow, int flags, Observer adapter){

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			dos.writeInt( refTime );
			dos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			dos.writeInt( clientId );
			dos.writeInt( appType );
			dos.writeInt( instanceId );
			dos.writeInt( bsId );
			dos.writeInt( columnToShow );
			dos.writeInt( flags );
			send( adapter, 32 + offset, baos );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}

		Object[] args1 = {"Meg Get list of SubClients Detail:"};Logger.instance().println(args1);
		Object[] args2 = {"refTime=" + refTime};Logger.instance().println(args2);
		Object[] args3 = {"domainId=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};Logger.instance().println(args3);
		Object[] args4 = {"clientId=" + clientId};Logger.instance().println(args4);
		Object[] args5 = {"appTypeId=" + appType};Logger.instance().println(args5);
		Object[] args6 = {"instanceId=" + instanceId};Logger.instance().println(args6);
		Object[] args7 = {"backupSetId=" + bsId};Logger.instance().println(args7);
	}
	
	/**
	 * Sends a 45-type three-frame exchange that sets application-type properties; the requestId
	 * argument is not written into any frame.
	 */
	public void setSqlAppType(int requestId, int clientId, int appType, int instanceId, boolean isParallelTransfer, boolean isShuntUpSource, int property, String value, Observer adapter){

		Object[] args1 = {"Set Sql AppType Properties details:"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		UTFOuputStream dos = new UTFOuputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// Seven items: 6755, 4001, 2407, the 8515 block, the 6018 block, 6122 and the end
			// item.
			int totalItems = 7;
			mos.writeInt(totalItems);
			Object[] argsx = {"No. of items = " + totalItems };Logger.instance().println(argsx);

			mos.writeIDItem(6755, 6755);
			mos.writeIDItem( 4001, 3);
			mos.writeNameItem( 2407, value);

			// Hand-built block: a tag, then a length, then the data ints, then padding. The length
			// is 12 data bytes plus the padding amount, and the same amount is written afterwards,
			// so the declared length matches the bytes that follow the length field.
			mos.writeInt(8515);
			int nameOffset2 = mos.getPaddedLength(12);//3 ints
			mos.writeInt(12 + nameOffset2); // 12 == 3 int's per item

			mos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID); 

			mos.writeInt(clientId);

			mos.writeInt(appType);
			
			mos.writePadding(nameOffset2);

			// Second hand-built block, laid out like the 8515 one: instance id, then two flag
			// ints.
			mos.writeInt(6018);
			int nameOffset3 = mos.getPaddedLength(12);//3 ints
			mos.writeInt(12 + nameOffset3); // 12 == 3 int's per item

			mos.writeInt(instanceId); 
			// Each boolean is written as a full int, 1 for true and 0 for false, rather than as a
			// single byte.
			if ( isParallelTransfer )
				mos.writeInt( 1 );
			else
				mos.writeInt( 0 );

			if ( isShuntUpSource )
				mos.writeInt( 1 );
			else
				mos.writeInt( 0 );

			mos.writePadding(nameOffset3);

			mos.writeIDItem(6122, property);
			
			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Sends a 45-type exchange that sets instance properties. Optional parts are left out by
	 * passing null: a null username or username2 drops that name and password pair, and a null pet
	 * drops the 6036 flag and both node ids.
	 */
	public void setSqlInstance(int requestId, int clientId, int appType, int instanceId, String undoFolder, String username, String password, String username2, String password2, Boolean pet, DeviceNode node01, DeviceNode node02, int property, String value, Observer adapter){
		Object[] args1 = {"Set Sql Instance Properties details:"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// Seven base items: 6753, 4001, the instance header, 6500, 6001, 2407 and the end
			// item. For example, with username set, username2 null, pet true, node01 set and
			// node02 null, the count is 7 + 2 + 1 + 1 = 11.
			int totalItems = 7;
			if(username != null)
				totalItems += 2;
			if(username2 != null)
				totalItems += 2;
			// The count uses exactly the conditions used when writing below, so the two must
			// change together.
			if(pet != null){
				totalItems += 1;
				// Unboxing pet is safe here only because the enclosing check already excluded
				// null.
				if(pet && node01 != null){
					totalItems += 1;
				}
				if(pet && node02 != null){
					totalItems += 1;
				}
			}

			mos.writeInt(totalItems);
			Object[] argsx = {"No. of items = " + totalItems };Logger.instance().println(argsx);

			mos.writeIDItem(6753, 6753);
			mos.writeIDItem( 4001, 3);

			// Writes the client, app type and instance header as one item; it is counted once in
			// the base seven.
			mos.writeInstancePropertyHeaderItem( clientId, appType, instanceId );
			
			mos.writeIDItem( 6500, property );
			mos.writeNameItem( 6001, undoFolder);
			Object[] argsy = {"Default UNDO Path = " + undoFolder};Logger.instance().println(argsy);

			if(username != null){
				mos.writeSecureNameItem( 6002, username);
				Object[] argsz = {"userName = " + username};Logger.instance().println(argsz);
				mos.writePasswordItem( 6003, password);
				Object[] argsw = {"password(encrypt) added."};Logger.instance().println(argsw);
			}

			if(username2 != null){
				mos.writeSecureNameItem( 6020, username2);
				Object[] argst = {"ntUserName = " + username2};Logger.instance().println(argst);
				mos.writePasswordItem( 6021, password2);
				Object[] argss = {"NT_USER_PASSWORD added."};Logger.instance().println(argss);
			}
			
			if(pet != null){
				// Written as 1 for true and 0 for false. Node ids follow only when pet is true, so
				// pet false sends the flag alone even if nodes are given.
				mos.writeIDItem(6036, pet==true?1:0);
				if(pet && node01 != null){
					mos.writeIDItem(6037, node01.getId());
				}
				if(pet && node02 != null){
					mos.writeIDItem(6042, node02.getId());
				}
			}
			
			mos.writeNameItem(2407, value);
			
			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Sends a 45-type exchange that sets backup set properties; a nextFileFullAllowed of -1 means
	 * the 6041 item is omitted.
	 */
	public void setSqlBackupSet(int requestId, int clientId, int appType, int instanceId, int backupSetId, int backupBehaviour, int newlyAdded, int nextFileFullAllowed, String userSettings, 	Observer adapter){
		Object[] args1 = {"Set Sql BackupSet Properties details:"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {

			// Six items are always written (6752, 4001, the 8521 block, 6004, 6005, end); 6041
			// makes seven.
			if( nextFileFullAllowed != -1 )
				mos.writeInt( 7 );
			else
				mos.writeInt( 6 );

			mos.writeIDItem(6752, 6752);
			mos.writeIDItem( 4001, 3);

			// 8521 block: tag, length of 20 data bytes (five ints) plus padding, the five ints,
			// then the same padding.
			mos.writeInt(8521);

			int nameOffset = mos.getPaddedLength(20);
			mos.writeInt(20 + nameOffset);

			mos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			mos.writeInt(clientId);
			mos.writeInt(appType);
			mos.writeInt(instanceId);
			mos.writeInt(backupSetId);

			mos.writePadding( nameOffset );

			mos.writeIDItem( 6004, backupBehaviour );
			Object[] args2 = {"Defalult BackupBehaviour = " + backupBehaviour};Logger.instance().println(args2);

			mos.writeIDItem( 6005, newlyAdded );
			Object[] args3 = {"New Files or File Groups Added = " + newlyAdded};Logger.instance().println(args3);

			// Must use the same -1 test as the count written at the top of the frame.
			if( nextFileFullAllowed != -1 ){
				mos.writeIDItem( 6041, nextFileFullAllowed );
				Object[] args0 = {"nextFileFullAllowed = " + nextFileFullAllowed};Logger.instance().println(args0);
			}
			
			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}

	/**
	 * Creates a backup set under a queue id the caller already owns. The caller's adapter is
	 * attached to that existing queue instead of a new queue being made.
	 */
	public void createSqlBackupSet(int queueId, int clientId, int app, int instanceId, Vector instances, Observer adapter){
		Object[] args1 = {"Create New Sql BackupSet details:"};Logger.instance().println(args1);

		// The observer is added before any frame is written, so the queue is already observed when
		// the frames go out.
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addQueueObserver(adapter, queueId);
		
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {

			int totalItems = 3;
			mos.writeInt(totalItems);
			// Log line only; the count sent on the wire is the value written just above.
			Object[] argsx = {"No. of items = 4" + 2*instances.size() };Logger.instance().println(argsx);

			mos.writeIDItem(6752, 6752);
			// Uses 1 in the 4001 item, where the set methods use 3.
			mos.writeIDItem( 4001, 1);

			mos.writeInt(8521);

			int nameOffset = mos.getPaddedLength(20);
			mos.writeInt(20 + nameOffset);

			mos.writeInt( CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			mos.writeInt(clientId);
			mos.writeInt(app);
			mos.writeInt(instanceId);
			// Written as 0 in the backup set id slot of the 8521 block.
			mos.writeInt(0);

			mos.writePadding( nameOffset );

			// This first content frame carries only the header items; the database entries follow
			// in further content frames.
			GUIMessage msgb = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msgb.sendSub( socketOutputStream );
			
			// Sends one or more extra content frames before the closing frame; an IOException from
			// it skips straight to the log and the closing frame is still sent.
			sendAddDatabaseInBigBuffer(instances, clientId, app, instanceId, queueId);

		}catch( IOException e ) {
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Sends the databases in content frames of at most 50 entries each, removing entries from the
	 * front of the given Vector as it goes, so the caller's Vector is emptied. For example, 120
	 * entries give three frames of 50, 50 and 20 entries, with counts 200, 200 and 80. An empty
	 * Vector still sends one frame with a count of 0.
	 */
	public void sendAddDatabaseInBigBuffer(Vector instances, int clientId, int app, int instanceId, int reqId) throws IOException {

			CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
			UTFOuputStream mos = new UTFOuputStream(baos);

			// When the Vector holds 50 or fewer entries, this frame takes all of them.
			int noOfItems = 50 ; //databases per buffer
			if( instances.size() <= noOfItems )
				noOfItems = instances.size();
				
			// Four items per entry: 4008 name, 4011 id, 4012 id and an end item.
			mos.writeInt( 4 * noOfItems );//name, two ids and end item per database
			Object [] args3 = {"no Of Items = ", noOfItems};Logger.instance().println(args3);

			for ( int i = 0; i < noOfItems; i++ ) {
				// Any exception while writing an entry, such as a failed cast, stops filling this
				// frame after that entry was already removed; the frame is still sent and the next
				// call carries on from whatever remains.
				try {
					// Each element must be an IdIdNameItem; its first id goes into 4011 and its
					// second into 4012.
					telnerex.cte.net.IdIdNameItem netBufDatabase = (telnerex.cte.net.IdIdNameItem)instances.remove(0);

					mos.writeNameItem(4008, netBufDatabase.getName());
					Object[] argss = {"NewDB=" + netBufDatabase.getName()};Logger.instance().println(argss);

					mos.writeIDItem(4011,netBufDatabase.getFirstId());
					Object[] argst = {"archivedata = " + netBufDatabase.getFirstId()};Logger.instance().println(argst);

					mos.writeIDItem(4012,netBufDatabase.getSecondId());
					Object[] argsu = {"archiveindex = " + netBufDatabase.getSecondId()};Logger.instance().println(argsu);
					
					mos.writeEndItem();
				} catch (Exception e){break;}
			}

			// Passes the stream itself rather than a byte copy, and stamps the fixed type 45 and
			// the caller's reqId so these frames join the ongoing exchange.
			GUIMessage msgb = new GUIMessage(getContext(), 47,  45, reqId, baos);
			msgb.sendSub( socketOutputStream );

			Object [] args4 = {"sendBuffer !!!!!!!!!!!\n"};Logger.instance().println(args4);

			// Recursion ends once the Vector is empty; each call takes up to 50 entries, so the
			// depth grows with the number of entries divided by 50.
			if(instances.size() == 0 ) return;

			//else recurse 
			sendAddDatabaseInBigBuffer( instances, clientId, app, instanceId, reqId);
	}
	
	/**
	 * Convenience overload that forwards every argument and passes null for appToData, so no data
	 * path items are added.
	 */
	public void setSqlSubClient(int requestId, int clientId, int appId, int instanceId, int backupSetId, IdNameItem subClientId, IdNameItem dataArchive, IdNameItem indexArchive, String preBackup, String postBackup, 
				int backupTypes, int backUpProperties, Vector includes, Vector excludes, IdNameItem userAccount, String userPassword, int compressionWhere, int networkAgentSet, int agentSetting, int readBufSize, int activityItem, int fourWayEncryption, long SubclientPropertyFlags, Observer adapter){
		setSqlSubClient(requestId, clientId, appId, instanceId, backupSetId, subClientId, dataArchive, indexArchive, preBackup, 
				postBackup, backupTypes, backUpProperties, includes, excludes, userAccount, userPassword, compressionWhere, networkAgentSet, agentSetting, readBufSize, 
				activityItem, fourWayEncryption, SubclientPropertyFlags, adapter, null);
	}
	
	/**
	 * Sends a 45-type exchange that sets subclient properties. subClientId, dataArchive,
	 * indexArchive and userAccount are dereferenced without null checks, so they must not be null;
	 * includes, excludes and appToData may be null.
	 */
	public void setSqlSubClient(int requestId, int clientId, int appId, int instanceId, int backupSetId, IdNameItem subClientId, IdNameItem dataArchive, IdNameItem indexArchive, String preBackup, String postBackup, 
			int backupTypes, int backUpProperties, Vector includes, Vector excludes, IdNameItem userAccount, String userPassword, int compressionWhere, int networkAgentSet, int agentSetting, int readBufSize, int activityItem, int fourWayEncryption, long SubclientPropertyFlags, Observer adapter, AppToDataPathItems appToData){
		Object[] args1 = {"Set Sql SubClient Properties details:"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// Starts from 16 and adds 1 for a subclient name, one per include and exclude entry, 2
			// for a user account whose id is not -1, and appToData's own item count.
			int totalItems = 16;

			if(subClientId.getName() != null)
				totalItems += 1;
			if(includes != null)
				totalItems += includes.size();
			if(excludes != null)
				totalItems += excludes.size();
			if(userAccount.getId() != -1)
				totalItems += 2;

			if(appToData != null){
				totalItems += appToData.itemsCount();
			}

			mos.writeInt(totalItems);
			Object[] argsx = {"No. of items = " + totalItems };Logger.instance().println(argsx);

			mos.writeIDItem(6754, 6754);
			mos.writeIDItem( 4001, 3);

			// 6998 block with a fixed length of 24 bytes, six ints and no padding: domain, client,
			// app, instance, backup set and subclient ids.
			mos.writeInt(6998);
			mos.writeInt(24);

			mos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			mos.writeInt(clientId);
			mos.writeInt(appId);
			mos.writeInt(instanceId);
			mos.writeInt(backupSetId);
			mos.writeInt(subClientId.getId());

			if(subClientId.getName() != null){
				// Written only when a name is present, matching the +1 in the count.
				mos.writeNameItem(4010, subClientId.getName());
				Object[] argsy = {"NewSubClientName = " + subClientId.getName()};Logger.instance().println(argsy);
			}
			
			mos.writeIDItem(4011,dataArchive.getId());
			Object[] argsa = {"archivedata = " + dataArchive.getId()};Logger.instance().println(argsa);

			mos.writeIDItem(4012,indexArchive.getId());
			Object[] argsb = {"archiveIndex = " + indexArchive.getId()};Logger.instance().println(argsb);
						
			mos.writeIDItem(7460, activityItem);
			Object[] argsc = {"ACTIVITY_ITEM = ", activityItem};Logger.instance().println(argsc);

			mos.writeIDItem(9061, fourWayEncryption);
			Object[] argsd = {"FOUR_WAY_ENCRYPTION_FLAG = " + fourWayEncryption};Logger.instance().println(argsd);

			mos.writeIDItem(4165, networkAgentSet);		
			Object[] arge = {"NETWORK_AGENT_SET_ITEM = " + networkAgentSet};Logger.instance().println(arge);
			
			mos.writeIDItem(15971, agentSetting);
		
			mos.writeIDItem(4102, compressionWhere);
			Object[] argsf = {"COMPRESSION_WHERE_SET_ITEM = ", compressionWhere};Logger.instance().println(argsf);

			
			// Both scripts are sent with id 0 and the given text, even when the text is null.
			mos.writeIDNameItem(4136, 0 , preBackup);
			Object[] argsz = {"PreBackup = " + preBackup};Logger.instance().println(argsz);
			
			mos.writeIDNameItem(4137, 0 , postBackup);
			Object[] argsw = {"PostBackup = " + postBackup};Logger.instance().println(argsw);

			// An id of -1 means no account: both 5513 and 5514 are left out, matching the +2 in
			// the count.
			if(userAccount.getId() != -1){
				mos.writeSecureIDNameItem(5513, userAccount.getId(), userAccount.getName());
				Object[] argsu = {"PRE_POST_USER_NAME_ITEM id = " + userAccount.getId() + " User Name = " + userAccount.getName()};Logger.instance().println(argsu);

				mos.writePasswordItem(5514, userPassword);
				Object[] argsv = {"PRE_POST_PASSWORD_ITEM added."};Logger.instance().println(argsv);
			}
			
			mos.writeLongIDItem( 9055, SubclientPropertyFlags);
			Object[] argsj = {"SUBCLIENT_PROPERTIES_FLAGS_ITEM = " + SubclientPropertyFlags};Logger.instance().println(argsj);
			
			if( appToData != null){
				// appToData writes its own items here and reports their number through itemsCount,
				// which the count above already added.
				appToData.sendItems(mos);
			}
			
			mos.writeIDItem(6007, backupTypes);

			mos.writeIDItem(6026, backUpProperties);

			
			// Includes whose whole file group is selected send -1 as the second id instead of the
			// physical file id.
			for( int i=0; includes!=null && i<includes.size(); i++ ) {
				SqlContentItem content = (SqlContentItem)includes.elementAt(i);
				mos.writeIDIDItem( 6031, content.fileGroupId, content.fileGroupSelected?-1:content.physicalFileId );
			}
			// Excludes always send the physical file id, whatever the file group selection.
			for( int i=0; excludes!=null && i<excludes.size(); i++ ) {
				SqlContentItem content = (SqlContentItem)excludes.elementAt(i);
				mos.writeIDIDItem( 6032, content.fileGroupId, content.physicalFileId );
			}

			mos.writeIDItem(9445, readBufSize);
			Object[] argsk = {"GUIMessage.READ_BUFFER_SIZE_ITEM", readBufSize};Logger.instance().println(argsk);

			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}

	/**
	 * Creates an instance from the fields of info, which is also the observer of the new queue, so
	 * replies go back to the same object that supplied the data.
	 */
	public void createInstance(SqlNewInstanceInfo info){

		Object[] args1 = {"Create Sql new Instance"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(info);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		// Twelve base items: 6753, 4001, the instance header, 6028, 6001, 6002, 6003, 6020, 6021,
		// 4011, 4012 and the end item, plus one per database.
		int totalItems = 12;

		if(info.getDatabases() != null)
			totalItems += info.getDatabases().size();

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			mos.writeInt(totalItems);

			mos.writeIDItem(6753, 6753);
			// The 4001 value comes from info.operation instead of a fixed 1 or 3.
			mos.writeIDItem( 4001, info.operation);

			// The instance id in the header is 0, since the instance does not exist yet.
			mos.writeInstancePropertyHeaderItem( info.clientId, info.appId, 0 );
			
			mos.writeNameItem( 6028, info.instance.toString());
			
			mos.writeNameItem( 6001, info.undoPath);
			
			mos.writeSecureNameItem( 6002, info.saName);
			
			mos.writePasswordItem( 6003, info.saPassword);

			mos.writeSecureNameItem( 6020, info.userName);
			
			mos.writePasswordItem( 6021, info.userPassword);
			
			mos.writeIDItem(4011,info.arch.getId());
			
			mos.writeIDItem(4012,info.logArch.getId());
			

			if(info.getDatabases() != null){
				for( int i=0; i<info.getDatabases().size(); i++) {
					// Each database is written as one item, matching the one-per-database addition
					// to the count.
					mos.writeIDIDNameItem(6029, info.getDatabases().elementAt(i));
				}
			}

			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Lists databases for an instance with the credentials given, using message type 6121.
	 */
	public void getListOfDataBases2(int instanceId, String instanceName, String user, String password, Observer adapter){
		Object[] args1 = {"getListOfDataBase"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 6121;

		// Six items: 2018, 2009, 6028, 6002, 6003 and the end item.
		int totalItems = 6;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			mos.writeInt(totalItems);

			mos.writeIDItem(2018, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			
			mos.writeIDItem(2009, instanceId);
			
			mos.writeNameItem(6028, instanceName);

			mos.writeSecureNameItem( 6002, user);
			mos.writePasswordItem( 6003, password);

			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Asks for the contents of one entity with message type 6861; the entity serialises itself
	 * into the content frame.
	 */
	public void getDatabaseContents(CvEntity en, Observer adapter){

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 6861;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// The count of 2 assumes writeToStream adds one item, with the end item as the second.
			mos.writeInt(2);

			en.writeToStream( mos );
			
			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}

		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Convenience overload that forwards every argument and passes null for appToData.
	 */
	public void createSqlSubClient(int requestId, int clientId, int appId, int instanceId, int backupSetId, String subclientName, IdNameItem archiveFlag, String preBackup, String postBackup, 
				int backupTypes, Vector includes, Vector excludes, IdNameItem userAccount, String userPassword, int compressionWhere, int networkAgentSet, int agentSetting, int readBufSize, int activityItem, int fourWayEncryption, long SubclientPropertyFlags, Observer adapter){
		createSqlSubClient(requestId, clientId, appId, instanceId, backupSetId, subclientName, archiveFlag, preBackup, postBackup, 
				backupTypes, includes, excludes, userAccount, userPassword, compressionWhere, networkAgentSet, agentSetting, readBufSize, 
				activityItem, fourWayEncryption, SubclientPropertyFlags,adapter, null);
	}
	
	/**
	 * Sends a 45-type exchange that creates a subclient, laid out like setSqlSubClient but with 1
	 * in the 4001 item, an id of -1 for the new subclient, and no 6026 item.
	 */
	public void createSqlSubClient(int requestId, int clientId, int appId, int instanceId, int backupSetId, String subclientName, IdNameItem archiveFlag, String preBackup, String postBackup, 
			int backupTypes, Vector includes, Vector excludes, IdNameItem userAccount, String userPassword, int compressionWhere, int networkAgentSet, int agentSetting, int readBufSize, int activityItem, int fourWayEncryption, long SubclientPropertyFlags, Observer adapter, AppToDataPathItems appToData){
		Object[] args1 = {"Create Sql SubClient Properties details:"};Logger.instance().println(args1);

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 45;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// Starts from 15 and adds one per include and exclude entry, 2 for a user account
			// whose id is not -1, and appToData's item count; the name is always sent here, so it
			// adds nothing extra.
			int totalItems = 15;

			if(includes != null)
				totalItems += + includes.size();
			if(excludes != null)
				totalItems += + excludes.size();
			if(userAccount.getId() != -1)
				totalItems += 2;

			if(appToData != null)
				totalItems += appToData.itemsCount();

			mos.writeInt(totalItems);
			Object[] argsx = {"No. of items = " + totalItems };Logger.instance().println(argsx);

			mos.writeIDItem(6754, 6754);
			mos.writeIDItem( 4001, 1);

			mos.writeInt(6998);
			mos.writeInt(24);

			mos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			mos.writeInt(clientId);
			mos.writeInt(appId);
			mos.writeInt(instanceId);
			mos.writeInt(backupSetId);
			mos.writeInt(-1);//new subclient, no id yet

			mos.writeNameItem(4010, subclientName);
			Object[] argsy = {"subClientName = " + subclientName};Logger.instance().println(argsy);

			// The single archiveFlag id is sent as both the 4011 and the 4012 value.
			mos.writeIDItem(4011,archiveFlag.getId());
			Object[] argsa = {"archivedata = " + archiveFlag.getId()};Logger.instance().println(argsa);

			mos.writeIDItem(4012,archiveFlag.getId());
			Object[] argsb = {"archiveIndex = " + archiveFlag.getId()};Logger.instance().println(argsb);

			mos.writeIDItem(7460, activityItem);
			Object[] argsc = {"ACTIVITY_ITEM = ", activityItem};Logger.instance().println(argsc);
			
			mos.writeIDItem(9061, fourWayEncryption);
			Object[] argsd = {"FOUR_WAY_ENCRYPTION_FLAG = " + fourWayEncryption};Logger.instance().println(argsd);

			mos.writeIDItem(4165, networkAgentSet);	
			Object[] argse = {"NETWORK_AGENT_SET_ITEM = " + networkAgentSet};Logger.instance().println(argse);
			
			mos.writeIDItem(15971, agentSetting);
			
			mos.writeIDItem(4102, compressionWhere);
			Object[] argsf = {"COMPRESSION_WHERE_SET_ITEM = ", compressionWhere};Logger.instance().println(argsf);
			
			mos.writeIDNameItem(4136, 0 , preBackup);
			Object[] argsz = {"PreBackup = " + preBackup};Logger.instance().println(argsz);
			
			mos.writeIDNameItem(4137, 0 , postBackup);
			Object[] argsw = {"PostBackup = " + postBackup};Logger.instance().println(argsw);
			
			if(userAccount.getId() != -1){
				mos.writeSecureIDNameItem(5513, userAccount.getId(), userAccount.getName());
				Object[] argst = {"PRE_POST_USER_NAME_ITEM id = " + userAccount.getId() + " User Name = " + userAccount.getName()};Logger.instance().println(argst);
				
				mos.writePasswordItem(5514, userPassword);
				Object[] argsu = {"PRE_POST_PASSWORD_ITEM added."};Logger.instance().println(argsu);
			}
			
			mos.writeLongIDItem( 9055, SubclientPropertyFlags);
			Object[] argsv = {"SUBCLIENT_PROPERTIES_FLAGS_ITEM = " + SubclientPropertyFlags};Logger.instance().println(argsv);
			
			if( appToData != null){
				appToData.sendItems(mos);
			}
			
			mos.writeIDItem(6007, backupTypes);

			// Same include and exclude encoding as setSqlSubClient: a selected file group sends -1
			// as the second id for includes only.
			for( int i=0; includes!=null && i<includes.size(); i++ ) {
				SqlContentItem content = (SqlContentItem)includes.elementAt(i);
				mos.writeIDIDItem( 6031, content.fileGroupId, content.fileGroupSelected?-1:content.physicalFileId );
			}
			for( int i=0; excludes!=null && i<excludes.size(); i++ ) {
				SqlContentItem content = (SqlContentItem)excludes.elementAt(i);
				mos.writeIDIDItem( 6032, content.fileGroupId, content.physicalFileId );
			}
			
			mos.writeIDItem(9445, readBufSize);
			Object[] argsk = {"READ_BUFFER_SIZE_ITEM", readBufSize};Logger.instance().println(argsk);

			mos.writeEndItem();

			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}
	
	/**
	 * Asks for log mark names of several entities at one time value with message type 6039; every
	 * element of idItems must be a CvEntity.
	 */
	@Override
	public void getDatabaseLogMarkNames(Vector idItems, int marktime, Observer adapter){

		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(adapter);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		
		int queueId = queue.getId();
		int megType = 6039;

		CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			GUIMessage headerGM = new GUIMessage( getContext(), 46, megType, queueId, baos.toByteArray());
			headerGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		UTFOuputStream mos = new UTFOuputStream(baos);

		try {
			// Two fixed items, the 6995 time and the end item, plus one per entity, assuming each
			// writeToStream adds one item; for example, 3 entities give a count of 5.
			mos.writeInt(2+idItems.size());
			
			mos.writeIDItem(6995, marktime);
			Object[] argsx = {"UNIX_TIME_ITEM = " + marktime};Logger.instance().println(argsx);

			// Entities are written in Vector order, each followed by a log line built from its
			// toString.
			for(int i=0;i<idItems.size();i++){
				((CvEntity)idItems.elementAt(i)).writeToStream(mos);
				Object[] argsy = {"APP_ID_ITEM = "+ ((CvEntity)idItems.elementAt(i)).toString()};Logger.instance().println(argsy);
			}
			
			mos.writeEndItem();
			Object[] argsz = {"writeEndItem()"};Logger.instance().println(argsz);


			GUIMessage msg = new GUIMessage(getContext(), 47,  megType, queueId, baos.toByteArray());
			msg.sendSub( socketOutputStream );

		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
		
		baos = new CXByteArrayOutputStream();
		dos = new DataOutputStream(baos);
		try{
			GUIMessage endGM = new GUIMessage( getContext(), 48, megType, queueId, baos.toByteArray());
			endGM.sendSub( socketOutputStream );
		}catch( IOException e ){
			Object[] args0 = {e};
			Logger.instance().println(args0);
		}
	}

}
