package telnerex.client;

import telnerex.cte.common.SwingWorker;

/**
 * Refreshes the client node off the event thread, then runs superGumRefresh once that work has
 * finished.
 */
class ClientNodeClosure11 extends SwingWorker
{
    final ClientNode clientNode;

    ClientNodeClosure11(ClientNode clientNode)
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
