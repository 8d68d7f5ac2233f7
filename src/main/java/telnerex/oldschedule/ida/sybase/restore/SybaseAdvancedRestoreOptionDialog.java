/*
 * Advanced restore dialog for Sybase that adds an Options tab holding a Sybase-specific panel and
 * turns off sparse copy on the copy-precedence panel. It stores copy precedence, media agent,
 * library and drive pool choices directly in the Sybase options data of the shared restore
 * argument. The OK handler validates and flushes the Options panel before the base OK logic runs.
 */
package telnerex.oldschedule.ida.sybase.restore;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.sybase.SybaseAdvancedRestoreOptionPanel;
import telnerex.oldschedule.ida.common.restore.AdvancedRestoreOptionsCopyPrecedencePanel;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

public class SybaseAdvancedRestoreOptionDialog extends FSAdvancedRestoreOptionDialog  {

    private SybaseAdvancedRestoreOptionPanel restoreAdvPanel = null;

    public SybaseAdvancedRestoreOptionDialog(PDialog dialog, String name, RestoreOptionsArgument arg) {
        super(dialog, name, arg);

        // The dialog is centered on the parent held by the base class. That parent must be a
        // SybaseRestoreOptionDialog, or the cast throws ClassCastException.
        setFirstFocusForTab(0);
        // position relative to the parent restore dialog
        setLocationRelativeTo((SybaseRestoreOptionDialog)parentDialog);
        setTitle(StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n());
    }

    public void initDialog () {
        super.initDialog();
        // The null check means repeated initDialog calls add the Options tab only once.
        if (restoreAdvPanel == null) {
            restoreAdvPanel = createAdvRestoreOptionPanel();
            addPanel(StringBank.OPTIONS_1.getI18n(), restoreAdvPanel);
        }
    }

    protected AdvancedRestoreOptionsCopyPrecedencePanel createCopyPrecedencePanel() {
        // The base builds the panel, and only its sparse-copy option is switched off before it is
        // returned.
        AdvancedRestoreOptionsCopyPrecedencePanel copyPrecedePanel = super.createCopyPrecedencePanel();
        copyPrecedePanel.SetEnableSparceCopy( false );
        return copyPrecedePanel;
    }

    private SybaseAdvancedRestoreOptionPanel createAdvRestoreOptionPanel() {
        return new SybaseAdvancedRestoreOptionPanel(arg);
    }

    public void dispose() {
        // collectGarbage must run before the reflective loop, because the loop sets
        // restoreAdvPanel to null. Base disposal comes last here, after the fields are cleared.
        if (restoreAdvPanel != null)
            restoreAdvPanel.collectGarbage();
        try
        {
            Field[] fields = getClass().getDeclaredFields();
            for (int i=0; i < fields.length; i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this, null);
            }
        }
        catch (Exception ex)
        {

        }
        super.dispose();
    }

    public void okButtonActionPerformed(ActionEvent e) {
        if (restoreAdvPanel != null) {
            // When the Options input is invalid, its tab is selected and the base OK is skipped.
            // Otherwise pending edits are stopped before the panel copies its values into the
            // options object.
            if (!restoreAdvPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(restoreAdvPanel);
                return;
            }
            restoreAdvPanel.stopEditing();
            restoreAdvPanel.updateRestoreOptionsObject();
        }
        super.okButtonActionPerformed(e);
    }

    public void setCopyId( int id ) {
        // These accessors read and write the Sybase options data inside arg. The advanced tabs and
        // the owning restore dialog therefore see the same values through that one argument
        // object.
        arg.getSybaseRestoreOptionsData().m_copyPrecedence = id;
    }

    public int getAppTypeID () {
        return 5;
    }

    public void setMediaAgent(int mediaAgentId) {
        arg.getSybaseRestoreOptionsData().m_mediaAgentId = mediaAgentId ;
    }

    public int getMediaAgent() {
        return arg.getSybaseRestoreOptionsData().m_mediaAgentId ;
    }

    public int getLibrary() {
        return arg.getSybaseRestoreOptionsData().library ;
    }

    public void setLibrary(int library) {
        arg.getSybaseRestoreOptionsData().library = library;
    }

    public int getDrivePool() {
        return arg.getSybaseRestoreOptionsData().drivePoolId ;
    }

    public void setDrivePool(int drivePoolId) {
        arg.getSybaseRestoreOptionsData().drivePoolId = drivePoolId;
    }

}
