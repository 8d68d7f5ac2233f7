/*
 * Moves a ClientNode refresh onto SwingWorker's background step: construct calls refresh with the
 * node as its own argument, and finished then calls superGumRefresh, so that call never starts
 * before refresh returns.
 */
package telnerex.client;

import telnerex.cte.common.SwingWorker;

/**
 * Refreshes the client node off the event thread, then runs superGumRefresh once that work has
 * finished.
 */
class ClientNodeRefreshWorker extends SwingWorker
{
    final ClientNode clientNode;

    ClientNodeRefreshWorker(ClientNode clientNode)
    {
        super();
        this.clientNode = clientNode;
    }

    public Object construct()
    {
        clientNode.refresh(clientNode);
        return null;
    }


    public void finished()
    {
       clientNode.superGumRefresh();
    }
}
