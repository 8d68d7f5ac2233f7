/*
 * A Swing panel that picks where a restore goes: a destination client from a sorted combo box and,
 * unless "restore to same paths" is ticked, a destination folder that is typed in or chosen
 * through a browse dialog. The constructor stores the ids and calls init, which fills the list
 * through getRestoreClientsList, lays out the widgets, selects the preset client, ticks the
 * same-path box and runs checkList to set which widgets are enabled. The panel handles its own
 * widgets' events: the browse button opens the dialog, checkbox toggles rerun checkList, and combo
 * changes go to the one outer listener. Callers read results through getOption, getDestClientId,
 * getDstPath and checkDataValidity. getOption also recomputes dstClientId, which is why
 * getDestClientId calls it first.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.UncStringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.GUIMessage;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class RestoreDestinationPanel extends JPanel implements BrowseString, ActionListener
{

    /**
     * Sets which kind of path field is created and which app type the browse dialog starts from;
     * isDestinationPathValid reparses typed text with this type.
     */
    int browseAppTypeId;
    /**
     * Chooses where the client list comes from: 76 and 87 load proxy hosts, any other value loads
     * restore clients, and 1033 also hides every path widget.
     */
    int clientListAppId;
    SComboBox clientList;
    JSLabel dstLabel;
    JCheckBox samePathOption;
    JSLabel dstFolderLabel;
    FSTextField pathField;
    JButton browseButton;
    int srcClientId;
    /**
     * Starts as the preset client from the constructor and is overwritten by each getOption call
     * with the current combo choice.
     */
    int dstClientId;
    boolean restoreToSamePathSupported;
    /**
     * Only matters while the same-path box is ticked; when it is clear, the client row is always
     * enabled.
     */
    private boolean m_isDestinationCmpAllowed;
    public static final int CROSS_MACHINE_RESTORE = 1;
    public static final int DIFF_PATH_RESTORE = 2;
    /**
     * Holds a single outer listener, replaced on each addActionListener call.
     */
    ActionListener listener;
    private int instanceId;
    private int backupsetId;

    /**
     * Uses browse app type 0 and no preset destination client (-1).
     */
    public RestoreDestinationPanel(int clientListAppId)
    {
        this(0, clientListAppId, -1);
    }

    /**
     * Combo events reach the outer listener only after this call registers the panel on the combo.
     */
    public void addActionListener(ActionListener actionlistener)
    {
        listener = actionlistener;
        clientList.addActionListener(this);
    }

    public RestoreDestinationPanel(int browseAppTypeId, int clientListAppId)
    {
        this(browseAppTypeId, clientListAppId, -1);
    }

    /**
     * All fields must be set before init runs, because init reads browseAppTypeId, clientListAppId
     * and dstClientId to build the path field and the list.
     */
    public RestoreDestinationPanel(int browseAppTypeId, int clientListAppId, int dstClientId)
    {
        dstLabel = new JSLabel(StringBank.DESTINATION_COMPUTER_1.getI18n());
        samePathOption = new JCheckBox(CommonStringBank.Restore_to_Same_Paths.getI18n());
        dstFolderLabel = new JSLabel(CommonStringBank.Destination_folder7.getI18n());
        browseButton = new JButton(StringBank.BROWSE.getI18n());
        srcClientId = -1;
        this.dstClientId = -1;
        restoreToSamePathSupported = true;
        m_isDestinationCmpAllowed = true;
        this.dstClientId = dstClientId;
        this.browseAppTypeId = browseAppTypeId;
        this.clientListAppId = clientListAppId;
        init();
    }

    /**
     * The new flag only locks the client row while same paths are ticked; otherwise the row is
     * re-enabled at once.
     */
    public void setDestinationCmpAllowed(boolean allowed)
    {
        m_isDestinationCmpAllowed = allowed;
        if(samePathOption.isSelected())
        {
            dstLabel.setEnabled(allowed);
            clientList.setEnabled(allowed);
        } else
        {
            dstLabel.setEnabled(true);
            clientList.setEnabled(true);
        }
    }

    public boolean getDestinationCmpAllowed()
    {
        return m_isDestinationCmpAllowed;
    }

    public void setClientListId(int listAppId)
    {
        // getRestoreClientsList reads this field and ignores its argument, so the field must be
        // assigned before the list is reloaded.
        clientListAppId = listAppId;
        SortedComboBoxModel sortedcomboboxmodel = (SortedComboBoxModel)clientList.getModel();
        sortedcomboboxmodel.removeAllElements();
        Vector vector = getRestoreClientsList(clientListAppId);
        for(int j = 0; j < vector.size(); j++)
            sortedcomboboxmodel.addElement(vector.elementAt(j));

    }

    public void setSrcClientId(int clientId)
    {
        srcClientId = clientId;
    }

    public void setBrowseAppTypeId(int appTypeId)
    {
        browseAppTypeId = appTypeId;
    }

    void init()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        // The field's type is fixed here; a later setBrowseAppTypeId does not change it.
        pathField = FSTextField.getTextField(browseAppTypeId);
        pathField.setColumns(25);
        int i = 10;
        int j = 10;
        setBorder(new TitledBorder(StringBank.RESTORE_DESTINATION.getI18n()));
        Vector vector = getRestoreClientsList(clientListAppId);
        clientList = new SComboBox(new SortedComboBoxModel(vector));
        clientList.setPrototypeDisplayValue("ABC DEF GHIJ KLM");
        add(dstLabel, Utilities.getConstraints(gridbagconstraints, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, i, 5, 5)));
        add(clientList, Utilities.getConstraints(gridbagconstraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 1, new Insets(5, 5, 5, j)));
        add(samePathOption, Utilities.getConstraints(gridbagconstraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, i, 5, j)));
        add(dstFolderLabel, Utilities.getConstraints(gridbagconstraints, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, i, 5, 5)));
        add(pathField, Utilities.getConstraints(gridbagconstraints, -1, -1, 0, 1, 1.0D, 0.0D, 17, 1, new Insets(5, 5, 5, j)));
        add(browseButton, Utilities.getConstraints(gridbagconstraints, -1, -1, 0, 0, 1.0D, 1.0D, 13, 0, new Insets(5, 0, 5, j)));
        Dimension dimension = new Dimension(80, 24);
        browseButton.setPreferredSize(dimension);
        browseButton.setMinimumSize(dimension);
        Dimension dimension1 = new Dimension(125, 24);
        // This second prototype replaces the one set above, so the longer string sets the combo's
        // preferred width.
        clientList.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
        pathField.setPreferredSize(dimension1);
        pathField.setMinimumSize(dimension1);
        pathField.setMaximumSize(dimension1);
        dstLabel.setDisplayedMnemonic('D');
        dstLabel.setLabelFor(clientList);
        dstFolderLabel.setDisplayedMnemonic('F');
        dstFolderLabel.setLabelFor(pathField);
        samePathOption.setMnemonic('R');
        browseButton.setMnemonic('B');
        browseButton.addActionListener(this);
        // The preset client is selected and the box ticked before the checkbox gets its listener;
        // checkList is called directly so the initial enablement matches the ticked state.
        setDestinationClient(dstClientId);
        samePathOption.setSelected(true);
        checkList();
        samePathOption.addActionListener(this);
        // Runs last so that, for list 1033, it can clear the same-path tick that was just set.
        setSRRestorePanel(clientListAppId);
    }

    private void setSRRestorePanel(int listAppId)
    {
        // this list type only chooses a destination server, no path
        if(listAppId == 1033)
        {
            // setSelected fires no action event, so checkList is not rerun; the path widgets stay
            // disabled but are hidden anyway, and getDstPath now reads the path field.
            samePathOption.setSelected(false);
            samePathOption.setVisible(false);
            dstLabel.setText(CommonStringBank._115Touch_Destination_Server.getI18n());
            pathField.setVisible(false);
            dstFolderLabel.setVisible(false);
            browseButton.setVisible(false);
            dstFolderLabel.setText(CommonStringBank._115Touch_Destination_Folder.getI18n());
        }
    }

    public void setRestoreToSamePathSupported(boolean supported)
    {
        restoreToSamePathSupported = supported;
        if(!supported)
        {
            // doClick, unlike setSelected, fires the action listeners, so checkList and any
            // listener added through addActionListenerForRestorePath see the change and the path
            // widgets become enabled.
            if(samePathOption.isSelected())
                samePathOption.doClick();
            samePathOption.setVisible(false);
        }
    }

    public void setDestinationClient(int clientId)
    {
        dstClientId = clientId;
        // Ids below 1 are only stored; a positive id selects the matching child of ClientsNode,
        // and an id that is not found leaves the selection unchanged.
        if(clientId < 1)
            return;
        CommNetTreeNode commnettreenode = ClientsNode.instance(getContext()).getChildOfId(clientId);
        if(commnettreenode != null)
            setDestinationClient(commnettreenode);
    }

    public void setDestinationClient(Object obj)
    {
        if(obj != null)
            clientList.setSelectedItem(obj);
    }

    /**
     * Returns null both when same paths are ticked and when the typed text does not parse into a
     * path.
     */
    public String getDstPath()
    {
        if(samePathOption.isSelected())
            return null;
        StringPath stringpath = pathField.getPath();
        if(stringpath == null)
            return null;
        else
            return stringpath.getPath();
    }

    /**
     * A lighter check than checkDataValidity: it does not test the destination client and shows no
     * message.
     */
    public boolean checkForDataValidity()
    {
        if(!samePathOption.isSelected() && pathField.getPath() == null)
        {
            pathField.requestFocus();
            return false;
        } else
        {
            return true;
        }
    }

    public void setSrcPath(Object obj)
    {
        pathField.setText(obj.toString());
    }

    public void setFocus()
    {
        pathField.requestFocus();
    }

    public void browseAction()
    {
        ClientNode clientnode = (ClientNode)clientList.getSelectedItem();
        if(clientnode == null)
        {
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
            return;
        }
        int i = browseAppTypeId;
        // Falls back when the client lacks the requested app type. For example, type 1 on a client
        // that has only child 11 browses 11, and a W2K file-system type on a client without it
        // browses 1 when that child exists.
        if(browseAppTypeId == 1 || GUIMessage.isW2KFileSystemAppType(browseAppTypeId))
        {
            if(clientnode.getChildOfId(browseAppTypeId) == null)
            {
                int j = browseAppTypeId != 1 ? 1 : 11;
                if(clientnode.getChildOfId(j) != null)
                    i = j;
            }
        } else
        if(browseAppTypeId == 12)
        {
            // The node is populated first so that its children are loaded before they are looked
            // up; a type-12 request falls back to 1 when only 1 exists.
            clientnode.populate();
            if(clientnode.getChildOfId(browseAppTypeId) == null)
            {
                if(clientnode.getChildOfId(1) != null)
                    i = 1;
            }
        }
        String s = MessageFormat.format(CommonStringBank.Browse_for_destination_path_on_10012.getI18n(), new Object[] {
            clientnode.toString()
        });
        ClientBrowseDialog clientbrowsedialog = new ClientBrowseDialog(false, this, clientnode, 0, 1025, instanceId, backupsetId, s, true, i);
        clientbrowsedialog.enableWriteMode();
        clientbrowsedialog.setVisible(true);
        setFocus();
    }

    public void addActionListenerForRestorePath(ActionListener actionlistener)
    {
        samePathOption.addActionListener(actionlistener);
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // Browse is matched by the localized button text, ignoring case, not by source, so any
        // event carrying that command opens the dialog. The checkbox and the combo are matched by
        // source.
        if(actionevent.getActionCommand().equalsIgnoreCase(StringBank.BROWSE.getI18n()))
            browseAction();
        else
        if(actionevent.getSource() == samePathOption)
            checkList();
        else
        if(actionevent.getSource() == clientList)
            if(listener != null)
                listener.actionPerformed(new ActionEvent(this, 0, ""));
    }

    /**
     * For example, with srcClientId 5: choosing client 5 with same paths ticked returns 512 and
     * sets dstClientId to 5, choosing client 7 returns 0 and sets it to 7, and no selection
     * returns 0 and sets it to -1.
     */
    public long getOption()
    {
        long l = 0L;
        ClientNode clientnode = (ClientNode)clientList.getSelectedItem();
        if(clientnode == null)
        {
            dstClientId = -1;
        } else
        {
            if(clientnode.getId() != srcClientId)
            {
                dstClientId = clientnode.getId();
            } else
            {
                dstClientId = srcClientId;
                // same client and same paths
                if(samePathOption.isSelected())
                    l |= 512L;
            }
        }
        return l;
    }

    public int getDestClientId()
    {
        getOption();
        return dstClientId;
    }

    /**
     * While ticked, the path row is disabled and the client row is locked only if destination
     * changes are not allowed. When cleared, every widget is enabled.
     */
    public void checkList()
    {
        if(samePathOption.isSelected())
        {
            dstFolderLabel.setEnabled(false);
            browseButton.setEnabled(false);
            pathField.setEnabled(false);
            if(!m_isDestinationCmpAllowed)
            {
                dstLabel.setEnabled(false);
                clientList.setEnabled(false);
            }
        } else
        {
            dstFolderLabel.setEnabled(true);
            browseButton.setEnabled(true);
            pathField.setEnabled(true);
            dstLabel.setEnabled(true);
            clientList.setEnabled(true);
        }
    }

    /**
     * Checks run in order: a missing client shows an error, same paths pass without a path check,
     * and isDestinationPathValid may show its own NAS error before the final null check.
     */
    public boolean checkDataValidity()
    {
        if(getDestClientId() < 0)
        {
            Utilities.showErrorMessage(StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
            return false;
        }
        if(samePathOption.isSelected())
            return true;
        if(!isDestinationPathValid())
        {
            pathField.requestFocus();
            return false;
        }
        if(pathField.getPath() == null)
        {
            pathField.requestFocus();
            return false;
        } else
        {
            return true;
        }
    }


    /**
     * If the selected client's restore app type differs from browseAppTypeId, the text is copied
     * into a new field of browseAppTypeId and parsed there. A UNC path is refused for a NAS app
     * type. Any exception, such as having no client selected, yields false.
     */
    private boolean isDestinationPathValid()
    {
        StringPath stringpath = null;
        try
        {
            int i = ((ClientNode)clientList.getSelectedItem()).getRestoreAppTypeId();
            if(i == browseAppTypeId)
                stringpath = pathField.getPath();
            else
            {
                FSTextField fstextfield = FSTextField.getTextField(browseAppTypeId);
                fstextfield.setText(pathField.getText());
                stringpath = fstextfield.getPath();
            }
            if(stringpath == null)
                return false;
            if((stringpath instanceof UncStringPath) && GUIMessage.isNasAppType(i))
            {
                Utilities.showErrorMessage(CommonStringBank.dialog_RestoreOptionDialog_key25.getI18n());
                return false;
            } else
            {
                return true;
            }

        } catch (Exception e)
        {
            return false;
        }
    }

    public Object getDestClient()
    {
        return clientList.getSelectedItem();
    }

    /**
     * Bit 1 shows the client row and bit 2 shows the path row; the checkbox also needs same-path
     * support. For example, options 2 hides the combo and shows the folder widgets, and options 3
     * shows both rows.
     */
    public void setDisplayOptions(int options)
    {
        boolean flag = false;
        if((options & 1) == 1)
            flag = true;
        clientList.setVisible(flag);
        dstLabel.setVisible(flag);
        flag = false;
        if((options & 2) == 2)
            flag = true;
        samePathOption.setVisible(flag && restoreToSamePathSupported);
        dstFolderLabel.setVisible(flag);
        browseButton.setVisible(flag);
        pathField.setVisible(flag);
    }

    public void setRestoreDestinationPath(String s)
    {
        // Empty or null means same paths. doClick is used in both branches so the toggle fires
        // checkList and the other listeners before any text is set.
        if(s == null || s.length() == 0)
        {
            if(!samePathOption.isSelected())
                samePathOption.doClick();
        } else
        {
            if(samePathOption.isSelected())
                samePathOption.doClick();
            pathField.setText(s);
        }
    }

    protected Vector getRestoreClientsList(int i)
    {
        Vector vector = null;
        // The argument is ignored and the field decides the source. Restore clients are filtered
        // with dstClientId, which during init is still the constructor's preset id.
        if(clientListAppId != 76 && clientListAppId != 87)
            vector = ClientsNode.instance(getContext()).getRestoreClients(clientListAppId, dstClientId);
        else
            vector = ClientsNode.instance(getContext()).getProxyHosts(clientListAppId);
        return vector;
    }

    /**
     * Both list loading and client lookup go through this context, so a subclass can override it
     * to point the panel elsewhere.
     */
    protected IContext getContext()
    {
        return CommCellAware.OLD_SCHEDULE;
    }

    public void setInstanceId(int id)
    {
        instanceId = id;
    }

    public void setBackupsetId(int id)
    {
        backupsetId = id;
    }

    public void addClientChangeListener(ActionListener actionlistener)
    {
        // Unlike addActionListener, this listener gets the combo's own events directly, and
        // several can be added.
        clientList.addActionListener(actionlistener);
    }
}
