package telnerex.msgs.App;

/**
 * Message class BillableDepartment of the App subsystem.
 */
public class BillableDepartment {
}
