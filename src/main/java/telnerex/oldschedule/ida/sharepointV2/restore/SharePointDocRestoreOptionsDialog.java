/*
 * Shows restore options for SharePoint documents through the shared file-system restore dialog and
 * supplies the advanced dialog it opens. Each call to showAdvancedDialog builds a fresh advanced
 * dialog from the factory and picks which tabs and panels it shows. It then initializes the
 * dialog, attaches context help IDs to tab indexes 0 to 4, and makes it visible. On dispose, the
 * base dialog is released first, and then this class's own object fields are cleared by
 * reflection.
 */
package telnerex.oldschedule.ida.sharepointV2.restore;

import telnerex.components.Utilities;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.lang.reflect.Field;

public class SharePointDocRestoreOptionsDialog extends FSRestoreOptionDialog {

    private String title;

    public SharePointDocRestoreOptionsDialog(RestoreOptionsArgument arg) {
        super(arg);
        setDialogTitle(title);
        // pack sizes the dialog to its components' preferred sizes, and no fixed size is set
        // afterward.
        pack();
    }

    public void showAdvancedDialog() {
        // There is no null check, so every call replaces advdialog with a new instance. The
        // factory's result must be an FSAdvancedRestoreOptionDialog or the cast throws
        // ClassCastException.
        advdialog  = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg,this);

        ((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
        ((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false) ;
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showMapTab( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
        advdialog.initDialog();
        int  index = 0;
        advdialog.createHelpBroker( Utilities.UNIVERSALHELPMODULE );
        String gUniversalExtension = "universl";
        // Help IDs are bound by position, and the order of these calls decides which topic each
        // index gets. index runs from 0 to 4, so tab 0 gets
        // english-en-us-universl-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup) and tab 4 gets
        // the Paths/Filters topic.
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
        				"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
        		"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
        				"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
        				"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
    		"-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Paths/Filters)" );
        // Help is enabled starting from tab index 0, the first tab given an ID above.
        advdialog.enableHelpKey(0);
        advdialog.setVisible(true);
    }

    public void setDialogTitle(String title){
        this.title = title;
    }

    public void dispose() {
        super.dispose();
        try {
            // getClass() gives the runtime class, so only fields declared by that class are
            // cleared, not inherited ones. Primitives are skipped because they cannot be set to
            // null, and any reflection exception is ignored.
            Field[] fields = getClass().getDeclaredFields();
            for (int i=0; i < fields.length; i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this, null);
            }
        }
        catch (Exception ex) {
        }
    }
 }
