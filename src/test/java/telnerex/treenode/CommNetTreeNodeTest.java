package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

import telnerex.ConsoleDriver;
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

	@Test
	void twoReloadsOfOneNodeFromAPoolThreadAndTheEventThreadListEachChildOnce() throws Exception {
		// a menu's reload on a pool thread (Retire Client) is half way through its load when the auto refresh reloads the node on the event thread
		CountDownLatch poolHalfLoaded = new CountDownLatch(1);
		CountDownLatch edtReloadAsked = new CountDownLatch(1);
		AtomicInteger loads = new AtomicInteger();
		CommNetTreeNode clients = new CommNetTreeNode(CommCellAware.DEFAULT, "Clients", true) {
			@Override
			public void loadFromServer() {
				add(new CommNetTreeNode(getContext(), "a", false));
				if (loads.incrementAndGet() == 2) {
					poolHalfLoaded.countDown();
					try {
						edtReloadAsked.await(1, TimeUnit.MINUTES);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				add(new CommNetTreeNode(getContext(), "b", false));
				add(new CommNetTreeNode(getContext(), "c", false));
			}
		};
		clients.populate();
		List<Thread> removedOffEdt = new CopyOnWriteArrayList<Thread>();
		clients.addTableModelListener(e -> {
			if (e.getType() == TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				removedOffEdt.add(Thread.currentThread());
		});
		Thread pool = new Thread(clients::repopulate, "pool");
		pool.start();
		assertTrue(poolHalfLoaded.await(1, TimeUnit.MINUTES));
		AtomicReference<Throwable> onEdt = new AtomicReference<Throwable>();
		SwingUtilities.invokeLater(() -> {
			try {
				clients.repopulate();
			} catch (Throwable e) {
				onEdt.set(e);
			} finally {
				edtReloadAsked.countDown();
			}
		});
		pool.join(TimeUnit.MINUTES.toMillis(1));
		assertFalse(pool.isAlive());
		// read on the event thread, after what the reloads put there
		assertEquals(List.of("a", "b", "c"), ConsoleDriver.onEdt(() -> clients.getChildrens().stream().map(String::valueOf).toList()));
		assertEquals(3, ConsoleDriver.onEdt(clients::getChildCount));
		assertNull(onEdt.get());
		assertEquals(List.of(), removedOffEdt);
	}
}
