/*
 * Opens the Diagnostics and Usage preference dialog under the Metrics Reporting title, parenting
 * it on the BaseFrame instance unless a frame is given.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;

import java.awt.Frame;

/**
 * Diagnostics and Usage preference dialog
 *
 */
public class MetricsReporting extends DiagnosticsAndUsage {

    private static final long serialVersionUID = 1L;
    /**
     * Set to CommCellAware.ASSIGNED; the constructors pass their context only to the superclass
     * and never assign this field.
     */
    private IContext context = CommCellAware.ASSIGNED;

    public MetricsReporting(final IContext context) {
        this (context, BaseFrame.instance());
    }
    public MetricsReporting(final IContext context, Frame win) {
        super(context, win, ControlpanelStringBank.Metrics_Reporting.getI18n(), true);
    }

}
