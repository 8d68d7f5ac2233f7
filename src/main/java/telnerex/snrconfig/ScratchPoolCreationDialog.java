package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Dialog used for creating scratch pool.
 */
public class ScratchPoolCreationDialog extends PropertyDialog2 {

    private ScratchPoolCreationPanel scratchPoolPanel;

    /**
     * Creates a dialog for creating a scratch pool.
     * @param parent parent dialog
     * @param title Title of the dialog.
     */
    public ScratchPoolCreationDialog(IContext context, JDialog parent, String title) {
        super(context, parent, title, true);

        initDialog();
        this.setLocationRelativeTo(parent);
    }

    /**
     * Creates a dialog for creating a scratch pool.
     * @param parent parent frame
     * @param title Title of the dialog.
     */
    public ScratchPoolCreationDialog(IContext context, JFrame parent, String title) {
        super(context, parent, title, true);

        initDialog();
        this.setLocationRelativeTo(parent);
    }

    /**
     * The panel is built with the context from the base class, and pack runs after the help link
     * so the final size covers everything.
     */
    private void initDialog() {
        JPanel centerPanel = this.getCenterPanel();
        centerPanel.setLayout(new java.awt.FlowLayout());
        scratchPoolPanel = new ScratchPoolCreationPanel(this.getContext());
        centerPanel.add(scratchPoolPanel);

        createHelpLink();
        pack();
    }

    /**
     * Sets up the help for this dialog.
     */
    private void createHelpLink() {
        int moduleID = 47; //ScratchPool Creation

        //To get the title of the help file
        String helpFileTitle = Utilities.getHelpModuleTitle(moduleID);

        //To get the Module Extension
        String helpModuleExt = Utilities.getHelpModuleExtension(moduleID);
        createHelpBroker(helpFileTitle);
        //To set the ID
        setCurrentID("english-en-us" + "-" + helpModuleExt + "-NO_TOCHEADINGS.txt-" + "CreateScratchPool");

    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {

        if (!scratchPoolPanel.isInputValid()) {
            return;
        }
        scratchPoolPanel.saveInputData();
        super.okButtonActionPerformed(e);
    }

    public String getPoolName() {

        return scratchPoolPanel.getPoolName();
    }

    public boolean isSnapvaultOnly() {
        return scratchPoolPanel.isSnapvaultOnly();
    }

    public boolean isSnapmirrorOnly() {
        return scratchPoolPanel.isSnapmirrorOnly();
    }

    public boolean enableMultipleSnapshots() {
        return scratchPoolPanel.enableMultipleSnapshots();
    }

    public SnapEngine getSnapEngine() {
        return scratchPoolPanel.getSelectedSnapEngine();
    }

    /**
     * Also takes the Help button off the button panel, so this must not be called twice in a way
     * that relies on the button still being there.
     */
    public void hideAndSelectUseForSnapVault() {
        scratchPoolPanel.hideAndSelectUseForSnapVault();
        this.m_buttonPanel.remove(this.helpButton);
    }
}
