/*
 * Adds a replication volume through a modal dialog with a volume combo, an Advanced button and a
 * help text. Picking a volume records it and its capacity in the shared volumeItem, enables
 * Advanced and fetches the volume's params on a new thread. Advanced opens
 * AddReplicationContentDialog on the same volume list, item and policy id, where the commands can
 * be edited. OK marks and registers the selected volume, and Cancel clears the item's volume.
 */
package telnerex.snrconfig;

import telnerex.components.AutoFocusHelper;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.SComboBox;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class AddReplicationContentDialog2 extends PropertyDialog{
    JSLabel volumeLb = new JSLabel(StringBank.VOLUME_2.getI18n());
    SComboBox volumeCombo;
    JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());
    ReplicationClientVolumes volumes;
    ReplicationSubClientVolumeItem volumeItem;
    int replicationPolicyId = 0;

    /**
     * Advanced is enabled only after volumeItem.volume is set, so the full dialog always opens in
     * edit mode, with its volume combo locked and its fields loaded. That dialog is owned by
     * BaseFrame and is modal, so this call returns only once it closes.
     */
    private void advancedAction(){
        new AddReplicationContentDialog(this.getTitle(), volumes, volumeItem, replicationPolicyId).setVisible(true);
    }

    /**
     * init must run before initG, which lays out the combo that init creates.
     */
    public AddReplicationContentDialog2(String title, ReplicationClientVolumes volumes, ReplicationSubClientVolumeItem volumeItem, int replicationPolicyId) {
        super(volumes.getContext(), BaseFrame.instance(), title, true);
        this.volumes = volumes;
        this.volumeItem = volumeItem;
        this.replicationPolicyId = replicationPolicyId;
        init();
        initG();
    }

    /**
     * At most five rows show in the drop-down. The selection is cleared before the listener is
     * added, so the reset fires no event.
     */
    private void init(){
        volumeCombo = new SComboBox(volumes);
        volumeCombo.setMaximumRowCount(5);
        volumeCombo.setSelectedIndex(-1);
        volumeCombo.addActionListener(this);
    }

    /**
     * Prints the selected item's class to standard output on each call, then casts it. The print
     * dereferences the selection, so callers need a selected item.
     */
    private SNRVolume getSelected(){
        System.out.println("selection class = "+volumeCombo.getSelectedItem().getClass());
        return (SNRVolume) volumeCombo.getSelectedItem();
    }


    /**
     * Advanced stays disabled until a pick yields a non-null IdNameItem, and nothing in this
     * dialog disables it again.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == volumeCombo){
            volumeItem.volume = getSelected().getIdNameItem();
            volumeItem.setCapacity(getSelected().getCapacity());
            if (volumeItem.volume != null){
                advancedBt.setEnabled(true);
            }
            setParamsDetailsInNewThread();
        }else if (e.getSource() == advancedBt){
            advancedAction();
        }else {
            super.actionPerformed(e);
        }
    }

    /**
     * getParams runs on a new thread, so the combo's event handler returns without waiting for it.
     * Each pick starts another thread.
     */
    private void setParamsDetailsInNewThread(){
        Thread moreDetailsThread = new Thread(){
            public void run(){
                setParamsDetails();
            }
        };

        moreDetailsThread.start();
    }

    private void setParamsDetails(){
      // The returned params are not kept here; okButtonActionPerformed asks volumes for them
      // again.
      volumes.getParams(getSelected().getIdNameItem(), replicationPolicyId);
    }

    /**
     * The first row holds the label, a stretching combo and the Advanced button, which ends that
     * row. The help text spans the next row, an empty label with weighty 1 takes the spare height,
     * and the centered buttons come last.
     */
    private void initG(){
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();
        Dimension dimension = new Dimension(200, 23);

        volumeCombo.addFocusListener(AutoFocusHelper.getInstance());
        // The combo's width comes from this sample text.
        volumeCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU WXYZ ABC");
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.anchor = GridBagConstraints.WEST;
        gridbagconstraints1.insets = new Insets(20, 20, 0, 10);
        contentPane.add(volumeLb, gridbagconstraints1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.weightx = 1.0D;
        gridbagconstraints2.anchor = GridBagConstraints.WEST;
        gridbagconstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints2.insets = new Insets(20, 10, 0, 10);
        contentPane.add(volumeCombo, gridbagconstraints2);
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints3.anchor = GridBagConstraints.WEST;
        gridbagconstraints3.insets = new Insets(20, 10, 0, 20);
        contentPane.add(advancedBt, gridbagconstraints3);
        String addContentDialogHelpStr = SnrconfigStringBank.snrconfig_AddReplicationContentDialog2_key4.getI18n();
        LabelLikeTextArea addContentDialogHelp = new LabelLikeTextArea(addContentDialogHelpStr);
        addContentDialogHelp.setColumns(40);
        addContentDialogHelp.setLineWrap(false);
        GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
        gridbagconstraints4.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints4.weightx = 1.0D;
        gridbagconstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints4.anchor = GridBagConstraints.WEST;
        gridbagconstraints4.insets = new Insets(15, 20, 0, 20);
        contentPane.add(addContentDialogHelp, gridbagconstraints4);
        JSLabel bottomLabel = new JSLabel(" ");
        GridBagConstraints gridbagconstraints5 = new GridBagConstraints();
        gridbagconstraints5.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints5.weightx = 1.0D;
        gridbagconstraints5.weighty = 1.0D;
        gridbagconstraints5.fill = GridBagConstraints.BOTH;
        gridbagconstraints5.insets = new Insets(1, 1, 1, 1);
        contentPane.add(bottomLabel, gridbagconstraints5);

        advancedBt.setMnemonic('A');
        advancedBt.addActionListener(this);
        advancedBt.setEnabled(false);
        volumeLb.setDisplayedMnemonic('V');
        volumeLb.setLabelFor(volumeCombo);
        JPanel btPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        btPanel.add(m_gridBtPanel);
        m_gridBtPanel.add(okButton);
        m_gridBtPanel.add(cancelButton);
        m_gridBtPanel.add(helpButton);
        GridBagConstraints gridbagconstraints6 = new GridBagConstraints();
        gridbagconstraints6.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints6.weightx = 1.0D;
        gridbagconstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints6.anchor = GridBagConstraints.WEST;
        gridbagconstraints6.insets = new Insets(15, 20, 0, 20);
        contentPane.add(btPanel, gridbagconstraints6);
        okButton.setDefaultOn(true);
        pack();
        // The help topic is built the same way as in the advanced dialog, with a different topic
        // name.
        String module = Utilities.getHelpModuleTitle(47);
        String prefix = Utilities.getHelpModuleExtension(47);
        createHelpBroker(module);
        setCurrentID("english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-AddContentforSubclientDialog");
    }


    public void setFirstFocus(){
        volumeCombo.requestFocus();
    }

    /**
     * Marks the volume by setting bit 1 and registers it. Params must already exist for the
     * selected volume; if no volume is selected, nothing is registered.
     */
    public void okButtonActionPerformed(ActionEvent e){
        // Unlike the advanced dialog, this OK handler leaves the mount, sync and snapshot commands
        // and the client ids untouched.
        if (volumeCombo.getSelectedItem() != null){
            SNRVolume vv = volumes.getSNRVolume(getSelected().getIdNameItem());
            VolumeSnapParams p = volumes.getParams(getSelected().getIdNameItem(), replicationPolicyId);
            p.setOperationFlag(p.getOperationFlag() | 1);
            volumes.addVolumeWithModifiedParams(vv);
        }
        super.okButtonActionPerformed(e);
    }

    /**
     * Clears the volume that a pick wrote into the shared item, so the caller sees that no volume
     * was chosen. The capacity set by that pick is left as it is.
     */
    public void cancelButtonActionPerformed(ActionEvent e){
        if (volumeItem != null){
            volumeItem.volume = null;
        }
        super.cancelButtonActionPerformed(e);
    }
}
