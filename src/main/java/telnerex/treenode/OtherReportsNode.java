/*
 * Lists saved reports from schedules owned by users other than the current one. loadSchedules
 * clears the shared parser, asks the GUI server for schedules with this node as observer, and
 * waits on the parser's monitor. Replies arrive through update, where subtype 1051 feeds the
 * parser. Type 9 turns the parsed schedules into SavedReportNode children, and type 8 releases the
 * lock, sorts the children and resets cursor and status. Each construction overwrites the static
 * instance, and reloadData repeats the load on a new thread.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.ScheduleViewParser;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.reports.ReportTaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;

// Lists the saved reports of schedules owned by other users
public class OtherReportsNode extends CommNetTreeNode implements ObserverEx {

    /**
     * Schedule view items of the latest reply. It is cleared at each load and on type 7, then
     * replaced by the parser's data when items are processed.
     */
    private ArrayList allSchedules;
    /**
     * Created lazily by getParser, so loads and updates on this node share one parser and its
     * monitor.
     */
    ScheduleViewParser parser = null;
    /**
     * Set by every constructor call, so getInstance returns the most recently built node and only
     * builds one when none exists.
     */
    private static OtherReportsNode self = null;

    public OtherReportsNode() {
        super();
        setUserObject(TreenodeStringBank.Other_Reports.getI18n());
        setTreeIcon(ImageManager.getInstance().getIcon("otherReportViewerIcon12"));
        allSchedules = new ArrayList();

        columnNames.add(StringBank.REPORT_NAME.getI18n());
        columnNames.add(StringBank.TYPE.getI18n());
        columnNames.add(TreenodeStringBank.Username.getI18n());

        self = this;
    }

    public static OtherReportsNode getInstance() {
        if (self == null) {
            self = new OtherReportsNode();
        }
        return self;

    }

    /**
     * Being synchronized, a second load on this node blocks until the first returns. The cleared
     * schedule list and status message are set before the request goes out.
     */
    public synchronized void loadSchedules() {
        ScheduleViewParser parser = getParser();
        allSchedules.clear();

        RuntimeContext.setRequestStatusMessage();

        synchronized (parser) {
            parser.clear();
            // The request is sent while holding the parser's monitor, and the sequence number it
            // returns is stored on the parser before waiting.
            int seqNo = CommCellRuntimeContext.instance(getContext()).getGUIServer()
                    .getSchedules(this, 536870912, this);
            parser.setCurrentSeqNo(seqNo);

            try {
                // wait releases the parser's monitor until the thread is notified. An exception
                // here is printed and the method simply returns.
                parser.wait();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private ScheduleViewParser getParser() {
        if (parser == null) {
            parser = new ScheduleViewParser();
        }
        return parser;
    }

    @Override
    public void loadChildren() {
        loadFromServer();
    }

    @Override
    public void loadFromServer() {
        loadSchedules();
    }

    @Override
    public void refresh(Object data) {
        reloadChildren();
    }

    /**
     * Works on a new thread: if rows exist, they are removed and the node is marked virgin before
     * loading again. That thread then blocks inside loadSchedules, not the caller.
     */
    public void reloadData() {
        Runnable loadCategoryData = new Runnable() {

            @Override
            public void run() {
                if (getRowCount() > 0) {
                    removeAll();
                    setVirgin(true);
                }
                loadFromServer();
            }

        };

        Thread t = new Thread(loadCategoryData);
        t.start();
    }

    @Override
    public void update(Observable o, Object arg) {
        GUIMessageIterator i = (GUIMessageIterator) arg;
        int type = i.getType();

        ScheduleViewParser parser = getParser();
        int subType = i.getSubType();
        // Subtype 1051 is passed to the parser before the type switch, so those items are in
        // parser.getData when a type-9 message is processed.
        if (subType == 1051) {
            parser.update(o, i);
        }

        switch (type) {
            case 7:
                allSchedules.clear();
                break;
            case 8: {
                // For subtype 1024 the lock release, sort and explorer refresh are skipped, but
                // cursor, status and progress are reset either way.
                if (subType != 1024) {
                    this.releaseLock();
                    sortChildren();
                    notifyAllExplorers(-1);
                }

                BaseFrame.instance().resetCursor();
                RuntimeContext.resetStatusMessage();
                RuntimeContext.instance();
                RuntimeContext.setProgress(0);
                BaseFrame.instance().resetFullBusyCursor();
            }
                break;
            case 9:
                try {
                    // Subtype 1024 replies carry operation results rather than schedules. Each
                    // item is logged, then status is reset and the break skips the schedule
                    // processing below.
                    if (subType == 1024) {
                        int type1 = -1;
                        RuntimeContext.setResponseStatusMessage();
                        while (i.next()) {
                            type1 = i.getItemType();

                            Object[] messages = { "OtherReportsNode: Received type=", type1, ";size=", i.getItemSize() };
                            Logger.instance().println(messages);

                            // operation id
                            if (type1 == 4001) {
                                int operationId = i.readInt();
                                Object[] messages1 = { "OPeration ID: ", operationId };
                                Logger.instance().println(messages1);
                            }

                            // error code and message
                            else if (type1 == 2051) {
                                int errorCode = i.readInt();
                                String errorMessage = i.getUTFString();
                                // A non-zero code logs the success line and starts reloadData; a
                                // code of 0 logs it and shows errorMessage in an error dialog.
                                if (errorCode != 0) {
                                    Object[] messages1 = { "-- Successful response" };
                                    Logger.instance().println(messages1);
                                    reloadData();
                                }
                                else {
                                    Object[] messages1 = { "Erroneous response: " + errorCode };
                                    Logger.instance().println(messages1);
                                    Utilities.showErrorMessage(errorMessage);
                                }
                            }

                        }
                        RuntimeContext.resetStatusMessage();
                        break;
                    }
                    // process the items
                    allSchedules = parser.getData();
                    int ctr = 0;
                    if (allSchedules.size() != 0) {
                        ScheduleViewItem sv;
                        for (int index = 0; index < allSchedules.size(); index++) {
                            sv = (ScheduleViewItem) allSchedules.get(index);

                            Object[] messages2 = { "Owner's ID: " + sv.getOwner().getId() };
                            Logger.instance().println(messages2);

                            int id = sv.getOwner().getId();
                            // Schedules owned by the current user are skipped, as are tasks that
                            // are not ReportTaskItem and reports whose saved-report value is 0.
                            if (id != CommCellRuntimeContext.CURRENT_USER_ID) {
                                TaskItem ti = sv.getTaskItem();
                                String name = sv.getTaskItem().getName();

                                SavedReportNode jobNode;
                                if (ti instanceof ReportTaskItem) {
                                    ReportTaskItem rpt = (ReportTaskItem) ti;
                                    int reportSaved = rpt.getReportSavedReport();
                                    if (reportSaved == 0) {
                                        continue;
                                    }

                                    if (name == null || name.trim().length() == 0) {
                                        jobNode = new SavedReportNode(getContext(),
                                                StringBank.REPORT_1.getI18n() + ctr, o, arg, sv);
                                    }
                                    else {
                                        jobNode = new SavedReportNode(getContext(), name, o, arg, sv);

                                    }
                                }
                                else {
                                    continue;
                                }
                                addLogicalChild(jobNode);

                                ctr++;
                            }
                        }
                    }

                    // The parser is cleared after use so the next reply starts from empty. An
                    // IOException while reading is printed, and the break still runs.
                    RuntimeContext.setProgress(i);
                    parser.clear();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
