package telnerex.net;

import telnerex.client.clientbrowse.BrowseInformation;
import telnerex.components.RenameFileObject;
import telnerex.cte.util.UTF8String;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.msgs.databrowse.Query;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.sys.CommCellRuntimeContext;

import java.util.ArrayList;
import java.util.List;

/**
 * typedef struct{
 * unsigned long option;    ///< The bit values that denote the options for this browse
 * int reserved[14];
 * int appTypeId;           ///< The application type id for the agent for this browse
 * int instanceId;          ///< The instance id for the agent for this browse
 * int backupSetId;         ///< The backup set id for this browse
 * int sourceClientId;      ///< The source client id for this browse, i.e., the source client from which the backup/archive jobs have happened
 * int destClientId;        ///< The destination client id for this browse, i.e., the client to which the browse / restore is going to happen
 * int refTime;             ///< Indicates till what time we have to browse
 * int fromTime;            ///< Indicates the time from which we have to browse
 * int userId;              ///< User id who is requesting for this browse
 * char destPath[MAX_NAME_LEN];   ///< Destination path for this browse
 * char clientName[MAX_NAME_LEN]; ///< Destination client name for this browse (in inertia bs)
 * } GXDMBrwseRequest;
 */
public final class BrowseRequestHeaderItem
{
	/**
	 * emFirstNode is 64 bits wide but goes on the wire split in two. The low 32 bits are sent as
	 * the first-node field. The high 32 bits are packed next to emFunction, as done in
	 * getEMFunctionWithHighPartOfFirstNode.
	 */
	public long       option, emFirstNode;
	public int 	  commCellId, sourceClientId, backupSetId, destClientId, appTypeId, instanceId, userId;
	public int		 preserveOrStripLevel, refTime, fromTime;
	public int 		 emFunction, emSkipNodeCnt, emPageSize, destClientAppId;
    public String     destPath, clientName;
    IdNameItem m_prepostUser=null;
    String m_prepostPassword=null;
    
    // for the rename functionality 
    private RenameFileObject renameFileObject=null;
    
	public String m_contentSearchString=null; 
    public String m_targetMailBox=null; 
    
    /**
	 * Set the TargetMailBox Address
	 * @param mailBoxAddress
	 */
	public void setTargetMailBox(String mailBoxAddress) {
		this.m_targetMailBox = mailBoxAddress;
	}
	public String getTargetMailBox() {
		return this.m_targetMailBox;
	}
	
    public String m_searchCriteria=null;
    public boolean isExactMatch=false;
	public void setSearchCriteria(String m_searchCriteria) {
		this.m_searchCriteria = m_searchCriteria;
	}
	public String getSearchCriteria() {
		return m_searchCriteria;
	}
	
	private int mediaAgentId;
	private boolean deviceNodeFlag;
	private boolean restoredevfilesasregularFlag=false;
	private int drivePoolId;
	
    public IdNameItem m_mapFile=null;
    
    
    public String wordCriteria;
	public String phraseCriteria;
	public String exceptionCriteria;
	public String summaryDescription;
	public IdIdItem timeRangeItem;
	public String restoreSQlDBtoLocation;    
	private int library;

    
	/**
	 * @param renameFileObject the renameFileObject to set
	 */
	public void setRenameFileObject(RenameFileObject renameFileObject) {
		this.renameFileObject = renameFileObject;
	}
	/**
	 * @return the renameFileObject
	 */
	public RenameFileObject getRenameFileObject() {
		return renameFileObject;
	}
	

	private String description = "";
    
    private RemoteBrowse remoteBrowse=null;
    private IdNameItem snapProxyHost;
	public int subclientIdForBrowse=0;	

	private String browseGUID=null;
	private String browsePattern;
	private BrowseInformation browseInformation;
	private List<Query> queryList = new ArrayList<Query>();
	private RestoreTaskExtendedOptions restoreTaskExtendedOptions = new RestoreTaskExtendedOptions();
    
	/**
	 * Ids start at 0, meaning unset. commCellId and userId instead come from the runtime context
	 * defaults. destPath and clientName start as empty strings rather than null.
	 */
	public BrowseRequestHeaderItem()
    {
    	option        = 0;
    	commCellId    = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
    	sourceClientId= 0;
    	backupSetId   = 0;
    	destClientId  = 0;
    	refTime       =  0;
    	fromTime      =  0;
    	appTypeId     =  0;
    	instanceId    =  0;
    	userId        =  CommCellRuntimeContext.CURRENT_USER_ID;
    	preserveOrStripLevel = 0;
    	destPath      = UTF8String.emptyString;
    	clientName    = UTF8String.emptyString;
    	emFunction = 0;
    	emFirstNode = 0;
    	emSkipNodeCnt = 0;
    	emPageSize = 0;
    	destClientAppId = 0;
    }

	private IdNameItem preItem = null;
	private IdNameItem postItem = null;
	
	public IdNameItem getPreItem(){
		return preItem;
	}
	public IdNameItem getPostItem(){
		return postItem;
	}
	public void setPreItem(IdNameItem preItem){
		this.preItem = preItem;
	}
	public void setPostItem(IdNameItem postItem){
		this.postItem = postItem;
	}

	/**
	 * This first runs the default constructor and then overwrites the ids, times, option, media
	 * agent and drive pool with values from restoreOptions. destClientId, destPath and the other
	 * fields keep their defaults. Passing null throws a NullPointerException.
	 */
	public BrowseRequestHeaderItem(RestoreOptionsItem restoreOptions){
		this();
    	sourceClientId = restoreOptions.srcClientId;
	    appTypeId      = restoreOptions.appTypeId;
	    instanceId     = restoreOptions.instanceId;
	    backupSetId    = restoreOptions.backupSetId;
	    option = restoreOptions.option;
	    refTime  = restoreOptions.refTime;
	    fromTime = restoreOptions.fromTime;
	    mediaAgentId = restoreOptions.mediaAgentId;
	    drivePoolId = restoreOptions.drivePoolId;
	}

	/**
	 * The base size is 1024+48 bytes. Another 16 bytes are added for the first node, which is sent
	 * as a long. Another 8 are added when bit 0x400 of option is clear. With option 0 that gives
	 * 1072+16+8 = 1096. With bit 0x400 set it gives 1088.
	 */
	public int getItemSize()
	{
		int size = 1024+48;

		/*
		 * The first node is sent as a long
		 */
		size+=16;
		
		// The 8 bytes for the destination path and preserve level are only counted when bit 0x400
		// is clear.
		if((option&0x400L)!=0x400L)
		{
			/*
			 *        char destPath[JM_MAX_URI_LEN];
			        int preserveLevel;
			 */
			size += 8;
		}
		return size;
	}
	
	/**
	 * This follows the same layout as getItemSize but starts from a 2048-byte base for the remote
	 * client request. With option 0 the result is 2096+16+8 = 2120.
	 */
	public int getItemSizeRemoteClient()
	{
		int size = 2048+48;

		/*
		 * The first node is sent as a long
		 */
		size+=16;
		
		if((option&0x400L)!=0x400L)
		{
			/*
			 *        char destPath[JM_MAX_URI_LEN];
			        int preserveLevel;
			 */
			size += 8;
		}
		return size;
	}
	
    @Override
    public String toString()
    {
    	String str="";

    	str += "option="+option+"\n";
    	str += "commCellId="+commCellId+"\n";
    	str += "sourceClientId="+sourceClientId+"\n";
    	str += "destClientId="+destClientId+"\n";
    	str += "appTypeId="+appTypeId+"\n";
    	str += "instanceId="+instanceId+"\n";
    	str += "backupSetId="+backupSetId+"\n";
    	str += "subClientId="+subclientIdForBrowse+"\n";
    	str += "refTime="+refTime+"\n";
    	str += "fromTime="+fromTime+"\n";
    	str += "userId="+userId+"\n";
    	str += "preserveOrStripLevel="+preserveOrStripLevel+"\n";
    	str += "emFunction="+emFunction+"\n";
    	str += "emFirstNode="+emFirstNode+"\n";
    	str += "emSkipNodeCnt="+emSkipNodeCnt+"\n";
    	str += "emPageSize="+emPageSize+"\n";
    	str += "emFirstNode sent on network="+getLowPartOfFirstNode()+"\n";
    	str += "emFunction sent on network="+getEMFunctionWithHighPartOfFirstNode()+"\n";
    	if(this.destPath!=null)str += "destPath="+destPath;
    	if(this.clientName!=null)str += "\nremoteClientName="+clientName;
    	return str;
    }

	public void setPrePostUser(IdNameItem prepostUser)
	{
		this.m_prepostUser=prepostUser;
	}
	
	public void setPrePostPassword(String prepostPassword)
	{
		this.m_prepostPassword=prepostPassword;
	}
	
	public IdNameItem getPrePostUser()
	{
		return m_prepostUser;
	}
	
	public String getPrePostPassword()
	{
		return m_prepostPassword;		
	}
    
	public void setMediaAgentId(int mediaAgentId) {
		this.mediaAgentId = mediaAgentId;
	}
	public int getMediaAgentId() {
		return mediaAgentId;
	}
	
	public boolean isDeviceNodeFlag() { return deviceNodeFlag; }
	public void setDeviceNodeFlag(boolean deviceNodeFlag) { this.deviceNodeFlag = deviceNodeFlag; }

	public void setDrivePoolId(int drivePoolId) {
		this.drivePoolId = drivePoolId;
	}
	public int getDrivePoolId() {
		return drivePoolId;
	}
	/**
	 * @param restoredevfilesasregularFlag the restoredevfilesasregularFlag to set
	 */
	public void setRestoreDevFilesAsRegularFilesFlag(boolean restoredevfilesasregularFlag) {
		this.restoredevfilesasregularFlag = restoredevfilesasregularFlag;
	}
	/**
	 * @return the restoredevfilesasregularFlag
	 */
	public boolean isRestoreDevFilesAsRegularFilesFlagSet() {
		return restoredevfilesasregularFlag;
	}
	public void setLibrary(int library) {
		this.library = library;
	}
	public int getLibrary() {
		return library;
	}
	public RestoreTaskExtendedOptions getRestoreTaskExtendedOptions(){
		return restoreTaskExtendedOptions;
	}
	public void setExtendedOption(int option,boolean value){
		getRestoreTaskExtendedOptions().setExtendedOption(option, value);
	}
	public boolean isExtendedOptionExists(int option){
		return getRestoreTaskExtendedOptions().isExtendedOptionExists(option);
	}
	public void setExtendedOptions(String xmlString){
		getRestoreTaskExtendedOptions().setExtendedOptions(xmlString);
	}	
	public String getExtendedOptions(){
		return getRestoreTaskExtendedOptions().getExtendedOptions();
	}
	/**
	 * @return the low 32 bits of emFirstNode
	 */
	public int getLowPartOfFirstNode(){
		// The cast keeps only the low 32 bits, and the result can come out negative. For example,
		// emFirstNode 0x1_8000_0000 gives 0x8000_0000, which is -2147483648 as an int.
		return (int) emFirstNode; 
	}
	/**
	 * @return the high 32 bits of emFirstNode shifted left by 8, combined with emFunction
	 */
	public int getEMFunctionWithHighPartOfFirstNode()
	{
		// First the high 32 bits are taken and shifted left by 8. Then emFunction is OR-ed into
		// the low byte. For example, emFirstNode 0x3_0000_0000 with emFunction 5 gives (3<<8)|5 =
		// 0x305 = 773. Any high-part bits above the lowest 24 are lost in the shift. If emFunction
		// is greater than 255, or negative, it overlaps the high part.
		int emFunctionWithHighPartOfFirstNode = 0;
		emFunctionWithHighPartOfFirstNode= (int)(emFirstNode >> 32);
		emFunctionWithHighPartOfFirstNode = emFunctionWithHighPartOfFirstNode<<8 | emFunction;
		return emFunctionWithHighPartOfFirstNode;
	}
	public String getTargetCommserveFile() {
		return targetCommserveFile;
	}
	public void setTargetCommserveFile(String targetCommserveFile) {
		this.targetCommserveFile = targetCommserveFile;
	}
	private String targetCommserveFile = null;
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * This replaces the whole options object. Unlike setExtendedOptions(String), it does not
	 * update the existing one, and passing null makes the delegating option methods throw a
	 * NullPointerException.
	 */
	public void setExtendedOptions(
			RestoreTaskExtendedOptions restoreTaskExtendedOptions) {
		this.restoreTaskExtendedOptions = restoreTaskExtendedOptions;
	}
	public String getRestoreSQlDBtoLocation() {
		return restoreSQlDBtoLocation;
	}
	public void setRestoreSQlDBtoLocation(String restoreSQlDBtoLocation) {
		this.restoreSQlDBtoLocation = restoreSQlDBtoLocation;
	}
	/**
	 * Only the remote browse accessors are synchronized. Every other field here is read and
	 * written without locking.
	 */
	public synchronized RemoteBrowse getRemoteBrowse() {
		return remoteBrowse;
	}
	public synchronized void setRemoteBrowse(RemoteBrowse remoteBrowse) {
		this.remoteBrowse = remoteBrowse;
	}
	public IdNameItem getSnapProxyHost() {
		return snapProxyHost;
	}
	public void setSnapProxyHost(IdNameItem snapProxyHost) {
		this.snapProxyHost = snapProxyHost;
	}
	/**
	 * @return the subclientIdForBrowse
	 */
	public int getSubclientIdForBrowse()
	{
		return subclientIdForBrowse;
	}
	/**
	 * @param subclientIdForBrowse the subclientIdForBrowse to set
	 */
	public void setSubclientIdForBrowse(int subclientIdForBrowse)
	{
		this.subclientIdForBrowse = subclientIdForBrowse;
	}
	/**
	 * @return the emFirstNode
	 */
	public long getEmFirstNode() {
		return emFirstNode;
	}
	/**
	 * @param emFirstNode the emFirstNode to set
	 */
	public void setEmFirstNode(long emFirstNode) {
		this.emFirstNode = emFirstNode;
	}
	
	public String getBrowseGUID()
	{
		return browseGUID;
	}
	public void setBrowseGUID(String browseGUID)
	{
		this.browseGUID = browseGUID;
	}
	public String getBrowsePattern()
	{
		return browsePattern;
	}
	public void setBrowsePattern(String browsePattern)
	{
		this.browsePattern = browsePattern;
	}
	public void setBrowseInformation(BrowseInformation browseInformation) {
		this.browseInformation = browseInformation;
	}
	public BrowseInformation getBrowseInformation() {
		return browseInformation;
	}
	/**
	 * This returns the live list rather than a copy, so changes made by callers show up in this
	 * header.
	 */
	public List<Query> getQueryList() {
		return queryList;
	}
	public void setQueryList(List<Query> queryList) {
		this.queryList = queryList;
	}
}
