package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import telnerex.commcell.CommCellAware;

class CommNetTreeNodeTest {

	@Test
	void populateAsksTheServerOnceAndEndsWithALoaderThatReleasesNothing() {
		AtomicInteger asked = new AtomicInteger();
		CommNetTreeNode clients = new CommNetTreeNode(CommCellAware.DEFAULT, "Clients", true) {
			@Override
			public void loadFromServer() { // asks synchronously, as DPSNode or MySavedReportsNode: no request left open, no lock released
				asked.incrementAndGet();
				add(new CommNetTreeNode(getContext(), "client" + asked.get(), false));
			}
		};
		assertTrue(clients.isVirgin());
		clients.populate();
		assertEquals(1, clients.getChildCount());
		assertEquals(1, clients.getRowCount());
		assertFalse(clients.isVirgin());
		clients.populate();
		assertEquals(1, asked.get());
		clients.repopulate(); // refresh asks again and replaces the children
		assertEquals(2, asked.get());
		assertEquals("client2", clients.getChildAt(0).toString());
		assertEquals(1, clients.getChildCount());
	}
}
