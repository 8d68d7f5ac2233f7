package telnerex.ida.oraclerac;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.msgs.App.InstanceInformation;

/**
 * Creates an Oracle Data Guard pseudo client: a name and its primary and standby databases, each
 * a client with its instance name (the first listed is the primary).
 */
public class OracleDataGaurdPropertyXMLDialog extends RACInstancePropertyXMLDialog {

	public OracleDataGaurdPropertyXMLDialog(IContext context) {
		super(context);
		// Set after the base constructor so it replaces the RAC title.
		setTitle(OracleStringBank.Oracle_Data_Guard.getI18n());
	}

	@Override
	protected InstanceInformation buildInstance() {
		InstanceInformation info = super.buildInstance();
		// The request is the same as for a RAC instance; only the Data Guard flag on its RAC part
		// differs.
		info.getOracleRACInstance(true).setIsDataGuard(true);
		return info;
	}
}
