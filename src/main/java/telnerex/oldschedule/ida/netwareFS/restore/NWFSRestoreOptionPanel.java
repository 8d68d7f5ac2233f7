/*
 * Builds the NetWare file system restore options panel and writes the user's choices back into the
 * shared RestoreOptionsArgument as option bits and flags. initPanel adds data and trustee radio
 * buttons and overwrite controls whose form depends on the source client's version and app type.
 * For HSM app types it also adds an option to recover only where a stub exists. It must run before
 * the update methods, which read the buttons it creates. Both update methods only OR bits into
 * arg's options and never clear them, and collectGarbage nulls this class's object fields before
 * handing off to the base cleanup.
 */
package telnerex.oldschedule.ida.netwareFS.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.cte.component.TogglePanel;
import telnerex.ida.common.Utils;
import telnerex.ida.netwareFS.NetwareFSStringBank;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Field;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NWFSRestoreOptionPanel extends FileSystemRestoreOptionsPanel
{
    /**
     * The three data and trustee choices share one ButtonGroup, so only one can be selected,
     * starting with dataTrustees.
     */
    private JRadioButton dataTrustees;
    private JRadioButton onlyData;
    private JRadioButton onlyTrustees;
    /**
     * These three are created only in initPanel's is80OrMoreRecentClient branch and stay null
     * otherwise, so each use of them is guarded by that same client check or by panelAdded.
     */
    private JToggleButton ckOverwrite;
    private JRadioButton overwriteUnconditional;
    private JRadioButton overwriteifMediaNewerRb;

    public NWFSRestoreOptionPanel(RestoreOptionsArgument arg)
    {
        super(arg);
    }

    protected void initPanel()
    {
        // Runs first, so the inherited controls used below, such as aclCheckBox and
        // overwriteCheckBox, are touched only after it.
        super.initPanel();
        JPanel mainPanel = 
            new JPanel(new GridBagLayout());
        Object obj = null;
        aclCheckBox.setSelected(false);
        dataTrustees = new JRadioButton(NetwareFSStringBank.
            Restore_Data_and_Trustees.getI18n());

        onlyData = new JRadioButton(NetwareFSStringBank.
            Restore_Data_without_Trustees.getI18n());

        onlyTrustees = new JRadioButton(NetwareFSStringBank.
            Restore_Trustees_Only.getI18n());

        GridBagConstraints gbc = 
            new GridBagConstraints();

        // The first two buttons take one column each and onlyTrustees uses REMAINDER, so all three
        // share one row, the first with a larger top inset.
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(15, 20, 0, 20);
        mainPanel.add(dataTrustees, gbc);

        GridBagConstraints gbc1 = 
            new GridBagConstraints();

        gbc1.gridwidth = 1;
        gbc1.weightx = 1.0;
        gbc1.fill = GridBagConstraints.HORIZONTAL;
        gbc1.anchor = GridBagConstraints.WEST;
        gbc1.insets = new Insets(10, 20, 0, 20);
        mainPanel.add(onlyData, gbc1);

        GridBagConstraints gbc2 = 
            new GridBagConstraints();

        gbc2.gridwidth = GridBagConstraints.REMAINDER;
        gbc2.weightx = 1.0;
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.anchor = GridBagConstraints.WEST;
        gbc2.insets = new Insets(10, 20, 0, 20);
        mainPanel.add(onlyTrustees, gbc2);
        dataTrustees.setSelected(true);
        ButtonGroup bttnGroup = new ButtonGroup();
        bttnGroup.add(dataTrustees);
        bttnGroup.add(onlyData);
        bttnGroup.add(onlyTrustees);
        dataTrustees.setMnemonic('R');
        onlyData.setMnemonic('D');
        onlyTrustees.setMnemonic('T');

        boolean doesClientSupportHSMStub = false;

        GridBagConstraints gbc3 = 
            new GridBagConstraints();

        gbc3.gridwidth = GridBagConstraints.REMAINDER;
        gbc3.weightx = 1.0;
        gbc3.fill = GridBagConstraints.HORIZONTAL;
        gbc3.anchor = GridBagConstraints.WEST;
        gbc3.insets = new Insets(10, 20, 0, 20);
        boolean panelAdded = false;

        // For newer clients the overwrite choice becomes a toggle with two sub-options. FSDMA app
        // types get a radio button as the toggle, and the others get a check box.
        if (ClientsUtil.getInstance(
            getContext()).is80OrMoreRecentClient(
            arg.getSrcClientID()))
        {
            if (GUIMessage.isFSDMA(arg.getAppTypeId()))
            {
                ckOverwrite = new JRadioButton(NetwareFSStringBank.
                    Overwrite_Files.getI18n());
            }
            else
            {
                ckOverwrite = new JCheckBox(NetwareFSStringBank.
                    Overwrite_Files.getI18n());
            }

            TogglePanel overwritePanel = 
                new TogglePanel(ckOverwrite);
            overwritePanel.setLayout(new GridBagLayout());
            Utils.addRow(
                overwritePanel,
                null,
                overwriteifMediaNewerRb = 
                    new JRadioButton(NetwareFSStringBank.
                    Overwrite_if_file_on_media_is_newer.getI18n(), true),
                true);

            Utils.addRow(
                overwritePanel,
                null,
                overwriteUnconditional = 
                    new JRadioButton(StringBank.UNCONDITIONAL_OVERWRITE_1.
                    getI18n()),
                true);

            Utils.addRow(overwritePanel, null, restoreOnlyIfTargetExists, true);
            Utils.addRow(mainPanel, null, overwritePanel, true);
            // Only the two sub-options are grouped here. ckOverwrite itself stays outside this
            // group, though the HSM grouping below may put it in another one.
            ButtonGroup group = new ButtonGroup();
            group.add(overwriteifMediaNewerRb);
            group.add(overwriteUnconditional);
            // The defaults are overwrite on, newer-on-media mode, and the do-not-overwrite flag
            // cleared, so arg matches what is shown before any user input.
            ckOverwrite.setSelected(true);
            overwriteifMediaNewerRb.setSelected(true);
            arg.setDoNotOverWriteFileOndisk(false);
            panelAdded = true;
        }
        else
        {
            // Older clients reuse the inherited check box, relabelled as unconditional overwrite,
            // on its own row.
            overwriteCheckBox.setText(StringBank.UNCONDITIONAL_OVERWRITE_1.
                getI18n());
            mainPanel.add(overwriteCheckBox, gbc3);
        }

        if (GUIMessage.isHSMFs(arg.getAppTypeId()))
        {
            if (ClientsUtil.getInstance(
                getContext()).is61OrMoreRecentClient(
                arg.getSrcClientID()))
            {
                // Outside the data migrator and app type 73, the stub option is added for any
                // client passing the 6.1 check. Otherwise it is added only when the 7.0 check also
                // holds, yet doesClientSupportHSMStub is set either way.
                if (!GUIMessage.isNetwareFSDataMigrator(
                    arg.getAppTypeId()) && arg.getAppTypeId() != 73)
                {

                    doesClientSupportHSMStub = true;
                    Utils.addRow(
                        mainPanel,
                        new JComponent[] {recoverOnlyIfStubExist},
                        25);
                }
                else
                {

                    if (ClientsUtil.getInstance(
                        getContext()).is70OrMoreRecentClient(
                        arg.getSrcClientID()))
                    {
                        Utils.addRow(
                            mainPanel,
                            new JComponent[] {recoverOnlyIfStubExist},
                            25);
                    }
                    doesClientSupportHSMStub = true;
                }
            }

            // A ButtonGroup makes ckOverwrite and recoverOnlyIfStubExist mutually exclusive. It is
            // built only when both the newer overwrite toggle exists and the stub flag is set.
            if (panelAdded && doesClientSupportHSMStub)
            {
                ButtonGroup hsmGroup = new ButtonGroup();
                hsmGroup.add(ckOverwrite);
                hsmGroup.add(recoverOnlyIfStubExist);
            }

            // These two listeners stop overwriteCheckBox and recoverOnlyIfStubExist from being
            // selected together, because selecting either one clears the other. They are
            // registered for every HSM app type, whatever the client version.
            overwriteCheckBox.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent ce)
                {
                    if (overwriteCheckBox.isSelected())
                    {
                        recoverOnlyIfStubExist.setSelected(false);
                    }
                }
            });

            recoverOnlyIfStubExist.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent ce)
                {
                    if (recoverOnlyIfStubExist.isSelected())
                    {
                        overwriteCheckBox.setSelected(false);
                    }
                }
            });
        }

        GridBagConstraints gbc5 = 
            new GridBagConstraints();

        gbc5.gridwidth = GridBagConstraints.REMAINDER;
        gbc5.weightx = 1.0;
        // The destination and preserve-path panels both use weighty 1.0 and fill BOTH, so they
        // share any extra vertical space.
        gbc5.weighty = 1.0;
        gbc5.fill = GridBagConstraints.BOTH;
        gbc5.anchor = GridBagConstraints.WEST;
        gbc5.insets = new Insets(10, 20, 0, 20);
        mainPanel.add(restoreDestinationPanel, gbc5);

        GridBagConstraints gbc6 = 
            new GridBagConstraints();

        gbc6.gridwidth = GridBagConstraints.REMAINDER;
        gbc6.weightx = 1.0;
        gbc6.weighty = 1.0;
        gbc6.fill = GridBagConstraints.BOTH;
        gbc6.anchor = GridBagConstraints.CENTER;
        gbc6.insets = new Insets(10, 20, 0, 20);
        mainPanel.add(preserveSrcPathPanel, gbc6);
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.NORTH);
        // ORs 0x200000000 into the options each time the panel is built. The long literal is
        // needed because the bit lies above the int range.
        arg.setOption((arg.getOption() | 0x200000000l));
    }

    /**
     * Calls the base update first, then ORs bits for the chosen radio button. dataTrustees sets
     * both 0x1000 and 0x100000000, onlyData sets only 0x100000000, and onlyTrustees sets only
     * 0x1000. Nothing is cleared, so starting from options 0, choosing onlyData gives 0x100000000.
     */
    public void updateRestoreOptionsWithUserInput()
    {
        super.updateRestoreOptionsWithUserInput();
        if (dataTrustees.isSelected())
        {
            arg.setOption((arg.getOption() | 0x1000));
            arg.setOption((arg.getOption() | 0x100000000l));
        }
        else if (onlyData.isSelected())
        {
            arg.setOption((arg.getOption() | 0x100000000l));
        }
        else if (onlyTrustees.isSelected())
        {
            arg.setOption((arg.getOption() | 0x1000));
        }
    }

    public void updateOverwriteOptionsWithUserInput()
    {

        // 0x40 is set from the inherited check box only when it is selected and has a label; an
        // empty label skips it.
        if (overwriteCheckBox.isSelected() && 
            (overwriteCheckBox.getText().length() != 0))
        {
            arg.setOption(arg.getOption() | 0x40);
        }

        // On newer clients an unselected toggle sets the do-not-overwrite flag. When the toggle is
        // selected, newer-on-media clears that flag, while unconditional sets 0x40 and leaves the
        // flag as it was.
        if (ClientsUtil.getInstance(
            getContext()).is80OrMoreRecentClient(
            arg.getSrcClientID()))
        {
            if (ckOverwrite.isSelected())
            {
                if (overwriteifMediaNewerRb.isSelected())
                {
                    arg.setDoNotOverWriteFileOndisk(false);
                }
                else if (overwriteUnconditional.isSelected())
                {
                    arg.setOption(arg.getOption() | 0x40);
                }
            }
            else
            {
                arg.setDoNotOverWriteFileOndisk(true);
            }

            // Copied on every call in this branch, whatever the overwrite choice.
            arg.setRestoreOnlyIfTargetExists(restoreOnlyIfTargetExists.
                isSelected());
        }
    }

    /**
     * Redeclared here so that classes in this package, such as NWFSRestoreOptionDialog, can call
     * the inherited protected check through an NWFSRestoreOptionPanel reference.
     */
    protected boolean isWildCard()
    {
        return super.isWildCard();
    }

    public void collectGarbage()
    {
        System.out.println("Disposing .............................." + 
            this.getClass());
        try
        {
            // Nulls this class's own non-primitive fields, including the radio buttons, before the
            // base cleanup runs. Any exception ends the loop silently.
            Field[] fields = this.getClass().getDeclaredFields();
            for (int index = 0; index < fields.length; index++)
            {
                if (!fields[index].getType().isPrimitive())
                {
                    fields[index].set(this, null);
                }
            }
        }
        catch (Exception e)
        {
        }
        super.collectGarbage();
    }

}
