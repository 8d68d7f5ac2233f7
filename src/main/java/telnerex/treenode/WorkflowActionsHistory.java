/*
 * Dialog that shows the given workflow interactions in a read-only table with three columns: job
 * id, subject and submission date. Right-clicking a row offers Open, and double-clicking a
 * selected row also opens it. Either way the row's details go to an InteractionDialog. The table
 * model reads the interactions list directly on every call, so model row numbers are list indices.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.DateUtilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.Workflow.InteractionDetails;
import telnerex.table.NTableModel;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.interactions.InteractionDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

public class WorkflowActionsHistory extends PDialog {

    private WorkflowEntity workflow;
    /**
     * Row count and every cell value come from this list each time the table asks.
     */
    private List<InteractionDetails> interactions;
    private final NTable interactionTable;

    /** Creates a new instance of WorkflowActionsHistory */
    public WorkflowActionsHistory(WorkflowEntity workflow, List<InteractionDetails> interactions, IContext context) {
        super(context);

        this.workflow = workflow;
        this.interactions = interactions;
        // The model is set before the column widths because getColumn(0..2) needs the three
        // columns that getColumnCount reports.
        interactionTable = new NTable(new InteractionTableModel());

        // The widths 75, 350 and 175 add up to 600, the dialog width set below.
        interactionTable.getActualTable().getColumnModel().getColumn(0).setPreferredWidth(75);
        interactionTable.getActualTable().getColumnModel().getColumn(1).setPreferredWidth(350);
        interactionTable.getActualTable().getColumnModel().getColumn(2).setPreferredWidth(175);

        interactionTable.getTable().addMouseListener(new MouseAdapter() {
            // Called from both press and release, because Swing platforms differ in which of these
            // events carries the popup trigger.
            public void doPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    int row = 0;
                    Point p = e.getPoint();

                    // The selection moves to the row under the pointer first, so Open acts on that
                    // row and not on an earlier selection.
                    row = interactionTable.getTable().rowAtPoint(p);
                    interactionTable.getTable().getSelectionModel().setSelectionInterval(row, row);

                    if (interactionTable.getTable().getSelectedRow() > -1) {
                        // The view row is converted to the model row before it is used as the list
                        // index.
                        final InteractionDetails details = WorkflowActionsHistory.this.interactions.get(interactionTable.getTable().convertRowIndexToModel(interactionTable.getTable().getSelectedRow()));

                        JPopupMenu menu = new JPopupMenu();

                        menu.add(new AbstractAction(StringBank.OPEN_1.getI18n()) {

                            public void actionPerformed(ActionEvent e) {
                                displayInteraction(details);
                            }
                        });

                        // The menu is placed at the click point, in the coordinates of the table
                        // that fired the event.
                        menu.show((JTable)e.getSource(), e.getX(), e.getY());
                    }
                }
            }

            public void mouseClicked(MouseEvent e) {
                /* check if a row is selected */
                if (interactionTable.getTable().getSelectedRow() > -1) {
                    /* this is not a pop-up trigger and double click then show the item */
                    if (!e.isPopupTrigger()) {
                        // A click count above 1 makes this a double click; single clicks only
                        // change the selection.
                        if (e.getClickCount() > 1) {
                            final InteractionDetails details = WorkflowActionsHistory.this.interactions.get(interactionTable.getTable().convertRowIndexToModel(interactionTable.getTable().getSelectedRow()));
                            displayInteraction(details);
                        }
                    }
                }
            }

            public void mouseReleased(MouseEvent e) {
                doPopup(e);
            }

            public void mousePressed(MouseEvent e) {
                doPopup(e);
            }
        });

        setTitle(WorkflowStringBank.ActionsHistory.getI18n());
        // The help button is hidden and the remaining buttons are right-aligned.
        helpButton.setVisible(false);
        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.setSize(new Dimension(600, 300));
        this.add(interactionTable);
        setLocationRelativeTo(BaseFrame.getInstance());
    }

    private void displayInteraction(InteractionDetails details) {
        InteractionDialog dialog = new InteractionDialog(details, getContext());
        dialog.setVisible(true);
    }

    /**
     * Pairs raw UTC seconds with their formatted text, so the cell shows the user's date format
     * but sorts by time. Comparison uses the seconds, not the text: 100 sorts before 200 whatever
     * the formatted strings look like.
     */
    class DateHolder implements Comparable<DateHolder> {

        private Integer utcSeconds;
        private String value;

        /**
         * The no-argument form gives 0 seconds and empty text.
         */
        private DateHolder() {
            this.utcSeconds = 0;
            this.value = "";
        }

        private DateHolder(int utcSeconds) {
            this.utcSeconds = utcSeconds;
            // Formatting happens once, here, using the user's date and time format and time zone.
            value = DateUtilities.getFormattedDate(utcSeconds, DateUtilities.instance().getUserSpecificDateAndTimeFormat(), DateUtilities.getTimeZone());
        }

        public String toString() {
            return value;
        }

        public int compareTo(DateHolder dateHolder) {
            return utcSeconds.compareTo(dateHolder.utcSeconds);
        }
    }

    class InteractionTableModel extends NTableModel {

        /**
         * Declaring Long and DateHolder lets a sorter compare job ids as numbers and dates by
         * their seconds, instead of as strings.
         */
        @Override
        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return Long.class;
                case 1:
                    return String.class;
                case 2:
                    return DateHolder.class;
                default:
                    return String.class;
            }
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return StringBank.JOB_ID.getI18n();
                case 1:
                    return WorkflowStringBank.Subject.getI18n();
                case 2:
                    return WorkflowStringBank.Submitted.getI18n();
                default:
                    return WorkflowStringBank.Unknown.getI18n();
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell is read-only.
            return false;
        }

        public int getColumnCount() {
            return 3;
        }

        public int getRowCount() {
            return interactions.size();
        }

        /**
         * The row must be a model index. A new DateHolder is built on every call, so the date is
         * reformatted each time the cell is read.
         */
        public Object getValueAt(int row, int column) {
            final InteractionDetails details = interactions.get(row);
            switch (column) {
                case 0:
                    return details.getJobId();
                case 1:
                    return details.getSubject();
                case 2:
                    return new DateHolder(details.getCreated());
                default:
                    return "";
            }
        }
    }
}
