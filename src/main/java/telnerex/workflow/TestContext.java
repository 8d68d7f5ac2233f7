/*
 * IContext that always reports CommCell id 2 and can be serialized.
 */
package telnerex.workflow;

import telnerex.cte.component.dock.IContext;

import java.io.Serializable;

public class TestContext implements IContext, Serializable {
    @Override
    public int getCommCellId() {
        return 2;
    }
}
