/*
 * Shows a modal dialog for choosing where volumes are detected: on the Quick Recovery agent host,
 * shown read-only, or on a NetApp file server picked from a combo box. The caller fills it with
 * setQRHost and setNetappServers and registers a listener with setOkListener. Pressing OK only
 * calls that listener; the dialog does not validate or call the superclass handler itself. The
 * listener can use isUserInputValid and then updateModelFromView to copy the choice into a
 * SelectFileServerForDetectData.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.IdNameItem;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SelectFileServerForDetectDialog extends PropertyDialog2 {

    /**
     * These strings are localized once, when the class is first loaded, and then shared by every
     * instance.
     */
    private static final String SELECT_FILE_SERVER = SnrconfigStringBank.Select_File_Server.getI18n();
    
    private static final String DETECT_VOLUMES_ON_NETAPP_FILE_SERVER = SnrconfigStringBank.Detect_volumes_on_Netapp_file_server.getI18n();

    private static final String SELECT_DETECTION_HOST = SnrconfigStringBank.Select_Detection_Host.getI18n();
    
    private static final String DETECT_VOLUMES_ON_QR_AGENT_HOST = SnrconfigStringBank.Detect_volumes_on_Quick_Recovery_Agent_Host.getI18n();

    private JRadioButton uiDetectQRHostRb;

    private JRadioButton uiDetectNetappServerRb;

    private JTextField uiQRHostTf;

    private JComboBox uiNetappServersCombo;

    private JSLabel uiSelectServerLb;
    
    private ActionListener okListener;

    public SelectFileServerForDetectDialog(IContext context, JFrame frame) {
        super(context, frame, SELECT_DETECTION_HOST, true);
        initDialog();
        this.setLocationRelativeTo(frame);
    }

    public SelectFileServerForDetectDialog(IContext context, JDialog dialog) {
        super(context, dialog, SELECT_DETECTION_HOST, true);
        initDialog();
        this.setLocationRelativeTo(dialog);
    }

    private void initDialog() {
        this.initComponents();
        this.layoutDialog();
        this.pack();
    }

    private void initComponents() {
        uiDetectQRHostRb = new JRadioButton(DETECT_VOLUMES_ON_QR_AGENT_HOST);
        uiDetectNetappServerRb = new JRadioButton(DETECT_VOLUMES_ON_NETAPP_FILE_SERVER);
        // The button group keeps the two radio buttons exclusive; the agent host option starts
        // selected.
        ButtonGroup bg = new ButtonGroup();
        bg.add(uiDetectQRHostRb);
        bg.add(uiDetectNetappServerRb);
        uiDetectQRHostRb.setSelected(true);
        uiQRHostTf = new JTextField("");
        // Read-only because the agent host name only displays the value passed to setQRHost.
        uiQRHostTf.setEditable(false);
        uiSelectServerLb = new JSLabel(SELECT_FILE_SERVER +":");
        uiNetappServersCombo = new JComboBox();
        // The prototype value fixes the combo width regardless of the server names loaded later.
        uiNetappServersCombo.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAA");
    }

    private void layoutDialog() {
        JPanel panel = this.getCenterPanel();
        panel.setLayout(new GridBagLayout());
        GridbagHelper.addTwoRows( panel, uiDetectQRHostRb, uiQRHostTf);
        JPanel p = GridbagHelper.createHorizontalBox( new JComponent[] {
                uiSelectServerLb, uiNetappServersCombo });
        GridbagHelper.addTwoRows( panel, uiDetectNetappServerRb, p);
    }

    @SuppressWarnings("unchecked")
    public void setNetappServers( Vector list) {
        DefaultComboBoxModel model = new DefaultComboBoxModel( list );
        uiNetappServersCombo.setModel(model);
        // Clearing the selection means no server is preselected, so isUserInputValid rejects the
        // NetApp option until the user picks one.
        uiNetappServersCombo.setSelectedItem( null );
    }

    /* (non-Javadoc)
     * @see telnerex.dialog.PropertyDialog2#okButtonActionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e) {
       // Passes a null event to the listener, so setOkListener must have been called before OK is
       // pressed.
       this.okListener.actionPerformed( null );
    }
    
    public void setOkListener( ActionListener listener ) {
        this.okListener = listener;
    }
    
    public boolean isUserInputValid() {
        // Fails only when the NetApp option is chosen and the combo index is -1; the agent host
        // option always passes.
        if( uiDetectNetappServerRb.isSelected() && uiNetappServersCombo.getSelectedIndex() < 0  ) {
            Utilities.showErrorMessage( this,
                    SnrconfigStringBank.You_must_select_a_Netapp_file_server6.getI18n());
            uiNetappServersCombo.requestFocus();
            return false;
        }
        return true;
    }

    public void updateModelFromView( SelectFileServerForDetectData model ) {
        model.setDetectQRHostSelected( uiDetectQRHostRb.isSelected() );
        // The combo's current item is stored even when the agent host option is chosen, and the
        // cast requires every combo item to be an IdNameItem.
        model.setSelectedNetappHost( (IdNameItem) uiNetappServersCombo.getSelectedItem());
    }

    public void setQRHost( SelectFileServerForDetectData model ) {
        uiQRHostTf.setText( model.getQrHostName() );
    }
    

}
