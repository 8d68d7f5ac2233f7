/*
 * Builds a Swing form that edits an NFSServerInfo for hybrid file storage: an NFS/SMB protocol
 * choice, a file server picked from media agents returned by a discovery request, squash and
 * anonymous UID/GID options, an access type and a list of allowed network clients. The constructor
 * reads the stored protocol list to decide which radio button starts selected, then initUI lays
 * out the panels, whose fields are bound through the BindingPanel model built on serverInfo.
 * Switching protocol re-runs discovery and shows or hides the NFS-only parts. Callers check
 * isUserInputValid and must call updateProtocols to copy the radio choice into serverInfo, because
 * the buttons are not bound.
 */
package telnerex.client;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.CVTabbedPane;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JNumericTextField2;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.NumericDocument2;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.DialogStringBank;
import telnerex.ida.IdaStringBank;
import telnerex.ida.objectserver.NFSListOperationPanel;
import telnerex.msgs.App.AccessType;
import telnerex.msgs.App.CVTDFSSquashTypeXML;
import telnerex.msgs.App.EdgeDriveIndexServerDiscoverReq;
import telnerex.msgs.App.EdgeDriveIndexServerDiscoverResp;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.HybridFileStorageProtocolType;
import telnerex.msgs.App.IdName;
import telnerex.msgs.App.NFSServerInfo;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.net.XMLServerObject;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.AbstractTableModel;

public class ObjectStoreServerInfoPanel extends BindingPanel implements NFSServerInfo.Fields {
    private NFSServerInfo serverInfo;
    private IContext context;
    private SortedComboBoxModel serverModel = new SortedComboBoxModel();
    private NFSListOperationPanel nfsClientsPanel;
    private CVTabbedPane tabbedPane;
    private JComboBox nfsCombo;
    private SortedComboBoxModel squashModel = new SortedComboBoxModel(false);
    private JComboBox squashCombo;
    private JNumericTextField2 anonUID;
    private JNumericTextField2 anonGID;
    /**
     * These labels are fields rather than locals so setAnonGID_UIDState can hide or show them
     * together with the two numeric inputs.
     */
    private JLabel anonUIDLabel = new JLabel(getLabel("anonUID"));
    private JLabel anonGIDLabel = new JLabel(getLabel("anonGID"));
    private JLabel validRangeLabel = new JLabel(IdaStringBank.UID_GID_Valid_Values.getI18n());
    /**
     * True when an existing entry is edited: the protocol buttons and server combo are disabled,
     * discovery and default values are skipped, and the access panel is shown.
     */
    private boolean isEdit;
    private NameTextField fileExtensionsField;
    private JPanel protocolPanel;
    JRadioButton NFS;
    JRadioButton SMB;
    /**
     * Decides only the initial radio selection; it is computed once in the constructor and not
     * updated when the user switches protocol.
     */
    private boolean isNFSEnabled = false;

    public ObjectStoreServerInfoPanel(IContext context, NFSServerInfo serverInfo) {
        this(context,serverInfo,false);
    }

    public ObjectStoreServerInfoPanel(IContext context, NFSServerInfo serverInfo,boolean isEdit) {
        super(serverInfo);
        this.context=context;
        this.serverInfo=serverInfo;
        this.isEdit=isEdit;
        // An empty protocol list counts as NFS, so a new entry starts on NFS; otherwise NFS is
        // chosen if NFSV3 or NFSV4 appears anywhere, e.g. [SMB, NFSV4] selects NFS while [SMB]
        // selects SMB.
        if(serverInfo.getProtocols().getProtocolTypes().isEmpty()){
            this.isNFSEnabled=true;
        }else {
            for(HybridFileStorageProtocolType fsStorageProtocolType:(List<HybridFileStorageProtocolType>) (List) serverInfo.getProtocols().getProtocolTypes())
            {
                if (fsStorageProtocolType == HybridFileStorageProtocolType.NFSV3 || fsStorageProtocolType == HybridFileStorageProtocolType.NFSV4)
                {
                    this.isNFSEnabled = true;
                }
            }
        }
        // initUI must run after isEdit and isNFSEnabled are set, since the layout and defaults
        // depend on both.
        initUI();
    }

    private void initUI() {
        NFS= new JRadioButton(IdaStringBank.Protocol_NFS.getI18n());
        SMB=new JRadioButton(IdaStringBank.Protocol_SMB.getI18n());
        if(isEdit)
        {
            Utilities.disableComponent(SMB,true);
            Utilities.disableComponent(NFS,true);
        }
        // The group makes the buttons exclusive, and the if/else below guarantees exactly one is
        // selected before any code reads NFS.isSelected().
        ButtonGroup Group=new ButtonGroup();
        Group.add(NFS);
        Group.add(SMB);
        if(isNFSEnabled)
        {
            NFS.setSelected(true);
        }
        else
        {
            SMB.setSelected(true);
        }
        // The protocol row is only shown when this console key is on; without it the buttons are
        // still created and still drive the rest of the form, so the protocol stored in serverInfo
        // decides the layout.
        if (Utilities.isConsoleKeyEnabled("bEnableSMBSupportForHFS"))
        {
            protocolPanel = new JPanel(new GridBagLayout());
            protocolPanel.setBorder(BorderFactory.createTitledBorder(IdaStringBank.Protocol_Options.getI18n()));
            LayoutUtils.addRow(protocolPanel,NFS,SMB);
            LayoutUtils.fillRemaining(protocolPanel);
            LayoutUtils.addRow(this, protocolPanel);
        }
        JPanel fileServerPnl = new JPanel(new GridBagLayout());
        fileServerPnl.setBorder(BorderFactory.createTitledBorder(StringBank.SERVER_1.getI18n()));
        // In edit mode no discovery request is made here, and the combo is disabled below, so the
        // bound server cannot be changed.
        if (!isEdit) {
            populateServerModel();
        }
        nfsCombo = createComboBox("nfsServer", serverModel);
        nfsCombo.setRenderer(new ComboBoxRenderer());
        LayoutUtils.addRow(fileServerPnl, new JLabel(IdaStringBank.File_Server.getI18n()), nfsCombo, true);
        LayoutUtils.fillRemaining(fileServerPnl);
        nfsCombo.setEnabled(!isEdit);
        LayoutUtils.addRow(this, fileServerPnl);
        squashModel.addAll(CVTDFSSquashTypeXML.values());
        squashCombo = createComboBox("squashType", squashModel);
        // The prototype value fixes the combo width to fifteen characters regardless of the enum
        // text.
        squashCombo.setPrototypeDisplayValue("123456789012345");
        // Shows the localized text of squash enum values via EnumUtil and falls back to toString
        // for anything else; it returns the same label it configured.
        ListCellRenderer renderer = new ListCellRenderer() {
            private DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel renderer = (JLabel) defaultRenderer
                        .getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof CVTDFSSquashTypeXML) {
                    renderer.setText(EnumUtil.getI18n((CVTDFSSquashTypeXML) value));
                } else {
                    renderer.setText(value.toString());
                }
                return defaultRenderer;
            }
        };
        squashCombo.setRenderer(renderer);
        JPanel squashPanel = new JPanel(new GridBagLayout());
        squashPanel.setBorder(BorderFactory.createTitledBorder(IdaStringBank.Squashing_Options.getI18n()));
        // The document accepts Integer.MIN_VALUE up to 0xFFFFFFFF (4294967295), so both negative
        // ids such as -2 and full unsigned 32-bit ids can be typed.
        anonUID = createLongNumericTF(model.getModel("anonUID"), Integer.MIN_VALUE, 0xFFFFFFFFL);
        anonGID = createLongNumericTF(model.getModel("anonGID"), Integer.MIN_VALUE, 0xFFFFFFFFL);
        // Defaults apply only to new entries: both ids become -2, the version interval 60 and
        // versions are turned on; when editing, the values already in serverInfo are kept.
        if (!isEdit) {
            //set default value
            anonGID.setLong(-2L);
            anonUID.setLong(-2L);
            serverInfo.setVersionInterval(60);
            serverInfo.setUseVersions(true);
        }
        // Every change of squash type re-evaluates whether the anonymous id fields are visible.
        squashCombo.addActionListener(e -> setAnonGID_UIDState(true));
        LayoutUtils.addRowLeftAlign(squashPanel, new JLabel(getLabel("squashType")), squashCombo, GridBagConstraints.WEST, false,
                0, 10);
        LayoutUtils.addRow(squashPanel, anonUIDLabel, anonUID, false);
        LayoutUtils.addRow(squashPanel, anonGIDLabel, anonGID, false);
        LayoutUtils.addRow(squashPanel, validRangeLabel);

        squashPanel.setVisible(NFS.isSelected());
        LayoutUtils.fillRemaining(squashPanel);
        // Applies the visibility rule once for the squash type selected at construction.
        setAnonGID_UIDState(false);

        JPanel accessPanel = new JPanel(new GridBagLayout());
        accessPanel.setBorder(BorderFactory.createTitledBorder(DialogStringBank.Access.getI18n()));
        LayoutUtils.addRow(accessPanel, createRadioButton("accessType",AccessType.READ_WRITE), createRadioButton("accessType", AccessType.READ_ONLY));

        // The access type choice is offered only when editing an existing entry.
        if (!isEdit)
        {
            accessPanel.setVisible(false);
        }
        LayoutUtils.fillRemaining(accessPanel);

        JPanel advancedOptionsPanel = new JPanel(new GridBagLayout());

        LayoutUtils.addRow(advancedOptionsPanel, accessPanel);
        LayoutUtils.addRow(advancedOptionsPanel, squashPanel);
        LayoutUtils.fillRemaining(advancedOptionsPanel);
        tabbedPane = new CVTabbedPane();

        List<String> columnNames = new ArrayList<>();
        columnNames.add(IdaStringBank.Allowed_Network_Clients.getI18n());
        nfsClientsPanel = new NFSListOperationPanel(serverInfo.getNfsClients(), columnNames, IdaStringBank.Client_Placeholder.getI18n(), isEdit);
        // The clients tab is only added for NFS, and always before the advanced tab, so index 0 is
        // the clients tab whenever it exists; isUserInputValid relies on that.
        if (NFS.isSelected()){
            tabbedPane.add(IdaStringBank.Allowed_Network_Clients, nfsClientsPanel);
        }
        tabbedPane.add(IdaStringBank.Hybrid_File_Storage_Advance_Options, advancedOptionsPanel);
        LayoutUtils.addRow(this, tabbedPane);
        LayoutUtils.fillRemaining(this);
        // For a new entry the whole tab pane is hidden under SMB; when editing it stays visible
        // and shows just the advanced options tab for SMB.
        if (!isEdit) {
            tabbedPane.setVisible(NFS.isSelected());
        }
        // Shared by both radio buttons, so any protocol click rebuilds the NFS-dependent parts
        // from the current selection.
        ActionListener actionListener = new  ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                squashPanel.setVisible(NFS.isSelected());

                if (!isEdit) {
                    tabbedPane.setVisible(NFS.isSelected());
                }
                if (NFS.isSelected())
                {
                    // The advanced tab is removed and re-added after the clients tab to keep the
                    // order clients first, advanced second.
                    tabbedPane.remove(advancedOptionsPanel);
                    tabbedPane.add(IdaStringBank.Allowed_Network_Clients, nfsClientsPanel);
                    tabbedPane.add(IdaStringBank.Hybrid_File_Storage_Advance_Options, advancedOptionsPanel);
                }
                else
                {
                    tabbedPane.remove(nfsClientsPanel);
                }
                // Discovery is repeated because the request asks for NFS or SMB capable servers
                // depending on the selected protocol.
                populateServerModel();
            }
        };

        NFS.addActionListener(actionListener);
        SMB.addActionListener(actionListener);

    }

    /**
     * CV_TDFS_NO_ROOT_SQUASH hides the anonymous UID/GID inputs, their labels and the range hint;
     * any other value, or no selection, shows them. Only visibility changes, the bound values are
     * left as they are.
     */
    private void setAnonGID_UIDState(boolean shouldOverrideValue) {
        Object selecteditem = squashCombo.getSelectedItem();
        if (selecteditem instanceof CVTDFSSquashTypeXML && (CVTDFSSquashTypeXML) selecteditem == CVTDFSSquashTypeXML.CV_TDFS_NO_ROOT_SQUASH) {
            anonUID.setVisible(false);
            anonGID.setVisible(false);
            anonUIDLabel.setVisible(false);
            anonGIDLabel.setVisible(false);
            validRangeLabel.setVisible(false);
        } else {
            anonUID.setVisible(true);
            anonGID.setVisible(true);
            anonUIDLabel.setVisible(true);
            anonGIDLabel.setVisible(true);
            validRangeLabel.setVisible(true);
        }
    }

      @Override
      public boolean isUserInputValid()
      {
          // Fails when no server is selected or the selected media agent has an empty name; the
          // cast assumes every combo item is a MediaAgentEntity, as populateServerModel supplies.
          if (nfsCombo != null&& ((nfsCombo.getSelectedItem() == null) || ((MediaAgentEntity) nfsCombo.getSelectedItem()).getMediaAgentName().isEmpty()))
          {
            nfsCombo.requestFocus();
              Utilities.showErrorMessage(this, IdaStringBank.File_Server_Error.getI18n());
              return false;
          }
          // The client list is checked only under NFS; tab 0 is then the clients tab, so selecting
          // it brings the invalid list into view.
          if (nfsClientsPanel != null && NFS.isSelected() && !nfsClientsPanel.isUserInputValid())
          {
            tabbedPane.setSelectedIndex(0);
              Utilities.showErrorMessage(this, IdaStringBank.Allowed_Network_Clients_Error.getI18n());
              return false;
          }

        // Rejects a space, backslash or slash anywhere in the extensions text, e.g. "txt pdf" or
        // "a/b" fail; the check runs only if the field exists.
        if (fileExtensionsField != null && (fileExtensionsField.getText().contains(" ")
                || fileExtensionsField.getText().contains("\\") || fileExtensionsField.getText().contains("/"))) {
            fileExtensionsField.requestFocus();
            Utilities.showErrorMessage(this,
                    ClientStringBank.FilterExtentionsValidationmessage.getI18n());
            return false;
        }
        return true;
    }

    /**
     * Asks the server for media agents usable as NFS object store drives with NFS cache
     * configured, requesting NFS or SMB supported OS by the current radio choice. A non-null
     * response replaces the whole combo list; a null response or any exception leaves the list
     * untouched, the exception only being printed. For new entries the selection is cleared so the
     * user must pick a server.
     */
    private void populateServerModel() {
        try {
            EdgeDriveIndexServerDiscoverReq discoverReq = new EdgeDriveIndexServerDiscoverReq();
            discoverReq.setDriveType(EdgeSystemDriveTypes.NFS_OBJECT_STORE);
            discoverReq.setIsNFSCacheConfigured(true);
            if (NFS.isSelected()) {
                discoverReq.setGetNFSSupportedOS(true);
            } else {
                discoverReq.setGetSMBSupportedOS(true);
            }
            EdgeDriveIndexServerDiscoverResp discoverResp = (EdgeDriveIndexServerDiscoverResp) XMLServerObject
                    .getInstance(context).requestServer(discoverReq);
            if (discoverResp != null) {
                List<MediaAgentEntity> mas = discoverResp.getMediaAgents();
                serverModel.removeAllElements();
                serverModel.addAll(mas.toArray());
                // The first call comes from initUI before nfsCombo is created, hence the null
                // check.
                if (nfsCombo != null && !this.isEdit) {
                    nfsCombo.setSelectedIndex(-1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the clients panel, which initUI always creates, so this must not be called
     * before construction finishes.
     */
    public boolean hasFocusOnInput() {
        return nfsClientsPanel.hasFocusOnInput();
    }

    /**
     * Clears and rewrites the protocol list: NFS stores NFSV3 and NFSV4, SMB stores SMB alone. The
     * constructor reads either form back to the same radio selection.
     */
    public void updateProtocols() {

          serverInfo.getProtocols().getProtocolTypes().clear();
          if(NFS.isSelected()) {
              serverInfo.getProtocols().getProtocolTypes().add(HybridFileStorageProtocolType.NFSV3);
              serverInfo.getProtocols().getProtocolTypes().add(HybridFileStorageProtocolType.NFSV4);
          }
          else{
              serverInfo.getProtocols().getProtocolTypes().add(HybridFileStorageProtocolType.SMB);
          }
      }

    /**
     * Creates a numeric field whose NumericDocument2 limits input to minValue..maxValue, bound two
     * ways to valueModel through the converter below, with a fixed 180x25 size.
     */
    public static JNumericTextField2 createLongNumericTF(ValueModel valueModel, long minValue, long maxValue) {
        JNumericTextField2 numericTF = new JNumericTextField2("", new NumericDocument2(minValue, maxValue), null);
        Bindings.bind(numericTF.getTextField(), new AbstractConverter(valueModel) {

            @Override
            public Object convertFromSubject(Object subjectValue) {
                if (subjectValue == null) {
                    return "";
                }

                return subjectValue + "";
            }

            @Override
            public void setValue(Object newValue) {
				if (newValue == null) {
					subject.setValue(null);
				}

				try {
					int value = (int) Long.parseLong((String) newValue);
					subject.setValue(value);
				} catch (NumberFormatException e) {
				} catch (Exception e) {
					e.printStackTrace();
				}

            }
        });
        numericTF.setPreferredSize(new Dimension(180, 25));
        numericTF.setMinimumSize(new Dimension(180, 25));
        return numericTF;
    }

    /**
     * Table model over a plain list of strings, one row per string; getValueAt ignores the column,
     * so each column shows the row's string.
     */
    private class TableModel extends AbstractTableModel {
         private List<String> columnNames;
         protected List<String> data;
         private boolean isNumericText;

         public TableModel(List<String> columnNames, List<String> data, boolean isNumericText) {
             this.columnNames = columnNames;
             this.data = data;
             this.isNumericText = isNumericText;
         }

         /**
          * Null or empty text is invalid; in numeric mode the text must also parse as an int, e.g.
          * "12a" shows an error dialog and is rejected.
          */
         private boolean isValidText(String newValue) {

             if (newValue == null || newValue.isEmpty()) {
                 return false;
             }

             if (isNumericText) {
                 try {
                     Integer.parseInt(newValue);
                 } catch (NumberFormatException e) {
                     Utilities.showErrorMessage(ClientgroupStringBank.Num_Key_Error.getI18n());
                     return false;
                 }
             }
             return true;
         }

         @Override
         public int getColumnCount() {
             return columnNames.size();
         }

         @Override
         public boolean isCellEditable(int rowIndex, int columnIndex) {
             return true;
         }

         @Override
         public int getRowCount() {
             return data.size();
         }

         public List<String> getData() {
             return data;
         }

         @Override
         public Class<?> getColumnClass(int columnIndex) {
             return String.class;
         }

         @Override
         public String getColumnName(int column) {
             return columnNames.get(column);
         }

         @Override
         public Object getValueAt(int rowIndex, int columnIndex) {
             return getData().get(rowIndex);
         }

         /**
          * Null values and negative rows are ignored, and invalid text leaves the row unchanged.
          */
         @Override
         public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
             if (aValue == null || rowIndex < 0)
                 return;

             if (isValidText(aValue.toString())) {
                 data.set(rowIndex, (String) aValue);
             }
         }

         /**
          * Appends at the end and fires a full data change so every row is redrawn.
          */
         public void addKey(String value) {
             data.add(value);
             fireTableDataChanged();
         }

         /**
          * An empty selection, or the single index -1 meaning no selection, shows a message.
          * Values are collected first and then removed by value so shifting indexes don't matter;
          * each removal takes the first equal string, so with duplicates an earlier equal row may
          * go instead of the selected one.
          */
         public void deleteKey(int[] rows) {
             if (rows.length == 0 || (rows.length == 1 && rows[0] == -1)) {
                 Utilities.showErrorMessage(ClientgroupStringBank.SELECT_KEYS_TO_DELETE1.getI18n());
                 return;
             }

             ArrayList<String> names = new ArrayList<String>();
             for (int i = 0; i < rows.length; i++) {
                 names.add(data.get(rows[i]));
             }

             for (String name : names)
                 data.remove(name);
             fireTableDataChanged();
         }
     }

     /**
      * Renders combo items with the list's selection colours, and sets the list tooltip to the
      * full text of a selected item with index 0 or more (index -1 is the closed combo's display).
      * IdName items show their name; null shows as empty text.
      */
     class ComboBoxRenderer extends BasicComboBoxRenderer {

         @Override
         public Component getListCellRendererComponent(JList list, Object value,
                 int index, boolean isSelected, boolean cellHasFocus) {
             if (isSelected) {
                 setBackground(list.getSelectionBackground());
                 setForeground(list.getSelectionForeground());
                 if (-1 < index) {
                     list.setToolTipText(value.toString());
                 }
             } else {
                 setBackground(list.getBackground());
                 setForeground(list.getForeground());
             }

             if (value instanceof IdName) {
                 setText(((IdName) value).getName());
             } else {

                 setText(value == null ? "" : value.toString());
             }
             return this;
         }
     }
}
