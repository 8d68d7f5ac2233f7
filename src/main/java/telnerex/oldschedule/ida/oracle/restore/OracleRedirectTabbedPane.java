/*
 * Builds the redirect panel for an Oracle restore: a checkbox, a base-directory text field and a
 * Browse button on one row, above an ORedirectPanel that fills the rest. The panel is built from
 * the Oracle restore task held by the argument. updateUserInput writes that task and the panel's
 * redirect items back into the argument. collectGarbage clears this class's object fields by
 * reflection.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.components.StringBank;
import telnerex.ida.oracle.ORedirectPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.wizard.OracleRstTask;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class OracleRedirectTabbedPane extends JPanel {

    private RestoreOptionsArgument arg;
    private OracleRstTask task;
    private ORedirectPanel panel = null;

    /**
     * The constructor that inits an instance of the tabbedpane.
     * @param arg the restore options argument holding the Oracle restore task
     */
    public OracleRedirectTabbedPane(RestoreOptionsArgument arg) {
        this.arg = arg;
        // The task is captured once here, and updateUserInput writes this same reference back into
        // the argument.
        this.task = this.arg.getOracleRstTask();
        initPanel();
    }

    public void initPanel() {
    	JCheckBox cbRedirectSelectedObjects = new JCheckBox();
    	JTextField redirectBaseDirectory= new JTextField();
        JButton btnBrowse = new JButton(StringBank.BROWSE.getI18n());
        // The three controls are handed to ORedirectPanel as well as laid out below, so that panel
        // gets references to the same components the user sees.
        this.panel = new ORedirectPanel(task, cbRedirectSelectedObjects, redirectBaseDirectory, btnBrowse);
       
        JPanel paneRedirect = new JPanel();
        paneRedirect.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 12, 2, 0);
        paneRedirect.add(cbRedirectSelectedObjects, gbc);

        // The text field takes all spare horizontal space, so it stretches while the checkbox and
        // Browse button keep their size.
        gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 5, 2, 0);
        paneRedirect.add(redirectBaseDirectory, gbc);

        gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 2, 12);
        // REMAINDER ends the first row at the Browse button, so the redirect panel below starts a
        // new row and fills both directions.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.EAST;
        paneRedirect.add(btnBrowse, gbc);

        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(5, 12, 5, 12);
        paneRedirect.add(panel, gbc);

        setLayout(new BorderLayout());
        add(paneRedirect, BorderLayout.CENTER);
    }
 
    /**
     * The method that gets the redirect items.
     * @return the redirectItems that has been specified by user
     */
    public Vector getRedirectItems() {
    	Vector redirectItems = new Vector();
        // Returns an empty Vector when the panel is null, for example after collectGarbage.
        if (panel != null) {
            redirectItems = panel.getRedirectItems();
        }
        return redirectItems;
    }

    public boolean isUserInputValid() {
        // Always true, so the OK handler never stops on this tab.
        return true;
    }

    public void updateUserInput() {

        arg.setOracleRstTask(task);
        arg.setRedirectItems(getRedirectItems());
    }

    /** Releases references held by this panel's fields */
    public void collectGarbage() {
        System.out.println("Disposing .............................." + this.getClass());

        try {
            // Sets arg, task and panel to null, so this should be the last call made on the pane.
            // Reflection errors are ignored.
            Field f[] = getClass().getDeclaredFields();
            /**Make all GUI component Objects null by Default*/
            for (int i = 0; i < f.length; i++) {

                if (!(f[i].getType().isPrimitive())) {
                    f[i].set(this, null);
                }
            }
        } catch (Exception exe) {
        }
    }
}
