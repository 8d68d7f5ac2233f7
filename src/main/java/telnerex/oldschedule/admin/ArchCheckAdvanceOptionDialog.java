/*
 * Shows the advanced options of a data-verification task: verify all picked jobs, or only the
 * media listed in a bar code panel. Item events from the two radio buttons push the choice into
 * both the shared ArchCheckTaskItem and the parent ArchCheckOptionDialog. Choosing the media
 * option also asks the GUI server for the media list of the task's storage policy and copy. OK and
 * Cancel only hide the dialog. Both may first fall back to all picked jobs, and that radio
 * change's events then clear the media flags.
 */
package telnerex.oldschedule.admin;

import telnerex.components.Utilities;
import telnerex.dialog.PropertyDialog;
import telnerex.mediamanagement.ArchCheckByBarCodePanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.ArchCheckTaskItem;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 *	Dialog is popped up for Advanced Option for Archcheck Task
 */
public  class ArchCheckAdvanceOptionDialog extends PropertyDialog implements ItemListener {

	ArchCheckByBarCodePanel barCodePanel ;	
	ArchCheckTaskItem task;
	ArchCheckOptionDialog parentDialog;
	JRadioButton allPickedJobsRB = new JRadioButton(OldscheduleStringBank.All_Picked_Jobs.getI18n() );
	JRadioButton verifyContentBarCodeRB = new JRadioButton ( OldscheduleStringBank.Only_Following_Media.getI18n() );
	JPanel btnHolder = new JPanel();
	JPanel buttonPane = new JPanel();
	
	ArchCheckAdvanceOptionDialog(ArchCheckOptionDialog parentDialog, ArchCheckByBarCodePanel barCodePanel,
		ArchCheckTaskItem task ) {
		super(parentDialog.getContext() );
		setTitle(OldscheduleStringBank.Advanced_Options_for_Data_Verification.getI18n());
		this.barCodePanel = barCodePanel;
		this.task = task;
		this.parentDialog = parentDialog;
		// Links the bar code panel back to this dialog before it is laid out inside it.
		this.barCodePanel.setParentDialog(this);
		
		
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new TitledBorder(""));
		barCodePanel.setBorder(new TitledBorder(""));
		
		GridBagConstraints c= new GridBagConstraints();
		getContentPane().setLayout(new GridBagLayout());
		ButtonGroup bg = new ButtonGroup ();
		bg.add( allPickedJobsRB );
		bg.add ( verifyContentBarCodeRB );
		// Set before the item listeners are attached, so this initial choice sends no flag to the
		// task or parent.
		allPickedJobsRB.setSelected (true);
		// This radio's action events reach the final branch of actionPerformed and go to the base
		// dialog's handler.
		allPickedJobsRB.addActionListener(this);
		verifyContentBarCodeRB.addItemListener(this);
		allPickedJobsRB.addItemListener(this);
		
		
		btnHolder.setLayout(new FlowLayout (FlowLayout.CENTER));
		buttonPane.setLayout(new GridLayout (1,0,8,0));
		btnHolder.add(buttonPane);
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);
		
		panel.add ( allPickedJobsRB , Utilities.getConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0 , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets ( 10, 7, 0, 0 ) )  ); 
		panel.add ( verifyContentBarCodeRB , Utilities.getConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0 , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets ( 4, 7, 0, 0 ) )  ); 
		panel.add ( this.barCodePanel ,Utilities.getConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0 , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets ( 5, 0, 0, 0 ) ) );
		panel.add ( btnHolder , Utilities.getConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0 , 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets ( 10, 0, 0, 0 ) )); 
		
		
		getContentPane().add(panel ,Utilities.getConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0 , 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets ( 0,0,0,0 ) ));
		
		
		createHelpBroker(Utilities.MAINHELPMODULE);
 		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AdvancedOptionsforDataverification");
 		
		this.pack();
		this.setLocationRelativeTo(this.parentDialog);
		
	}

	/**
	 * Builds only the base dialog: no controls are laid out, and the panel, task and parent links
	 * stay null.
	 */
	ArchCheckAdvanceOptionDialog() {
		super(OLD_SCHEDULE);
	}

	public void actionPerformed(ActionEvent e) {
		if ( e.getSource() == okButton ) {
			// OK with an empty media list falls back to all picked jobs. If the media option was
			// on, its deselection event clears the task and parent flags and makes the panel
			// read-only.
			if ( barCodePanel.getListOfSelectedMedia().size() == 0  ) {
				allPickedJobsRB.setSelected( true );
				barCodePanel.setEditable( false );
			}
			setVisible(false);
		} else if ( e.getSource() == cancelButton ) {
			// Cancel always makes the panel read-only and returns to all picked jobs. The
			// deselection event of the media option resets the task and parent flags.
			barCodePanel.setEditable( false );
			allPickedJobsRB.setSelected( true );
			setVisible(false);
		} else {
			super.actionPerformed(e);
		}
	}	
	
	/**
	 * Uses isSelected rather than the event's state change, so the media branch handles both
	 * selecting and deselecting.
	 */
	public void itemStateChanged(ItemEvent e) {
		if ( e.getSource() == verifyContentBarCodeRB ) {
			if ( verifyContentBarCodeRB.isSelected() ) {
				barCodePanel.setEditable( true );
				task.setVerifyContentByBarCode( true );
				parentDialog.setVerifyContentByMedia( true );
                            /**
                                Request for List of media to be made only when All Copies or Select copy
                                is selected.
                             */
				if (parentDialog.isAllCopiesSelected()) {
					// The domain id is passed as the device id. The policy and copy ids come from
					// the task, so the task must already carry its archive group and copy.
					int deviceId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
					int storagePolicyId = task.getArchiveGroup().getId();
					int storagePolicyCopyId = task.getCopyId().getId();
					// The busy cursor is set before the server call. The bar code panel is passed
					// as both callback arguments to receive the result.
					setFullBusyCursor();
					CommCellRuntimeContext.instance(getContext()).getGUIServer().getVerifyContentByBarCodeList( deviceId,
						storagePolicyId, storagePolicyCopyId, barCodePanel,barCodePanel ); 
				}
				else if (parentDialog.isSelectCopySelected()) {
					int deviceId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
					int storagePolicyId = task.getArchiveGroup().getId();
					int storagePolicyCopyId = task.getCopyId().getId();
					setFullBusyCursor();
					CommCellRuntimeContext.instance(getContext()).getGUIServer().getVerifyContentByBarCodeList( deviceId,
						storagePolicyId, storagePolicyCopyId, barCodePanel,barCodePanel );
				}
			} else {
				barCodePanel.setEditable( false );
				task.setVerifyContentByBarCode( false );
				parentDialog.setVerifyContentByMedia( false );
			}
		} else if ( e.getSource() == allPickedJobsRB ) {
			// Leaves the task flag alone here, because the media option's deselection event has
			// already cleared it.
			if ( allPickedJobsRB.isSelected() ) {
				barCodePanel.setEditable( false );
				parentDialog.setVerifyContentByMedia( false );	
			}
		}
	}
	
	
}
