/*
 * Base Swing panel for Notes restore options that keeps the source paths, filter paths and a
 * RestoreOptionsItem, and reads and writes copy precedence, media agent, library and drive pool
 * directly on that item. Subclasses supply getOptions and may override checkList, which receives
 * every item-state change. The Advanced action opens NotesAdvancedRstOptionDialog with the current
 * impersonation, copy precedence and disaster-recovery values, and copies the results back unless
 * the dialog was cancelled. rstOptions must be set through a constructor or setParams before any
 * accessor, getJobDis or advancedAction runs, since each of them dereferences it.
 */
package telnerex.oldschedule.restore.notes;

import telnerex.commcell.CommCellAware;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.NotesAdvancedRstOptionDialog;
import telnerex.net.RestoreOptionsItem;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class BaseNotesRestoreOptionPanel extends JPanel implements SetCopyPrecedenceInterface, ActionListener, ItemListener, CommCellAware
{
  protected boolean isDisasterRecovery; //this is persist once you set though the UI

  protected RestoreOptionsItem rstOptions;
  protected Vector srcPaths;
  protected int dstClientId;
  protected Vector filterPathStrings;

  protected boolean processEvent = true;
  
  /**
   * Impersonation credentials, passed into the advanced dialog as its starting values; both are
   * null after the dialog is accepted without impersonation.
   */
  protected String ntUserName;
  protected String ntUserPassword;

  public BaseNotesRestoreOptionPanel(Vector srcPaths, Vector filterPathStrings, RestoreOptionsItem rstOptions)
  {
    this.rstOptions=rstOptions;
    this.srcPaths = srcPaths;
    this.filterPathStrings = filterPathStrings;
  }

  /**
   * Leaves every reference field null, so setParams must be called before the panel is used.
   */
  public BaseNotesRestoreOptionPanel()
  {
  }

  public void setParams(Vector srcPaths, Vector filterPathStrings, RestoreOptionsItem rstOptions)
  {
    this.srcPaths = srcPaths;
    this.filterPathStrings = filterPathStrings;
    this.rstOptions=rstOptions;
  }

  /**
   * Writes the same field that getCopyPrecedence reads.
   */
  public void setCopyId(int copyPrecedence)
  {
    rstOptions.copyPrecedence = copyPrecedence;
  }

  public int getAppTypeID()
  {
     return rstOptions.appTypeId;
  }

  /**
   * Builds "label\t: value" lines, finding the source client node by srcClientId and the agent as
   * that node's child by appTypeId. For paths /a and /b the last line is the label, "\t: ", then
   * "\n\t\t  /a\n\t\t  /b\n"; with no paths the label is followed only by a newline.
   */
  protected String getJobDis()
  {
    String jobTypeStr = StringBank.JOB_TYPE_1.getI18n() + "\t: " + StringBank.RESTORE.getI18n();
    CommNetTreeNode srcClientNode = ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
    String srcClientStr = StringBank.SOURCE_CLIENT_1.getI18n() + "\t: " + srcClientNode.toString();
    CommNetTreeNode srcAgentNode = srcClientNode.getChildOfId(rstOptions.appTypeId);
    String srcAgentStr = StringBank.IDATAAGENT.getI18n() + "\t: " + srcAgentNode.toString();

    String srcPathsStr = StringBank.SOURCE_PATHS_1.getI18n() + "\t: ";
    {
      String srcPathsStr1 = "";
      for (int i = 0; i < srcPaths.size(); i++)
        srcPathsStr1 += ("\t\t  " + srcPaths.elementAt(i).toString() + "\n");
      srcPathsStr += ("\n" + srcPathsStr1);
    }
    return jobTypeStr + "\n" + srcClientStr + "\n" + srcAgentStr + "\n" + srcPathsStr;
  }

  /**
   * No-op hook that itemStateChanged calls for each item event; subclasses override it to react to
   * checkbox changes.
   */
  public void checkList(ItemEvent event)
  {
  }

  public abstract long getOptions();

  public void actionPerformed(ActionEvent event)
  {
    // Matches on the localized "Advanced" text, so the button's action command must equal
    // StringBank.ADVANCED.getI18n().
    if (event.getActionCommand().equals(StringBank.ADVANCED.getI18n()))
      advancedAction();
  }

  public void itemStateChanged(ItemEvent event)
  {
    checkList(event);
  }





  public int getCopyPrecedence()
  {
    return rstOptions.copyPrecedence;
  }

  public String getNTUser()
  {
    return ntUserName;
  }

  public String getNTUserPassword()
  {
    return ntUserPassword;
  }

  public void advancedAction()
  {
    NotesAdvancedRstOptionDialog dialog = new NotesAdvancedRstOptionDialog(getContext(),rstOptions.appTypeId, ntUserName,
        ntUserPassword, this, rstOptions.copyPrecedence, isDisasterRecovery);
    dialog.setVisible(true);

    // A cancel leaves disaster recovery and both credentials unchanged.
    if (dialog.isCancelled())
      return;

    isDisasterRecovery = dialog.isDisasterRecovery();

    // Clearing both credentials when impersonation is off stops getNTUser and getNTUserPassword
    // from returning values from an earlier run.
    if (dialog.isImpersonateSelected())
    {
      ntUserName = dialog.getNTUser();
      ntUserPassword = dialog.getNTUserPassword();
    }
    else
    {
      ntUserName = null;
      ntUserPassword = null;
    }
  }





  /**
   * The media agent, library and drive pool accessors keep no copy of their own and go straight to
   * rstOptions.
   */
  public void setMediaAgent(int mediaAgentId)
  {
    rstOptions.mediaAgentId = mediaAgentId;
  }

  public int getMediaAgent()
  {
    return rstOptions.mediaAgentId;
  }

  public int getLibrary()
  {
    return rstOptions.library;
  }
  
  public void setLibrary(int library) {
	  rstOptions.library = library;
  }

  public int getDrivePool()
  {
    return rstOptions.drivePoolId;
  }

  public void setDrivePool(int drivePoolId)
  {
	  rstOptions.drivePoolId = drivePoolId;
  }

  public IContext getContext()
  {
    return DEFAULT;
  }
}
