package telnerex.treenode;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.BrowseFileInfoHolder;
import telnerex.msgs.IdxMetadata.IdxMetaData;
import telnerex.net.BrowseItem;

/**
 * Directory node in a Documentum browse. It builds Documentum-specific columns and creates
 * Documentum file and directory children.
 */
public class DocumentumBrowseDirNode extends BrowseDirNode
{
	public DocumentumBrowseDirNode( IContext context )
	{
		super( context );
	}
	
	/***************************************************************************
	 * Constructor. Calls super class constructor, sets isSysComp flag and sets
	 * column names and values for component table
	 * 
	 * @param strName
	 *            the str name
	 * @param size
	 *            the size
	 * @param srcNode
	 *            the src node
	 * @param lastModifiedTime
	 *            the last modified time
	 * @param sysComp
	 *            the sys comp
	 * @param _backupTime
	 *            the backup time
	 **************************************************************************/
	public DocumentumBrowseDirNode(IContext context, String strName, long size, String srcNode, int lastModifiedTime,
			boolean sysComp, int _backupTime)
	{
		super( context, strName, size, srcNode, lastModifiedTime, sysComp );

		// Rebuild the column list set by the super class
		columnNames.removeAllElements( );
		columnNames.addElement( StringBank.SELECTED.getI18n() );
		columnNames.addElement( StringBank.NAME.getI18n() );

		// System components show only Selected and Name; the other six columns appear only for
		// regular directories.
		if( !sysComp )
		{
			columnNames.add( StringBank.VERSION.getI18n() );
			columnNames.add( TreenodeStringBank.Created_By.getI18n() );
			columnNames.add( StringBank.SIZE.getI18n() );
			columnNames.addElement( StringBank.TYPE.getI18n() );
			columnNames.add( TreenodeStringBank.Modified_Time.getI18n() );
			columnNames.add( StringBank.BACKUP_TIME.getI18n() );
		}
		setSysComp( sysComp );

		// Update the properties of this control
		properties.removeAllElements( );
		properties.addElement( "" );
		properties.addElement( strName );
		// Directories have no version or author, so N/A fills those two cells to keep the property
		// order the same as the column order.
		properties.addElement( StringBank.NA.getI18n() );
		properties.addElement( StringBank.NA.getI18n() );
		properties.addElement( new Capacity( size ) );
		// srcNode fills the Type column.
		properties.addElement( srcNode );

		properties.addElement( new SortedDateTime( lastModifiedTime ) );
		properties.addElement( new SortedDateTime( _backupTime ) );

	}

	public DocumentumBrowseDirNode( IContext context, String strName, long size, String srcNode, int lastModifiedTime,
			int _backupTime )
	{
		// This overload passes _backupTime to the super class in the sysComp position of the other
		// constructor. Its properties come from the super class and are not rebuilt here.
		super( context, strName, size, srcNode, lastModifiedTime,_backupTime );

		columnNames.removeAllElements( );
		columnNames.addElement( StringBank.SELECTED.getI18n() );
		columnNames.addElement( StringBank.NAME.getI18n() );
		// sysComp is always false here, so all eight columns are always added.
		boolean sysComp = false;
		if( !sysComp )
		{
			columnNames.add( StringBank.VERSION.getI18n() );
			columnNames.add( TreenodeStringBank.Created_By.getI18n() );
			columnNames.add( StringBank.SIZE.getI18n() );
			columnNames.addElement( StringBank.TYPE.getI18n() );
			columnNames.add( TreenodeStringBank.Modified_Time.getI18n() );
			columnNames.add( StringBank.BACKUP_TIME.getI18n() );
		}

		setSysComp( sysComp );
	}


	@Override
	protected BrowseFileNode newBrowseFileNode( BrowseFileInfoHolder holder )
	{
		DocumentumBrowseFileNode fileNode = new DocumentumBrowseFileNode(getContext(), holder);
		// Children inherit the subclient id so that later browses and restores target the same
		// subclient.
		fileNode.setSubClientIdForBrowse(getSubClientIdForBrowse());
		return fileNode;
	}

	@Override
	public void handleFile( BrowseItem item )
	{
		final String DEF_TYPE = StringBank.FILE.getI18n();
		IdxMetaData meta = item.getBrowseMetaData(false);
		String type = DEF_TYPE;
		long size=0 ;
		// When Documentum metadata is missing, the file falls back to the generic file type label
		// and the size from the browse item.
		if( meta == null || meta.getDocumentum() == null )
		{
			type = DEF_TYPE;
			size = item.getSize( );
		}
		else
		{
			type = meta.getDocumentum().getFormat();
			size = meta.getDocumentum().getSize();
		}
		// A fully selected directory (state 2) creates its new files as selected; any other state
		// gives unselected files.
		byte b = this.getNewTriState( );
		
		BrowseFileInfoHolder holder = new BrowseFileInfoHolder (
			type, item.getName( ), size, item.getModificationTime( )
			, b, true, item.getBackupTime( )
		);
		
		holder.setBrowseItem(item);
		
		addFile( holder );
	}

	/***************************************************************************
	 * Puts the file into the children. If children are already loaded, a file
	 * node is created and added unsorted; otherwise the file holder is appended
	 * to the children vector and the table is notified of the new row.
	 * 
	 * @param fileHolder
	 *            the file holder
	 **************************************************************************/
	private void addFile( BrowseFileInfoHolder fileHolder )
	{
		// Once children are loaded, the file becomes a real node. Before that, only the
		// lightweight holder is stored and the table is told about the one new row at the end.
		if( childrenState )
		{
			BrowseFileNode fileNode = newBrowseFileNode(fileHolder);

			// Activate the browse chart view
			fileNode.setEnableBrowseChart(isEnableBrowseChart());
			this.addLogicalChildUnsorted( fileNode );
		}
		else
		{
			childVector.addElement( fileHolder );
			fireTableRowsInserted( childVector.size( ) - 1, childVector.size( ) - 1 );
		}
	}

	private final byte getNewTriState( )
	{
		return ( byte ) ( ( triState == 2 ) ? 2 : 0 );
	}
	
	@Override
	protected BrowseDirNode newBrowseDirNode( String strName, long size, String srcNode, int lastModifiedTime, boolean sysComp, int backupTime)
	{
		// The sysComp argument is ignored; the new directory takes this node's own flag instead.
		BrowseDirNode docBDN = new DocumentumBrowseDirNode( getContext(), strName, size, srcNode, lastModifiedTime, isSysComp( ), backupTime
				);
		docBDN.setSubClientIdForBrowse(this.getSubClientIdForBrowse());
		String relPath = getRelativePath( );
		
		// A separator is appended only when missing. For example, "/a" becomes "/a/x" and "/a/"
		// also becomes "/a/x".
		if( getRelativePath( ).endsWith( getSeparator( ) ) == false )
			relPath += getSeparator( );
		
		relPath += this.toString( );
		
		docBDN.setRelativePath( relPath );
		return docBDN;
	}
}
