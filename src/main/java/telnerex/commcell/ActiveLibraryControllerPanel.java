/*
 * Shows which library controller is active for the library in a LibraryDetailDialog, with a Detail
 * button and a Change button below it. The constructor reads the active controller from the
 * dialog's library, fills the label, lays out the widgets and wires the buttons. The Change button
 * leads to showChangeActiveControllerDialog, which hands this panel, the dialog's controller table
 * panel and the enabled, alive controllers to a ChangeActiveControllerDialog. setActiveController
 * later replaces the shown controller and its label text.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.ChangeActiveControllerDialog;
import telnerex.mediamanagement.LibraryController;
import telnerex.mediamanagement.dialog.LibraryControllerDetailDialog;
import telnerex.mediamanagement.dialog.LibraryDetailDialog;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.table.LibControllerTablePanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ActiveLibraryControllerPanel extends JPanel
        implements CommCellAware {

    JSLabel m_name = new JSLabel(CommcellStringBank.On_MediaAgent7.getI18n()
            + " ");
    /**
     * The constructor replaces this initial value with the context it is given.
     */
    IContext context = ASSIGNED;
    JSLabel m_value = new JSLabel(" ");
    JButton m_detail = new JButton(StringBank.DETAIL_DOT_1.getI18n());
    JButton m_change = new JButton(StringBank.CHANGE_DOT_1.getI18n());

    /**
     * Label text used whenever there is no active controller, both at construction and in
     * setActiveController.
     */
    public static final String DEFAULT_ACTIVE_CONTROLLER_VALUE = CommcellStringBank.No_active_controller_assigned
            .getI18n();

    /**
     * Null when the library has no active controller; every path that builds a display name checks
     * for null first.
     */
    LibraryController m_activeLibraryController;
    LibraryDetailDialog m_libraryDetailDialog;

    /**
     * The dialog must already hold a library and a controller table panel, because both are read
     * here without null checks.
     */
    public ActiveLibraryControllerPanel(IContext context,
            LibraryDetailDialog libraryDetailDialog) {
        this.context = context;
        m_libraryDetailDialog = libraryDetailDialog;
        m_libraryDetailDialog.getLibrary();
        m_activeLibraryController = m_libraryDetailDialog.getLibrary()
                .getActiveLibraryController();
        // With no controller the Detail button starts disabled, since there is nothing to show
        // details for.
        if (m_activeLibraryController == null) {
            m_value.setText(DEFAULT_ACTIVE_CONTROLLER_VALUE);
            m_detail.setEnabled(false);
        } else
            m_value.setText(getMediaAgentDisplayName());
        setLayout(new GridBagLayout());
        GridBagConstraints gb = new GridBagConstraints();
        add(
                m_name,
                Utilities.getConstraints(gb, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 20, 0, 10)));
        add(
                m_value,
                Utilities.getConstraints(gb, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 0, 0, 5)));
        JPanel jPanel1 = new JPanel();
        jPanel1.add(m_detail);
        jPanel1.add(Box.createHorizontalStrut(20));
        jPanel1.add(m_change);

        add(
                jPanel1,
                Utilities.getConstraints(gb, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(11, 0, 0, 0)));

        // Change is disabled when the failover controller list is null or empty, so there is no
        // alternative to switch to.
        LibControllerTablePanel controllerTablePanel = m_libraryDetailDialog
                .getLibControllerTablePanel();
        if (null == controllerTablePanel.getFailoverLibraryControllers())
            m_change.setEnabled(false);
        else if (controllerTablePanel.getFailoverLibraryControllers().size() == 0)
            m_change.setEnabled(false);

        m_detail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The null check also covers a controller cleared later through
                // setActiveController while the button is still enabled.
                if (m_activeLibraryController != null)
                    new LibraryControllerDetailDialog(m_activeLibraryController,
                            m_libraryDetailDialog.getLibrary());
            }
        });

        m_change.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object[] o = {
                        "Change button clicked."
                };
                Logger.instance().println(o);

                showChangeActiveControllerDialog();
            }
        });

        // This runs after the failover checks, so when the OEM check is true the Change button
        // stays disabled whatever the failover list holds.
        if (OEMType.isLittleQOem()) {
            m_change.setEnabled(false);
        }
    }

    /**
     * Offers only controllers that the table panel reports as enabled and alive; with none it
     * shows an error and opens no dialog.
     */
    public void showChangeActiveControllerDialog() {
        LibControllerTablePanel controllerTablePanel = m_libraryDetailDialog
                .getLibControllerTablePanel();

        Vector e = controllerTablePanel.getEnabledAndAliveControllers();
        int numEnabledAndAliveControllers = 0;

        // The count is assigned inside the test so the same value can be logged below.
        if ((numEnabledAndAliveControllers = e.size()) == 0) {
            Object[] o = {
                    "No enabled library controllers."
            };
            Logger.instance().println(o);
            Utilities.showErrorMessage(this,
                    CommcellStringBank.components_ActiveLibraryControllerPanel_key10
                            .getI18n());
            return;
        }

        Object[] o = {
                "Number of alive, enabled and ON soft state controllers = "
                        + numEnabledAndAliveControllers
        };
        Logger.instance().println(o);

        // Passes this panel so the dialog can refer back to it, for example to call
        // setActiveController.
        new ChangeActiveControllerDialog(this, controllerTablePanel, e);
    }

    public LibraryController getActiveController() {
        return m_activeLibraryController;
    }

    /**
     * A null controller restores the default text; any other value shows its media agent display
     * name.
     */
    public void setActiveController(LibraryController activeLibraryController) {
        m_activeLibraryController = activeLibraryController;
        if (m_activeLibraryController != null) {
            m_value.setText(getMediaAgentDisplayName());
        } else {
            m_value.setText(DEFAULT_ACTIVE_CONTROLLER_VALUE);
        }
        repaint();
    }

    /**
     * Builds the name from the active controller's host id and host name, so it must only be
     * called when that controller is not null.
     */
    private String getMediaAgentDisplayName() {
        return Utilities
                .getClientDisplayName(context, new IdNameItem(
                        m_activeLibraryController.m_hostID,
                        m_activeLibraryController.m_hostName));
    }

    /**
     * Returns a new active, enabled controller with fixed ids (100 and host 201) and names built
     * from localized labels plus a fixed suffix.
     */
    private LibraryController createDummyController() {
        LibraryController controller = new LibraryController();
        controller.m_id = 100;
        controller.m_name = StringBank.MEDIA_AGENT.getI18n() + " " + "A1";
        controller.m_hostID = 201;
        controller.m_hostName = StringBank.MEDIA_AGENT.getI18n() + " " + "A1";
        controller.m_active = true;
        controller.m_enabled = true;
        controller.m_scsiID = CommcellStringBank.SCSI_ID.getI18n() + " " + "A1";
        return controller;
    }

    /**
     * Answers with the detail dialog's context, not the context field that
     * getMediaAgentDisplayName uses.
     */
    @Override
    public IContext getContext() {
        return m_libraryDetailDialog.getContext();
    }

}
