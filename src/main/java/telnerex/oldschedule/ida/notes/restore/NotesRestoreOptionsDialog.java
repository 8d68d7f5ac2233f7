/*
 * Shows the restore options dialog for Notes and builds its advanced options dialog on request.
 * When end-user mode is on, the constructor replaces the inherited content with a single message
 * and a button row without the Advanced and Help buttons. showAdvancedDialog first pushes the
 * restore panel's input into the shared argument, then gets an advanced dialog from the factory,
 * sets which tabs and panels it shows, and only after that initializes it, attaches help IDs and
 * shows it.
 */
package telnerex.oldschedule.ida.notes.restore;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.frame.BaseFrame;
import telnerex.ida.notes.NotesStringBank;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Description: The purpose of this class is to provide a UI to represent the
 * RestoreOptions for Notes.
 */
public class NotesRestoreOptionsDialog extends FSRestoreOptionDialog {
    private String title;

    /**
     * the constructor that creates an instance of the dilog. The argument will be
     * user choices, such as src items, dst items
     */
    public NotesRestoreOptionsDialog(RestoreOptionsArgument arg) {
	super(arg);
	setTitle(title);

	// In end-user mode the inherited layout is discarded. The button pane is removed from its old
	// place by re-adding it inside a FlowLayout panel at the south edge, which also centres the
	// remaining buttons.
	if (RuntimeContext.instance().isEndUserEnabled()) {
	    getContentPane().removeAll();
	    setTitle(NotesStringBank.Restoring_selected_items.getI18n());
	    JPanel jp = new JPanel(new BorderLayout());
	    jp.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
	    jp.add(new JSLabel(NotesStringBank.ida_notes_restore_NotesRestoreOptionsDialog_key2.getI18n()));
	    getContentPane().add(jp);
	    buttonPane.remove(advancedButton);
	    buttonPane.remove(helpButton);
	    JPanel temp = new JPanel(new FlowLayout());
	    temp.add(buttonPane);
	    getContentPane().add(temp, BorderLayout.SOUTH);
	}

	// Packing and centring run in both modes, after any layout change, so the size fits whichever
	// content is in place.
	this.pack();
	this.setLocationRelativeTo(BaseFrame.instance());
    }

    public void showAdvancedDialog() {
	int size = arg.getSrcPaths().size();
	Vector srcItems = new Vector();
	for (int i = 0; i < size; i++) {
	    srcItems.addElement((String) arg.getSrcPaths().elementAt(i));
	}

	size = arg.getFilterPaths().size();
	Vector filters = new Vector();
	for (int i = 0; i < size; i++) {
	    filters.addElement((String) arg.getFilterPaths().elementAt(i));
	}
	// fill the options in RestoreOption
	restorePanel.updateRestoreOptionsWithUserInput();
	// The factory result is cast to FSAdvancedRestoreOptionDialog, so a factory that returns any
	// other type for this argument throws ClassCastException here.
	advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
	((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
	((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
	((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);
	((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
	((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab(true);
	// not allow to set the option "rename from" on the Restore Window
	((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false);
	((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true);
	((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true);
	((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
	((FSAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
	((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);

	// The impersonate-user panel is hidden when the application type is Notes on Unix and shown in
	// every other case.
	if (GUIMessage.isNotesOnUnix(arg.getAppTypeId())) {
	    ((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
	} else {
	    ((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(true);
	}
	((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);
	// disable the autodetects function from the RestorePanel
	((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
	// initDialog runs only after every show flag above has been set.
	advdialog.initDialog();
	// Help IDs are tied to tabs by position: General gets index 0, Startup 1, CopyPrecedence 2,
	// DataPath 3 and Encryption 4, since tabIndex goes up by one after each call.
	int tabIndex = 0;
	advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
	String moduleName = Utilities.getHelpModuleExtension(511111);
	advdialog.addIDForTab(tabIndex++,
		"english-en-us-" + moduleName + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsnds(General)");
	advdialog.addIDForTab(tabIndex++,
		"english-en-us-" + moduleName + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
	advdialog.addIDForTab(tabIndex++,
		"english-en-us-" + moduleName + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
	advdialog.addIDForTab(tabIndex++,
		"english-en-us-" + moduleName + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
	advdialog.addIDForTab(tabIndex++,
		"english-en-us-" + moduleName + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
	// The help key is enabled for the first tab only.
	advdialog.enableHelpKey(0);
	advdialog.setVisible(true);
    }

    /**
     * After the superclass releases the window, every non-primitive field declared in this class
     * is set to null by reflection. Here that is only title. Any reflection failure is ignored.
     */
    public void dispose() {
	super.dispose();

	try {
	    Field f[] = getClass().getDeclaredFields();
	    /** Make all GUI component Objects null by Default */
	    for (int i = 0; i < f.length; i++) {
		if (!(f[i].getType().isPrimitive())) {
		    f[i].set(this, null);
		}
	    }
	} catch (Exception exe) {
	}
    }

    /**
     * Only stores the value; the window title is not changed here.
     */
    public void setDialogTitle(String title) {
	this.title = title;
    }
}
