/*
 * Advanced restore options dialog for MySQL restores, built on the shared file-system advanced
 * dialog. initDialog adds one extra options tab holding a MySQL-specific panel. The copy
 * precedence, media agent, library and drive pool accessors read and write the MySQL restore data
 * inside the shared argument. On OK, the panel's input is checked and copied into that argument
 * before the superclass handles the click. dispose releases the panel, clears this class's
 * reference fields by reflection and then lets the superclass dispose.
 */
package telnerex.oldschedule.ida.mySql.restore;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.mySql.MySqlAdvancedRestoreOptionPanel;
import telnerex.oldschedule.ida.common.restore.AdvancedRestoreOptionsCopyPrecedencePanel;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

public class MySqlAdvancedRestoreOptionDialog extends FSAdvancedRestoreOptionDialog
{
    public MySqlAdvancedRestoreOptionDialog(PDialog parent, String name, RestoreOptionsArgument arg)
    {
	    super(parent, name, arg);
	    setFirstFocusForTab(0);
	    // The inherited parentDialog must hold a MySqlRestoreOptionDialog, or this cast throws
	    // ClassCastException.
	    setLocationRelativeTo((MySqlRestoreOptionDialog)parentDialog);
        setTitle(StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n());
    }

    public void initDialog()
    {
        super.initDialog();
         // create the advanced restore options panel
        if (restoreAdvPanel == null)
        {
            // The null check means a second initDialog call does not add a second options tab.
            restoreAdvPanel = createAdvRestoreOptionPanel();
            addPanel(StringBank.OPTIONS_1.getI18n(), restoreAdvPanel);
        }
        
    }
    // override this function to remove sparse copy check box
    protected AdvancedRestoreOptionsCopyPrecedencePanel createCopyPrecedencePanel()
    {
        AdvancedRestoreOptionsCopyPrecedencePanel cpPanel = super.createCopyPrecedencePanel();
        cpPanel.SetEnableSparceCopy(false);
        return cpPanel;
    }

    private MySqlAdvancedRestoreOptionPanel createAdvRestoreOptionPanel()
    {
        return new MySqlAdvancedRestoreOptionPanel(arg);
    }


    public void dispose()
    {  
        // This has to run before the loop below sets restoreAdvPanel to null.
        restoreAdvPanel.collectGarbage(); 
        
        try{
            // getDeclaredFields returns only fields declared on the runtime class, not inherited
            // ones. Primitive fields are skipped because they cannot be set to null.
            Field[] members=this.getClass().getDeclaredFields();
            for(int i=0;i<members.length;i++)
            {
                if(members[i].getType().isPrimitive())
                {
                    continue;
                }
                
                members[i].set(this, null);                
            }
        }catch(Exception e){}
        
        // Reflection exceptions are caught above, so the superclass dispose still runs.
        super.dispose();
    }

    public void okButtonActionPerformed(ActionEvent e)
    {
        if (restoreAdvPanel != null)
        {
            // On invalid input the options tab is brought to front and the superclass OK handling
            // is skipped.
            if (!restoreAdvPanel.isUserInputValid())
            {
                tabbedPane.setSelectedComponent(restoreAdvPanel);
                return;
            }
            
            restoreAdvPanel.stopEditing();
            restoreAdvPanel.updateRestoreOptionsObject();
        }
        super.okButtonActionPerformed(e);
    }

        /**
     * This method set he Copy Precedence if selected.
     *
     * @return void.
     */
    public void setCopyId(int id)
    {
        // The write goes straight into the restore data shared through arg, so the parent dialog
        // sees it without a copy step.
        arg.getMySqlRestoreData().m_copyPrecedence = id;
    }

    /**
     * This method returns the Application type ID.
     *
     * @return int.
     */
    public int getAppTypeID()
    {
        // Always a constant 5, whatever arg holds.
        return 5;
    }
        /**
     * Sets the media agent to use
     * @param mediaAgentId Id of the media agent to be used
     */
    public void setMediaAgent(int mediaAgentId)
    {
        arg.getMySqlRestoreData().m_mediaAgentId = mediaAgentId;
    }

    /**
     * Returns the media agent to use
     * @return mediaAgentID Id of the media agent to be used
     */
    public int getMediaAgent()
    {
        return arg.getMySqlRestoreData().m_mediaAgentId;
    }
    
    public int getLibrary()
    {
    	return (arg.getMySqlRestoreData()).library;    	
    }
    
    public void setLibrary(int libraryID)
    {
    	(arg.getMySqlRestoreData()).library = libraryID;
    }
    
    public int getDrivePool()
    {
    	return (arg.getMySqlRestoreData()).drivePoolId;    	
    }
    
    public void setDrivePool(int drivePoolID)
    {
    	(arg.getMySqlRestoreData()).drivePoolId = drivePoolID;
    }
    
    private MySqlAdvancedRestoreOptionPanel restoreAdvPanel;
}
