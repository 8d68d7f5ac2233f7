/*
 * An interface for objects that carry an IContext, plus shared context constants. Every constant
 * reports commcell id 0. When multi-commcell mode is on, OLD_SCHEDULE, SINGLE_INSTANCE and
 * ASSIGNED are separate objects with their own names; otherwise each of them is the DEFAULT object
 * itself.
 */
package telnerex.commcell;

import telnerex.CX;
import telnerex.cte.component.dock.IContext;

public interface CommCellAware {
    IContext getContext();
    public static final IContext DEFAULT = new IContext() {
        public int getCommCellId () { return 0; }
        public String toString() { return "default";}
    };

    /**
     * The flag is read once, when the interface is initialised. Changing it later does not change
     * which object these constants hold.
     */
    public static final IContext OLD_SCHEDULE = CX.ConsoleParams.multiCommCell?new IContext() {
        public int getCommCellId () { return 0; }
        public String toString() { return "old_scheduler";}
    }:DEFAULT;

    public static final IContext SINGLE_INSTANCE = CX.ConsoleParams.multiCommCell?new IContext() {
        public int getCommCellId () { return 0; }
        public String toString() { return "single_instance";}
    }:DEFAULT;

    public static final IContext ASSIGNED =CX.ConsoleParams.multiCommCell?new IContext() {
        public int getCommCellId () { return 0; }
        public String toString() { return "assigned";}
    }:DEFAULT;
}
