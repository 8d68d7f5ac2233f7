/*
 * Wraps a GroupRuleComponent with a small close button that deletes the wrapped group. The
 * component sits on the left and the button panel fills the rest. A click removes this wrapper
 * from the SmartFolderPanel that the wrapped component's getContainer returns. It then revalidates
 * that panel and has the model rebuild its query from it. The button starts hidden when that panel
 * reports zero groups, and enableDeleteGroup shows or hides it later.
 */
package telnerex.smartfolder;

import telnerex.cte.component.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SmartFolderDecorator extends GroupRuleComponent
{
    private static final long serialVersionUID = 1L;
    GroupRuleComponent grc;
    SmartFolderModel model;

    public SmartFolderDecorator(SmartFolderModel.Condition or){
        super(or);
    } //grc, model and closePanel stay null with this constructor
    /**
     * Field initializers run before the constructor body, so this null never overwrites the panel
     * built in the two-argument constructor.
     */
    JPanel closePanel = null;

    SmartFolderDecorator(GroupRuleComponent grc, SmartFolderModel model)
    {
        this.grc = grc;
        this.model = model;

        closePanel = new JPanel(new BorderLayout());

        JButton deleteGroup = new JButton(Utilities.getIcon(
                                "jgraphx/close2.png"));
        deleteGroup.setPreferredSize(new Dimension(16, 16));

        Box closeBox = Box.createHorizontalBox();
        closeBox.add(deleteGroup);
        closeBox.add(Box.createHorizontalGlue());

        Box vbox = Box.createVerticalBox();
        vbox.add(Box.createVerticalStrut(7));
        vbox.add(closeBox);
        vbox.add(Box.createVerticalGlue());
        closePanel.add(vbox, BorderLayout.NORTH);

        // BorderLayout is set here so the WEST and default CENTER positions used below apply.
        setLayout(new BorderLayout());

        deleteGroup.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // The wrapped component's container must be a SmartFolderPanel, or this cast
                    // throws ClassCastException.
                    SmartFolderPanel parentSCG = (SmartFolderPanel) SmartFolderDecorator.this
                        .grc.getContainer();
                    parentSCG.removeRuleGroup(SmartFolderDecorator.this);
                    // Removal and validation come first so the query rebuilt next sees only the
                    // remaining groups.
                    SmartFolderPanel._validateNow(parentSCG);
                    model.updateQuery(parentSCG);
                }
            });

        add(grc, BorderLayout.WEST);
        // With no constraint, BorderLayout puts the close panel in CENTER.
        add(closePanel);

        if((((SmartFolderPanel) grc.getContainer()).getGroupCount() == 0))
        {
            closePanel.setVisible(false);
        }
    }

    @Override
    public void enableDeleteGroup(boolean newState)
	{
        closePanel.setVisible(newState);
    }
}
