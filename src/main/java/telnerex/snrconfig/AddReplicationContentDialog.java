/*
 * Edits the mount, sync and snapshot commands of one replication volume, each with the client it
 * runs on, in a modal dialog. The constructors store the volume list, the shared volume item and
 * the policy id, then call init and initG. init builds the combos and either waits for a volume
 * pick or, when the item already names a volume, locks the volume combo and loads that volume's
 * params. setParamsDetails copies a VolumeSnapParams into the fields, and okButtonActionPerformed
 * writes the fields back into the params, adjusts its operation flag and passes the volume to
 * volumes.addVolumeWithModifiedParams. init must run before initG, because initG lays out the
 * combos that init creates.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.AutoFocusHelper;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.treenode.ClientsNode;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Both constructors take the context from the volume list, and getContext returns that same
 * context for CommCellAware.
 */
public class AddReplicationContentDialog extends PropertyDialog implements CommCellAware{
	@Override
	public IContext getContext() {
		return context;
	}
	
	/**
	 * Set in both constructors from volumes.getContext(). The same context is passed to
	 * PropertyDialog and used in init to look up the clients.
	 */
	private IContext context;
    JSLabel volumeLb = new JSLabel(StringBank.VOLUME_2.getI18n());
    /**
     * Created in init from the volume list. Its selected item is cast to SNRVolume wherever it is
     * read.
     */
    SComboBox volumeCombo;

    JPanel mountPanel = new JPanel();
    JSLabel mountClientLb   = new JSLabel(SnrconfigStringBank.On_Client7.getI18n());
    SComboBox      mountClientCombo;
    JSLabel mountLb = new JSLabel(SnrconfigStringBank.Mount_Command7.getI18n());
    JTextField      mountTf = new JTextField();
    JSLabel unmountLb = new JSLabel(SnrconfigStringBank.Unmount_Command7.getI18n());
    JTextField      unmountTf = new JTextField();

    JPanel syncPanel = new JPanel();
    JSLabel syncClientLb    = new JSLabel(SnrconfigStringBank.On_Client7.getI18n());
    SComboBox       syncClientCombo;
    JSLabel syncLb = new JSLabel(SnrconfigStringBank.Sync6_Command7.getI18n());
    JTextField      syncTf = new JTextField();
    JSLabel unsyncLb = new JSLabel(SnrconfigStringBank.Unsync6_Command7.getI18n());
    JTextField      unsyncTf = new JTextField();

    JPanel snapShotPanel = new JPanel();
    JSLabel snapShotClientLb   = new JSLabel(SnrconfigStringBank.On_Client7.getI18n());
    SComboBox      snapShotClientCombo;
    JSLabel snapShotLb = new JSLabel(SnrconfigStringBank.SnapShot_Command7.getI18n());
    JTextField      snapShotTf = new JTextField();
    JSLabel unsnapShotLb = new JSLabel(SnrconfigStringBank.UnSnap_Command7.getI18n());
    JTextField      unsnapShotTf = new JTextField();

    /**
     * volumes supplies the combo entries and the params, and receives the modified volume.
     * volumeItem is shared with the caller, and its volume field decides between add mode and edit
     * mode.
     */
    ReplicationClientVolumes volumes;
    ReplicationSubClientVolumeItem volumeItem;
    /**
     * Passed with every getParams call, so params are looked up per policy as well as per volume.
     */
    int replicationPolicyId = 0;

    /**
     * Owned by BaseFrame. initG already centers the dialog on BaseFrame, so this constructor does
     * no positioning of its own.
     */
    public AddReplicationContentDialog(String title, ReplicationClientVolumes volumes, ReplicationSubClientVolumeItem volumeItem, int replicationPolicyId) {
        super(volumes.getContext(), BaseFrame.instance(), title, true);
        this.context = volumes.getContext();
        this.volumes = volumes;
        this.volumeItem = volumeItem;
        this.replicationPolicyId = replicationPolicyId;
        init();
        initG();
    }

    /**
     * ownerComp is stored before init so that setVisible can show its warning over the owner.
     * setLocationRelativeTo runs after initG, so it replaces the centering on BaseFrame that initG
     * applies.
     */
    public AddReplicationContentDialog(JDialog ownerComp,String title, ReplicationClientVolumes volumes, ReplicationSubClientVolumeItem volumeItem, int replicationPolicyId)
    {
        super(volumes.getContext(),ownerComp, title, true);
        this.context = volumes.getContext();
        this.ownerComp = ownerComp;
        this.volumes = volumes;
        this.volumeItem = volumeItem;
        this.replicationPolicyId = replicationPolicyId;
        init();
        initG();
        setLocationRelativeTo(ownerComp);
    }

    private void init(){
        volumeCombo = new SComboBox(volumes);
        // All three client combos are filled from the client list that ClientsNode returns for
        // this dialog's context.
        mountClientCombo = new SComboBox(ClientsNode.instance(getContext()).getAllClients());
        syncClientCombo = new SComboBox(ClientsNode.instance(getContext()).getAllClients());
        snapShotClientCombo = new SComboBox(ClientsNode.instance(getContext()).getAllClients());

        // Selections are cleared before any listener is attached, so this reset fires no
        // actionPerformed. A client combo left empty later reads as id -1.
        volumeCombo.setSelectedIndex(-1);
        mountClientCombo.setSelectedIndex(-1);
        syncClientCombo.setSelectedIndex(-1);
        snapShotClientCombo.setSelectedIndex(-1);

        // With no volume yet, the dialog is in add mode and reacts to picks. Otherwise the combo
        // is set to the matching SNRVolume and disabled, the fields are filled at once, and no
        // listener is attached.
        if (volumeItem.volume == null){
            volumeCombo.addActionListener(this);
        }else{
            volumes.getParams(volumeItem.volume, replicationPolicyId);
            volumeCombo.setSelectedItem(volumes.getSNRVolume(volumeItem.volume));
            volumeCombo.setEnabled(false);
            setParamsDetails();
        }
    }

    /**
     * Returns null when nothing is selected. Every caller dereferences the result, so a selection
     * is a precondition for all of them.
     */
    private SNRVolume getSelected(){
        return (SNRVolume) volumeCombo.getSelectedItem();
    }


    public void actionPerformed(ActionEvent e) {
        // The first pick stores the volume's IdNameItem in the shared volumeItem and loads its
        // params. A later pick of a different id shows a yes/no warning; the fields are reloaded
        // only when that prompt returns 1, but volumeItem.volume follows the new selection either
        // way. Events from other sources go to PropertyDialog.
        if (e.getSource() == volumeCombo){
           if (volumeItem.volume == null){
                volumeItem.volume = getSelected().getIdNameItem();
                setParamsDetails();
            }else{
               if (getSelected().getId() != volumeItem.volume.getId()){
                   if (Utilities.showYesNoMessage(SnrconfigStringBank.snrconfig_AddReplicationContentDialog_key11.getI18n(),
                            StringBank.WARNING.getI18n()) == 1){
                        setParamsDetails();
                   }
                   volumeItem.volume = getSelected().getIdNameItem();
               }
            }
        }else{
            super.actionPerformed(e);
        }
    }

    /**
     * Fetches the params for the selected volume under this policy and copies them into the
     * fields. When getParams returns null, every field keeps its current contents.
     */
    private void setParamsDetails(){
      VolumeSnapParams p = volumes.getParams(getSelected().getIdNameItem(), replicationPolicyId);
      if (p==null){
        return;
      }

      int id = p.getMountCliendId();
      // The loop leaves the combo on the first item whose id matches, or on -1 if none does: a
      // miss sets -1 and continues, and a hit sets its own index and stops. Example: for item ids
      // 4, 7, 9 and a wanted id of 7, i=0 sets -1, then i=1 sets index 1.
      for (int i=0; i<mountClientCombo.getItemCount(); i++){
        if ( ((IdNameItem)mountClientCombo.getItemAt(i)).getId() == id ){
          mountClientCombo.setSelectedIndex(i);
          break;
        }
        mountClientCombo.setSelectedIndex(-1);
      }
      mountTf.setText(p.getMountHint());
      unmountTf.setText(p.getUnmountHint());

      id = p.getSyncCliendId();
      // Uses the same match-or-clear search as the mount client combo, here for the sync client
      // id.
      for (int i=0; i<syncClientCombo.getItemCount(); i++){
        if ( ((IdNameItem)syncClientCombo.getItemAt(i)).getId() == id ){
          syncClientCombo.setSelectedIndex(i);
          break;
        }
        syncClientCombo.setSelectedIndex(-1);
      }
      syncTf.setText(p.getSyncHint());
      unsyncTf.setText(p.getUnsyncHint());

      id = p.getSnapCliendId();
      // Uses the same match-or-clear search again, here for the snapshot client id.
      for (int i=0; i<snapShotClientCombo.getItemCount(); i++){
        if ( ((IdNameItem)snapShotClientCombo.getItemAt(i)).getId() == id ){
          snapShotClientCombo.setSelectedIndex(i);
          break;
        }
        snapShotClientCombo.setSelectedIndex(-1);
      }
      snapShotTf.setText(p.getSnapHint());
      unsnapShotTf.setText(p.getUnsnapHint());
    }

    /**
     * Lays out a volume row, then three etched panels for mount, sync and snapshot, then the
     * buttons, and finally sets the help topic. Each panel fills its own GridBagConstraints (g2,
     * g3 or g4), while the rows of the content pane share g.
     */
    private void initG(){
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();
        // dm (300x24) sizes the volume combo, and dm2 (200x24) sizes the mount and snapshot client
        // combos.
        Dimension dm = new Dimension(300, 24);
        Dimension dm2 = new Dimension(200, 24);

        volumeCombo.addFocusListener(AutoFocusHelper.getInstance());
        volumeCombo.setMinimumSize(dm);
        volumeCombo.setPreferredSize(dm);
        contentPane.add(volumeLb, Utilities.getConstraints(g, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12,25,0,5)));
        contentPane.add(volumeCombo, Utilities.getConstraints(g, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(12,0,0,20)));
        // Each label's mnemonic, combined with setLabelFor, moves focus to the field that label
        // names. The letters V, O, M, U, N, S, Y, C, A and P are all distinct within this dialog.
        volumeLb.setDisplayedMnemonic('V');
        volumeLb.setLabelFor(volumeCombo);

        mountPanel.setBorder(new EtchedBorder());
        contentPane.add(mountPanel,Utilities.getConstraints(g, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,20,0,20)));
        mountPanel.setLayout(new GridBagLayout());


        mountClientCombo.setMinimumSize(dm2);
        mountClientCombo.setPreferredSize(dm2);
        GridBagConstraints g2=new GridBagConstraints();
        mountPanel.add(mountClientLb, Utilities.getConstraints(g2, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        mountPanel.add(mountClientCombo, Utilities.getConstraints(g2, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        mountClientLb.setDisplayedMnemonic('O');
        mountClientLb.setLabelFor(mountClientCombo);


        mountPanel.add(mountLb, Utilities.getConstraints(g2, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        mountPanel.add(mountTf, Utilities.getConstraints(g2, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        mountLb.setDisplayedMnemonic('M');
        mountLb.setLabelFor(mountTf);
        mountTf.setColumns(25);

        mountPanel.add(unmountLb, Utilities.getConstraints(g2, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,5,5)));
        mountPanel.add(unmountTf, Utilities.getConstraints(g2, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,5,10)));
        unmountLb.setDisplayedMnemonic('U');
        unmountLb.setLabelFor(unmountTf);
        unmountTf.setColumns(25);

        syncPanel.setBorder(new EtchedBorder());
        contentPane.add(syncPanel,Utilities.getConstraints(g, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,20,0,20)));
        syncPanel.setLayout(new GridBagLayout());


        GridBagConstraints g3=new GridBagConstraints();
        syncPanel.add(syncClientLb, Utilities.getConstraints(g3, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        syncPanel.add(syncClientCombo, Utilities.getConstraints(g3, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        syncClientLb.setDisplayedMnemonic('N');
        syncClientLb.setLabelFor(syncClientCombo);
        // The sync client combo has no fixed size, so its width comes from this sample text.
        syncClientCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

        syncPanel.add(syncLb, Utilities.getConstraints(g3, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        syncPanel.add(syncTf, Utilities.getConstraints(g3, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        syncLb.setDisplayedMnemonic('S');
        syncLb.setLabelFor(syncTf);
        syncTf.setColumns(25);

        syncPanel.add(unsyncLb, Utilities.getConstraints(g3, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,5,5)));
        syncPanel.add(unsyncTf, Utilities.getConstraints(g3, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,5,10)));
        unsyncLb.setDisplayedMnemonic('Y');
        unsyncLb.setLabelFor(unsyncTf);
        unsyncTf.setColumns(25);

        snapShotPanel.setBorder(new EtchedBorder());
        contentPane.add(snapShotPanel,Utilities.getConstraints(g, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,20,0,20)));
        snapShotPanel.setLayout(new GridBagLayout());


        snapShotClientCombo.setMinimumSize(dm2);
        snapShotClientCombo.setPreferredSize(dm2);
        GridBagConstraints g4=new GridBagConstraints();
        snapShotPanel.add(snapShotClientLb, Utilities.getConstraints(g4, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        snapShotPanel.add(snapShotClientCombo, Utilities.getConstraints(g4, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        snapShotClientLb.setDisplayedMnemonic('C');
        snapShotClientLb.setLabelFor(snapShotClientCombo);
        // The snapshot client combo has both the dm2 size and this prototype width.
        snapShotClientCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");

        snapShotPanel.add(snapShotLb, Utilities.getConstraints(g4, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,0,5)));
        snapShotPanel.add(snapShotTf, Utilities.getConstraints(g4, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,0,10)));
        snapShotLb.setDisplayedMnemonic('A');
        snapShotLb.setLabelFor(snapShotTf);
        snapShotTf.setColumns(25);

        snapShotPanel.add(unsnapShotLb, Utilities.getConstraints(g4, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,10,5,5)));
        snapShotPanel.add(unsnapShotTf, Utilities.getConstraints(g4, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,0,5,10)));
        unsnapShotLb.setDisplayedMnemonic('P');
        unsnapShotLb.setLabelFor(unsnapShotTf);
        unsnapShotTf.setColumns(25);


        // OK, Cancel and Help come from PropertyDialog. They are placed in its m_gridBtPanel,
        // which is wrapped in a right-aligned flow panel.
        JPanel btPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        btPanel.add(m_gridBtPanel);
        m_gridBtPanel.add(okButton);
        m_gridBtPanel.add(cancelButton);
        m_gridBtPanel.add(helpButton);
        contentPane.add(btPanel, Utilities.getConstraints(g,0,-1,0,0,1.0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(5,5,5,5)));
        okButton.setDefaultOn(true);
        // pack sizes the dialog from the preferred sizes set above, before it is centered on
        // BaseFrame.
        pack();
        setLocationRelativeTo(BaseFrame.instance());

        // The title and the extension are looked up for the same help module number. The extension
        // becomes part of the topic id passed to setCurrentID after createHelpBroker has run for
        // that module.
        String module = Utilities.getHelpModuleTitle(47);
        String prefix = Utilities.getHelpModuleExtension(47);
        createHelpBroker(module);
        setCurrentID("english-en-us-"+prefix+"-NO_TOCHEADINGS.txt-EditContentforSubclientDialog");
    }


    public void setFirstFocus(){
        volumeCombo.requestFocus();
    }

    /**
     * Requires a selected volume and a non-null params object for it under this policy. Every text
     * field and client id is written into that object, and a client combo left empty stores -1.
     */
    public void okButtonActionPerformed(ActionEvent e){
        SNRVolume vv = volumes.getSNRVolume(getSelected().getIdNameItem());
        VolumeSnapParams p = volumes.getParams(getSelected().getIdNameItem(), replicationPolicyId);
        p.setMountHint(mountTf.getText());
        p.setUnmountHint(unmountTf.getText());
        p.setSyncHint(syncTf.getText());
        p.setUnsyncHint(unsyncTf.getText());
        p.setSnapHint(snapShotTf.getText());
        p.setUnsnapHint(unsnapShotTf.getText());
        p.setMountCliendId(getMountClientId());
        p.setSyncCliendId(getSyncClientId());
        p.setSnapCliendId(getSnapShotClientId());
        // set flag bit 1, then force flag bit 2 off
        p.setOperationFlag(p.getOperationFlag() | 1);
        // The OR with 2 followed by the XOR with 2 clears that bit whatever its prior state.
        // Starting from 6: OR 1 gives 7, OR 2 keeps 7, XOR 2 gives 5.
        p.setOperationFlag(p.getOperationFlag() | 2);
        p.setOperationFlag(p.getOperationFlag() ^ 2);

        // The volume is registered only after its params are updated, and then PropertyDialog's
        // own OK handling runs.
        volumes.addVolumeWithModifiedParams(vv);
        super.okButtonActionPerformed(e);
    }

    /**
     * Only delegates, so volumeItem.volume keeps whatever value a pick in this dialog wrote to it.
     */
    public void cancelButtonActionPerformed(ActionEvent e){
        super.cancelButtonActionPerformed(e);
    }

    /**
     * Returns the selected client's id, or -1 when the combo has no selection. getSyncClientId and
     * getSnapShotClientId follow the same rule for their own combos.
     */
    private int getMountClientId(){
      IdNameItem item = (IdNameItem)mountClientCombo.getSelectedItem();
      if (item != null){
        return item.getId();
      }else{
        return -1;
      }
    }

    private int getSyncClientId(){
      IdNameItem item = (IdNameItem)syncClientCombo.getSelectedItem();
      if (item != null){
        return item.getId();
      }else{
        return -1;
      }
    }

    private int getSnapShotClientId(){
      IdNameItem item = (IdNameItem)snapShotClientCombo.getSelectedItem();
      if (item != null){
        return item.getId();
      }else{
        return -1;
      }
    }

    /**
     * When showing, a warning is raised first, over ownerComp if the dialog was built with one,
     * and only then is super called. Because the dialog is modal, super.setVisible(true) blocks
     * until it closes. Hiding skips the warning.
     */
    public void setVisible(boolean show){
      if (show){
        String warnMsg = SnrconfigStringBank.snrconfig_AddReplicationContentDialog_key12.getI18n();
        if (ownerComp != null){
          Utilities.showWarningMessage(ownerComp, warnMsg);
        }else{
          Utilities.showWarningMessage(warnMsg);
        }
      }

      super.setVisible(show);
    }

    /**
     * Set only by the second constructor. It stays null otherwise, which selects the warning call
     * without an owner.
     */
    private  JDialog ownerComp;

}
