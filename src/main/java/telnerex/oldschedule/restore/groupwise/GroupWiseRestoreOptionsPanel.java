/*
 * Builds the destination part of a GroupWise restore options panel: a client selector, a choice
 * between restoring in place or to another folder, and a destination path with a browse button.
 * Listeners on the in-place radio button and the client combo keep the destination controls
 * enabled only when restoring elsewhere. They also force that choice for Unix clients and force
 * in-place restore for multi-path sources. makeMin checks the destination path, and getDestPath
 * feeds the same path into both the restore task and the browse request header, returning null for
 * in-place restores.
 */
package telnerex.oldschedule.restore.groupwise;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseStringImpl;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.UnixFSTextField;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.groupwise.GroupwiseStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.xChange.db.restore.XChangeDBRestoreOptionsPanel;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreTaskItem;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class GroupWiseRestoreOptionsPanel extends XChangeDBRestoreOptionsPanel {
	/**
	 * These message strings are static, so every panel shares them, and each call to initialize()
	 * overwrites them with the current localized text.
	 */
	public static String IN_PLACE_RESTORE;

	public static String OUT_PLACE_RESTORE;

	private static String WARNING_MESSAGE;

	private static String DESTINATION_PATH_EMPTY_MESSAGE;

	private static String DESTINATION_VALID_MESSAGE;

		private FSTextField textField;

	private JRadioButton restoreToSamePathRB;

	private JRadioButton restoreToDifferentPathRB;

	public GroupWiseRestoreOptionsPanel ( RestoreOptionsArgument a, PDialog parentDialog )
	{
		super ( a, parentDialog );
	}

		protected void initialize ( )
	{
		IN_PLACE_RESTORE = GroupwiseStringBank.Restore_to_same_paths.getI18n ( );
		OUT_PLACE_RESTORE = GroupwiseStringBank.Destination_folder.getI18n ( );
		WARNING_MESSAGE = GroupwiseStringBank.ida_groupwise_GWIDA_key4.getI18n ( ) + GroupwiseStringBank.ida_groupwise_GWIDA_key5.getI18n ( );
		DESTINATION_PATH_EMPTY_MESSAGE = GroupwiseStringBank.Destination_path_is_empty.getI18n ( );
		DESTINATION_VALID_MESSAGE = GroupwiseStringBank.Destination_Valid_Message.getI18n ( );
		// Created here, before the base initialization, because this class's layout and validation
		// methods use the field without a null check.
		textField =  FSTextField.getTextField ( 12 );

		super.initialize ( );
	}

	protected void initRestoreInfoPanel ( JPanel panel )
	{
		JSLabel destination = new JSLabel ( OUT_PLACE_RESTORE );
		final JButton browseBut = new JButton ( StringBank.BROWSE.getI18n ( ) );
		// Set height, width of combo box
		selectClientCMB.setPreferredSize ( new Dimension ( 170, 22 ) );
		// The path field takes the combo box's size so the two rows line up.
		textField.setPreferredSize ( selectClientCMB.getPreferredSize ( ) );
		restoreDifferentClientRB.setSelected ( true );
		restoreToSamePathRB = new JRadioButton ( IN_PLACE_RESTORE, false );
		restoreToDifferentPathRB = new JRadioButton ( GroupwiseStringBank.Restore_to_Different_Path.getI18n ( ), true );
		ButtonGroup group = new ButtonGroup ( );
 		group.add ( restoreToSamePathRB );
		group.add ( restoreToDifferentPathRB );

		// Choosing in-place shows the warning and greys out the destination label, field and
		// browse button. The else branch re-enables them, and it is reached when code calls this
		// listener directly while the other button is selected.
		restoreToSamePathRB.addActionListener ( new ActionListener ( )
		{
			public void actionPerformed ( ActionEvent ae )
			{
				
				if ( restoreToSamePathRB.isSelected ( ) )
				{
					showWarning ( );
					textField.setEnabled ( false );
					destination.setEnabled ( false );
					browseBut.setEnabled ( false );
				}
				else
				{
					textField.setEnabled ( true );
					destination.setEnabled ( true );
					browseBut.setEnabled ( true );
				}
			}
		} );

		browseBut.addActionListener ( new ActionListener ( )
		{

			public void actionPerformed ( ActionEvent ae )
			{

				browse ( textField );
			}

		} );

		selectClientCMB.addItemListener ( new ItemListener ( )
		{

			public void itemStateChanged ( ItemEvent ae )
			{
	 			// Only SELECTED events act, so switching clients runs the check once rather than
	 			// also for the deselected item.
	 			if ( ae.getStateChange ( ) == ItemEvent.SELECTED )
				{
					selectClientCMB.getSelectedItem ( );
					enableDisableRestoreToSameClient ( );
				}
			}
		} );

		Utils.addRowNoFillLeftAligned ( panel, selectClientLb, selectClientCMB );
	 
		Utils.addRowNoFillLeftAligned ( panel, null, restoreToSamePathRB );

		//Installed toggle (if set selected would enable the components in it otherwise the components are ineffective)
		TogglePanel destPanel = new TogglePanel ( restoreToDifferentPathRB );
		destPanel.setLayout ( new GridBagLayout ( ) );
		Utils.addRowNoFillLeftAligned ( destPanel, destination, textField );
		Utils.addRow ( destPanel, null, browseBut, GridBagConstraints.EAST );
		Utils.addRow ( panel, null, destPanel, true );
		
		//It should be allowed only one path to restore
		if(srcPaths  != null)
		{
			// The in-place button's first action listener, the one added above when nothing else
			// is registered, is called directly because setSelected fires no action event. That
			// call disables the destination controls and also shows the warning.
			if(srcPaths.size() > 1)
			{
				selectClientLb.setEnabled(false);
				selectClientCMB.setEnabled(false);
				restoreToSamePathRB.setEnabled(false);
		 
				restoreToDifferentPathRB.setEnabled(false);
				restoreToSamePathRB.setSelected(true);
				ActionListener temp[] = restoreToSamePathRB.getActionListeners();
				temp[0].actionPerformed(null);
			}
		}
 	}

	public  void enableDisableRestoreToSameClient()
	{
		// A negative index means nothing is selected, so no destination client is recorded.
		if(selectClientCMB.getSelectedIndex()>=0)
		{
			ClientNode clientItem = (ClientNode)selectClientCMB.getSelectedItem();
			if ( clientItem != null )
			{
				arg.setM_destinationClient( clientItem );
				// For a Unix client the in-place option is disabled. If it was chosen, the
				// different-path button is selected and the in-place listener is run so its else
				// branch re-enables the destination controls.
				if(clientItem.isUnixOS())
				{
					restoreToSamePathRB.setEnabled(false);
					if ( restoreToSamePathRB.isSelected ( ) )
					{
						restoreToDifferentPathRB.setSelected ( true );
						restoreToSamePathRB.getActionListeners ( )[0].actionPerformed ( null );
					}
				}
				else
					restoreToSamePathRB.setEnabled(true);
		 	}
		}
	}

	private void showWarning ( )
	{
		Utilities.showWarningMessage ( this, WARNING_MESSAGE );
	}

		public boolean isUserInputValid ( )
	{
		boolean inputCheckStatus = true;
		inputCheckStatus = makeMin ( );		
 
		return inputCheckStatus;
	}

	protected boolean makeMin ( )
	{
		boolean minStatus = true;
	 
		// The destination path is checked only when restoring to a different path; an in-place
		// restore always passes.
		if ( !restoreToSamePathRB.isSelected ( ) )
		{
			// The empty check trims first, so a path made only of spaces also fails and focus
			// returns to the field.
			if ( textField.getText ( ).trim ( ).equals ( "" ) )
			{
				Utilities.showErrorMessage ( this, DESTINATION_PATH_EMPTY_MESSAGE );
				textField.grabFocus ( );
				minStatus = false;
			}
			else
			{
				// Any forward slash selects Unix validation through a temporary UnixFSTextField;
				// otherwise the path is checked with backslash as the separator. For example,
				// /gw/restore takes the Unix branch and C:\gw\restore the other one.
				if ( textField.getText ( ).contains ( "/" ) )
				{
					UnixFSTextField ufstext = new UnixFSTextField ( "/", 1 );
					if ( !ufstext.validatePath ( textField.getText ( ).trim ( ),
							"/" ) )
					{
						Utilities.showErrorMessage ( this,
								DESTINATION_VALID_MESSAGE );
						minStatus = false;
					}
				}
				else
				{
					if ( !textField.validatePath ( textField.getText ( ).trim ( ), "\\" ) )
					{
						Utilities.showErrorMessage ( this,
								DESTINATION_VALID_MESSAGE );
						minStatus = false;
					}
				}
			}
		}

		return minStatus;
	}

	public RestoreTaskItem createRestoreTask ( )
	{
		RestoreTaskItem task = super.createRestoreTask ( );
		// dstPath is null for an in-place restore.
		task.dstPath = getDestPath ( );
		return task;

	}
	 
	protected SComboBox newSComboBox()
	{
		// select client
		Vector clients = ClientsNode.instance ( getContext ( ) ).getRestoreClients ( rstOptions.appTypeId );
		SComboBox sComboBox = new SComboBox ( clients );
		// The first client whose id matches the source client is preselected; if none matches, the
		// combo keeps its default selection.
		for ( int i = 0; i < clients.size ( ); i++ )
		{
			CommNetTreeNode comnode = ( CommNetTreeNode ) clients.elementAt ( i );
			if ( comnode.getId ( ) == this.rstOptions.srcClientId )
			{
				sComboBox.setSelectedItem ( comnode );
				break;
			}
		}
		//Preferred width and height
		sComboBox.setPreferredSize ( new Dimension ( 260, 26 ) );

		return sComboBox;
	}

	
	private void browse ( JTextField tf )
	{
		boolean browseFiles = true;
		String title;
		ClientNode cn = ( ClientNode ) selectClientCMB.getSelectedItem ( );
		title = MessageFormat.format ( GroupwiseStringBank.Browsing_for_destination_folder_on_10012.getI18n ( ),
										new Object[]{ cn != null ? cn.toString ( ) : "" } );

		// Without a selected client the browse title gets an empty name and the application id
		// stays 12; otherwise the client's file system id is used.
		int appId = 12;
		if ( cn != null )
		{
			appId = getFileSysAppId ( cn );
		}

		ClientBrowseDialog dlg = new ClientBrowseDialog (
				false,
				new BrowseStringImpl ( parentDialog, tf ),
				cn,
				0,
				1025,
				0, 0, title,
				browseFiles, appId,
				false, parentDialog );
		dlg.enableWriteMode ( );
		dlg.setVisible ( true );
	}

	private int getFileSysAppId ( ClientNode cn )
	{
		int appId = cn.getFileSysAppId ( );
		// A -1 from the client is mapped to 1 before it reaches the browse dialog.
		if ( appId == -1 )
		{
			appId = 1;
		}
		return appId;
	}

	private String getDestPath ( )
	{
		String destPath = null;
		if ( !restoreToSamePathRB.isSelected ( ) )
		{
			{
				// The text is returned untrimmed, unlike in makeMin, so leading or trailing spaces
				// reach the task.
				destPath = this.textField.getText ( );
			}

		}
		return destPath;
	}

	protected BrowseRequestHeaderItem createBrowseRequestHeaderItem ( )
	{
		BrowseRequestHeaderItem bri = super.createBrowseRequestHeaderItem ( );
		// The browse request carries the same destination as the restore task, which is null when
		// restoring in place.
		bri.destPath = getDestPath ( );
		return bri;
	}

   
	public void collectGarbage()
	{
		System.out.println("Disposing .............................."+this.getClass() );
		 
		try
		{	
			// getDeclaredFields lists only fields declared in this class, static ones included, so
			// the static message strings are cleared too and are refilled only by the next
			// initialize(). Superclass fields are left to super.collectGarbage().
			Field t[]=  this.getClass().getDeclaredFields();
			 
			for(int i=0; i<t.length; i++)
			{
				// Every non-primitive field is set to null. A reflection failure stops the loop
				// but is caught, so super.collectGarbage() still runs.
				if (!t[i].getType().isPrimitive())
					t[i].set(this,null);
				
			}
		}
		catch(Exception ex)
		{
			
		}
		super.collectGarbage();
	}
}
