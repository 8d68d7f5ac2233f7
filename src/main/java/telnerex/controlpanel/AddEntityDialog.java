/*
 * Modal dialog that lists the caller's entities in a multi-selection panel, with a search field
 * above the list that narrows it as the user types. Live typing and the Enter key both apply the
 * trimmed filter text, or reset the filter when the text is blank. The clear button empties the
 * field and resets the filter. After showing the dialog, the caller checks isOkClicked and, if it
 * is true, reads getSelected for the chosen entities.
 */
package telnerex.controlpanel;

import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;
import telnerex.workflow.WorkflowAction;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 *  GUI to search a list of entities and select some of them
 */

public class AddEntityDialog
    extends PropertyDialogEx
{

    /**
     * This dialog never modifies this list; filtering goes through the list panel instead.
     */
    private List allUsers; // all users before filtering

    private VPNEntityListPanel userListPanel;

    /**
     * Set only by okButtonActionPerformed, so callers can tell a confirmed selection from a
     * dismissed dialog.
     */
    private boolean okClicked = false;

    private final JTextField filterField = new JTextField();

    public AddEntityDialog(List i_allUsers, String title, String entityType)
    {
        super(BaseFrame.instance(), title, true);

        // Right-aligns the inherited OK and Cancel buttons; clearing their preferred sizes lets
        // each button size itself from its text.
        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        okButton.setPreferredSize(null);
        cancelButton.setPreferredSize(null);

        allUsers = i_allUsers;

        userListPanel = new VPNEntityListPanel(allUsers, null, entityType);
        userListPanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // add filter UI
        JPanel filterPanel = new JPanel();
        filterPanel.setLayout(new GridBagLayout());
        // Every key release reapplies the filter from the current text, so the list follows the
        // field live; Enter also runs searchAction, which applies the same rule.
        filterField.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    searchAction.actionPerformed(null);
                }
            }

            public void keyReleased(KeyEvent e)
            {
                // Because the text is trimmed, input made only of spaces resets the filter instead
                // of filtering; for example, typing " ab " filters on "ab".
                if (filterField.getText().trim().length() > 0)
                {
                    userListPanel.filterOn(filterField.getText().trim());
                }
                else
                {
                    userListPanel.resetFilter();
                }
            }
        });
        JLabel searchLabel = new JLabel(WorkflowStringBank.Search.getI18n());

        // All three controls share row 0. Only the text field has weightx 1.0 and horizontal fill,
        // so it takes any extra width while the label and clear button keep their natural sizes.
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(2, 0, 0, 0);
        gc.gridy = 0;
        filterPanel.add(searchLabel, gc);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(2, 2, 0, 0);
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weightx = 1.0;
        gc.gridy = 0;
        filterPanel.add(filterField, gc);

        // clearAction is already set here even though it is declared below, because instance field
        // initializers run before the constructor body.
        JButton clearFilter = new JButton(WorkflowAction.bind(this, WorkflowStringBank.Clear.getI18n(),
                WorkflowStringBank.Clear.getI18n(), clearAction, "jgraphx/reset.png"));

        // The button shows only its icon, at a fixed 20 by 20 size.
        clearFilter.setHideActionText(true);
        clearFilter.setPreferredSize(new Dimension(20, 20));

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.EAST;
        gc.insets = new Insets(2, 2, 0, 0);
        gc.gridy = 0;
        filterPanel.add(clearFilter, gc);
        add(filterPanel, BorderLayout.NORTH);

        add(userListPanel);
        pack();
    }

    /**
     * Uses the same trim-and-filter rule as keyReleased; the Enter key handler calls it with a
     * null event, which this body ignores.
     */
    private AbstractAction searchAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent ae)
        {
            if (filterField.getText().trim().length() > 0)
            {
                userListPanel.filterOn(filterField.getText().trim());
            }
            else
            {
                userListPanel.resetFilter();
            }
        }
    };

    /**
     * setText fires no key events, so clearing the text alone would leave the panel filtered; the
     * filter is therefore reset explicitly.
     */
    private AbstractAction clearAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent ae)
        {
            filterField.setText("");
            userListPanel.resetFilter();
        }
    };

    public void cancelButtonActionPerformed(ActionEvent e)
    {
        super.cancelButtonActionPerformed(e);
    }

    public boolean isOkClicked()
    {
        return okClicked;
    }

    public void okButtonActionPerformed(ActionEvent e)
    {
        // The flag is set before delegating to the superclass handler, so it is already true
        // whatever that handler does next.
        okClicked = true;
        super.okButtonActionPerformed(e);
    }

    public List getSelected()
    {
        // Reads the panel's current selection on each call rather than a snapshot taken when OK
        // was pressed.
        return userListPanel.getSelectedValues();
    }

}
