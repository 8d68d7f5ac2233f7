package telnerex.menu;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.components.BrowserControl;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.CVDockableFrameManager;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.internalFrame.EventFrame;
import telnerex.schedule.TaskSummaryFeature;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.UserGroupsNode;
import telnerex.treenode.UsersNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The commands of the main menu's File > New and Tools items, one per CommCell; the action
 * command of the event names the command.
 */
public class MenuBarAction extends AbstractAction implements CommCellAware {
	private static final long serialVersionUID = 1L;

	/**
	 * The localised texts are read once, at class initialisation. Menu items must use these same
	 * strings as action commands for the branches below to match.
	 */
	public static final String USER = MenuStringBank.User.getI18n();
	public static final String USERGROUP = MenuStringBank.User_Group.getI18n();
	public static final String ARCHIVEGROUP = MenuStringBank.Storage_Policy.getI18n();
	public static final String START_PAGE = MenuStringBank.Start_Page.getI18n();
	public static final String GET_STARTED = MenuStringBank.Getting_Started.getI18n();
	public static final String COMMCELLBROWSER = MenuStringBank.CommCell_Browser.getI18n();
	public static final String JOBCONTROLLER = MenuStringBank.Job_Controller.getI18n();
	public static final String SCHEDULER = MenuStringBank.Scheduler.getI18n();
	public static final String EVENTVIEWER = MenuStringBank.Event_Viewer.getI18n();
	public static final String REPORTVIEWER = MenuStringBank.Reports.getI18n();
	public static final String WEBCONSOLEVIEWER = MenuStringBank.Web_Console.getI18n();
	public static final String CVMMINSTALLER = MenuStringBank.Library_and_Drive_Configuration.getI18n();

	private final IContext context;

	/**
	 * The constructor is private so that CommCellFactory makes the one action per CommCell. Each
	 * command acts on that CommCell's context.
	 */
	private MenuBarAction(IContext context) {
		this.context = context;
	}

	public static MenuBarAction instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(MenuBarAction.class);
	}

	@Override
	public IContext getContext() {
		return context;
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		// Commands are compared by their localised text. If two texts were equal, the first branch
		// would win.
		if (USER.equals(command)) {
			// The action reuses the node's own menu command, so it behaves like New User on the
			// Users node.
			UsersNode.instance(context).menuAction(StringBank.NEW_USER_1.getI18n());
		} else if (USERGROUP.equals(command)) {
			UserGroupsNode.instance(context).menuAction(StringBank.NEW_USER_GROUP_1.getI18n());
		} else if (COMMCELLBROWSER.equals(command)) {
			CVDockableFrameManager.getInstance().showFrame(BaseFrame.COMMCELL_BROWSER_KEY);
		} else if (EVENTVIEWER.equals(command)) {
			// the one viewer's document, under its frame's id: shown again when it is open
			EventFrame viewer = EventFrame.instance(context);
			BaseFrame.instance().getWorkspace().openDocument(viewer.createFeature(), false, viewer.getId());
		} else if (SCHEDULER.equals(command)) {
			// under the key View > Schedule Summary opens and closes it by
			BaseFrame.instance().getWorkspace().openDocument(TaskSummaryFeature.instance(), false,
					telnerex.cte.component.dock.Feature.FeatureType.SCHEDULE_SUMMERY.toString());
		} else if (WEBCONSOLEVIEWER.equals(command)) {
			// The URL is read on each use, not stored.
			BrowserControl.displayURL(RuntimeContext.getWebConsoleURL());
		} else {
			// Storage policies, the job controller, the reports, the start pages and the library
			// configuration are tools of their own, not part of this console.
			Logger.instance().println("MenuBarAction: no tool for " + command);
		}
	}
}
