/*
 * Builds the wizard page where the user picks volume-group handling, which backup to restore data
 * from, and an optional cutoff time, then copies those choices into the shared wizard data when
 * the page is left. actualActivatedAction creates the controls and then lays them out, and
 * deactivated reads them back, so deactivation relies on an earlier activation. The oldScheduler
 * flag, taken from the StartWizardAction, splits the page into two paths. With it set, the page
 * owns the volume-group check boxes and an advanced-options dialog fed from the wizard data. With
 * it clear, those boxes are never built, the volume-group values come from the action's task, and
 * Advanced opens a tabbed dialog from a TaskPanelFactory.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.components.StringBank;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.WizardDialog;
import telnerex.ida.unixfs.OneTouchAdvancedRestoreOptionsDialog;
import telnerex.ida.unixfs.UnixfsStringBank;
import telnerex.msgs.TMMsg.OneTouchRestoreOptions;
import telnerex.schedule.TaskPanelFactory;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

 /**
  * This class is an implementation of the <code>AbstractOneTouchRecoveryWizardPage</code>.
  * Here users initiate recovery by select and specifying parameters.
  */


public class EnterRecoverOptionsPage extends AbstractOneTouchRecoveryWizardPage
  
{
  private static final String SELECT_RECOVERY_OPTIONS = UnixfsStringBank.Select_Recovery_Options.getI18n();
  protected static final String RESTORE_DATA_FROM_THE_BACKUP_THAT_OCCURRED_BEFORE_THIS_DATE = UnixfsStringBank.ida_unixfs_recwizard_EnterRecoverOptionsPage_key2.getI18n();
  protected static final String RESTORE_DATA_FROM_THE_LATEST_BACKUP = UnixfsStringBank.Restore_data_from_the_latest_backup.getI18n();
  protected static final String DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT_VOLUME_GROUP = UnixfsStringBank.ida_unixfs_recwizard_EnterRecoverOptionsPage_key4.getI18n();
  protected static final String AUTOMATIC_CLIENT_REBOOT = UnixfsStringBank.Automatic_client_reboot.getI18n();
  protected static final String PRESERVE_EXISTING_VOLUME_GROUPS = UnixfsStringBank.Preserve_existing_volume_groups.getI18n();
  protected static final String RECOVER_ALL_VOLUME_GROUPS = UnixfsStringBank.Recover_all_volume_groups.getI18n();
  
    /**
     * Extra panel passed to the four-argument constructor; it is added ahead of the option panels
     * only on AIX nodes, and it is null when the two-argument constructor is used.
     */
    JComponent comp;
    
    /**
     * Defaults to true, so the two-argument constructor takes the old-scheduler path; that path
     * never reads action, which stays null there.
     */
    boolean oldScheduler = true;
    
    /**
     * Supplies the scheduler mode and, on the new path, the task whose restore options and
     * advanced panels are used.
     */
    StartWizardAction action;

  private JCheckBox uiRecoverAllVolumeGroupsCb;
  private JCheckBox uiPreserveExistingVolumeGroupCb;
  private JCheckBox uiAutomaticClientRebootCb;
  private JRadioButton uiDoNotRestoreDataRb;
  private JRadioButton uiRestoreDataFromLatestBackupRb;
  private JRadioButton uiRestoreDataFromBackupBeforeDateRb;
  
  private JPanel uiVolumeGroupOptionsPanel;
  private JPanel uiDateTimeOptionsPanel;
  
  private TimeChooser uiTimeChooser;

  private TimeZonePanel uiTimeZonePanel;
  
  private JButton uiAdvancedBt;


  /**
   * Created once on the old path and reused across activations; it stays null if construction
   * throws, and then the Advanced button does nothing.
   */
  private OneTouchAdvancedRestoreOptionsDialog advancedRestoreOptionsDialog;

  /**
   * Constructor
   * @param wizard  dialog
   * @param helper 
   */
    public EnterRecoverOptionsPage(WizardDialog wizard, OneTouchRecoveryWizardHelper helper, JPanel comp,  StartWizardAction action) 
    {
       super(wizard, helper);
        // action must be non-null here, because the mode is read from it before anything else.
        this.oldScheduler = action.isOldScheduler();
        this.action = action;
        this.comp = comp;
        setTitle(SELECT_RECOVERY_OPTIONS);
    }
    public EnterRecoverOptionsPage(WizardDialog wizard, OneTouchRecoveryWizardHelper helper) 
    {
       super(wizard, helper);
        setTitle(SELECT_RECOVERY_OPTIONS);
    }

  /**
   * Controls are created before layout because layoutPage places the fields that initComponents
   * fills.
   */
  protected void actualActivatedAction() 
  {
      setLayout(new GridBagLayout());
    initComponents();
    // The caller's panel is added before layoutPage runs, so it precedes the option panels.
    if(comp != null && wizardHelper.isAixNode())
    {
    
        GridbagHelper.addPanel(this, comp);
    }
    layoutPage();
  }

  private void initComponents() 
  {
      // The volume-group boxes exist only on the old path; every later use of them is guarded by
      // the same flag, since they are null otherwise.
      if(oldScheduler)
      {
          uiRecoverAllVolumeGroupsCb = new JCheckBox(RECOVER_ALL_VOLUME_GROUPS);
          uiPreserveExistingVolumeGroupCb = new JCheckBox(PRESERVE_EXISTING_VOLUME_GROUPS);
          uiAutomaticClientRebootCb = new JCheckBox(AUTOMATIC_CLIENT_REBOOT);
      }
    uiDoNotRestoreDataRb = new JRadioButton(DO_NOT_RESTORE_DATA_OTHER_THAN_ON_ROOT_VOLUME_GROUP);
    uiRestoreDataFromLatestBackupRb = new JRadioButton(RESTORE_DATA_FROM_THE_LATEST_BACKUP);
    uiRestoreDataFromBackupBeforeDateRb = new JRadioButton(RESTORE_DATA_FROM_THE_BACKUP_THAT_OCCURRED_BEFORE_THIS_DATE);
    // The group makes the three radio buttons mutually exclusive, and latest backup is the default
    // choice.
    ButtonGroup group = new ButtonGroup();
    group.add(uiDoNotRestoreDataRb);
    group.add(uiRestoreDataFromLatestBackupRb);
    group.add(uiRestoreDataFromBackupBeforeDateRb);
    uiRestoreDataFromLatestBackupRb.setSelected(true);
    
    uiTimeChooser = new TimeChooser();
    uiTimeZonePanel = new TimeZonePanel(true); 
                                                                                                                       // Registers the time chooser as a listener on the
                                                                                                                       // zone panel so zone changes reach it.
                                                                                                                       uiTimeZonePanel.addTimZoneListener(uiTimeChooser); 
                                                                                                                       uiTimeZonePanel.setBrowseTimeZone(); 
    if(oldScheduler)
    {
        // Turns recover-all and reboot on before resetStateOfControls runs, so preserve-existing
        // starts out enabled.
        initStateOfControls();
    }
    // Aligns the enabled states with the initial selections; with latest backup selected, the time
    // chooser and zone panel start disabled.
    resetStateOfControls();
    
    // Only the recover-all box and the before-date radio drive dependent state. A radio's item
    // listener fires on deselection too, so switching to another option disables the time controls
    // again.
    ItemListener itemListener = new ItemListener() 
    {
        public void itemStateChanged(ItemEvent e) 
        {
            resetStateOfControls();
        }
    };
    if(oldScheduler)
    {
        uiRecoverAllVolumeGroupsCb.addItemListener(itemListener);
    }
    uiRestoreDataFromBackupBeforeDateRb.addItemListener(itemListener);
    
    if(oldScheduler)
    {
        initAdvancedRestoreOptionsDialog();
    }
    uiAdvancedBt = new JButton(StringBank.ADVANCED.getI18n());
    uiAdvancedBt.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            // On the old path, fillStructure runs as soon as setVisible returns, copying the
            // dialog's values into the wizard's restore browse request.
            if(oldScheduler)
            {
                if (advancedRestoreOptionsDialog == null) 
                {
                    return;
                }
                advancedRestoreOptionsDialog.setVisible(true);
                updateFromAdvancedDialog();
            }
            else
            {
                // The new path builds a fresh tabbed pane on each click, with one tab per advanced
                // tab enum, titled through EnumUtil.
                TaskPanelFactory tpf = TaskPanelFactory.createFactory(action.getTask());
                List<Enum> tabList = tpf.getAdvancedTabs();
                JTabbedPane uiTabbedPane = new JTabbedPane();
              for (Enum tab : tabList) 
                {
                  JPanel tabPanel = (JPanel) tpf.createPanel(tab);
                  uiTabbedPane.addTab(EnumUtil.getI18n(tab), tabPanel);
                }
              PropertyDialog.createDialog(getPanel(), uiTabbedPane, tpf.getAdvancedTitle(), null, null);
              String returnValue = PropertyDialog.showInDialog(getPanel(), uiTabbedPane, tpf.getAdvancedTitle());
              // On OK the trigger commits the panels' edits first, and the task is updated only if
              // the factory then reports the input as valid.
              if (returnValue == BasicJDialog.OK) 
                {
                  // This makes the change in the cv task
                  tpf.getTrigger().triggerCommit();
                  if(tpf.isUserInputValidInAdvancedDialog())
                  {
                      tpf.updateCVTaskWithUserInputInAdvancedDialog();
                  }
                }

            }
        }
    });
  }
    
  /**
   * Builds the dialog with the wizard as owner and the wizard data's restore options item. Any
   * exception is printed and the field is left null.
   */
  private void initAdvancedRestoreOptionsDialog() 
  {
    try 
    {
        if (advancedRestoreOptionsDialog == null) 
        {
            advancedRestoreOptionsDialog =  new OneTouchAdvancedRestoreOptionsDialog(wizard, 
                        getWizardController().getData().getRestoreOptionsItem());
        }
    } 
    catch (Exception exc) 
    {
      exc.printStackTrace();
    }
  }    

  /**
   * Called right after the dialog is shown and again on deactivation, so its values reach the
   * browse request even if the button was never pressed.
   */
  private void updateFromAdvancedDialog() 
  {
    if (advancedRestoreOptionsDialog != null) 
    {
      advancedRestoreOptionsDialog.fillStructure(getWizardController().getData().getRestoreBrowseRequest());
    }
  }

    /**
     * Adds, in this order, the volume-group panel (old path only), the date/time panel, the
     * Advanced button, and a stretched empty panel that takes the leftover space. On non-AIX nodes
     * the volume-group panel is still added, but it is empty.
     */
    private void layoutPage() 
    {
        if(oldScheduler)
        {
            uiVolumeGroupOptionsPanel = new JPanel(new GridBagLayout());
            if(wizardHelper.isAixNode())
            {
                GridbagHelper.addTwoRows(uiVolumeGroupOptionsPanel, uiRecoverAllVolumeGroupsCb, 
                        uiPreserveExistingVolumeGroupCb);
                GridbagHelper.addCheckBox(uiVolumeGroupOptionsPanel, uiAutomaticClientRebootCb);
            }
            
        }
        uiDateTimeOptionsPanel = new JPanel(new GridBagLayout());
        GridbagHelper.addCheckBox(uiDateTimeOptionsPanel, uiRestoreDataFromLatestBackupRb);
        // The before-date radio, time chooser and zone panel are passed together so they are laid
        // out as one group of rows.
        GridbagHelper.addTwoOrMoreRows(uiDateTimeOptionsPanel, new JComponent []                                                                            
                                        {uiRestoreDataFromBackupBeforeDateRb, uiTimeChooser, uiTimeZonePanel}); 
        // The root-only option is placed on the page only for AIX nodes; elsewhere it is never
        // shown, so the user cannot pick it.
        if(wizardHelper.isAixNode())
        {
            GridbagHelper.addCheckBox(uiDateTimeOptionsPanel, uiDoNotRestoreDataRb);
        }
      if(oldScheduler)
        {
            GridbagHelper.addPanel(this, uiVolumeGroupOptionsPanel);
            GridbagHelper.addGapBetweenRows(this);
        }
        GridbagHelper.addPanel(this, uiDateTimeOptionsPanel);
        GridbagHelper.addGapBetweenRows(this);
        GridbagHelper.addButtons(this, new JComponent[]{uiAdvancedBt});
        
        GridbagHelper.addPanelStretched(this, new JPanel());
    }

    /**
     * Always returns true; nothing on this page blocks moving on.
     */
    public boolean checkValid()
    {
        return true;
    
    }
    /**
     * Old path: the three flags come from the check boxes. New path: they are copied from the
     * task's one-touch restore options, which the advanced tabs edit.
     */
    public void deactivated() 
    {
      OneTouchRecoveryWizardData data = getWizardController().getData();
        if(oldScheduler)
        {
            data.setRecoverAllVolumeGroups(uiRecoverAllVolumeGroupsCb.isSelected());
            data.setPreserveExistingVolumeGroups(uiPreserveExistingVolumeGroupCb.isSelected());
            data.setAutomaticClientReboot(uiAutomaticClientRebootCb.isSelected());
        }
        else
        {
            OneTouchRestoreOptions orp = action.getTask().getRestoreOptions().getOneTouchRestoreOption();
            data.setRecoverAllVolumeGroups(orp.getRecoverAllVolumeGroups());
            data.setPreserveExistingVolumeGroups(orp.getPreserveExistingVolumeGroups());
            data.setAutomaticClientReboot(orp.getAutomaticClientReboot());
        }

    // The radios are checked in order, and before-date is the fallback when neither of the first
    // two is selected.
    if (uiDoNotRestoreDataRb.isSelected() )
    {
      data.setDoNotRestoreDataOtherThanOnRoot();
    } 
    else if (uiRestoreDataFromLatestBackupRb.isSelected()) 
    {
      data.setRestoreFromLatestBackup();
    } 
    else 
    {
      data.setRestoreFromBackupBeforeDate();
    }
    // The time is stored whatever option is chosen; only the before-date summary line reads it.
    data.setUnixTimeForBackupSelection(uiTimeChooser.getUnixTime());
        if(oldScheduler)
        {
            updateFromAdvancedDialog();
        }
    }   
  /**
   * Called only on the old path, since both boxes are null otherwise.
   */
  private void initStateOfControls() 
  {
    uiRecoverAllVolumeGroupsCb.setSelected(true);
    uiAutomaticClientRebootCb.setSelected(true);
  }

  /**
   * Preserve-existing can be used only while recover-all is checked, and unchecking recover-all
   * also clears it. The time controls are enabled only while before-date is selected.
   */
  private void resetStateOfControls() 
  {
      if(oldScheduler)
      {
          uiPreserveExistingVolumeGroupCb.setEnabled(uiRecoverAllVolumeGroupsCb.isSelected());
        if (!uiRecoverAllVolumeGroupsCb.isSelected()) 
        {
          uiPreserveExistingVolumeGroupCb.setSelected(false);
        }
      }
    uiTimeChooser.setEnabled(uiRestoreDataFromBackupBeforeDateRb.isSelected());                                                                          
    uiTimeZonePanel.setEnabled(uiRestoreDataFromBackupBeforeDateRb.isSelected());                                                                        
  }
}
