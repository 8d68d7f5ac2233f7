package telnerex.databrowse;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TitledComponent;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.events.CTEAction;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.GenericObject;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.db.dbArchive.SearchContentIndex;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.db2.DB2SubClientNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.mySql.MySqlStringBank;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.sql.SqlStringBank;
import telnerex.ida.xChange.ExchangeUserMailBoxNode;
import telnerex.ida.xChange.op.XopBrowseMailBoxNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;
import telnerex.treenode.TTSubClientNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * Selection of search Options :
 * Selects the time range of the files iterate
 * provides restore options
 *
 */
public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {
  private SharepointBrowseType spBrowseType = null;
  protected DataBrowser dataBrowser = null;
  protected CommNetTreeNode topBrowseNode = null;
  protected int applicationType = -1;
  private int appId = -1;

  private ClientNode clientNode = null;
  boolean isSubclientBrowse = false;
  private boolean showEmbedded = false;
  private IdNameItem subClientItem = null;
  private int isBackupLevel = 0;
  private boolean isBackupHistoryBrowse = false;
  private boolean isClone = false;
  private boolean isBrowse = true;

  private boolean showTableViewOption = false;
  private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;

  //******************
  // *   screen objects
  private static final String PRIDICT_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
  private static final String LIST_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
  private JButton listMediaButton = null;
  // *** Tabbed Pane
  private JPanel generalPanel = new JPanel();
  protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
  protected SearchContentIndex dbSearchCriteriaPanel = null;
  private FilterBasePanel filterBasePanel = null;
  private JPanel mainPanel;
  private JPanel tempPanel;
  private JPanel filterPanel = new JPanel();
  private VirtualServerViewTypePanel vsViewType;

  // *    Browse File Aging
  private BrowseTimeRangePanel trp = null;
  private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
  private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
  private final JRadioButton selectBrowseTimeOption = new JRadioButton(DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());
  private TogglePanel calenderpanel = new TogglePanel(browseTimeOption, BorderFactory.createEmptyBorder(0, 0, 0, 0));
  private JPanel browseTimePanel = new JPanel(new GridBagLayout());
  private JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

  private JRadioButton fileLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
  private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
  private final JCheckBox oracleTableViewCb = new JCheckBox(DatabrowseStringBank.Table_View.getI18n());
  private final JCheckBox metadataViewCb = new JCheckBox(DatabrowseStringBank.Metadata_View.getI18n());
  private final JCheckBox dbVolumeLevelBrowse = new JCheckBox(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
  private DumpFilePanel dumpFilePanel = null;
  private SelectBrowseTimes selectBrowseTimes = new SelectBrowseTimes(null);
  /**
   * Browse request handed to the save-as-script button of the dialog.
   */
  private BrowseRequest browseRequest = new BrowseRequest();

  private boolean volumeImageLevelRestore = false;
  protected boolean isSQLAzureInstance = false;
  protected boolean isSQLAwsInstance = false;
  JComboBox namePatternComboAdhoc = SearchInputPanel.createAutoCompleteTF(namePatternHistoryAdhoc, true);
  private boolean isCmdLineBkpRestore = false;
  private boolean isCopyToOperation = false;
  private BrowseSQLServerPanel browseSqlServerPanel;
  private boolean isSQLAnalysisServer = false;
  private boolean isSQLRestoreOptionsApplicable = false;
  private BrowseTimeChooserPanel browseTimeChooserPl;
  private ClientInfo clientInfo;
  private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;
  private boolean isFSBlockLevelSubclient = false;

  protected void generateGraphics(int p_apptype, boolean isListMediaOption) {

    if (isListMediaOption) {

      setTitle(DatabrowseStringBank.ListMedia_Options.getI18n());
    }
    // Instant VM Convert is part of Clone Operation
    else if (isClone) {
      if (p_apptype == 81) {
        setTitle(StringBank.Instant_Clone_Options.getI18n());
      } else {
        setTitle(StringBank.CloneOptions.getI18n());
      }
    } else if (isBrowse && !isCopyToOperation) {
      setTitle(DatabrowseStringBank.Browse_Options.getI18n());
    } else if (!isBrowse) {
      setTitle(DatabrowseStringBank.Find_Options.getI18n());
    } else if (isCopyToOperation) {
      setTitle(StringBank.Browse_And_Copy_Options.getI18n());
    } else {
      setTitle(DatabrowseStringBank.Browse_Options.getI18n());
    }
    // SQL restore options show only for a plain browse of apptype 81. They are off for list media,
    // clone, Analysis Server, AWS or Azure instances, DB archive subclients, or when the global
    // switch is off. The flag decides which time panel is laid out and whether the SQL Server tab
    // is added.
    isSQLRestoreOptionsApplicable = (!isListMediaOption
            && (p_apptype == 81)
            && isBrowse && !isClone && !isSQLAnalysisServer && !isSQLAwsInstance && !isSQLAzureInstance
            && Utilities.isSQLRestoreOptionsEnabled()
            && !isDBArchiveSubclient());
    isFSBlockLevelSubclient = GUIMessage.isFileSystemIDA(p_apptype) 
                              && (this.topBrowseNode instanceof SubClientNode)
                              && ((SubClientNode)topBrowseNode).isUseBlockLevelBackups();

    // Reuses the panels and selections kept on the browse root node, so reopening the dialog
    // restores the earlier state. dataBrowser wins over topBrowseNode, and its root is cast
    // unchecked, while the topBrowseNode path checks the type first.
    ClientRootNode2 roo2 = null;
    if (dataBrowser != null) {
      roo2 = (ClientRootNode2) (dataBrowser.getRootNode().getRoot());
    } else if (topBrowseNode != null) {
      if (topBrowseNode.getRoot() != null && topBrowseNode.getRoot() instanceof ClientRootNode2) {
        roo2 = (ClientRootNode2) topBrowseNode.getRoot();
      }

    }

    mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));

    generalPanel.setBorder(BorderFactory.createTitledBorder(isCopyToOperation ? StringBank.Copy_To_Title.getI18n()
            : DatabrowseStringBank.restoreTitle.getI18n()));
    generalPanel.setLayout(new BorderLayout());
    generalPanel.setPreferredSize(new Dimension(790, 475));

    generalPanel.add(new JScrollPane(mainPanel));
    CommNetTreeNode root = null;

    if (topBrowseNode != null)

    {
      root = (CommNetTreeNode) topBrowseNode.getRoot();
    }

    if ((roo2 != null) && (roo2.getAdvancedOptionsPanel() != null)) {
      this.advancedOptionsPanel = roo2.getAdvancedOptionsPanel();
    } else {
      // Builds the advanced panel only when the root node holds none, so a reopened dialog keeps
      // the options set last time. Here clientNode is dereferenced unchecked, so it must already
      // be set; the fallback lookup of clientNode runs near the end of the method, after this use.
      this.advancedOptionsPanel = new BrowseOptionAdvancedBeta(this, (!isListMediaOption && !isClone && !clientNode.isPseudoMSSQLAG()));
    }
    if (p_apptype == 81 && (isSQLAnalysisServer || isSQLAwsInstance || isSQLAzureInstance || clientNode.isPseudoMSSQLAG() || isDBArchiveSubclient()) && advancedOptionsPanel != null) {
      advancedOptionsPanel.setIncludeSystemDatabasesVisible(false);
    }

    // browse path can be specified only for file system subclients/backupsets and NAS nodes,
    // and never for reference copy clients
    advancedOptionsPanel.setCanSpecifyBrowsePath((clientNode == null
            || !clientNode.isRefrenceCopyClient())
            && (this.topBrowseNode instanceof SubClientNode
            && GUIMessage.isFileSystemIDA(p_apptype) || this.topBrowseNode instanceof BackupSetNode
            && !(this.topBrowseNode instanceof DB2BackupSetNode)
            && GUIMessage.isFileSystemIDA(p_apptype)
            || this.topBrowseNode instanceof NasBackupSetNode
            || this.topBrowseNode instanceof NasSubClientNode));

    //Add virtual server tab
    if (((!isListMediaOption && (p_apptype == 106))
            || (dataBrowser != null && dataBrowser.getApplicationType() == 106))) {
      vsViewType = new VirtualServerViewTypePanel();
      tabbedPane.add(StringBank.VIRTUAL_SERVER_1.getI18n(), vsViewType);
    }

    if (isSQLRestoreOptionsApplicable) {
      if (advancedOptionsPanel != null) {
        browseSqlServerPanel = new BrowseSQLServerPanel(clientNode, this, advancedOptionsPanel);
        browseSqlServerPanel.setPreferredSize(new Dimension(790, 475));
        tabbedPane.add(SqlStringBank.SQL_Server.getI18n(), browseSqlServerPanel);
      }
    }

    buttonPane.removeAll();
    okButton.setText(DatabrowseStringBank.viewContent.getI18n());
    buttonPane.add(okButton);
    buttonPane.add(cancelButton);


    listMediaButton = new JButton(new CTEAction(PRIDICT_MEDIA, this));
    // List media is offered only off the little OEM, outside end user mode, and never for DB
    // archive subclients. In list media mode the OK button takes over its action command instead
    // of adding a second button.
    if (!OEMType.isLittleQOem() && !RuntimeContext.instance().isEndUserEnabled() && !isDBArchiveSubclient()) {
      if (!isListMediaOption) {
        buttonPane.add(listMediaButton);
      } else {
        okButton.setActionCommand(LIST_MEDIA);
      }

      //Exchange 1pass entry points do not provide access to list media
      //without 1pass integration.
      if (GUIMessage.isExchangeOnePassAppType(appId)) {
        if (!Utilities.isOnePassIntegration()) {
          buttonPane.remove(listMediaButton);
        }
      }
    }

    buttonPane.add(helpButton);

    // Disables the advanced button for app types that do not support advanced options.
    advancedBt.setEnabled(!appTypeDoesNotSupportAdvanced(p_apptype));
    selectBrowseTimes = new SelectBrowseTimes(topBrowseNode);
    // When browse times can be picked from a list, list media is disabled, so its use stays with
    // the plain time range.
    if (selectBrowseTimes.isFeatureSupported()) {
      listMediaButton.setEnabled(false);
    }

    // Table view option for DBAchive subclients.
    if (this.showTableViewOption() && isDBArchiveSubclient()) {
      JSLabel viewLabel  = new JSLabel(DatabrowseStringBank.BrowseType.getI18n());
      JSLabel dbArchiveViewOption = new JSLabel(DatabrowseStringBank.archiveView.getI18n());
      LayoutUtils.addRow(mainPanel, viewLabel, dbArchiveViewOption, false);
    }
    // A root that already holds a time range panel gives back its radio selections too. A job
    // based browse always selects the time option, never latest. A new panel starts disabled until
    // the time option is chosen.
    if (roo2 != null && (roo2.getBrowseTimeRangePanel() != null)) {
      trp = roo2.getBrowseTimeRangePanel();
      browseLatestOption.setSelected(roo2.isLatestBackupSelected() && !roo2.isJobBasedBrowse());
      browseTimeOption.setSelected(roo2.isTimeRangeSelected() || roo2.isJobBasedBrowse());
    } else {
      // With apptype -1 the type comes from dataBrowser, which is dereferenced here without a null
      // check.
      if (p_apptype == -1 && topBrowseNode != null) {
        trp = new BrowseTimeRangePanel(this.topBrowseNode, dataBrowser.getApplicationType(), isBrowse, this);
      } else {
        if (GUIMessage.isOracleAppType(getAppId())) {
          // Oracle panels take the client's own time zone, so the range is read in client time,
          // not local time.
          ClientInfo clientInfo = this.clientNode.loadClientProperties();
          trp = new BrowseTimeRangePanel(this.topBrowseNode, p_apptype, isBrowse, this, getTimeZoneFromClientTimeZone(clientInfo.getClient().getTimeZone().getTimeZoneName()));
        } else {
          trp = new BrowseTimeRangePanel(this.topBrowseNode, p_apptype, isBrowse, this, isBackupHistoryBrowse);
        }
      }
      trp.setVisible(true);
      trp.setEnabled(false);
    }
    String browseTimeLb = DatabrowseStringBank.Time_Range.getI18n();
    // In SQL mode the chooser panel replaces trp in the layout. trp is still built above, because
    // the listeners below call it in every mode.
    if (isSQLRestoreOptionsApplicable) {
      if (browseTimeChooserPl == null) {
        if (clientInfo == null) {
          clientInfo = clientNode.loadClientProperties();
        }
        browseTimeChooserPl = new BrowseTimeChooserPanel(isBackupHistoryBrowse, true, getTimeZoneFromClientTimeZone(clientInfo.getClient().getTimeZone().getTimeZoneName()), false);
      }
      browseTimeChooserPl.setVisible(true);
      browseTimeChooserPl.setEnabled(false);
      LayoutUtils.addRow(mainPanel, browseLatestOption, browseTimeOption, true);
      LayoutUtils.addRowLeftAlign(mainPanel, null, browseTimeChooserPl, GridBagConstraints.NORTHWEST, false, 0, 5);
      browseTimeLb = DatabrowseStringBank.Time.getI18n();
      setTimeRangePanelStatusForSQL(sqlIntendedRestoreType);
    } else {
      LayoutUtils.addRow(mainPanel, browseLatestOption, browseTimeOption, true);
      LayoutUtils.addRowLeftAlign(mainPanel, null, trp, GridBagConstraints.NORTHWEST, true, 0, 5);
    }

    // Enables or disables the time controls with the time option. The chooser follows only in SQL
    // mode, and the start time state is updated after both.
    browseTimeOption.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED) {
          trp.setEnabled(false);
          if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
            browseTimeChooserPl.setEnabled(false);
          }
        } else {
          trp.setEnabled(true);
          if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
            browseTimeChooserPl.setEnabled(true);
          }
        }
        trp.enableDisableStartTime(p_apptype);
      }
    });

    if (selectBrowseTimes.isFeatureSupported()) {
      LayoutUtils.addRow(mainPanel, null, selectBrowseTimes.getPanel(), true);
    }
    tempPanel = new JPanel(new GridBagLayout());

    // Documentum subclient selection
    if (p_apptype == 128) {
        if (!isListMediaOption && !isSubclientBrowse) {
            if (documentumSubClientSelectionPanel == null) {
                documentumSubClientSelectionPanel = new DocumentumSubClientSelectionPanel(
                        this,
                        getContext(),
                        this.topBrowseNode.getEntity().getClientId(),
                        this.topBrowseNode.getBackupSetId(),
                        subClientItem);
            }
            LayoutUtils.addRow(tempPanel, documentumSubClientSelectionPanel, true);

        } else if (isBackupHistoryBrowse) {
            if (documentumSubClientSelectionPanel == null) {
                documentumSubClientSelectionPanel = new DocumentumSubClientSelectionPanel(
                        this,
                        getContext(),
                        this.topBrowseNode.getEntity().getClientId(),
                        this.topBrowseNode.getBackupSetId(),
                        null);
            }
            LayoutUtils.addRow(tempPanel, documentumSubClientSelectionPanel, true);
        }
    }

    JPanel dummyPanel = new JPanel(new GridBagLayout());

    LayoutUtils.setMarginOn(dummyPanel, false);
    // appTypeNo falls back to the root node id only when the explorer root has no client. In every
    // other case where p_apptype is -1 it stays 0.
    int appTypeID = 0;
    if (p_apptype != -1) {
      appTypeID = p_apptype;
    } else if (dataBrowser != null) {
      if (dataBrowser.getExplorer().getRootNode().getClientNode() == null) {
        // Restore from apptype (Unlisted System)
        appTypeID = dataBrowser.getExplorer().getRootNode().getId();
      }
    }

    final int appTypeNo = appTypeID;

    JScrollPane filterScrollPane = new JScrollPane(filterPanel);
    GenericEntity entity = new GenericEntity();
    // Client id -1 stands for no top node; the client lookup can then return null, which skips all
    // filter panels below.
    entity.setClientId(topBrowseNode != null
            ? topBrowseNode.getEntity().getClientId() : -1);
    ClientNode aClientNode = (ClientNode)ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(entity);

    GenericObject clientProps = new GenericObject();

    if (applicationType == 134) {
      clientProps.setcInstanceType(CloudAppClientUtils.getCloudInstanceType(getContext(), entity.getClientId(),
              getInstanceId()));
    }

    if (applicationType == 64) {
      clientProps.setdClusterType(DistributedClientUtils.getClusterType(getContext(), entity.getClientId()));
    }

    // Filter panel choice: full filters where filter browse is supported, except for Salesforce
    // cloud instances. Find only filters apply when not browsing. Mailbox nodes get the mailbox
    // name as a preset criterion. Otherwise only a name pattern field is shown, and only for find.
    if (aClientNode != null && GUIMessage.isFilterBrowseSupported(appTypeNo)) {
      boolean isBrowseSupported = true;

      if(applicationType == 134
              && clientProps.getcInstanceType() == CloudAppsInstanceType.SALESFORCE) {
        isBrowseSupported = false;
      }

      if(isBrowseSupported) {
          filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                  appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient(), clientProps);
      }
    } else if (aClientNode != null && GUIMessage.isFilterBrowseSupportedOnlyForFind(appTypeNo) && !isBrowse) {
      if (this.topBrowseNode instanceof ExchangeUserMailBoxNode
              || this.topBrowseNode instanceof XopBrowseMailBoxNode) {
        List<AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>> selectedCriteriaList=
                new ArrayList<>();
        FilteredBrowseField mailBoxName = FilteredBrowseField.MailboxName;
        FilteredBrowseCriteriaValue mailBoxNameValue = new FilteredBrowseCriteriaValue();
        mailBoxNameValue.getValues().add(this.topBrowseNode.getIdNameItem().getName());
        selectedCriteriaList.add(new AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>(mailBoxName, mailBoxNameValue));
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient(), new GenericObject(),
                selectedCriteriaList);
      } else {
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient());
      }
    } else if (aClientNode != null && !GUIMessage.isFilterBrowseNotSupported(appTypeNo)) {
      if (!isBrowse) {
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient());
      }
    } else if ((showNamePatternCriteria(topBrowseNode) || GUIMessage.isImageLevelLikeIDA(p_apptype)) && !isBrowse) {
      LayoutUtils.addRow(mainPanel, new TitledComponent(StringBank.NAME_PATTERN.getI18n(), namePatternComboAdhoc));
    }

    filterPanel.setLayout(new GridBagLayout());
    filterPanel.setBorder(BorderFactory.createTitledBorder(isCopyToOperation ? StringBank.Copy_To_Title.getI18n()
            : DatabrowseStringBank.restoreTitle.getI18n()));

    if (dummyPanel.getComponentCount() != 0) {
      LayoutUtils.addRow(filterPanel, dummyPanel, new JPanel(), true, true);
    }

    if (filterBasePanel != null) {
      tempPanel = new JPanel(new GridBagLayout());
      LayoutUtils.setMarginOn(tempPanel, false);

      LayoutUtils.addRow(filterPanel, tempPanel, new JSLabel(DatabrowseStringBank.Filter_Criteria_Note.getI18n()));
    }

    // Browse puts time first and filters last; find puts filters first. The filter criteria saved
    // on the root are replayed into the filter panel.
    if (this.isBrowse) {
      tabbedPane.add(browseTimeLb, generalPanel);
      tabbedPane.add(DatabrowseStringBank.Advanced_Options.getI18n(), advancedOptionsPanel);
      if (filterBasePanel != null) {
        tabbedPane.add(DatabrowseStringBank.filter.getI18n(), filterScrollPane);
        if (roo2 != null) {
          java.util.List<Criteria> criteiaList = roo2.getCriteiaList();

          for (int i = 0; i < criteiaList.size(); i++) {
            filterBasePanel.filterBrowsePattenPanel(criteiaList.get(i).getCriteria().getField().name(), true,
                    criteiaList.get(i).getCriteria());
          }
        }
      }
    } else {
      if (filterBasePanel != null) {
        tabbedPane.add(DatabrowseStringBank.filter.getI18n(), filterScrollPane);
      }
      tabbedPane.add(DatabrowseStringBank.Time_Range.getI18n(), generalPanel);
      tabbedPane.add(DatabrowseStringBank.Advanced_Options.getI18n(), advancedOptionsPanel);
    }

    // Exchange 1pass drops the time range tab by its title. So the title must match the one added
    // above, which is not true for the browse title when SQL mode renames it to Time. The dialog
    // grows by 50 by 150 to make room.
    if (GUIMessage.isExchangeOnePassAppType(p_apptype)) {
      this.advancedOptionsPanel.setBorder(null);
      int index = tabbedPane.indexOfTab(DatabrowseStringBank.Time_Range.getI18n());
      if (index != -1) {
        tabbedPane.remove(index);
      }

      setPreferredSize(new Dimension(getPreferredSize().width + 50, getPreferredSize().height + 150));
    }

    if (isDBArchiveSubclient()) {
      dbSearchCriteriaPanel = new SearchContentIndex(getContext(), this.topBrowseNode);
      // The search index tab is built for every DB archive subclient but shown only for apptypes
      // other than 81 and Oracle.
      if (p_apptype != 81 && !GUIMessage.isOracleAppType(p_apptype)) {
        tabbedPane.add(DatabrowseStringBank.Search_Index.getI18n(), dbSearchCriteriaPanel);
      }
    }

    //add the volume level option
    if (this.isBrowseVolumesOptionApplicable()) {
      // A volume level browse has no page size and no relative time. The start time state is
      // updated again after each change.
      volumeLevelBrowse.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          if (e.getStateChange() == ItemEvent.SELECTED) {
            advancedOptionsPanel.enablePageSize(false);
            volumeImageLevelRestore = true;

            advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(false);
            //volume level restore option does not have relative time
            if (trp != null) {
              trp.setEnableRelativeTime(false);
            }

          } else {
            advancedOptionsPanel.enablePageSize(true);
            volumeImageLevelRestore = false;
            if (trp != null) {
              trp.setEnableRelativeTime(true);
            }
          }
          if (trp != null) {
            trp.enableDisableStartTime(p_apptype);
          }
        }
      });
      // Meditech backup sets on TT subclients are locked to volume level. On HP OS, Unix image
      // level types are locked to volume level too.
      if (this.topBrowseNode instanceof TTSubClientNode
              && GUIMessage.isMeditechBackupset(getContext(), this.topBrowseNode)) {
        volumeLevelBrowse.setSelected(true);
        fileLevelBrowse.setSelected(false);
        fileLevelBrowse.setEnabled(false);
      } else {
        volumeLevelBrowse.setSelected(false);
        fileLevelBrowse.setSelected(true);
      }
      if (GUIMessage.isUnixImageLevelLikeIDA(p_apptype)) {
        if (aClientNode != null && GUIMessage.isHPOS(aClientNode.getOSType())) {
          volumeLevelBrowse.setSelected(true);
          fileLevelBrowse.setEnabled(false);
          volumeLevelBrowse.setEnabled(false);
        } else {
          fileLevelBrowse.setSelected(true);

          fileLevelBrowse.setEnabled(true);

          // volume level browse is not offered for image level find
          if (GUIMessage.isImageLevelLikeIDA(p_apptype) && !isBrowse) {
            volumeLevelBrowse.setEnabled(false);
          } else {
            volumeLevelBrowse.setEnabled(true);
          }
        }
      }

      // Apptype 125 and Oracle show a single checkbox that drives the hidden volume and file
      // radios. It excludes the table view: checking either one clears the other.
      if (p_apptype == 125 || GUIMessage.isOracleAppType(p_apptype)) {
        dbVolumeLevelBrowse.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            if (dbVolumeLevelBrowse.isSelected()) {
              volumeLevelBrowse.setSelected(true);
              oracleTableViewCb.setSelected(false);
            } else {
              fileLevelBrowse.setSelected(true);
            }
          }
        });
        oracleTableViewCb.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            if (oracleTableViewCb.isSelected()) {
              dbVolumeLevelBrowse.setSelected(false);
            }
          }
        });
        LayoutUtils.addRow(tempPanel, dbVolumeLevelBrowse, true);
      } else {
        LayoutUtils.addRow(tempPanel, volumeLevelBrowse, true);
        LayoutUtils.addRow(tempPanel, fileLevelBrowse, true);
      }
    }

    if (!isBrowse && appTypeNo == 106) {
      advancedOptionsPanel.enablePageSize(false);
    }
    // *********************** SalesForce Storage Server Specifics *****************************

    if (isSalesforceCloudApp()) {
      LayoutUtils.addRowLeftAlign(tempPanel, null, metadataViewCb, GridBagConstraints.NORTHWEST, false, 0, 0);

      ActionListener actionListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          advancedOptionsPanel.getTroubleShootCheckbox().setEnabled(metadataViewCb.isSelected());
          if (!advancedOptionsPanel.getTroubleShootCheckbox().isEnabled()) {
            advancedOptionsPanel.getTroubleShootCheckbox().setSelected(false);
          }
        }
      };
      metadataViewCb.addActionListener(actionListener);
      // Runs once with a null event so the troubleshoot checkbox starts matching the metadata view
      // state.
      actionListener.actionPerformed(null);
    }
    //*****************************************************************************************

    if (showTableViewOption()) {

      if (!isDBArchiveSubclient() && !isLogicalDumpSubclient()) {
        if (125 == p_apptype) {
          oracleTableViewCb.setText(DatabrowseStringBank.Table_Level_Browse.getI18n());
        }
        LayoutUtils.addRowLeftAlign(tempPanel, null, oracleTableViewCb, GridBagConstraints.NORTHWEST, false, 0, 0);
        if (104 == p_apptype) {
          JSLabel mySQLNote = new JSLabel(MySqlStringBank.MYSQL_TABLE_NOTE.getI18n());
          LayoutUtils.addRowLeftAlign(tempPanel, null, mySQLNote, GridBagConstraints.NORTHWEST, false, 0, 0);
        }
      }
      if (GUIMessage.isDB2AppType(p_apptype)) {
        // For DB2, table view is enabled if any DB2 subclient under the backup set, or the
        // subclient itself, allows table browse. It stays off for other node types.
        boolean isTableBrowseAllowed = Boolean.FALSE;
        CommNetTreeNode node = topBrowseNode;
        if (node instanceof DB2BackupSetNode) {
          for (Object o : ((DB2BackupSetNode) node).getChildVector()) {
            if (o instanceof DB2SubClientNode) {
              isTableBrowseAllowed = ((DB2SubClientNode) o).getDB2SubClientData().isEnableTableBrowse();
              if (isTableBrowseAllowed) {
                break;
              }
            }
          }
        } else if (node instanceof DB2SubClientNode) {
          isTableBrowseAllowed = ((DB2SubClientNode) node).getDB2SubClientData().isEnableTableBrowse();
        }
        oracleTableViewCb.setEnabled(isTableBrowseAllowed);
      }
    }

    //add the remote browse panel

    if ((topBrowseNode != null) && (isBackupLevel == 0) &&
            !GUIMessage.isSharePointDataMigratorIda(p_apptype)) {

      boolean isMiningSetForSubclient = topBrowseNode.isRemoteBrowseLicenseAvailable();
      ApplicationNode regArray = null;
      if (topBrowseNode.getEntity() != null) {
        CommNetTreeNode client = ClientsNode.instance(getContext())
                .getApplicationNodeFromAppIdItem(topBrowseNode.getEntity());
        if (client != null && client instanceof ApplicationNode) {
          regArray = (ApplicationNode)client;
        }
      }
      try {
        // The offline mining dump panel variant needs an OfflineMining SharePoint browse on a
        // client that is 11.0 or newer and at least version 5a.
        if (spBrowseType != null &&
                (spBrowseType == SharepointBrowseType.OfflineMining &&
                        aClientNode != null &&
                        aClientNode.is110OrMoreRecentClient() && aClientNode.isEqualOrHigherThanVersion("5a"))) {
          dumpFilePanel = new DumpFilePanel(topBrowseNode.getEntity().getClientId(), p_apptype,
                  topBrowseNode.getEntity().getInstanceId(),
                  topBrowseNode.getEntity().getBackupsetId(),
                  isMiningSetForSubclient, this, getContext(), Boolean.TRUE);
        } else {
          dumpFilePanel = new DumpFilePanel(topBrowseNode.getEntity().getClientId(), p_apptype,
                  topBrowseNode.getEntity().getInstanceId(),
                  topBrowseNode.getEntity().getBackupsetId(),
                  isMiningSetForSubclient, this, getContext());
        }

        if (((aClientNode != null) && GUIMessage.isWindows2008OSOrAbove(aClientNode.getOSType())) ||
                GUIMessage.isSharePointDoc(p_apptype)) {
          // The browse dump checkbox is enabled only on Windows 2008 or newer, or for SharePoint
          // doc types. Even then the license must be consumed, or the application node must be
          // missing.
          if (regArray == null || regArray.getOfflineMiningLicenseValue().isConsumed()) {
            dumpFilePanel.enableBrowseDumpCb(true);
          } else {
            dumpFilePanel.enableBrowseDumpCb(false);
          }
        } else {
          dumpFilePanel.enableBrowseDumpCb(false);
        }

        if (regArray instanceof XPBApplicationNode) {
        }

        //remote browse option is shown only for browse
        if (dumpFilePanel.getRemoteBrowse().isShowDumpPanel() && isBrowse) {
          LayoutUtils.addRow(tempPanel, null, dumpFilePanel.getPanel(), true);
        }

      } catch (RuntimeException ex) {
        ex.printStackTrace();
      }
    }

    // Embedded dialogs leave out tempPanel; its options are then not shown.
    if (!showEmbedded) {
      LayoutUtils.addRow(mainPanel, tempPanel, true);
    }
    LayoutUtils.fillRemaining(mainPanel);

    // Setup Panel for Calendar
    calenderpanel.setLayout(new GridBagLayout());

    browseLatestOption.setMnemonic('B');
    browseLatestOption.addActionListener(selfActionListener);
    browseTimeOption.addActionListener(selfActionListener);
    selectBrowseTimeOption.addActionListener(selfActionListener);
    LayoutUtils.addRowNoFillLeftAligned(browseTimePanel, null, calenderpanel);
    advancedBt.setMnemonic('A');
    advancedBt.addActionListener(selfActionListener);
    ButtonGroup buttonsGroup = new ButtonGroup();
    buttonsGroup.add(browseLatestOption);
    buttonsGroup.add(browseTimeOption);

    setLocationRelativeTo(BaseFrame.instance());

    // Finds the client from the top node only now, for the code below; the earlier uses above need
    // clientNode already set.
    if (clientNode == null && topBrowseNode != null) {
      clientNode = ClientsNode.instance(getContext()).getClientForId(topBrowseNode.getEntity().getClientId());
    }

    if(clientNode != null) {
      // hide save as script button for browsing applications.
      if ((getRoot() instanceof BrowseAppTypeNode)){
        saveAsScriptButton.setVisible(false);
      }
    }

    if(GUIMessage.isSaveAsScriptForBrowseSupported(appTypeNo) && !RuntimeContext.instance().isEndUserEnabled()) {

      setSaveAsScriptButton(browseRequest, this);
    }

    // Block level subclients show the mount media agent panel only while file level browse is
    // selected, and start with the volume level media agent setting on.
    if(topBrowseNode != null && (topBrowseNode instanceof SubClientNode)
            && ((SubClientNode) topBrowseNode).isUseBlockLevelBackups()) {
      if(fileLevelBrowse != null && volumeLevelBrowse != null) {
        fileLevelBrowse.addItemListener(new ItemListener() {
          @Override
          public void itemStateChanged(ItemEvent e) {

            if (advancedOptionsPanel != null) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(true);
                advancedOptionsPanel.getMediaAgentsPanel().showMountMaPanel(true);
              } else {
                advancedOptionsPanel.getMediaAgentsPanel().showMountMaPanel(false);
              }
            }
          }
        });

        if(advancedOptionsPanel != null) {
          advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(true);
        }
      }
    }

    if ((topBrowseNode != null) && (GUIMessage.isDB2AppType(p_apptype) ||
            GUIMessage.isOracleAppType(p_apptype))) {
      // A node whose user object is "(command line)" marks a restore from a command line backup
      // for DB2 and Oracle.
      if (topBrowseNode.getUserObject().equals("(command line)")) {
        isCmdLineBkpRestore = true;
      }
    }
    // A locked client makes the dialog ask for client authentication.
    setNeedClientAuthentication(aClientNode != null && aClientNode.isLocked());
  }
}
