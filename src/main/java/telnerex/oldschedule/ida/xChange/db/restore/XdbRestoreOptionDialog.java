/*
 * Builds and runs a restore-options dialog. It shows the job details and lets the user restore to
 * the original client or to another restore client. It also gathers copy-precedence, pre/post and
 * priority settings into the shared RestoreOptionsItem. initGUI wires the panels in an order that
 * matters, because newSComboBox, initRestoreInfoPanel and checkAcrossMachineOption can each
 * disable one of the two client radio buttons. Each submit path (OK, Schedule, Save As) first
 * calls setOption, which recomputes dstClientId and the option bits from the current controls. OK
 * sends a browse header to the GUI server with a progress dialog, while Schedule and Save As wrap
 * the same state in a RestoreTaskItem for ScheduleDetailDialog.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CopyPrecedenceDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.RestorePrePostDialog;
import telnerex.oldschedule.restore.RestoreOptionDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class XdbRestoreOptionDialog extends PropertyDialog2
    implements SetCopyPrecedenceInterface,
    SetPrePostInterface {

  protected void initGUI(Vector
                         srcPaths,
                         Vector filterPathStrings,
                         RestoreOptionsItem rstOptions) {
    // The three inputs are stored before any panel is built, because getJobDis, newSComboBox, the
    // button pane and the help setup all read them.
    this.srcPaths = srcPaths;
    this.filterPathStrings = filterPathStrings;
    this.rstOptions = rstOptions;
    setTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
    JPanel cp = getCenterPanel();
    cp.setLayout(new GridBagLayout());
    initJobDetailsPanel(cp);
    Utils.addRow(cp, null, noLossCB);

    // A nonzero refTime disables the no-loss box from the start; the radio-button listeners keep
    // the same rule and re-enable the box only when refTime is 0.
    if (this.rstOptions.refTime != 0) {
      noLossCB.setEnabled(false);
    }
    // newSComboBox also decides whether restoreSameClientRB is enabled, so it must run before
    // initRestoreInfoPanel, which places this combo, attaches its listener and may disable that
    // button again.
    selectClientCMB = newSComboBox();

    initRestoreInfoPanel(cp);

    initAdditionalButtonPanel(cp);
    scheButton.addActionListener(this);
    saveAsButton.addActionListener(this);
    // The button panel is emptied and refilled so the dialog shows OK, Cancel, Schedule and Help
    // in that order.
    m_buttonPanel.removeAll();
    m_buttonPanel.add(okButton);
    m_buttonPanel.add(cancelButton);
    m_buttonPanel.add(scheButton);
    m_buttonPanel.add(helpButton);

    // This runs after the combo is filled, so trimCombo and the empty-combo check see the real
    // client list.
    checkAcrossMachineOption();

    // When the original client is unusable, doClick selects the other-client option and fires the
    // item listeners, which enable the client combo; if neither option is usable, only an
    // information message is shown.
    if (!restoreSameClientRB.isEnabled()) {
      if (restoreDifferentClientRB.isEnabled()) {
        restoreDifferentClientRB.doClick();
      }
      else { // This client cannot be restored to any other clients
        Utilities.showInfoMessage(XChangeStringBank.
                                  No_destination_machines_to_restore_to6.
                                  getI18n(),
                                  StringBank.CANT_PERFORM_RESTORE_1.getI18n());
      }
    }

    super.createHelpBroker(Utilities.getHelpModuleTitle(this.rstOptions.
        appTypeId));
    // The help topic id joins a fixed prefix, the help module extension for this agent type and a
    // fixed RestoreOptions suffix.
    super.setCurrentID("english-en-us-" + Utilities.getHelpModuleExtension(this.
        rstOptions.appTypeId) +
                       "-NO_TOCHEADINGS.txt-RestoreOptions");
  }

  protected void initJobDetailsPanel(JPanel cp) {
    Utils.addRow(cp, null,
                 new JSLabel(XChangeStringBank.Job_Details7.getI18n()),
                 true);
    JTextArea jta = new JTextArea();
    // getJobDis reads srcPaths without a null check, so srcPaths is expected to be non-null by
    // this point; the text lands in the shared scroll pane jsp.
    jta.setText(getJobDis());
    jsp.getViewport().add(jta);
    Utils.addRow(cp, null, jsp, true, 20);
  }

  protected void initAdditionalButtonPanel(JPanel cp) {
    Utils.addRow(cp, null, additionButtonPane);
    jbt.addActionListener(this);
    jbt.setMnemonic('A');

    prePostButton.addActionListener(this);
    prePostButton.setMnemonic('P');

    additionButtonPane.addActionListener(this);
    // Source and destination ids both start as the source client; the combo listener moves the
    // destination when another client is picked.
    additionButtonPane.setDestClientId(rstOptions.srcClientId);
    additionButtonPane.setSrcClientId(rstOptions.srcClientId);
    additionButtonPane.add(jbt);
    // The pre/post button is added only when GUIMessage reports support for this agent type.
    if (GUIMessage.isRestorePrePostSupported(rstOptions.appTypeId)) {
      additionButtonPane.add(prePostButton);
    }
    additionButtonPane.addRenameFileButton(rstOptions.appTypeId);
    additionButtonPane.addChangePriorityButton(this,
                                               rstOptions.srcClientId,
                                               rstOptions.appTypeId);
    additionButtonPane.addStartSuspendedButton(this);
  }

  public XdbRestoreOptionDialog(Vector srcPaths, Vector filterPathStrings,
                                RestoreOptionsItem
                                rstOptions) {
    super(OLD_SCHEDULE);
    // rstOptions is set inside initGUI, so pack runs only after every panel exists.
    initGUI(srcPaths, filterPathStrings, rstOptions);
    pack();
  }

  protected XdbRestoreOptionDialog() {
    // This builds no GUI and leaves rstOptions and selectClientCMB null, so a caller using it has
    // to run initGUI before any method that reads them.
    super(OLD_SCHEDULE);
  }

  protected void initRestoreInfoPanel(JPanel cp) {
    Utils.addRow(cp, null, restoreSameClientRB);
    Utils.addRow(cp, null, restoreDifferentClientRB);
    Utils.addRow(cp, selectClientLb, selectClientCMB);
    // With the group, selecting one button deselects the other, so both item listeners fire on
    // each switch.
    ButtonGroup bg = new ButtonGroup();
    bg.add(restoreDifferentClientRB);
    bg.add(restoreSameClientRB);
    CommNetTreeNode node = ClientsNode.instance(getContext()).
        getTreeNodeOfAppIdItem(new CvEntity(rstOptions));
    // A source client marked for delete disables the original-client option, even if newSComboBox
    // had just enabled it.
    if (node != null && node.isMarkedForDelete()) {
      restoreSameClientRB.setEnabled(false);
    }
    // The client label and combo follow the other-client button; choosing that option clears and
    // disables no-loss, and returning enables no-loss again only when refTime is 0.
    restoreSameClientRB.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        selectClientLb.setEnabled(restoreDifferentClientRB.isSelected());
        selectClientCMB.setEnabled(restoreDifferentClientRB.isSelected());

        if (restoreDifferentClientRB.isSelected()) {
          noLossCB.setSelected(false);
          noLossCB.setEnabled(false);
        }
        else {
          if (rstOptions.refTime == 0) {
            noLossCB.setEnabled(true);
          }
        }
      }
    });
    // The handler matches the one above, so whichever button's event arrives, the controls end up
    // in the same state.
    restoreDifferentClientRB.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        selectClientLb.setEnabled(restoreDifferentClientRB.isSelected());
        selectClientCMB.setEnabled(restoreDifferentClientRB.isSelected());
        if (restoreDifferentClientRB.isSelected()) {
          noLossCB.setSelected(false);
          noLossCB.setEnabled(false);
        }
        else {
          if (rstOptions.refTime == 0) {
            noLossCB.setEnabled(true);
          }
        }
      }
    });
    selectClientCMB.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Only SELECTED events count, so the DESELECTED event for the previous item never moves
        // the destination.
        if (e.getStateChange() == ItemEvent.SELECTED) {
          ClientNode cn = (ClientNode)selectClientCMB.getSelectedItem();
          XdbRestoreOptionDialog.this.additionButtonPane.setDestClientId(cn.
              getId());
        }
      }
    });
    selectClientLb.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
    selectClientLb.setEnabled(false);
    selectClientCMB.setEnabled(false);
    // Selecting the original-client option fires the listener above, which keeps the label and
    // combo disabled.
    restoreSameClientRB.setSelected(true);
  }

  protected SComboBox newSComboBox() {
    // The original-client option starts disabled and is enabled only if the source client appears
    // in the restore list. For example, ids [5, 7] with source 5 become [7] and enable it; [5]
    // alone becomes empty and also disables the other-client option.
    restoreSameClientRB.setEnabled(false);

    Vector v = ClientsNode.instance(getContext()).getRestoreClients(
        rstOptions.appTypeId, rstOptions.srcClientId);
    //Now check if this v has srcClientId, If yes make it unavailable
    int i = 0;
    // Only the first entry matching the source id is removed, because the loop breaks there.
    for (i = 0; i < v.size(); i++) {
      if (((CommNetTreeNode)v.elementAt(i)).getId() == rstOptions.srcClientId) {
        v.remove(i);
        restoreSameClientRB.setEnabled(true);
        break;
      }
    }

    if (v.size() == 0) {
      restoreDifferentClientRB.setEnabled(false);
    }

    SComboBox cb = new SComboBox(v);
    cb.setPreferredSize(new Dimension(260, 26));
    return cb;
  }

  public IContext getContext() {
    // Every ClientsNode lookup, the button pane and the GUI server call use this context.
    return CommCellAware.DEFAULT;
  }

  protected void addtionButtonPaneAction() {
    // The pane receives fresh vectors, with a null input treated as an empty list.
    Vector srcPathList = new Vector();
    if (srcPaths != null) {
      srcPathList.addAll(srcPaths);
    }
    Vector filterPathList = new Vector();
    if (filterPathStrings != null) {
      filterPathList.addAll(filterPathStrings);
    }
    additionButtonPane.setPredictionParams(rstOptions, srcPathList,
                                           filterPathList);
  }

  protected void prePostAction() {
    // The dialog opens with the current pre/post values and this dialog, which implements the
    // setter interface.
    new RestorePrePostDialog(preItem, postItem, m_prepostUser, m_prepostPassword,
                             getAppTypeID(), this).setVisible(true);
  }

  protected JButton prePostButton = new Utilities.NonDefaultButton(
      RestoreOptionDialog.
      PRE_POST_BT);

  public void setPostItem(IdNameItem postItem) {
    this.postItem = postItem;
  }

  public void setPreItem(IdNameItem preItem) {
    this.preItem = preItem;
  }

  public int getPrimaryClientId() {
    // setOption runs first, so the id matches the current selection; as a side effect it rewrites
    // the option bits.
    setOption();
    return dstClientId;
  }

  public int getSecondaryClientId() {
    setOption();
    return dstClientId;
  }

  /**
   * preItem and postItem stay null until a setter fills them; the pre/post user starts as id 0
   * with an empty name.
   */
  protected IdNameItem preItem = null, postItem = null;
  protected IdNameItem m_prepostUser = new IdNameItem(0, "");
  protected String m_prepostPassword = UTF8String.emptyString;
  /**
   * At submit this decides whether bit 0x1000000000L is set or cleared in rstOptions.option.
   */
  public boolean runPostWhenFail = false;
  protected RestoreOptionsItem rstOptions;
  protected RestoreAdditionButtonPane additionButtonPane = new
      RestoreAdditionButtonPane(getContext(), false);
  protected Vector srcPaths;

  /**
   * dstClientId is assigned only by setOption, so any reader calls setOption before using it.
   */
  protected int dstClientId;
  /**
   * This changes only when a different client is chosen; otherwise it keeps its earlier value, 0
   * at the start.
   */
  protected int destClientAppId;
  protected Vector filterPathStrings;
  protected JButton saveAsButton = new Utilities.NonDefaultButton(StringBank.
      SAVE_AS.getI18n());
  public boolean getRunPostWhenFail() {
    return runPostWhenFail;
  }

  public void setRunPostWhenFail(boolean runPostWhenFail) {
    this.runPostWhenFail = runPostWhenFail;
  }

  public void setPrePostUser(IdNameItem ini) {
    m_prepostUser = ini;
  }

  public void setPrePostPassword(String s) {
    m_prepostPassword = s;
  }

  public void setCopyId(int copyId) {
    // The value is written straight into rstOptions, which advancedAction passes to the dialog as
    // its starting value and which both submit paths read.
    this.rstOptions.copyPrecedence = copyId;
  }

  public int getAppTypeID() {
    return this.rstOptions.appTypeId;
  }

  public void advancedActionInNewThread() {
    // Because actionPerformed already runs on a new thread, the copy-precedence dialog opens on
    // yet another one.
    new Thread() {
      public void run() {
        advancedAction();
      }
    }.start();
  }

  public void advancedAction() {
    new CopyPrecedenceDialog(getContext(), this,
                             this.rstOptions.copyPrecedence).setVisible(true);
  }

  /**
   * The result has one labeled line each for job type, source client and agent, then the first
   * path beside its label; paths ["a","b","c"] give "a", followed by "\t\t  b\n\t\t  c\n".
   */
  String getJobDis() {
    String jobType = StringBank.JOB_TYPE_1.getI18n() + "\t: " +
        StringBank.RESTORE.getI18n();

    CommNetTreeNode cm1 = ClientsNode.instance(getContext()).getChildOfId(
        rstOptions.srcClientId);
    String sourceClient = StringBank.SOURCE_CLIENT_1.getI18n() + "\t: " +
        cm1.toString();
    // cm1 switches from the client node to its child for the agent type, whose name becomes the
    // agent line.
    cm1 = cm1.getChildOfId(rstOptions.appTypeId);
    String appName = StringBank.IDATAAGENT.getI18n() + "\t: " +
        cm1.toString();
    String sourcePaths = StringBank.SOURCE_PATHS_1.getI18n() + "\t: ";
    if (srcPaths.size() > 0) {
      sourcePaths += srcPaths.elementAt(0).toString();
    }

    String temp = "";
    if (srcPaths.size() > 1) {
      for (int i = 1; i < srcPaths.size(); i++) {
        temp += "\t\t  " + srcPaths.elementAt(i).toString() + "\n";
      }
    }
    return jobType + "\n" + sourceClient + "\n" + appName + "\n" + sourcePaths +
        "\n" + temp;
  }

  /**
   * The method returns early when there are no paths or the other-client option is already
   * disabled.
   */
  void checkAcrossMachineOption() {
    if (srcPaths == null) {
      return;
    }
    if (!restoreDifferentClientRB.isEnabled()) {
      return;
    }

    for (int i = 0; i < srcPaths.size(); i++) {
      String path = srcPaths.elementAt(i).toString();
      String unix = "DSA";
      // indexOf returning 0 means the path starts with that literal. The first such path calls
      // trimCombo once and ends the loop, and an emptied combo disables the other-client option.
      if (path.indexOf(unix) == 0) {
        trimCombo();
        if (selectClientCMB.getItemCount() == 0) {
          restoreDifferentClientRB.setEnabled(false);
        }
        break;
      }
    }
  }

  /**
   * It does nothing here, so the combo keeps every client from newSComboBox.
   */
  protected void trimCombo() {
  }

  protected boolean makeMin() {
    // Each submit path returns early if this is false; it always returns true here.
    return true;
  }

  protected void saveAsAction() {
    if (!makeMin()) {
      return;
    }
    createRestoreTaskItem();
    // The dialog is disposed only when saveAsScript returns true, so a failed save leaves it open.
    if (new ScheduleDetailDialog(createRestoreTaskItem()).saveAsScript()) {
      dispose();
    }
  }

  protected RestoreTaskItem createRestoreTaskItem() {
    // setOption runs first so dstClientId, destClientAppId and the option bits match the controls.
    setOption();
    // OR then XOR clears the bit whatever its prior state: 0x1000000200 OR'd stays 0x1000000200,
    // and XOR leaves 0x200.
    if (runPostWhenFail) {
      rstOptions.option |= 0x1000000000L;
    }
    else {
      rstOptions.option |= 0x1000000000L;
      rstOptions.option ^= 0x1000000000L;
    }

    // The source client, its agent child and the destination client are looked up by id in the
    // client tree.
    CommNetTreeNode cm = ClientsNode.instance(getContext()).getChildOfId(
        rstOptions.srcClientId);
    IdNameItem srcClientItem = cm.getIdNameItem();
    IdNameItem srcAppItem = cm.getChildOfId(rstOptions.appTypeId).
        getIdNameItem();
    IdNameItem dstClientItem = ClientsNode.instance(getContext()).
        getChildOfId(dstClientId).getIdNameItem();
    // Backup set and instance carry their ids with a not-applicable name, and the source and
    // filter path vectors are passed as held.
    RestoreTaskItem ri = new RestoreTaskItem(rstOptions.option, srcClientItem,
                                             new IdNameItem(rstOptions.backupSetId,
        StringBank.NOT_APPLICABLE.getI18n()),
                                             dstClientItem, rstOptions.refTime,
                                             rstOptions.fromTime, srcAppItem,
        new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n()),
                                             0, UTF8String.emptyString, srcPaths,
                                             filterPathStrings, null, null);

    ri.setCopyId(rstOptions.copyPrecedence);
    ri.setPreItem(preItem);
    ri.setPostItem(postItem);
    ri.setPrePostUser(m_prepostUser);
    ri.setPrePostPassword(m_prepostPassword);
    ri.destClientAppId = destClientAppId;
    ri.setRenameFileObject(additionButtonPane.getRenameFileObject());
    ri.setUseDefaultPriority(additionButtonPane.useDefaultPriority());
    ri.setNewPriority(additionButtonPane.getNewPriority());
    ri.setStartJobInSuspendedState(additionButtonPane.
                                   startJobInSuspendedState());
    return ri;
  }

  void scheduleAction() {
    if (!makeMin()) {
      return;
    }

    // The dialog is disposed right after the schedule dialog is shown.
    new ScheduleDetailDialog(createRestoreTaskItem()).setVisible(true);
    this.dispose();
  }

  protected BrowseRequestHeaderItem createBrowseRequestHeaderItem() {
    // dstClientId is read as left by the last setOption call, so this is built only after
    // setOption has run.
    BrowseRequestHeaderItem item = new BrowseRequestHeaderItem();
    item.sourceClientId = rstOptions.srcClientId;
    item.destClientId = dstClientId;
    // The destination path is empty and the preserve/strip level is 0.
    item.destPath = UTF8String.emptyString;
    item.option = rstOptions.option;
    item.refTime = rstOptions.refTime;
    item.appTypeId = rstOptions.appTypeId;
    item.instanceId = rstOptions.instanceId;
    item.backupSetId = rstOptions.backupSetId;
    item.fromTime = rstOptions.fromTime;
    item.preserveOrStripLevel = 0;
    item.setPreItem(preItem);
    item.setPostItem(postItem);
    item.setPrePostUser(m_prepostUser);
    item.setPrePostPassword(m_prepostPassword);
    item.destClientAppId = destClientAppId;
    item.setRenameFileObject(additionButtonPane.getRenameFileObject());
    return item;
  }

  protected JSLabel selectClientLb = new JSLabel(XChangeStringBank.Select_a_Client.
                                       getI18n());
  /**
   * noLossCB sets bit 0x8000 in setOption when checked.
   */
  protected JCheckBox noLossCB = new JCheckBox(StringBank.NO_LOSS_RESTORE_1.getI18n());
  protected JRadioButton restoreDifferentClientRB = new JRadioButton(StringBank.
      RESTORE_TO_DIFFERENT_CLIENT_1.getI18n());
  protected JRadioButton restoreSameClientRB = new JRadioButton(StringBank.
      RESTORE_ORIGINAL_CLIENT_1.getI18n());
  protected JButton scheButton = new JButton(StringBank.SCHEDULE.getI18n());
  /**
   * It stays null until newSComboBox runs inside initGUI.
   */
  protected SComboBox selectClientCMB = null;
  protected JButton jbt = new JButton(StringBank.ADVANCED.getI18n());

  protected JSeparator js = new JSeparator();
  protected JScrollPane jsp = new JScrollPane();

  public void okButtonActionPerformed(ActionEvent evt) {
    if (!makeMin()) {
      return;
    }

    setOption();
    // The same set-or-clear logic as in createRestoreTaskItem keeps bit 0x1000000000L in step with
    // runPostWhenFail.
    if (runPostWhenFail) {
      rstOptions.option |= 0x1000000000L;
    }
    else {
      rstOptions.option |= 0x1000000000L;
      rstOptions.option ^= 0x1000000000L;
    }

    // The progress dialog receives the destination client id that setOption just computed.
    ProgressDialog pd = new ProgressDialog(getContext(),
                                           StringBank.RESTORE_PROGRESS.
                                           getI18n(),
                                           StringBank.SEARCHING_FOR_FILES.
                                           getI18n(), false,
                                           dstClientId);
    // The encryption pass from the button pane travels to the progress dialog in a
    // RestoreAdditionalField.
    RestoreAdditionalField raf = new RestoreAdditionalField();
    raf.encrytionPass = additionButtonPane.getEncrytionPass();
    pd.setRestoreAdditionalField(raf);
    // The request goes straight to the GUI server with two empty strings, the copy precedence, -1,
    // and the pane's priority and suspend settings.
    CommCellRuntimeContext.instance(getContext()).getGUIServer().
        restoreOrBrowse(createBrowseRequestHeaderItem(),
                        srcPaths, filterPathStrings,
                        UTF8String.emptyString,
                        UTF8String.emptyString,
                        rstOptions.
                        copyPrecedence, -1,
                        additionButtonPane.
                        useDefaultPriority(),
                        additionButtonPane.
                        getNewPriority(),
                        additionButtonPane.
                        startJobInSuspendedState(),
                        pd);
    dispose();
  }

  /**
   * Starts from the source client as destination, then ORs flags into rstOptions.option. The
   * no-loss and in-place bits are cleared first so they follow the current UI state on each call.
   * getPrimaryClientId, getSecondaryClientId and every submit path call it again.
   */
  protected void setOption() {
    dstClientId = rstOptions.srcClientId;
    // Clearing both bits first keeps repeated calls from leaving stale flags; starting from 0x8200
    // the result is 0, and checks then set each bit again.
    rstOptions.option &= ~(0x8000L | 0x200L);
    if (noLossCB.isSelected()) {
      rstOptions.option |= 0x8000L;
    }
    if (restoreDifferentClientRB.isSelected()) {
      ClientNode cn = (ClientNode)selectClientCMB.getSelectedItem();
      // Picking the source client from the combo is treated like the original-client option and
      // sets 0x200.
      if (cn.getId() != rstOptions.srcClientId) {
        dstClientId = cn.getId();
        destClientAppId = cn.getRestoreAppTypeId();
      }
      else {
        rstOptions.option |= 0x200L;
      }
    }
    else {
      rstOptions.option |= 0x200L;
    }
    // Agent types 27 and 31 get bit 2, which is never cleared here, so it stays set across calls.
    if (rstOptions.appTypeId == 27 ||
        rstOptions.appTypeId == 31) {
      rstOptions.option |= 2L;
    }
  }

  public void cancelButtonActionPerformed(ActionEvent evt) {
    dispose();
  }

  public void actionPerformed(final ActionEvent evt) {
    // Every button event is handled on a new thread instead of the thread that delivered it.
    new Thread() {
      public void run() {
        actionPerformedInNewThread(evt);
      }
    }.start();
  }

  public void actionPerformedInNewThread(ActionEvent evt) {
    // Dispatch goes by event source, and any source not listed is passed to the superclass
    // handler.
    if (evt.getSource() == jbt) {
      advancedActionInNewThread();
    }
    else if (evt.getSource() == scheButton) {
      scheduleAction();
    }
    else if (evt.getSource() == prePostButton) {
      prePostAction();
    }
    else if (evt.getSource() == additionButtonPane) {
      addtionButtonPaneAction();
    }
    else if (evt.getSource() == saveAsButton) {
      saveAsAction();
    }
    else {
      super.actionPerformed(evt);
    }

  }

  public void setMediaAgent(int id) {
    // These accessors read and write rstOptions directly, so the values reach later submits
    // through the shared options item.
    rstOptions.mediaAgentId = id;
  }

  public int getMediaAgent() {
    return rstOptions.mediaAgentId;
  }

  public int getLibrary() {
    return rstOptions.library;
  }

  public void setLibrary(int id) {
    rstOptions.library = id;
  }

  public int getDrivePool() {
    return rstOptions.drivePoolId;
  }

  public void setDrivePool(int id) {
    rstOptions.drivePoolId = id;
  }
}
