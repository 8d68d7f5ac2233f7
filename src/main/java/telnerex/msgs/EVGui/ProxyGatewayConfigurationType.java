/*
 * Three gateway choices, each carrying a fixed int from 0 to 2 that getEnumValue returns.
 * noGateway is the default in ProxyClientConfiguration.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ProxyGatewayConfigurationType of the EVGui subsystem.
 */
public enum ProxyGatewayConfigurationType implements CVEnum {
	noGateway(0),
	useMetricsServer(1),
	useClient(2);

	private final int value;

	ProxyGatewayConfigurationType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
