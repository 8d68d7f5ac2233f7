/*
 * Numbers four topology kinds 0 to 3 in declaration order, each annotated with a @Text label that
 * differs from its Java name, such as Proxied labelled Network Gateway.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;
import telnerex.cte.common.xml.Text;

/**
 * Protocol enum TopologyType of the App subsystem.
 */
public enum TopologyType implements CVEnum {
	@Text(text = "One-Way") OneWay(0),
	@Text(text = "Two-Way") TwoWay(1),
	@Text(text = "Cascading Gateways") CascadingProxies(2),
	@Text(text = "Network Gateway") Proxied(3);

	private final int value;

	TopologyType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
