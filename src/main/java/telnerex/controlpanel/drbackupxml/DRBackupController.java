/*
 * Loads the DR backup info from the server, builds the two editing panels for it and sends the
 * edited settings back. retrieve fetches a DRBackupInfo through XMLServerObject. createPanels
 * binds an export settings panel and a pre/post-process panel to that info's settings objects and
 * stores them in the shared panels field. initializeTabs places those panels in a tabbed pane. On
 * submit, updateData writes the UI values into the bound objects, and submitData then sends those
 * objects in a SetDRBackupInfoRequest. createPanels must run before isUserInputValid, updateData
 * or submitData, because each of them reads panels.
 */
package telnerex.controlpanel.drbackupxml;

import telnerex.components.CVTabbedPane;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.DRBackupInfo;
import telnerex.msgs.App.ExportSettings;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetDRBackupInfoRequest;
import telnerex.msgs.App.GetDRBackupInfoResponse;
import telnerex.msgs.App.PrePostProcessSettings;
import telnerex.msgs.App.SetDRBackupInfoRequest;
import telnerex.msgs.App.SetDRBackupInfoResponse;
import telnerex.net.XMLServerObject;

import java.awt.Cursor;
import java.util.List;

import javax.swing.JDialog;

public class DRBackupController {

	protected IContext context;
	/**
	 * Index 0 holds the export settings panel and index 1 the pre/post-process panel. submitData
	 * depends on this order when it casts each panel's data.
	 */
	protected DRBackupPanels[] panels;

	public DRBackupController( final IContext context ) {
		this.context = context;
	}

	public DRBackupInfo retrieve() {
		GetDRBackupInfoRequest drBackupInfoRequest = new GetDRBackupInfoRequest();
		GetDRBackupInfoResponse drBackupInfoResponse = null;
		DRBackupInfo drBackupInfo = null;

		try {
			// A response of any other type fails the cast with a ClassCastException, which the
			// catch below handles. A null response gives a null result, the same as a failure, but
			// no error is shown for it.
			drBackupInfoResponse = (GetDRBackupInfoResponse) (XMLServerObject.getInstance( context ).requestServer( drBackupInfoRequest ));

			if( null == drBackupInfoResponse ) {
				drBackupInfo = null;
			} else {
				drBackupInfo = drBackupInfoResponse.getDrBackupInfo();
			}
		} catch( Exception e ) {
			Logger.instance().println( e );
			Utilities.showErrorMessage( e.getMessage() );
			e.printStackTrace();
			// Returning null tells showDialog not to open the dialog.
			return null;
		}
		return drBackupInfo;
	}

	public boolean submitData( JDialog d ) {
		d.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

		DRBackupInfo drBackupInfo = new DRBackupInfo();
		// setting ExportSettings
		ExportSettings exportSettings = (ExportSettings) panels[0].getData();
		drBackupInfo.setExportSettings( exportSettings );

		// setting PrePostProcessSettings
		PrePostProcessSettings prePostProcessSettings = (PrePostProcessSettings) panels[1].getData();
		drBackupInfo.setPrePostProcessSettings( prePostProcessSettings );

		SetDRBackupInfoRequest drBackupInfoRequest = new SetDRBackupInfoRequest();
		drBackupInfoRequest.setDrBackupInfo( drBackupInfo );
		SetDRBackupInfoResponse drBackupInfoResponse = null;
		try {
			drBackupInfoResponse = (SetDRBackupInfoResponse) (XMLServerObject.getInstance( context ).requestServer( drBackupInfoRequest ));

			if( null != drBackupInfoResponse ) {
				List<GenericEntityResponse> response = drBackupInfoResponse.getResponse();
				// Only the first response entry is checked. An empty or null list counts as
				// success, and an error is reported only when that first entry's error string is
				// non-empty.
				if( response != null && !response.isEmpty() && response.get( 0 ) != null && !response.get( 0 ).getErrorString().isEmpty() ) {
					Logger.instance().println( response.get( 0 ).getErrorString() );
					Utilities.showErrorMessage( d, response.get( 0 ).getErrorString() );
					// The wait cursor set at the start is reset on each return path, so any new
					// exit must reset it too.
					d.setCursor( Cursor.getDefaultCursor() );
					return false;
				}
			}
		} catch( Exception e ) {
			Logger.instance().println( e );
			e.printStackTrace();
			Utilities.showErrorMessage( e.getMessage() );
			d.setCursor( Cursor.getDefaultCursor() );
			return false;
		}
		d.setCursor( Cursor.getDefaultCursor() );
		return true;
	}

	public boolean isUserInputValid() {
		// The && stops early, so when the export panel is invalid the second panel is not checked.
		return ( panels[0].isUserInputValid() && panels[1].isUserInputValid() );
	}

	public void releaseResources() {
		if( panels != null ) {
			if( panels[0] != null ) {
				panels[0].releaseResources();
				panels[0] = null;
			}
			if( panels[1] != null ) {
				panels[1].releaseResources();
				panels[1] = null;
			}

		}
		// Once context is cleared, this controller cannot make any more server requests.
		context = null;
	}

	public DRBackupPanels[] createPanels( DRBackupInfo drBackupInfo ) {

		// Each call builds a new array and replaces the field. A null sub-settings object makes
		// the DRBackupPanels constructor throw IllegalArgumentException.
		panels = new DRBackupPanels[2];
		panels[0] = new ExportSettingsPanel( context, drBackupInfo.getExportSettings() );
		panels[1] = new PrepostDRBackupPanel( context, drBackupInfo.getPrePostProcessSettings() );

		return panels;
	}

	public CVTabbedPane initializeTabs( DRBackupPanels[] panels ) {
		CVTabbedPane cvTabbedPane = new CVTabbedPane();

		cvTabbedPane.add( panels[0].getPanelName(), panels[0] );
		cvTabbedPane.add( panels[1].getPanelName(), panels[1] );

		return cvTabbedPane;
	}

	public void updateData() {
		// Copies the panel fields into the bound settings objects, which submitData then reads.
		panels[0].updateData();
		panels[1].updateData();
	}
}
