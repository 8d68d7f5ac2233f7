package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.ClientRootNode2;
import telnerex.ida.oracle.OBrowseTableSpaceNode;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

/**
 * Tree node for one Documentum backup set in the browse view. Its behaviour depends on its name:
 * "Storage Area" and "Full Text Index" use the paged file browse of the super class, "Database"
 * lists table spaces or a database child, and any other name loads no children.
 */
public class DocumentumBrowseBackupSetNode extends FsPagedBrowseNode implements ObserverEx
{
	/* The backupset id of this backup set explorer */
	private int		backupsetId	= 0;
	String			m_strName;
	/* The client id of this backup set explorer */
	private int		m_iClientId;
	private boolean	m_sqlType	= false;
	private InstanceNode		m_instanceNode;
	private String	m_dbName	= "";

	/***************************************************************************
	 * Constructor. Invokes super class constructor with the given context only.
	 * 
	 * @param context
	 *            the context
	 */
	public DocumentumBrowseBackupSetNode( IContext context )
	{
		super(context);
	}
	
	public DocumentumBrowseBackupSetNode(InstanceNode instanceNode, String name, int instId, boolean m_sqlType, String dbInstanceName) {
		// The three-argument constructor runs first, so the SQL flag and database name are set
		// after the columns and app id are built and do not affect them.
		this(instanceNode, name, instId);
		
		this.m_sqlType = m_sqlType;
		this.m_dbName = dbInstanceName;
	}
	
	public DocumentumBrowseBackupSetNode( InstanceNode instanceNode, String name, int instId )
	{
		super( instanceNode.getContext(), name, instId );
		
		// Id and backupsetId both take the instance id passed in, so the backup set id written
		// into appId equals instId.
		this.Id = instId;
		backupsetId = instId;
		m_iClientId = instanceNode.getClientId( );
		m_strName = name;
		m_instanceNode = instanceNode;

		columnNames.clear();
		columnNames.addElement( StringBank.SELECTED.getI18n() );
		columnNames.addElement( StringBank.NAME.getI18n() );
		// Only the file-style sets get a Size column; the Database set shows Selected, Name and
		// Type only.
		if( name.equals( "Storage Area" ) || name.equals( "Full Text Index" ) )
		{
			columnNames.addElement( StringBank.SIZE.getI18n() );
		}
		columnNames.addElement( StringBank.TYPE.getI18n() );

		properties.removeAllElements();
		// Properties line up with the columns: an empty Selected cell, then the name.
		properties.addElement( "" );
		properties.addElement( name );

		// Fill in the app id object for backup set
		appId = instanceNode.getEntity();
		appId.setBackupsetId( backupsetId );
		appId.setInstanceId( instanceNode.getInstanceId() );
		appId.setApplicationId( instanceNode.getAppTypeId() );
	}

	/***************************************************************************
	 * If the node is Storage Area or Full Text Index, the children are loaded
	 * by the super class. For Database, the database child node is added on a
	 * SQL browse, otherwise the table spaces are requested from the GUIServer.
	 **************************************************************************/
	@Override
	public void loadChildren( )
	{
		if( m_strName.equals( "Storage Area" ) || m_strName.equals( "Full Text Index" ) )
		{
			super.loadChildren( );
		}
		else if( m_strName.equals( "Database" ) )
		{
			// if this is a SQL browse table space is not present.
			if(m_sqlType) {
				// A SQL browse has no table spaces to request; a single child named after the
				// database is added instead.
				this.addChildNodes();
			} else	{
				// The reply comes back asynchronously through update on this observer. getRoot
				// must be a ClientRootNode2, otherwise the cast throws.
				CommCellRuntimeContext.instance(getContext()).getGUIServer( ).getOTableSpaces( m_iClientId,
						128, getInstanceId( ), 1,
						( ( ClientRootNode2 ) getRoot( ) ).getActualRefTime(), this );
			}
		}
	}

	/***************************************************************************
	 * Implementation of ObserverEx interface. For Storage Area and Full Text
	 * Index the super class handles the message; otherwise the table spaces
	 * sent by the GUIServer are added as children.
	 * 
	 * @param sender
	 *            the sender
	 * @param arg
	 *            the arg
	 **************************************************************************/
	@Override
	public void update( Observable sender, Object arg )
	{
		if( m_strName.equals( "Storage Area" ) || m_strName.equals( "Full Text Index" ) )
		{
			super.update( sender, arg );
		}
		else
		{
			// Outside the file-style sets, arg is cast without a check, so only GUIMessageIterator
			// replies may reach this branch.
			GUIMessageIterator msgIterator = ( GUIMessageIterator ) arg;
			switch( msgIterator.getType( ) )
			{
				// Message type 8 ends the reply: the progress bar resets, the lock is released,
				// explorers are refreshed, and an empty result shows the no-data message.
				case 8:
				{
					RuntimeContext.instance().getStatusBar().setProgress( 0 );
					releaseLock( );
					this.notifyAllExplorers( -1 );
					if( getRowCount( ) == 0 )
					{
						showNoDataMessage( );
					}
				}
					break;
				case 9:
				{
					try
					{
						// If noOfItems is zero while items still arrive, the progress division
						// further down throws ArithmeticException.
						int noOfItems = msgIterator.getNoOfItems( );
						Object[] text = { "noOfItems=" + noOfItems };
						Logger.instance().println( text );
						int cnt = 0;
						String dataFile = "";
						while( msgIterator.next( ) == true )
						{
							int type = msgIterator.getItemType( );
							int size = msgIterator.getItemSize( );
							text = new Object[] { "Received type=" + type + "; size=" + size };
							Logger.instance().println( text );
							// A 10004 item carries the data file name. It must come before the
							// 2052 item that closes its table space, because that item reuses the
							// last name read.
							if( type == 10004 )
							{
								byte[] buffer = new byte[size];
								msgIterator.readFully( buffer );
								dataFile = UTF8String.newString( buffer );
								text = new Object[] { "\tdataFile = " + dataFile };
								Logger.instance().println( text );

							}
							else if( type == 2052 )
							{
								// Only the 4-byte body of the end item is skipped; its content is
								// not used.
								msgIterator.skip( 4 );
								OBrowseTableSpaceNode dvdb = new OBrowseTableSpaceNode( getContext(), dataFile );
								add( dvdb );
								text = new Object[] { "\tEndItem" };
								Logger.instance().println( text );
							}
							else if( type == 2051 )
							{
								text = new Object[] { "ResponseItem" };
								Logger.instance().println( text );
								Object newObj = null;
								int respCode = msgIterator.readInt( );
								// The response body is a 4-byte code followed by size - 4 bytes of
								// message text. For example, size 20 gives a code and 16 bytes of
								// text.
								byte[] buffer = new byte[size - 4];
								msgIterator.readFully( buffer );
								String errMsg = UTF8String.newString( buffer, 0, size - 4 );
								// The lock is released on every response item, whatever its code;
								// the message is shown only when the code is 0.
								releaseLock( );
								if( respCode == 0 )
								{
									Utilities.showErrorMessage( errMsg );
								}
							}
							else
							{
								text = new Object[] { "Message skip type = " + type };
								Logger.instance().println( text );
								// Unknown item types are skipped by their full size, so the
								// iterator stays aligned with the next item.
								msgIterator.skip( size );
							}
							// cnt is incremented after use, so progress reaches 100 * (n-1) / n.
							// With 4 items the values are 0, 25, 50 and 75.
							RuntimeContext.instance().getStatusBar().setProgress( 100 * cnt++ / noOfItems );
						}
					}
					catch( IOException e )
					{
						// An IOException only gets logged; the items already added stay, and the
						// lock is not released on this path.
						Object[] text = { e };
						Logger.instance().println( text );
					}
				}
					break;
			}
		}
	}

	@Override
	public String getSourcePath( )
	{
		// The file-style sets start their path at the separator followed by the node name, not at
		// the path the super class builds.
		if( m_strName.equals( "Storage Area" ) || m_strName.equals( "Full Text Index" ) )
		{
			return getSeparator( ) + toString( );
		}
		return super.getSourcePath( );
	}
	
	private void addChildNodes( )
	{
		// With an empty database name no child is added, so the Database node stays empty.
		if( m_dbName.length() > 0)
		{
			// The child reuses this node's Id as its instance id, and the subclient id is copied
			// so that its browse targets the same subclient.
			DocumentumBrowseBackupSetNode backupSetNode = new DocumentumBrowseBackupSetNode(
					m_instanceNode, m_dbName, Id);
			backupSetNode.setSubClientIdForBrowse(this.getSubClientIdForBrowse());
			this.addLogicalChild(backupSetNode);
		}
	}
}
