package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Glues the SelectMountPointDialog to the calling code.
 */
public class SelectMountPointPresenter implements CommCellAware {
    /**
     * Context passed to the constructor; it is returned to CommCellAware callers.
     */
    private IContext context;

    @Override
    public IContext getContext() {
        return this.context;
    }

    private IdNameItem hostItem;
    private BasicJDialog owner;
    private MountPointsCache mountPointsCache;

    private SelectMountPointDialog dialog;

    /**
     * Establishes the presenter
     * 
     * @param c Context
     * @param item Host whose mount points are browsed
     * @param owner Owner of the GUI
     * @param hostsCache Cache of hosts with SnR content
     * @param mountPointsCache Cache of mount points by host
     */
    public SelectMountPointPresenter(IContext c, IdNameItem item, BasicJDialog owner, RegularSNRHostsCache hostsCache,
            MountPointsCache mountPointsCache) {
        this.context = c;
        this.hostItem = item;
        this.owner = owner;
        this.mountPointsCache = mountPointsCache;

    }

    /**
     * Shows the dialog to the user to allow them to choose the mount point
     */
    public void showDialog() {

        // The mount point fetch runs on the calling thread, so the busy cursor covers it until the
        // cursor is reset.
        owner.setBusyCursor();
        List list = new ArrayList();
        // Errors are returned through the list passed in, not thrown. Only the first one is shown,
        // and the dialog still opens with whatever mount points came back.
        ArrayList mountPoints = mountPointsCache.getMountPoints(hostItem, list);
        if (list.size() > 0) {
            Utilities.showErrorMessage(owner, (String) list.get(0));
        }
        owner.resetCursor();
        String title = MessageFormat.format(STR_BROWSE_TITLE, hostItem.getName());
        dialog = new SelectMountPointDialog(getContext(), owner, title, mountPoints);
        // The dialog is modal, so this call blocks until it closes; the accessors below are meant
        // to be used after this returns.
        dialog.setVisible(true);

    }

    /**
     * Did the user end at the OK button?
     * 
     * @return true if the OK button was clicked
     */
    public boolean isOkClicked() {
        // Throws NullPointerException if called before showDialog.
        return dialog.isOkClicked();
    }

    /**
     * Obtain the selected mount point from the dialog
     * 
     * @return The selected mount point
     */
    public String getSelectedMountPoint() {
        // Throws NullPointerException if the user cancelled, because no path is stored then; check
        // isOkClicked first.
        return dialog.getSelectedPath().getMpoint();
    }

    /**
     * Gets the MountPointWithSize selected in the main dialog
     * 
     * @return MountPointWithSize selected in the main dialog
     */
    public MountPointWithSize getSelectedMountPointWithSize() {
        return dialog.getSelectedPath();
    }

    /**
     * Error message if problems with returning the data
     */
    private static final String STR_ERROR_MSG = SnrconfigStringBank.Error_getting_mount_points.getI18n(); //$NON-NLS-1$
    /**
     * Title of the browse dialog, formatted with the host name
     */
    private static final String STR_BROWSE_TITLE = SnrconfigStringBank.Browse_mount_points_on_client_10012.getI18n(); //$NON-NLS-1$

}
