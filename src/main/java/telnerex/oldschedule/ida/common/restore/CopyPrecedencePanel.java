/*
 * Lets the user choose whether a restore reads from a specific copy and which one, packed into one
 * int: 0 means off, 1 to 1000 is a synchronous copy number, and above 1000 is a selective copy
 * number plus 1000. setCopyPrecedence unpacks that int into the widgets and getCopyPrecedence
 * packs them back. actionPerformed works out which widgets are enabled. It runs on clicks of the
 * checkbox and radio buttons, and again from setCopyPrecedence and setApptypeId.
 * checkForValidValue should be run before the value is read.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.events.WRActionListener;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.GUIMessage;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class CopyPrecedencePanel extends JPanel
        implements ActionListener
{

    public CopyPrecedencePanel(int restorePrecdOption)
    {
        // App id 0 is used when none is given.
        this(restorePrecdOption, 0);
    }

    public CopyPrecedencePanel(int restorePrecdOption, int appId)
    {
        restoreCopyPrecedenceOption = new JCheckBox(StringBank.RESTORE_COPY_PRECEDENCE_1.getI18n());
        restoreSyncCopyOption = new JRadioButton(StringBank.SYNCHRONOUS_COPY_PRECEDENCE_1.getI18n());
        restoreSparseCopyOption = new JRadioButton(StringBank.SELECTIVE_COPY_PRECEDENCE_1.getI18n());
        // Both fields start at 1 and accept 1 up to 0x7fffffff, which is Integer.MAX_VALUE.
        syncCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 0x7fffffffL),
                2);
        sparseCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L,
                0x7fffffffL), 2);
        enableSparceCopy = true;
        mediaAgentsPanel = null;
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        WRActionListener actionListener = new WRActionListener(this);
        ButtonGroup copygroup = new ButtonGroup();
        copygroup.add(restoreSyncCopyOption);
        copygroup.add(restoreSparseCopyOption);
        // DMA app types get their own checkbox text here and their own message below.
        if (GUIMessage.isDMA(appId))
            restoreCopyPrecedenceOption.setText(CommonStringBank.Recover_from_copy_precedence
                    .getI18n());
        restoreCopyPrecedenceOption.addActionListener(actionListener);
        restoreCopyPrecedenceOption.setMnemonic('R');
        restoreSyncCopyOption.setMnemonic('S');
        restoreSparseCopyOption.setMnemonic('C');
        restoreSyncCopyOption.setSelected(true);
        restoreSyncCopyOption.addActionListener(actionListener);
        restoreSparseCopyOption.addActionListener(actionListener);
        String msg = CommonStringBank.components_CopyPrecedencePanel_key14.getI18n();
        String DMAmsg = CommonStringBank.components_CopyPrecedencePanel_key15.getI18n();
        // The JOptionPane is used only as a message display. Message type 2 is WARNING_MESSAGE,
        // option type -1 is DEFAULT_OPTION, and the empty options array shows no buttons.
        JOptionPane messagePanel = new JOptionPane(GUIMessage.isDMA(appId) ? DMAmsg : msg, 2,
                -1, null, new String[0]);
        Dimension tempSize = messagePanel.getPreferredSize();
        // Removes 10 pixels from the message's preferred height.
        tempSize.height -= 10;
        messagePanel.setPreferredSize(tempSize);
        add(messagePanel, Utilities.getConstraints(c, -1, -1, 0, 1, 1.0D, 0.0D, 10, 0, new Insets(0, -5, -5, 0)));
        TogglePanel copyPanel = new TogglePanel(restoreCopyPrecedenceOption);
        copyPanel.setLayout(new GridBagLayout());
        copyPanel.add(restoreSyncCopyOption, Utilities.getConstraints(c, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 10, 5, 5)));
        copyPanel.add(syncCopyPrecedence, Utilities.getConstraints(c, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5)));
        // The selective row is laid out only for app types that support it. Otherwise its widgets
        // exist but are never shown.
        if (Utilities.isSelectiveCopyOptionSupported(appId))
        {
            copyPanel.add(restoreSparseCopyOption, Utilities.getConstraints(c, -1, -1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 10, 5, 5)));
            copyPanel.add(sparseCopyPrecedence, Utilities.getConstraints(c, -1, -1, 0, 1, 1.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5)));
        }
        add(copyPanel, Utilities.getConstraints(c, -1, -1, 0, 1, 1.0D, 0.0D, 17, 1, new Insets(0, 10, 0, 15)));
        // Callers reach this media-agent panel through getMediaAgentsPanel.
        mediaAgentsPanel = new RestoreMediaAgentPanel(CommCellAware.OLD_SCHEDULE, this, appId, true);
        Dimension ntPrefDimension = new Dimension(50, 24);
        syncCopyPrecedence.setPreferredSize(ntPrefDimension);
        syncCopyPrecedence.setMinimumSize(ntPrefDimension);
        sparseCopyPrecedence.setPreferredSize(ntPrefDimension);
        sparseCopyPrecedence.setMinimumSize(ntPrefDimension);
        // apptype must be set before setCopyPrecedence, because the actionPerformed call inside it
        // checks sparse support for this app type.
        apptype = appId;
        setCopyPrecedence(restorePrecdOption);
    }

    public boolean checkForValidValue()
    {
        if (restoreSyncCopyOption.isSelected())
        {
            if (syncCopyPrecedence.isInvalidValue())
            {
                Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1.getI18n());
                return false;
            }
            // The limit of 1000 keeps the packed value unambiguous. A synchronous copy of 1001
            // would read back through setCopyPrecedence as selective copy 1.
            if (syncCopyPrecedence.getInt() > 1000)
            {
                Utilities.showErrorMessage(MessageFormat.format(CommonStringBank.components_CopyPrecedencePanel_key16.getI18n(),
                        new Integer(1000)));
                return false;
            }
        }
        if (restoreSparseCopyOption.isSelected() && sparseCopyPrecedence.isInvalidValue())
        {
            Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SELECTIVE_COPY_1.getI18n());
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Selective widgets are enabled only when enableSparceCopy is true and the app type
        // supports sparse copies. The event argument is never read, so the setters pass null.
        if (restoreCopyPrecedenceOption.isSelected())
        {
            restoreSyncCopyOption.setEnabled(true);
            restoreSparseCopyOption.setEnabled(enableSparceCopy);
            if (restoreSyncCopyOption.isSelected())
            {
                syncCopyPrecedence.setEnabled(true);
                sparseCopyPrecedence.setEnabled(false);
            } else
            {
                syncCopyPrecedence.setEnabled(false);
                sparseCopyPrecedence.setEnabled(enableSparceCopy);
            }
            if (!Utilities.isSparseCopySupported(apptype))
            {
                restoreSparseCopyOption.setEnabled(false);
                sparseCopyPrecedence.setEnabled(false);
            }
        } else
        {
            restoreSyncCopyOption.setEnabled(false);
            restoreSparseCopyOption.setEnabled(false);
            syncCopyPrecedence.setEnabled(false);
            sparseCopyPrecedence.setEnabled(false);
        }
    }

    public void setCopyPrecedence(int restorePrecd)
    {
        // Example: 1003 checks the box and selects selective copy 3, 7 selects synchronous copy 7,
        // and 0 only clears the checkbox, so the fields keep their old numbers.
        if (restorePrecd == 0)
        {
            restoreCopyPrecedenceOption.setSelected(false);
        } else
        {
            restoreCopyPrecedenceOption.setSelected(true);
            if (restorePrecd > 1000)
            {
                int selCopy = restorePrecd - 1000;
                restoreSparseCopyOption.setSelected(true);
                sparseCopyPrecedence.setInt(selCopy);
            } else
            {
                restoreSyncCopyOption.setSelected(true);
                syncCopyPrecedence.setInt(restorePrecd);
            }
        }
        // Refreshes enablement so it matches the values just loaded.
        actionPerformed(null);
    }

    public int getCopyPrecedence()
    {
        // Packing is the reverse of setCopyPrecedence. Example: selective copy 3 returns 1003.
        if (restoreCopyPrecedenceOption.isSelected())
            if (restoreSyncCopyOption.isSelected())
                return syncCopyPrecedence.getInt();
            else
                return sparseCopyPrecedence.getInt() + 1000;
        else
            return 0;
    }

    public void setFirstFocus()
    {
        restoreCopyPrecedenceOption.requestFocus();
    }

    public void setApptypeId(int appId)
    {
        apptype = appId;
        // Re-runs the enablement rules, since sparse support depends on the app type.
        actionPerformed(null);
    }

    /**
     * Disabling takes effect at once. Re-enabling only records the flag, which takes effect at the
     * next actionPerformed.
     */
    public void SetEnableSparceCopy(boolean flag)
    {
        enableSparceCopy = flag;
        if (!flag)
        {
            sparseCopyPrecedence.setEnabled(false);
            restoreSparseCopyOption.setEnabled(false);
        }
    }

    public RestoreMediaAgentPanel getMediaAgentsPanel()
    {
        return mediaAgentsPanel;
    }

    private int apptype;
    JCheckBox restoreCopyPrecedenceOption;
    JRadioButton restoreSyncCopyOption;
    JRadioButton restoreSparseCopyOption;
    JNumericTextField syncCopyPrecedence;
    JNumericTextField sparseCopyPrecedence;
    /**
     * Read by actionPerformed together with the app type's sparse support.
     */
    boolean enableSparceCopy;
    RestoreMediaAgentPanel mediaAgentsPanel;
}
