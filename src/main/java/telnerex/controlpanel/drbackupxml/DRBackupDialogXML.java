/*
 * Shows the DR backup dialog. showDialog creates the dialog and a controller, fetches the info in
 * a SwingWorker, and in finished either fills and shows the dialog or disposes it when nothing was
 * retrieved. OK validates the input, updates the bound data and submits it, and closes the dialog
 * only when all three steps succeed. dispose releases the controller's panels.
 */
package telnerex.controlpanel.drbackupxml;

import telnerex.components.CVTabbedPane;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.DRBackupInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

public class DRBackupDialogXML extends PDialog {

	private static final long serialVersionUID = 1L;
	private DRBackupController controller;

	public DRBackupDialogXML( IContext context ) {
		super( context );
	}

	public static void showDialog( final IContext context ) {
		
		final DRBackupDialogXML dialog = new DRBackupDialogXML( context );
		final DRBackupController controller = new DRBackupController( context ); 

		( new SwingWorker<DRBackupInfo>() {

			@Override
			public DRBackupInfo construct() {
				return controller.retrieve();
			}

			@Override
			public void finished() {
				try {
					// An exception from get or from building the panels is caught below, and the
					// dialog is disposed without being shown.
					DRBackupInfo result = get();
					
					if(result != null) {
						dialog.setController( controller );
						dialog.setTabbedPane( controller.initializeTabs( controller.createPanels( result ) ) );
						dialog.setTitle( ControlpanelStringBank.DR_Backup.getI18n() );
						dialog.setVisible();
					} else {
						dialog.setVisible( false );
						dialog.dispose();
					}
				} catch( Exception e ) {
					Logger.instance().println( e );
					e.printStackTrace();
					if(dialog != null) {
						dialog.dispose();
					}
				}
			}
		} ).start();
	}

	
	@Override
	public void okButtonActionPerformed( ActionEvent evt ) {

		// With no controller, OK goes straight to the base handler.
		if( controller != null ) {

			if( !controller.isUserInputValid() ) {
				return;
			}
			controller.updateData();

			// When submitData fails it has already shown the error, and returning here keeps the
			// dialog open so the user can correct the input.
			if( !controller.submitData( this ) ) {
				return;
			}
		}
		super.okButtonActionPerformed( evt );
	}

	
	@Override
	public void dispose() {
		super.dispose();

		// The base dispose runs first, then the controller clears its panels and context.
		if( controller != null ) {
			controller.releaseResources();
		}
		controller = null;
		System.gc();
	}

	/**
	 * Makes this dialog visible.
	 * 
	 */

	protected void setVisible() {

		setLocationRelativeTo( BaseFrame.instance() );
		createHelpBroker( Utilities.MAINHELPMODULE );
		setCurrentID( "english-en-us-main-nt-NO_TOCHEADINGS.txt-CommCellProperties(ERBackup)" );
		pack();
		setVisible( true );
	}

	public void setController( DRBackupController controller ) {
		this.controller = controller;
	}

	public void setTabbedPane( CVTabbedPane tabbedPane ) {
		this.tabbedPane = tabbedPane;
		// Relies on the tabbedPane and contentPane fields inherited from PDialog.
		contentPane.add( this.tabbedPane, BorderLayout.CENTER );
	}
}
