/*
 * Contract for a component fed by a monitored-nodes failover response that reports whether its
 * data is valid and modified.
 */
package telnerex.commcell;

import telnerex.msgs.App.GetMonitoredNodesFailoverResp;

public interface ICommServeFailoverManager
{
	void updateData(GetMonitoredNodesFailoverResp m_getMonitoredNodesFailoverResp);
	void populateGUI(GetMonitoredNodesFailoverResp m_getMonitoredNodesFailoverResp);
	boolean isDataValid();
	boolean isDataModified();
}
