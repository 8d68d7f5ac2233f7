/*
 * Edits a SQL query together with the CommCell it targets, writing changes straight into two JDOM
 * elements. setSqlDefinition binds both elements, selects the matching CommCell entry and loads
 * the query into a TSQL editor. From then on, document edits and combo selections write back into
 * the elements and send an "EDIT" property change to the single listener set by
 * addValueChangeListener. The optional link button asks the LinkDialogHandler for an expression
 * and puts it into whichever of the combo or editor last gained focus. setEditable and
 * setLinkDialogHandler together decide whether that button is enabled.
 */
package telnerex.workflow.properties.editors;

import com.jidesoft.swing.JideLabel;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.workflow.ExpressionValue;
import telnerex.cte.component.workflow.LinkDialogHandler;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.CVEditorComponent;
import telnerex.workflow.WorkflowAction;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdom2.Element;

public class QueryEditorPanel extends JPanel {

    private JButton linkButton;
    private final JToolBar toolBar = new JToolBar(JToolBar.HORIZONTAL);

    private CVEditorComponent editor;
    private LinkDialogHandler handler;
    private PropertyChangeListener changeListener;
    private JComboBox commCellCombo;
    private Element commCellElement;
    private Element queryElement;

    /**
     * Last of the combo editor or the query editor to gain focus; while null, linked expressions
     * go into the query editor.
     */
    private JComponent selectedComponent;

    /**
     * Baseline value for suppressing "EDIT" events; it is set by setSqlDefinition and is not
     * updated when the selection changes.
     */
    private CommCellValue previousSelection = null;

    private boolean editable = true;

    /**
     * Every document change copies the whole editor text into queryElement and fires "EDIT".
     */
    private final DocumentListener listener = new DocumentListener() {
        public void removeUpdate(DocumentEvent e) {
            updateChangeListener();
        }

        public void insertUpdate(DocumentEvent e) {
            updateChangeListener();
        }

        public void changedUpdate(DocumentEvent e) {
            updateChangeListener();
        }
    };

    public QueryEditorPanel(IContext context) {
        this(context, true);
    }

    public QueryEditorPanel(IContext context, boolean addButton) {
        super();
        setLayout(new BorderLayout());
        toolBar.setFloatable(false);
        if (addButton) {
            linkButton = toolBar.add(new WorkflowAction(WorkflowStringBank.InsertVariable.getI18n(), WorkflowStringBank.InsertVariable.getI18n(), ImageManager.getInstance().getIcon("jgraphx/btnLink.gif")) {
                public void actionPerformed(ActionEvent e) {
                    performLinkAction(e);
                }
            });
            linkButton.setText(WorkflowStringBank.InsertVariable.getI18n());
            linkButton.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Stays disabled until setLinkDialogHandler supplies a handler.
            linkButton.setEnabled(false);
            toolBar.addSeparator();
        }

        List<CommCellValue> commcellList = new ArrayList<>();
        // Shown as "<current commcell>" with an empty value, so choosing it writes empty text into
        // the element.
        commcellList.add(new CommCellValue("<current commcell>", ""));
        for (final CommCellEntity commCell : WorkflowsNode.getInstance(context).getCommCells()) {
            // Named CommCells use the name as both display text and value.
            commcellList.add(new CommCellValue(commCell.getCommCellName()));
        }

        commCellCombo = new JComboBox(commcellList.toArray());
        commCellCombo.setMinimumSize(new Dimension(250, 25));
        commCellCombo.setPreferredSize(new Dimension(250, 25));
        commCellCombo.setMaximumSize(new Dimension(250, 100));
        // Editable so an expression can be typed in place of a CommCell name.
        commCellCombo.setEditable(true);

        commCellCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Selections made before setSqlDefinition binds an element are ignored.
                    if (commCellElement != null) {

                        CommCellValue newValue = null;

                        if (e.getItem() instanceof CommCellValue) {
                            newValue = (CommCellValue) e.getItem();
                        } else {
                            String tmpValue = String.valueOf(e.getItem());
                            // Typed text is accepted only in expression form: a prefix such as
                            // xpath:, java:, js:, jython:, csdb: or {, then {, any text, then a
                            // closing such as }, }} or }:js. For example "xpath:{/a/b}" matches,
                            // while a plain name like "server1" does not.
                            if (tmpValue.matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
                                newValue = new CommCellValue(tmpValue);
                            } else if (tmpValue.length() == 0) {
                                // Clearing the text is treated like choosing the current CommCell.
                                newValue = new CommCellValue("");
                            }
                        }

                        if (newValue == null) {
                            // Any other typed text is rejected by falling back to the
                            // current-CommCell entry.
                            commCellCombo.setSelectedIndex(0);
                            return;
                        }

                        // The element is written before the same-value check, so it stays in step
                        // even when no event is fired.
                        commCellElement.setText(newValue.value);

                        if (previousSelection == null) {
                            previousSelection = newValue;
                            return;
                        } else if (previousSelection.value.equalsIgnoreCase(newValue.value)) {
                            return;
                        }

                        // Inside this anonymous listener, this refers to the ItemListener, so that
                        // object is the event source rather than the panel.
                        if (changeListener != null)
                            changeListener.propertyChange(new PropertyChangeEvent(this, "EDIT", null, null));
                    }
                }
            }
        });

        commCellCombo.getEditor().getEditorComponent().addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                selectedComponent = commCellCombo;
            }
        });

        toolBar.add(Box.createHorizontalGlue());
        toolBar.add(new JideLabel(StringBank.Commcell.getI18n() + ":"));
        toolBar.add(Box.createHorizontalStrut(2));
        toolBar.add(commCellCombo);

        editor = CVEditorComponent.getEditor();
        editor.setLanguage("TSQL");

        editor.setVirtualSpaceAllowed(false);

        editor.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                selectedComponent = editor;
            }
        });

        add(toolBar, BorderLayout.NORTH);
        add(editor.getActualComponent());
    }

    public void setLinkDialogHandler(LinkDialogHandler handler) {
        this.handler = handler;
        // No button exists when the panel was built with addButton false.
        if (linkButton == null) {
            return;
        }
        if (this.handler != null) {
            linkButton.setEnabled(editable);
        } else {
            linkButton.setEnabled(false);
        }
    }

    public void performLinkAction(ActionEvent e) {
        if (handler != null) {
            ExpressionValue expressionValue = handler.showLinkDialog();
            if (expressionValue != null) {
                if (selectedComponent != null && selectedComponent.equals(commCellCombo)) {
                    // A CommCellValue passes through the item listener without the expression
                    // pattern check.
                    commCellCombo.setSelectedItem(new CommCellValue(expressionValue.getExpression()));
                } else {
                    editor.insertString(expressionValue.getExpression());
                }
            }
        }
    }

    public void addValueChangeListener(PropertyChangeListener listener) {
        // Replaces any earlier listener; only one is kept.
        changeListener = listener;
    }

    public void setSqlDefinition(Element commCellElement, Element queryElement) {
        this.commCellElement = commCellElement;
        this.queryElement = queryElement;
        // Taken before the combo is touched, so the selection made below does not count as an
        // edit.
        previousSelection = new CommCellValue(commCellElement.getText());
        // Empty text leaves the combo's current selection as it is.
        if (commCellElement.getText().length() > 0) {
            boolean found = false;
            for (int i = 0; i < commCellCombo.getItemCount(); i++) {
                // The match here is exact and case-sensitive, unlike the case-insensitive
                // comparison in the item listener.
                if (((CommCellValue) commCellCombo.getItemAt(i)).value.equals(commCellElement.getText())) {
                    found = true;
                    commCellCombo.setSelectedIndex(i);
                    break;
                }
            }
            if (!found) {
                // A value not in the list, such as an expression, becomes the selection of the
                // editable combo.
                commCellCombo.setSelectedItem(new CommCellValue(commCellElement.getText()));
            }
        }
        // The document listener is detached while loading, so setting the text neither writes back
        // into the element nor fires "EDIT".
        editor.getDocument().removeDocumentListener(listener);
        editor.setText(queryElement.getText());
        editor.getDocument().addDocumentListener(listener);
        editor.updateUI();
    }

    private void updateChangeListener() {
        if (queryElement != null)
            queryElement.setText(editor.getText());

        if (changeListener != null) {
            changeListener.propertyChange(new PropertyChangeEvent(this, "EDIT", null, null));
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        editor.setEditable(editable);
        if (linkButton != null) {
            linkButton.setEnabled(editable);
        }
        commCellCombo.setEnabled(editable);
    }

    /**
     * Debug mode hides the whole toolbar, including the link button and the CommCell combo.
     */
    public void setDebugMode(boolean debug) {
        toolBar.setVisible(!debug);
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * The combo displays displayName through toString, while value is the text written into the
     * CommCell element.
     */
    private class CommCellValue {
        private final String displayName;
        private final String value;

        private CommCellValue(String value) {
            this(value, value);
        }

        private CommCellValue(String displayName, String value) {
            this.displayName = displayName;
            this.value = value;
        }

        public String toString() {
            return displayName;
        }
    }
}
