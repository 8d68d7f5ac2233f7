/*
 * Represents one Documentum document as a browse-tree row, filling its table cells from the
 * Documentum attributes in the holder's index metadata when present, or from the holder's own
 * fields with NA placeholders otherwise. Browse items carrying Documentum attributes become
 * version children, and those children supply both the version paths and the time range for
 * restores. Restores either open the older option dialog or build a task, show it in a dialog and
 * submit it on OK, chosen by a user preference. For Documentum app types, getBrowseFileInfoHolder
 * rebuilds a holder by reading the cells back.
 */
package telnerex.treenode;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.databrowse.BrowseFileInfoHolder;
import telnerex.databrowse.ClientRootNode2;
import telnerex.msgs.IdxMetadata.DocumentAttributes;
import telnerex.msgs.IdxMetadata.IdxMetaData;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.DocumentumSourcePath;
import telnerex.msgs.TMMsg.StripLevelType;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreTaskUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DocumentumBrowseFileNode extends BrowseFileNode
{
	/**
	 * Taken from the holder in the constructor; docAttr is derived from it once and is null when
	 * the metadata or its Documentum part is absent.
	 */
	private IdxMetaData	m_meta = null;
	private DocumentAttributes	docAttr = null;
	public DocumentumBrowseFileNode(IContext context, BrowseFileInfoHolder holder )
	{
		super( context, holder);

		// Must run before the try block below, which reads m_meta to obtain docAttr.
		setMetaData(holder.getMetaData());
		
		columnNames.removeAllElements( );
		columnNames.addElement( StringBank.STATUS.getI18n() );
		columnNames.addElement( StringBank.VERSION.getI18n() );
		columnNames.addElement( StringBank.Author.getI18n() );
		columnNames.addElement( StringBank.SIZE.getI18n() );
		columnNames.addElement( StringBank.TYPE.getI18n() );
		columnNames.addElement( StringBank.MODIFIED.getI18n() );
		columnNames.addElement( StringBank.BACKUP_TIME.getI18n() );
		size = holder.size;
		notDelete = holder.notDelete;
		this.triState = holder.triState;
		
		try{
			if(m_meta != null) {
				docAttr = m_meta.getDocumentum();
			}
	
		}
		catch(Exception e) {
	
			e.printStackTrace();
		
		}
		// Both branches build eight cells in the same order: blank, name, version, owner, size,
		// type, modified, backup; getBrowseFileInfoHolder reads cells 5, 6 and 7 by position, so
		// this order must hold.
		if(docAttr != null) 
		{
			
			properties.removeAllElements( );
			properties.addElement( "" );
			properties.addElement( holder.string );
			properties.addElement( docAttr.getVersion());
			properties.addElement( docAttr.getOwner() );
			properties.addElement( new Capacity( holder.size ) );
			properties.addElement( holder.type );
			// This cell holds the attribute's last-modified value as returned, not a
			// SortedDateTime, which is why getBrowseFileInfoHolder checks the cell's class before
			// reading it.
			properties.addElement( docAttr.getLastModTime( ));
			properties.addElement( new SortedDateTime( holder.backup ) );
		}
		else 
		{
			// Without Documentum attributes, version and owner show NA and the modified cell is
			// built from the holder's own timestamp.
			properties.removeAllElements( );
			properties.addElement( "" );
			properties.addElement( holder.string );
			properties.addElement( StringBank.NA.getI18n() );
			properties.addElement( StringBank.NA.getI18n() );
			properties.addElement( new Capacity( holder.size ) );
			properties.addElement( holder.type );
			properties.addElement( new SortedDateTime (holder.modified ) );
			properties.addElement( new SortedDateTime( holder.backup ));
			
			

		}
	}
	
	@Override
	public void menuAction( String actionName )
	{
		// Only the restore-current-selection action is handled here; a null argument from
		// restoreAction() ends the action with no dialog.
		if( actionName.equals( StringBank.RESTORE_CURRENT_SELECTED.getI18n() ) )
		{
			RestoreOptionsArgument argument = restoreAction( );
			if( argument != null )
			{
				if(!UserPreferences.instance().isOldRestoreScheduler( ))
				{
					ClientRootNode2 root = ( ClientRootNode2 ) getRoot( );
					new RestoreAction(root.getCurrentScopeNode( ),argument).actionPerformed( null );
				}
				else
				{
					RestoreOptionFactory.getRestoreOptionDialog(getContext(),argument).setVisible( true );
				}
			}
		}
		else
		{
			super.menuAction( actionName );
		}

	}
	@Override
	protected void handleItem(BrowseItem item)
	{
		// Only items with Documentum attributes become version children; the error code comes from
		// the metadata's error reason, or 0 when there is none.
		DocumentAttributes docAttribute = item.getBrowseMetaData().getDocumentum();
		
		if(docAttribute != null) {
			addLogicalChild(new DocumentumVersionNode(this.getContext(), (item.getBrowseMetaData().getErrReason()!=null?item.getBrowseMetaData().getErrReason().getErrCode():0),docAttribute, item.getReferenceTime()));
			
		}
		
	}
	@Override
	public void restoreAction( int[] p_children )
	{
		// The first path is the file itself, followed by one version directory path for each
		// selected child index.
		List<String> srcClientPaths  = getVersionSourcePaths(p_children);
		Vector tempDestPaths = new Vector();

		RestoreOptionsItem roitem = this.getRestoreOptionsItem();
		
		// Sets bit 8 in the option and clears both times, so the range comes only from the task
		// built below.
		roitem.option |= 8L;
		roitem.fromTime = 0;
		roitem.refTime = 0;
				
		Object[] text = { "Calling from DocumentumBrowseFileNode...............................restoreAction(int[] p_children)" };
		
		Logger.instance().println( text );
		
		RestoreOptionsArgument arg = new RestoreOptionsArgument(roitem);
		arg.setSrcPaths(new Vector(srcClientPaths));
		arg.setFilterPaths(tempDestPaths);
		arg.setPathEditable(false);
		if(UserPreferences.instance().isOldRestoreScheduler( ))
		{
			RestoreOptionFactory.getRestoreOptionDialog(getContext(),arg).setVisible( true );
		}
		else
		{
			
			CVTask task = RestoreTaskUtil.createTask( this );
			this.updateCVTask(task, srcClientPaths);
			task.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
			task.getRestoreOptions().getDocumentumOption().setFromAllVersions(true);
			
			task.getRestoreOptions().getCommonOptions().setStripLevel(2);
			task.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);

			// Reads the last and the first logical child as VersionNode, so at least one version
			// child must exist; the last child's reference time becomes the start of the range and
			// the first child's becomes its end.
			int size = getChildrens().size();
			int backupTime = ((VersionNode)(this.getLogicalChildAt(size - 1))).getRefTime();
			int backupTime1 = ((VersionNode)(this.getLogicalChildAt(0))).getRefTime();

			task.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(backupTime);
			task.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(backupTime1);

			if(roitem !=null)
			{
				task.getRestoreOptions().getBrowseOption().getBackupset().setClientId(roitem.srcClientId);
			}		
			
			if ( TaskDialog.showDialog( task )== TaskDialog.OK)
				RestoreTaskUtil.submitTask( task );

		}

		// For NAS app types the retry-count option is hidden on the argument; this runs after
		// either restore path has finished.
		if(GUIMessage.isNasAppType(roitem.appTypeId)){
			arg.getJobRetryOptions().setHideNumberOfRetryOption(true);
		}
	}
	
	public void restoreAllVersionAction(){
		
		long option = getClientRootNode2().getOption();

		// Temporarily add the restore flag; the original option is restored at the end
		long browseOption = option;
		// For example, a root option of 3 becomes 3 | 8 = 11; the OR on the next line adds no
		// further bits, since option already holds the root's value.
		browseOption |= 8L;
		browseOption |= getClientRootNode2().getOption();
		
		getClientRootNode2().setBrowseOption(browseOption);	
		
		List<String> srcClientPaths  = new ArrayList<String>();
		srcClientPaths.add(getSourcePath());
		
		RestoreOptionsItem roitem = this.getRestoreOptionsItem();
		roitem.option |= 8L;
		
		Object[] text = { "Calling from DocumentumBrowseFileNode...........restoreAllVersionAction()" };
		
		Logger.instance().println( text );
		
		RestoreOptionsArgument arg = new RestoreOptionsArgument(roitem);
		arg.setSrcPaths(new Vector(srcClientPaths));
		arg.setPathEditable(false);
		if(UserPreferences.instance().isOldRestoreScheduler( ))
		{
			RestoreOptionFactory.getRestoreOptionDialog(getContext(),arg).setVisible( true );
		}
		else
		{
			
			CVTask task = RestoreTaskUtil.createTask( this );
			this.updateCVTask(task, srcClientPaths);
			task.getRestoreOptions().getCommonOptions().setAllVersion(true);
						
			task.getRestoreOptions().getDocumentumOption().setDocViewRestore(true);
			task.getRestoreOptions().getDocumentumOption().setFromAllVersions(true);
			
			task.getRestoreOptions().getCommonOptions().setStripLevel(2);
			task.getRestoreOptions().getCommonOptions().setStripLevelType(StripLevelType.REMOVE_LEVEL);

			int size = getChildrens().size();
			// Without version children the time range is left as the task created it.
			if (size > 0)
			{
				int backupTime = ((VersionNode)(this.getLogicalChildAt(size - 1))).getRefTime();
				int backupTime1 = ((VersionNode)(this.getLogicalChildAt(0))).getRefTime();

				task.getRestoreOptions().getBrowseOption().getTimeRange().setFromTime(backupTime);
				task.getRestoreOptions().getBrowseOption().getTimeRange().setToTime(backupTime1);
			}

			if(roitem !=null)
			{
				task.getRestoreOptions().getBrowseOption().getBackupset().setClientId(roitem.srcClientId);
			}		
			
			if ( TaskDialog.showDialog( task )== TaskDialog.OK)
				RestoreTaskUtil.submitTask( task );

		}
		
		// Runs after either path, so the root's browse option is back to its saved value once the
		// dialog closes.
		getClientRootNode2().setBrowseOption(option);
		
	}

	/**
	 * For p_children {0, 2} the result is the file's source path, then separator +
	 * VERSION_DILIMETER + separator + version for child 0, then the same for child 2; every
	 * selected child must be a DocumentumVersionNode or the cast fails.
	 */
	public List<String> getVersionSourcePaths(int[] p_children){
		List<String> srcPaths = new ArrayList<String>();
		srcPaths.add(getSourcePath());
		
		for(int i=0 ; i< p_children.length; i++){
			DocumentumVersionNode dversionNode = ((DocumentumVersionNode)getLogicalChildAt(p_children[i]));
			String vdirPath = getSeparator() + VERSION_DILIMETER+ getSeparator() +
				dversionNode.getAttribute().getVersion();

			srcPaths.add(vdirPath);
		}
		
		return srcPaths;
		
	}

	/**
	 * Each path is wrapped in its own DocumentumSourcePath and appended to the task's Documentum
	 * source list; duplicates are kept.
	 */
	private void updateCVTask(CVTask task, List<String> srcPaths)
	{
		for(int i=0; i< srcPaths.size(); i++){
			DocumentumSourcePath sPath = new DocumentumSourcePath();
			sPath.setPaths(srcPaths.get(i).toString());
		
			task.getRestoreOptions().getDocumentumOption().getSourcePaths().add(sPath);
		}
	}


	public void setMetaData(IdxMetaData metaData) {
		this.m_meta = metaData;
	}


	public IdxMetaData getMetaData() {
		return this.m_meta;
	}
	
	@Override
	public BrowseFileInfoHolder getBrowseFileInfoHolder()
	{
		// Documentum app types rebuild the holder from the displayed cells; every other type
		// defers to the super class.
		if (AppTypes.APPGRP_DOCUMENTUM.isIdExists(this.getAppTypeId()))
		{
			int lastModifiedTime = 0;
			Object timeObject = properties.elementAt(6);
			// Cell 7 is a SortedDateTime in both constructor branches, so this cast holds for rows
			// built here.
			int backupTime = ((SortedDateTime)properties.elementAt(7)).getTimeStamp();
			// A SortedDateTime cell comes from the no-attribute branch; any other value is parsed
			// as text with backslash-separated month, day and year, and a parse failure leaves the
			// time at 0.
			if (timeObject instanceof SortedDateTime)
			{
				lastModifiedTime = ((SortedDateTime)timeObject).getTimeStamp();
			}
			else
			{
				SimpleDateFormat formatter = new SimpleDateFormat ("MM\\dd\\yyyy HH:mm:ss aaa");
				try
				{
					java.util.Date d = formatter.parse(timeObject.toString()); 
					// The epoch milliseconds are converted to the seconds used by SortedDateTime.
					lastModifiedTime = (int)(d.getTime() / 1000L);
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
			}
			// Index 5 is the Type cell, and it is passed where the holder expects the type.
			BrowseFileInfoHolder holder = new BrowseFileInfoHolder(properties.elementAt(5).toString(),
				this.toString(), size, lastModifiedTime, triState, notDelete, backupTime
			);
			return holder;
		}
		else
		{
			return super.getBrowseFileInfoHolder();
		}
	}
}
