/*
 * Builds one restore-or-browse request and sends it to the server as a series of GUI messages that
 * all share one message id. The setters fill in the request's options. send opens the exchange
 * with a begin message and writes one buffer of option items taken from these fields and from the
 * header item. It then sends paged buffers of source, filter and search paths, and finishes with
 * an end message. The paths go out through sendRestoreBigBuffer, which drains each vector it is
 * given in pages of up to 100 entries. Replies reach the observer passed to send through a message
 * queue that is registered with the network thread.
 */
package telnerex.oldschedule.ida.common.restore.net;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringPath;
import telnerex.components.XPBStringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.ProgressDialog;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.SDM.ServerlessStringPath;
import telnerex.ida.activeDirectory.offline.ADOfflineRestoreOptionsData;
import telnerex.ida.sharepointV2.remotebrowse.RemoteBrowseRestoreDestinationData;
import telnerex.ida.xChange.XmbFullPath;
import telnerex.jobmanager.CXJob;
import telnerex.msgs.EVGui.VMRestoreDest;
import telnerex.msgs.databrowse.Query;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.IdIdItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.UTFOuputStream;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

/**
 * Callers set the options through the setters before calling send. Subclasses can add items to the
 * option buffer by overriding writeUnknownItems.
 */
public class RestoreBrowseRequest implements CommCellAware
{

		/**
		 * The caller supplies this header item. send both writes it and changes its extended
		 * options, so the caller's object sees those changes.
		 */
		private final BrowseRequestHeaderItem p_headerItem;

		/**
		 * This may be left unset. send replaces null with an empty vector before anything is
		 * written.
		 */
		private Vector filterPaths;
		/**
		 * These are sent under item 2321 only when srcPathsFromFind is null or empty. send empties
		 * this vector while paging it out.
		 */
		private Vector srcPath;
		private String NTUserId;
		private int copyId;
		private int restoreStreamCount;
		private String NTUserPassword;
		private boolean startJobInSuspendedState;
		private boolean useExactIndex;
		private boolean useDefaultPriority;
		private int newPriority;
		private long alertId;
		/**
		 * Both option words default to zero and are always written, as long items 19002 and 19003.
		 */
		private long searchOptions = 0;
		private long restoreOptions = 0;
		/**
		 * Starts as an empty vector, so with no search paths set a search buffer is still sent
		 * that holds only the end item.
		 */
		private Vector searchPaths = new Vector();

		/**
		 * Defaults to an object so send can read the retry minutes and count without a setter
		 * call. Setting null here would make send fail when it builds item 2358.
		 */
		private JobDurationPanel.JobDurationObject jobRetryOptions = new JobDurationPanel.JobDurationObject();
		/**
		 * When this is non-empty, it replaces srcPath as the source paths sent under 2321.
		 */
		private Vector srcPathsFromFind = null;
		private boolean isRelativeTime = false;

		private int nasOptions;

		/**
		 * send reads only the first two entries, so a non-null array needs at least two.
		 */
		private int[] oneTouchRestoreTimes;

		/**
		 * Written as item 19005. A value above zero also turns on extended option 38.
		 */
		private int superSearchPathsId;

		private boolean appleResourceRecover;

		/**
		 * When this is set, send passes the text to XMLServerObject.sendXMLBuffer once the option
		 * items have been counted.
		 */
		private String xMLItem;

		private VMRestoreDest vmRestoreDest;

		private RemoteBrowse remoteBrowse;
		private RemoteBrowseRestoreDestinationData remoteBrowseRestoreDestinationData;

		private ADOfflineRestoreOptionsData adOfflineRestoreOptionsData;
		private IContext context;
		private List<Query> queryList = new ArrayList<Query>();

		/**
		 * Every runtime, client and network lookup in send goes through this context.
		 */
		public RestoreBrowseRequest(IContext context, BrowseRequestHeaderItem headerItem)
		{
			this.context=context;
			this.p_headerItem = headerItem;
		}

		/**
		 * Sets the filter paths sent with the request. If none are set, an
		 * empty list of filter paths is sent.
		 * 
		 * @param filterPaths
		 */
		public void setFilterPaths(Vector<String> filterPaths)
		{
			this.filterPaths = filterPaths;
		}

		/**
		 * @param srcPath
		 *            the srcPath to set
		 */
		public void setSrcPath(Vector<String> srcPath)
		{
			this.srcPath = srcPath;
		}

		/**
		 * @param NTUserId
		 *            the NTUserId to set
		 */
		public void setNTUserId(String NTUserId)
		{
			this.NTUserId = NTUserId;
		}

		/**
		 * @param copyId the copyId to set
		 */
		public void setCopyId(int copyId)
		{
			this.copyId = copyId;
		}
		
		/**
		 * @param restoreStreamCount the restoreStreamCount to set
		 */
		public void setRestoreStreamCount(int restoreStreamCount)
		{
			this.restoreStreamCount = restoreStreamCount;
		}

		/**
		 * @param NTUserPassword
		 *            the NTUserPassword to set
		 */
		public void setNTUserPassword(String NTUserPassword)
		{
			this.NTUserPassword = NTUserPassword;
		}

		/**
		 * @param startJobInSuspendedState
		 *            the startJobInSuspendedState to set
		 */
		public void setStartJobInSuspendedState(boolean startJobInSuspendedState)
		{
			this.startJobInSuspendedState = startJobInSuspendedState;
		}

		/**
		 * @param useExactIndex the useExactIndex to set
		 */
		public void setUseExactIndex(boolean useExactIndex)
		{
			this.useExactIndex = useExactIndex;
		}

		/**
		 * @param useDefaultPriority the useDefaultPriority to set
		 */
		public void setUseDefaultPriority(boolean useDefaultPriority)
		{
			this.useDefaultPriority = useDefaultPriority;
		}

		/**
		 * @param newPriority the newPriority to set
		 */
		public void setNewPriority(int newPriority)
		{
			this.newPriority = newPriority;
		}

		/**
		 * Returns the live header, which send changes by setting extended options 56 and 38 and,
		 * in end-user mode, 58.
		 */
		public BrowseRequestHeaderItem getHeaderItem()
		{
			return this.p_headerItem;
		}


		/**
		 * sends the RestoreOrBrowse request to the server via GUIServer
		 */
		public void send(Observer caller)
		{
			// Because of this default, a filter-path buffer is always sent, with a count of zero
			// when there are no filters.
			if (filterPaths == null)
				filterPaths = new Vector();

			Object oArr[] = new Object[] { "\nrestore or browse message details: " };
			Logger.instance().println(oArr);

			oArr = new Object[] { "Sourc ClientId = ", p_headerItem.sourceClientId };
			Logger.instance().println(oArr);

			// The path listings are built only when logging is on. A ServerlessStringPath is
			// logged by its path and any other element by toString.
			if (Logger.instance().isLogging() && srcPath != null)
			{
				oArr = new Object[] { "Source Paths count = " + srcPath.size() };
				Logger.instance().println(oArr);
				for (int i = 0; i < srcPath.size(); i++)
				{
					Object obj = srcPath.elementAt(i);
					if (obj instanceof ServerlessStringPath)
					{
						oArr = new Object[] { ((ServerlessStringPath) obj).getPath() };
						Logger.instance().println(oArr);
					}
					else
					{
						oArr = new Object[] { obj.toString() };
						Logger.instance().println(oArr);
					}
				}
			}

			if (Logger.instance().isLogging() && filterPaths != null)
			{
				oArr = new Object[] { "Filter Paths count = " + filterPaths.size() };
				Logger.instance().println(oArr);
				for (int i = 0; i < filterPaths.size(); i++)
				{
					Object obj = filterPaths.elementAt(i);
					if (obj instanceof ServerlessStringPath)
					{
						oArr = new Object[] { ((ServerlessStringPath) obj).getPath() };
						Logger.instance().println(oArr);
					}
					else
					{
						oArr = new Object[] { obj.toString() };
						Logger.instance().println(oArr);
					}
				}
			}

			oArr = new Object[] { "**Details = ", p_headerItem.toString() };
			Logger.instance().println(oArr);

			oArr = new Object[] { "NTUserId = ", NTUserId };
			Logger.instance().println(oArr);

			oArr = new Object[] { "CopyId = ", Integer.valueOf(copyId) };
			Logger.instance().println(oArr);
			// The queue has to be registered with the network thread before any message goes out,
			// so that replies for this message id reach the caller's observer.
			MessageQueue queue = new MessageQueue(getContext());
			queue.addObserver(caller);
			CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
			int messageId = queue.getId();

			oArr = new Object[] { "RestoreOrBrowse option = 0x"
					+ Long.toHexString(p_headerItem.option), "\n\nStart sending\n" };
			Logger.instance().println(oArr);
			oArr = new Object[] {
					"RestoreOrBrowse option(Binary) = "
							+ Long.toBinaryString(p_headerItem.option),
					"\n\t\toption(hex) = "
							+ Long.toHexString(p_headerItem.option) };
			Logger.instance().println(oArr);

			// The begin message opens the exchange for this message id. Every sub message below,
			// and the end message at the bottom, uses the same id.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDRBeginMessage(6, messageId);

			// Option items accumulate in this buffer and go out together as one sub message once
			// the item count has been written.
			CXByteArrayOutputStream outputStream = new CXByteArrayOutputStream();
			UTFOuputStream utfStream = new UTFOuputStream(outputStream);
			
			try
			{
				// The alert id goes first, paired with an empty name.
				utfStream
						.writeLongIDNameItem(19001, new LongIdNameItem(
								alertId, ""));
				oArr = new Object[] { "GUIMessage.RST_RAW_PARTITION_ITEM :"
						+ p_headerItem.isDeviceNodeFlag() };
				Logger.instance().println(oArr);
				utfStream.writeIDItem(2598,
						p_headerItem.isDeviceNodeFlag() ? 1 : 0);

				oArr = new Object[] { "GUIMessage.RST_DEV_FILES_AS_REGULAR_ITEM :"
						+ p_headerItem.isRestoreDevFilesAsRegularFilesFlagSet() };
				Logger.instance().println(oArr);
				utfStream.writeIDItem(
						9110,
						p_headerItem.isRestoreDevFilesAsRegularFilesFlagSet() ? 1 : 0);

				oArr = new Object[] { "GUIMessage.MEDIA_AGENT_FOR_RESTORE_ITEM :"
						+ p_headerItem.getMediaAgentId() };
				Logger.instance().println(oArr);
				utfStream.writeIDItem(2597,
						p_headerItem.getMediaAgentId());
				// Item 9415 is written only for source clients that ClientsUtil reports as
				// 80-or-more-recent; older clients get no such item.
				if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(
						p_headerItem.sourceClientId))
				{
					utfStream.writeIDItem(9415,
							p_headerItem.getSubclientIdForBrowse());
					oArr = new Object[] { "BROWSE_APP_ID ="
							+ p_headerItem.getSubclientIdForBrowse() };
					Logger.instance().println(oArr);
				}
				utfStream.writeIDItem(8061,
						p_headerItem.getDrivePoolId());
				
				oArr = new Object[] { "DRIVE_POOL_ITEM = ", p_headerItem.getDrivePoolId() };
				Logger.instance().println(oArr);
			
				int selected = startJobInSuspendedState ? 1 : 0;				
				utfStream.writeIDItem(2590, selected);
				oArr = new Object[] { "TASK_START_SUSPENDED_ITEM=2590, id=" + selected};
				Logger.instance().println(oArr);
				
				
				oArr = new Object[] { "GUIMessage.MEDIA_AGENT_FOR_RESTORE_ITEM :"
						+ p_headerItem.getMediaAgentId() };
				Logger.instance().println(oArr);
				utfStream.writeIDItem(2702, useExactIndex ? 1 : 0);

				utfStream.writeTaskPriorityItem(useDefaultPriority, newPriority);

				// The from and ref time pair is written only when extended options 6 and 23 are
				// both already set on the header.
				if (p_headerItem.isExtendedOptionExists(6) && p_headerItem.isExtendedOptionExists(23))
				{
					utfStream.writeIDIDItem(2591, p_headerItem.fromTime,
						p_headerItem.refTime);
				}
				
				// The header is serialized here, before extended options 56, 38 and 58 are changed
				// below. Those later changes reach the server only through item 2594.
				utfStream.writeBrowseRequestHeaderItem(p_headerItem);
			
				oArr = new Object[] { "Restore_Header_Item: " + p_headerItem.toString() };
				Logger.instance().println(oArr);
				
				// rename file suffix
				if (p_headerItem.getRenameFileObject() != null
						&& p_headerItem.getRenameFileObject().getExtendtion() != null)
					utfStream.writeIDNameItem(2671, 0,
							p_headerItem.getRenameFileObject().getExtendtion());
				
				// The pre item, post item, pre/post user and its password are each written only
				// when present. The user goes as a secure item and the password through
				// writePasswordItem.
				if (p_headerItem.getPreItem() != null)
					utfStream.writeIDNameItem(2328, p_headerItem.getPreItem());

				if (p_headerItem.getPostItem() != null)
					utfStream.writeIDNameItem(2329, p_headerItem.getPostItem());

				if (p_headerItem.getPrePostUser() != null)
					utfStream.writeSecureIDNameItem(
							5513, p_headerItem.getPrePostUser().getId(),
							p_headerItem.getPrePostUser().getName());

				if (p_headerItem.getPrePostPassword() != null)
					utfStream.writePasswordItem(
							5514,
							p_headerItem.getPrePostPassword());
				
				if (p_headerItem.getRestoreSQlDBtoLocation() != null) {
					utfStream.writeNameItem(9360, p_headerItem.getRestoreSQlDBtoLocation());
					oArr = new Object[] { "GUIMessage.SHAREPOINT_SQL_LOCATION_ITEM: " + p_headerItem.getRestoreSQlDBtoLocation() };
					Logger.instance().println(oArr);	
				}

				// if the user has selected save as
				if (p_headerItem.getTargetCommserveFile() != null)
				{
					// The save path is written and logged only when a target commserve file is
					// set.
					utfStream.writeNameItem(2557,
							p_headerItem.getTargetCommserveFile());
					oArr = new Object[] { "SEARCH_SAVE_PATH_ITEM = "
							+ p_headerItem.getTargetCommserveFile() };
					Logger.instance().println(oArr);
				}

				// The map file goes under 2596 for every application type except 13 and 88, which
				// use 2355 instead. Nothing is written when no map file is set.
				if (p_headerItem.m_mapFile != null)
				{
					if (p_headerItem.appTypeId != 13
							&& p_headerItem.appTypeId != 88)
					{
						utfStream.writeIDNameItem(
								2596, p_headerItem.m_mapFile);
						oArr = new Object[] { "ON_DEMAND_RST_INFILE_ITEM Id = "
								+ p_headerItem.m_mapFile.getId() + " Name = "
								+ p_headerItem.m_mapFile.getName() };
						Logger.instance().println(oArr);
					}
					else
					{
						utfStream.writeIDNameItem(2355,
								p_headerItem.m_mapFile);
						oArr = new Object[] { "RESTORE_MAP_ITEM Id = "
								+ p_headerItem.m_mapFile.getId() + " Name = "
								+ p_headerItem.m_mapFile.getName() };
						Logger.instance().println(oArr);
					}
				}
				// Retry options are always written, with the minutes first and the retry count
				// second.
				utfStream.writeIDIDItem(2358,
						new IdIdItem(getJobRetryOptions().getRetryDurationMinutes(),
								getJobRetryOptions().getRetryNumber()));

		
				// Word, phrase and exception criteria share item 3814 and are told apart by the
				// prefixes words:, phrase: and not:, so up to three 3814 items can appear. Empty
				// strings are skipped just like null.
				if (p_headerItem.wordCriteria != null
						&& p_headerItem.wordCriteria.length() > 0)
				{
					utfStream.writeNameItem(3814,
							"words:" + p_headerItem.wordCriteria);
					oArr = new Object[] { "Word Criteria = " + p_headerItem.wordCriteria };
					Logger.instance().println(oArr);
				}

				if (p_headerItem.phraseCriteria != null
						&& p_headerItem.phraseCriteria.length() > 0)
				{
					utfStream.writeNameItem(3814,
							"phrase:" + p_headerItem.phraseCriteria);
					oArr = new Object[] { "Phrase Criteria = "
							+ p_headerItem.phraseCriteria };
					Logger.instance().println(oArr);
				}

				if (p_headerItem.exceptionCriteria != null
						&& p_headerItem.exceptionCriteria.length() > 0)
				{
					utfStream.writeNameItem(3814,
							"not:" + p_headerItem.exceptionCriteria);
					oArr = new Object[] { "Exception Criteria = "
							+ p_headerItem.exceptionCriteria };
					Logger.instance().println(oArr);
				}

				if (p_headerItem.summaryDescription != null
						&& p_headerItem.summaryDescription.length() > 0)
				{
					utfStream.writeNameItem(
							2555,
							p_headerItem.summaryDescription);
					oArr = new Object[] {
							"SEARCH_CRITERIA_RECOVERY_DESCRIPTION_ITEM = "
									+ p_headerItem.summaryDescription };
					Logger.instance().println(oArr);
				}

				// The receive-time range pair is written only when a range is set.
				if (p_headerItem.timeRangeItem != null)
				{
					utfStream.writeIDIDItem(3817,
							p_headerItem.timeRangeItem);
					oArr = new Object[] { "GUIMessage.RECIEVE_TIME_RST_ITEM sent" };
					Logger.instance().println(oArr);
				}

				if (p_headerItem.getSearchCriteria() != null)
					utfStream.writeNameItem(2587,
							p_headerItem.getSearchCriteria());

				// The NT credentials are sent only as a pair, so setting just one of them sends
				// neither. The log lines record only labels, not the values.
				if (NTUserId != null && NTUserPassword != null)
				{
					utfStream.writeSecureNameItem(2324,
							NTUserId);
					oArr = new Object[] { "NTUserId" };
					Logger.instance().println(oArr);

					utfStream.writePasswordItem(2325,
							NTUserPassword);
					oArr = new Object[] { "NTUserPassword" };
					Logger.instance().println(oArr);
				}

				// The copy id is sent as the second half of a pair whose first half is always 0.
				utfStream.writeIDIDItem(4092, 0, copyId);
				oArr = new Object[] { "RestoreArchCopyPrecedenceItem" };
				Logger.instance().println(oArr);
				
				// The stream count and the super-search id are written even when left at their
				// default of 0.
				utfStream.writeIDItem(2701, restoreStreamCount);
				
				utfStream.writeIDItem(19005,
						superSearchPathsId);


				// When bit 0x400 of the header option is set, item 7411 is added with the value 4.
				if ((p_headerItem.option & 0x400L) != 0)
				{
					utfStream.writeIDItem(7411, 4);
					oArr = new Object[] { "BrowseDriveTypeItem" };
					Logger.instance().println(oArr);
				}

				// The extended options must be set before the header's options are serialized as
				// item 2594 below; a change made after that write would not be sent.
				p_headerItem.setExtendedOption(
						56, appleResourceRecover);

				// For example, a superSearchPathsId of 5 sets option 38 to true, while 0 or a
				// negative id sets it to false.
				p_headerItem.setExtendedOption(
						38, superSearchPathsId > 0);

				// Option 58 is only ever set to true here. When end-user mode is off it keeps
				// whatever value the header already had.
				if (RuntimeContext.instance().isEndUserEnabled())
				{ // enable this option in case of end user
					p_headerItem.setExtendedOption(
							58,
							RuntimeContext.instance().isEndUserEnabled());
				}

				// The extended options array is turned into a String and sent as the name of an
				// id-name item whose id is 0.
				utfStream.writeIDNameItem(
						2594, 0,
						new String(p_headerItem.getExtendedOptions()));
				if (Logger.instance().isLogging())
				{
					oArr = new Object[] { "Extended Options :"
							+ p_headerItem.getRestoreTaskExtendedOptions().getDebugString() };
					Logger.instance().println(oArr);
				}
				
				utfStream.writeIDItem(2354,
						p_headerItem.destClientAppId);

				// A ProgressDialog caller can contribute extra fields, which are written straight
				// into the same option buffer.
				if (caller instanceof ProgressDialog
						&& ((ProgressDialog)caller).getRestoreAdditionalField() != null)
						((ProgressDialog)caller).getRestoreAdditionalField().addToStream(utfStream);
				
				// Subclass items are written after the caller's extra fields and before the search
				// and restore option words.
				writeUnknownItems(utfStream);
				
				utfStream.writeLongIDItem(19002, searchOptions);

				utfStream.writeLongIDItem(19003, restoreOptions);
				
				// NAS options are always written, and the hex log line after the VM block records
				// the same value.
				utfStream.writeIDItem(9189, nasOptions);
				
				// VM destination items are written only when virtual server options are set. The
				// user name and password follow only when the password is non-null.
				if (vmRestoreDest != null) 
				{
					utfStream.writeNameItem(9374, vmRestoreDest.getEsxServerName());
					utfStream.writeNameItem(9402, vmRestoreDest.getVmName());
					
					utfStream.writeNameItem(9405, vmRestoreDest.getVcEsxServerName());
					utfStream.writeNameItem(9408, vmRestoreDest.getDataCenterName());
					
					utfStream.writeNameItem(9409, vmRestoreDest.getDataStore());
					utfStream.writeNameItem(9410, vmRestoreDest.getHostOrCluster());
					utfStream.writeNameItem(9411, vmRestoreDest.getNetworkSettings());
					utfStream.writeNameItem(9412, vmRestoreDest.getVmFolderName());
					
					utfStream.writeLongIDItem(9413, vmRestoreDest.getDataStoreTotalSize());
					utfStream.writeLongIDItem(9414, vmRestoreDest.getDataStoreAvailableSize());
					
					if (vmRestoreDest.getUserPassword().getPassword() != null) 
					{
						utfStream.writeSecureNameItem(9373, vmRestoreDest.getUserPassword().getUserName());
						utfStream.writePasswordItem(9375, new String(vmRestoreDest.getUserPassword().getPassword()));
					}
				}

				oArr = new Object[] { "NAS restore options=0x"
						+ Integer.toHexString(nasOptions) };
				Logger.instance().println(oArr);

				// Only the first two entries of the array are written, as items 9209 and 9210.
				if (oneTouchRestoreTimes != null)
				{
					utfStream.writeIDItem(9209,
							oneTouchRestoreTimes[0]);
					utfStream.writeIDItem(9210,
							oneTouchRestoreTimes[1]);
				}
				
				
				// The remote browse settings are consulted only inside this block, so setting them
				// without destination data writes nothing.
				if (getRemoteBrowseRestoreDestinationData()!=null) {
					utfStream.writeIDItem(9378, getRemoteBrowseRestoreDestinationData().getRestoreToAsInt());
					if (getRemoteBrowseRestoreDestinationData().getUserName()!=null && getRemoteBrowseRestoreDestinationData().getPassword()!=null) {
						utfStream.writeSecureNameItem(9379, getRemoteBrowseRestoreDestinationData().getUserName());
						utfStream.writePasswordItem(9380, getRemoteBrowseRestoreDestinationData().getPassword());
					}
					if (getRemoteBrowse() != null) {
						if (getRemoteBrowse().getSpdocUserName()!=null)
							utfStream.writeSecureNameItem(9385, getRemoteBrowse().getSpdocUserName());
						if (getRemoteBrowse().getSpdocPassword()!=null)
							utfStream.writePasswordItem(9386, getRemoteBrowse().getSpdocPassword());
						if (getRemoteBrowse().getSpdocSQLInstance()!=null)
							utfStream.writeNameItem(9394, getRemoteBrowse().getSpdocSQLInstance());
						if (getRemoteBrowse().getSpdocConfigDb()!=null)
							utfStream.writeNameItem(9395, getRemoteBrowse().getSpdocConfigDb());
					}
				}
				
				// The AD offline items reuse ids 9385 and 9386 from the remote browse block, so
				// when both option objects are set the same request can carry those ids twice.
				if (getAdOfflineRestoreOptionsData()!=null) {
					utfStream.writeNameItem(9382, getAdOfflineRestoreOptionsData().getDumpPath());
					utfStream.writeIDItem(9384, getAdOfflineRestoreOptionsData().getDestinationServerPort());
					if (getAdOfflineRestoreOptionsData().getUserName()!=null && getAdOfflineRestoreOptionsData().getPassword()!=null) {
						utfStream.writeSecureNameItem(9385, getAdOfflineRestoreOptionsData().getUserName());
						utfStream.writePasswordItem(9386, getAdOfflineRestoreOptionsData().getPassword());
					}
				}
				

				// The description item is written on every request.
				utfStream.writeNameItem(2407, p_headerItem.getDescription());
				
				// The snap proxy host is added only for application types that GUIMessage reports
				// as snap-capable, and only when a host is set.
				if (GUIMessage.isSnapBackupSupported(p_headerItem.appTypeId) && p_headerItem.getSnapProxyHost() != null)
				{
					utfStream.writeIDNameItem(9293, p_headerItem.getSnapProxyHost());
				}
				
				// The item count closes the option buffer before it is sent.
				utfStream.writeItemCount();
				
				// With an XML item set, a fresh stream is created and handed to
				// XMLServerObject.sendXMLBuffer together with the XML text and the message id.
				if (xMLItem != null)
				{
					outputStream = new CXByteArrayOutputStream();
					utfStream = new UTFOuputStream(outputStream);
					XMLServerObject.sendXMLBuffer(getContext(), messageId, outputStream, utfStream, 6,
							xMLItem);
				}

				// This sub message carries the buffer held in outputStream under the shared
				// message id.
				GUIMessage cdr = new GUIMessage(getContext(), 47, 6, messageId, outputStream);
				cdr.sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());

				oArr = new Object[] { "sendBuffer  !!!!!!!!!!!\n" };
				Logger.instance().println(oArr);
				
				// Source paths found by a search take priority. srcPath is sent only when that
				// list is null or empty, and a null srcPath sends no source buffer.
				if ((srcPathsFromFind != null) && (srcPathsFromFind.size() != 0))
				{
					sendRestoreBigBuffer(srcPathsFromFind,
							2321, messageId, false);
				}
				else if (srcPath != null)
				{
					sendRestoreBigBuffer(srcPath, 2321,
							messageId, false);
				}

				// The source and filter buffers are sent without an end item; only the search-path
				// buffer is closed with one.
				if (filterPaths != null)
				{
					sendRestoreBigBuffer(filterPaths, 2322,
							messageId, false);
				}

				if (searchPaths != null)
				{
					sendRestoreBigBuffer(searchPaths,
							3825, messageId, true);
				}
				else
				{
					sendRestoreBigBuffer(searchPaths,
							3825, messageId, true);
				}
			}
			catch (IOException ex)
			{
				// A write failure is only logged. Execution carries on to the end message, so the
				// exchange is still closed.
				oArr = new Object[] { ex };
				Logger.instance().println(oArr);
			}

			// The end message follows every buffer, and it is sent even when an IOException
			// stopped the writes above.
			CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDREndMessage(6, messageId);
		}

		/**
		 * This method should be overridden by subclasses to include any
		 * additional options in the request
		 * 
		 * @param utfStream
		 *            The stream to which options should be written out to
		 * @throws IOException
		 */
		protected void writeUnknownItems(UTFOuputStream utfStream)
				throws IOException
		{
		}

		/**
		 * Sends Buffer as one or more sub messages of at most 100 items each, with one extra slot
		 * for the end item on the last page. It removes each entry from the front as it goes, so
		 * the caller's vector is empty afterwards. For example, 250 entries with isEnd true give
		 * pages of 100 and 100, then a page of 50 whose count of 51 includes the end item: three
		 * sub messages in all.
		 */
		private void sendRestoreBigBuffer(Vector Buffer, int dwItemNo,
				int messageId, boolean isEnd) throws IOException
		{
			CXByteArrayOutputStream outputStream = new CXByteArrayOutputStream();
			UTFOuputStream utfStream = new UTFOuputStream(outputStream);
			// A page taken from more than 100 entries keeps the default count of 100 and never
			// carries the end item, so only a page of 100 or fewer can be the last.
			int noOfItems = 100; // default no of items
			GUIMessage cdr;
			if (Buffer.size() <= 100)
			{
				noOfItems = Buffer.size();
				if (isEnd == true)
				{
					noOfItems++;
				}
			}

			// The count is written before the items, so when isEnd is true it already includes the
			// end item that follows them.
			utfStream.writeInt(noOfItems);

			Object oArr[] = new Object[] { "no Of Items = ", noOfItems };
			Logger.instance().println(oArr);

			for (int i = 0; i < noOfItems; i++)
			{
				try
				{
					// Entries are taken from the front, so they go out in vector order and the
					// vector shrinks by one for each item written.
					Object o = Buffer.remove(0);
					oArr = new Object[] { "itemNo = ", dwItemNo, ";\tString = ", o };
					Logger.instance().println(oArr);

					// A CXJob becomes the commcell id, a colon and the job id, so commcell 2 with
					// job 345 gives 2:345. Path types with a find time become a colon, the find
					// time, a colon and the path.
					if (o instanceof CXJob)
					{
						CXJob sJob = (CXJob) o;
						o = "" + sJob.getCommcell().getId() + ":"
								+ sJob.getJobId();
					}
					else if (o instanceof ServerlessStringPath)
					{
						o = ((ServerlessStringPath) o).getPath();
					}
					else if (o instanceof XmbFullPath)
					{
						if (((XmbFullPath) o).getFindTime() != null)
						{
							o = ":" + ((XmbFullPath) o).getFindTime() + ":"
									+ ((XmbFullPath) o).getPath();
						}
						else
						{
							o = ((XmbFullPath) o).getPath();
						}
					}
					else if (o instanceof XPBStringPath)
					{
						if (((XPBStringPath) o).getFindTime() != null)
							o = ":" + ((XPBStringPath) o).getFindTime() + ":"
									+ ((XPBStringPath) o).getPath();
						else
							o = ((XPBStringPath) o).getPath();
					}
					else if (o instanceof StringPath)
					{
						// This branch is checked after the XmbFullPath and XPBStringPath branches,
						// and it takes the path part from toString rather than getPath.
						if (((StringPath) o).getFindTime() != null)
							o = ":" + ((StringPath) o).getFindTime() + ":"
									+ o.toString();
						else
							o = o.toString();
					}

					// Each entry is written under the item number the caller chose: 2321 for
					// source paths, 2322 for filter paths and 3825 for search paths.
					utfStream.writePadNameItem(dwItemNo, o.toString());
				}
				catch (Exception e)
				{
					// the slot counted for END_ITEM has no element left in the buffer
					break;
				}
			}

			// write END_ITEM to mark the completion of search buffer
			if (Buffer.size() == 0 && isEnd == true)
			{
				utfStream.writeEndItem();
				oArr = new Object[] { "END_ITEM" };
				Logger.instance().println(oArr);
			}

			// Each page goes out as its own sub message under the same message id as the option
			// buffer.
			cdr = new GUIMessage(getContext(), 47, 6,
					messageId, outputStream);
			cdr.sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());
			oArr = new Object[] { "sendBuffer !!!!!!!!!!!\n" };
			Logger.instance().println(oArr);
			
			// next 100 items
			if (Buffer.size() == 0)
			{ // base case
				return;
			}
			else
			{
				// The recursion continues on the same vector until it is empty, one call per page;
				// a 1,000-entry list takes ten calls in all.
				sendRestoreBigBuffer(Buffer, dwItemNo, messageId, isEnd);
			}
		}

		/**
		 * @param alertId
		 *            the alertId to set
		 */
		public void setAlertId(long alertId)
		{
			this.alertId = alertId;
		}
		
		/**
		 * Returns the live vector, which send has already emptied by the time it finishes.
		 */
		public Vector getSourcePath()
		{
			return srcPath;
		}

		/**
		 * Returns the live vector, which is never null after send and has been emptied by it.
		 */
		public Vector getFilterPaths()
		{
			return filterPaths;
		}

		/**
		 * @return the jobRetryOptions
		 */
		public JobDurationPanel.JobDurationObject getJobRetryOptions()
		{
			return jobRetryOptions;
		}

		/**
		 * @param jobRetryOptions 		the jobRetryOptions to set
		 */
		public void setJobRetryOptions(JobDurationPanel.JobDurationObject jobRetryOptions)
		{
			this.jobRetryOptions = jobRetryOptions;
		}

		/**
		 * @return the restoreOptions
		 */
		public long getRestoreOptions()
		{
			return restoreOptions;
		}

		/**
		 * @param restoreOptions 		the restoreOptions to set
		 */
		public void setRestoreOptions(long restoreOptions) {
			this.restoreOptions = restoreOptions;
		}
		
		/**
		 * @return the searchOptions
		 */
		public long getSearchOptions()
		{
			return searchOptions;
		}	
		/**
		 * @param searchOptions 		the searchOptions to set
		 */
		public void setSearchOptions(long searchOptions) {
			this.searchOptions = searchOptions;
		}
		/**
		 * @return the searchPaths
		 */
		public Vector getSearchPaths() {
			// Returns the live vector, which send drains and closes with an end item.
			return searchPaths;
		}
		/**
		 * @param searchPaths 		the searchPaths to set
		 */
		public void setSearchPaths(Vector searchPaths) {
			// send drains the vector given here and sends it with an end item after its last
			// entry.
			this.searchPaths = searchPaths;
		}
		
		/**
		 * @return the srcPathsFromFind
		 */
		public Vector getSrcPathsFromFind() {
			return srcPathsFromFind;
		}

		/**
		 * @param srcPathsFromFind 		the srcPathsFromFind to set
		 */
		public void setSrcPathsFromFind(Vector srcPathsFromFind) {
			this.srcPathsFromFind = srcPathsFromFind;
		}
		/**
		 * @return the isRelativeTime
		 */
		public boolean isRelativeTime() {
			return isRelativeTime;
		}
		/**
		 * @param isRelativeTime 	the isRelativeTime to set
		 */
		public void setRelativeTime(boolean isRelativeTime) {
			this.isRelativeTime = isRelativeTime;
		}
		

		/**
		 * Returns the copy id that send writes as item 4092.
		 */
		public int getCopy() {
			return copyId;
		}
		
		public boolean getUseExactIndex() {
			return useExactIndex;
		}

		public void setNasOptions(int nasOptions)
		{
			this.nasOptions = nasOptions;
		}
		
		public void setOneTouchRestoreTimes(int[] oneTouchRestoreTimes)
		{
			this.oneTouchRestoreTimes = oneTouchRestoreTimes;
		}
		
		public void setSuperSearchPathsId(int superSearchPathsId)
		{
			this.superSearchPathsId = superSearchPathsId;
		}

		/**
		 * @return the appleResourceRecover
		 */
		public boolean isAppleResourceRecover()
		{
			return appleResourceRecover;
		}

		/**
		 * @param appleResourceRecover the appleResourceRecover to set
		 */
		public void setAppleResourceRecover(boolean appleResourceRecover)
		{
			this.appleResourceRecover = appleResourceRecover;
		}
		
		/**
		 * When text is set here, send sends an XML buffer after the option items.
		 */
		public void setXMLItem(String xMLItem) 
		{
			this.xMLItem = xMLItem;
		}
		
		public String getXMLItem() 
		{
			return xMLItem;
		}

		/**
		 * These options drive the VM destination items 9374 to 9414 and the VM credentials written
		 * by send.
		 */
		public void setVirtualServerOptions(VMRestoreDest vmRestoreDest)
		{
			this.vmRestoreDest = vmRestoreDest;			
		}

		/**
		 * These accessors synchronize on this object. send calls them several times, and each call
		 * takes the lock separately.
		 */
		public synchronized RemoteBrowse getRemoteBrowse() {
			return remoteBrowse;
		}

		public synchronized void setRemoteBrowse(RemoteBrowse remoteBrowse) {
			this.remoteBrowse = remoteBrowse;
		}
		
		public synchronized RemoteBrowseRestoreDestinationData getRemoteBrowseRestoreDestinationData() {
			return remoteBrowseRestoreDestinationData;
		}

		public synchronized void setRemoteBrowseRestoreDestinationData(
				RemoteBrowseRestoreDestinationData remoteBrowseRestoreDestinationData) {
			this.remoteBrowseRestoreDestinationData = remoteBrowseRestoreDestinationData;
		}
		
		public ADOfflineRestoreOptionsData getAdOfflineRestoreOptionsData() {
			return adOfflineRestoreOptionsData;
		}

		public void setAdOfflineRestoreOptionsData(
				ADOfflineRestoreOptionsData adOfflineRestoreOptionsData) {
			this.adOfflineRestoreOptionsData = adOfflineRestoreOptionsData;
		}

		public List<Query> getQueryList() {
			return queryList;
		}

		public void setQueryList(List<Query> queryList) {
			this.queryList = queryList;
		}

		/**
		 * Returns the context given to the constructor. send uses it for the message queue, client
		 * lookups, the GUI server and every GUIMessage.
		 */
		@Override
		public IContext getContext()
		{
			return context;
		}
		

}
