/*
 * Tests of how a tree node loads its children. populate calls loadFromServer once, unless that
 * load threw. repopulate loads again and replaces the children. Each test builds the nodes as
 * anonymous CommNetTreeNode subclasses whose loadFromServer counts its calls. The thread tests
 * also park a load on CountDownLatches, so one load is held half done while another reload or a
 * tab's load starts. Results are read through ConsoleDriver.onEdt, so they are seen on the event
 * thread after the reloads' changes have reached it. Every latch wait is capped at one minute, so
 * a countdown that never comes lets the test fail on its assertions instead of hanging.
 */
package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
		// Counts calls to loadFromServer, so the test can prove that the second populate asked
		// nothing.
		AtomicInteger asked = new AtomicInteger();
		CommNetTreeNode clients = new CommNetTreeNode(CommCellAware.DEFAULT, "Clients", true) {
			@Override
			public void loadFromServer() { // asks synchronously, as DPSNode or MySavedReportsNode: no request left open, no lock released
				asked.incrementAndGet();
				// The child's name carries the call count, so after repopulate the only child
				// reads "client2": the old "client1" was replaced, not kept beside the new one.
				add(new CommNetTreeNode(getContext(), "client" + asked.get(), false));
			}
		};
		// isVirgin is true before the first load and false after it; populate loads only while it
		// holds.
		assertTrue(clients.isVirgin());
		clients.populate();
		assertEquals(1, clients.getChildCount());
		assertEquals(1, clients.getRowCount());
		assertFalse(clients.isVirgin());
		// A loaded node asks nothing more here: asked stays at 1 after this call.
		clients.populate();
		assertEquals(1, asked.get());
		clients.repopulate(); // refresh asks again and replaces the children
		assertEquals(2, asked.get());
		assertEquals("client2", clients.getChildAt(0).toString());
		assertEquals(1, clients.getChildCount());
	}

	@Test
	void aLoadThatFailsLeavesTheNodeToBeLoadedAgain() {
		AtomicInteger asked = new AtomicInteger();
		CommNetTreeNode clients = new CommNetTreeNode(CommCellAware.DEFAULT, "Clients", true) {
			@Override
			public void loadFromServer() { // the first load fails, as a loader's reply it cannot read
				// Only the first call throws. The exception reaches populate's caller, and the
				// node is left unloaded, so the next populate calls loadFromServer again (asked
				// becomes 2) and gets its one child.
				if (asked.incrementAndGet() == 1)
					throw new IllegalStateException("unreadable reply");
				add(new CommNetTreeNode(getContext(), "client", false));
			}
		};
		// The failing load must not mark the node as loaded; otherwise the populate on the next
		// line would do nothing and the row count would be 0.
		assertThrows(IllegalStateException.class, clients::populate);
		clients.populate();
		assertEquals(2, asked.get());
		assertEquals(1, clients.getRowCount());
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
				// Load 1 is the populate below. Load 2 is the pool thread's repopulate: it adds
				// "a", then parks until the event thread's repopulate has been asked, so the two
				// reloads overlap. The end state must still be a, b, c once each, not a list with
				// duplicates.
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
		// Records any DELETE event fired off the event thread. The test expects none, because
		// listening tables paint on the event thread.
		clients.addTableModelListener(e -> {
			if (e.getType() == TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				removedOffEdt.add(Thread.currentThread());
		});
		Thread pool = new Thread(clients::repopulate, "pool");
		pool.start();
		// Waits until the pool's load has added "a" and parked, before the second reload is
		// queued.
		assertTrue(poolHalfLoaded.await(1, TimeUnit.MINUTES));
		AtomicReference<Throwable> onEdt = new AtomicReference<Throwable>();
		// The event thread's reload runs while the pool load is parked. The finally always
		// releases the pool thread, even if repopulate throws, and the throwable is kept for the
		// assertNull below.
		SwingUtilities.invokeLater(() -> {
			try {
				clients.repopulate();
			} catch (Throwable e) {
				onEdt.set(e);
			} finally {
				edtReloadAsked.countDown();
			}
		});
		// The join is bounded, so a pool thread stuck on the latch shows up as the isAlive failure
		// instead of a hang.
		pool.join(TimeUnit.MINUTES.toMillis(1));
		assertFalse(pool.isAlive());
		// read on the event thread, after what the reloads put there
		assertEquals(List.of("a", "b", "c"), ConsoleDriver.onEdt(() -> clients.getChildrens().stream().map(String::valueOf).toList()));
		assertEquals(3, ConsoleDriver.onEdt(clients::getChildCount));
		assertNull(onEdt.get());
		assertEquals(List.of(), removedOffEdt);
	}

	@Test
	void aTabLeftOpenFollowsItsNodeWithNoLoadBelowANodeBeingReloaded() throws Exception {
		// a backup set's tab left open while the clients reload twice (Retire's reload on a pool thread, then the auto refresh's on the event
		// thread): the tab's walk to the node made anew loads the client and its agent, whose load looks the client up among the clients and
		// adds it when they lack it (ClientsNode.getChildOfId); here the second reload is asked while the walk loads the client
		CountDownLatch walkLoadsClient = new CountDownLatch(1), secondReloadAsked = new CountDownLatch(1), agentLoaded = new CountDownLatch(1);
		// clientsLoads 1 is the walk down the tree, 2 the pool's reload and 3 the event thread's
		// reload. clientLoads 2 is the tab's walk loading the new "fileserver". agentLoads 2 is
		// the second load of "File System".
		AtomicInteger clientsLoads = new AtomicInteger(), clientLoads = new AtomicInteger(), agentLoads = new AtomicInteger();
		CommNetTreeRootNode root = new CommNetTreeRootNode(CommCellAware.DEFAULT, "CommCell");
		CommNetTreeNode clients = new CommNetTreeNode(CommCellAware.DEFAULT, "Clients", true) {
			@Override
			public void loadFromServer() {
				// The third clients load (the event thread's) waits until the agent has loaded
				// twice, so the agent's lookup among the clients runs while this reload is open.
				if (clientsLoads.incrementAndGet() == 3) {
					secondReloadAsked.countDown();
					await(agentLoaded);
				}
				CommNetTreeNode clientsNode = this;
				add(new CommNetTreeNode(getContext(), "fileserver", true) {
					@Override
					public void loadFromServer() {
						// The second client load is the tab's walk under the pool's fresh clients.
						// It signals the test and parks until the second reload has been asked.
						if (clientLoads.incrementAndGet() == 2) {
							walkLoadsClient.countDown();
							await(secondReloadAsked);
						}
						add(new CommNetTreeNode(getContext(), "File System", true) {
							@Override
							public void loadFromServer() {
								// Adds "fileserver" to the clients only when none of them has that
								// name; the final check that it is listed once proves this add and
								// the reload do not both leave one.
								if (clientsNode.getChildrens().stream().noneMatch(client -> client.toString().equals("fileserver")))
									clientsNode.add(new CommNetTreeNode(getContext(), "fileserver", true));
								add(new CommNetTreeNode(getContext(), "defaultBackupSet", false));
								if (agentLoads.incrementAndGet() == 2)
									agentLoaded.countDown();
							}
						});
					}
				});
			}
		};
		root.add(clients);
		CommNetTreeNode backupSet = clients;
		// Populates three levels, clients to fileserver to File System to defaultBackupSet, and
		// ends holding the backup set node for the tab.
		for (int level = 0; level < 3; level++) {
			backupSet.populate();
			backupSet = backupSet.getChildrens().get(0);
		}
		// The tab is opened on the backup set of the first tree; the pool's reload then replaces
		// that whole branch.
		telnerex.features.summary.SummaryFeature tab = new telnerex.features.summary.SummaryFeature(backupSet);
		ConsoleDriver.onEdt(tab::createFeatureUI);
		tab.load();
		Thread pool = new Thread(clients::repopulate, "pool");
		pool.start();
		// The pool thread is joined only after the walk has reached the client, so the event
		// thread's reload is queued while the walk is parked.
		await(walkLoadsClient);
		pool.join(TimeUnit.MINUTES.toMillis(1));
		// Also counts down secondReloadAsked after the reload returns, so the parked client load
		// is released even if the third clients load never ran.
		SwingUtilities.invokeLater(() -> {
			clients.repopulate();
			secondReloadAsked.countDown();
		});
		// each client listed once, once the second reload has listed them; the tab shows the backup set the tree holds
		assertEquals(List.of("fileserver"), ConsoleDriver.waitFor(() -> clientsLoads.get() == 3 ? ConsoleDriver.names(clients) : null));
		// Waits until the tab's node hangs under root again, meaning the tab moved to a node in
		// the current tree.
		ConsoleDriver.waitFor(() -> tab.getNode().getRoot() == root ? true : null);
	}

	@Test
	void aTabOpenedAsItsNodesParentReloadsLoadsTheNodeBeforeTheReloadDropsIt() throws Exception {
		// a backup set's tab loads the backup set as its agent reloads (a rename's reload, the auto refresh's, on the event thread): the
		// backup set's load and summary read its entity from the nodes above it (BackupSetNode.getDefaultInstanceId, loadSummary), so the
		// reload waits for the tab's load to end
		CountDownLatch loading = new CountDownLatch(1), reloadAsked = new CountDownLatch(1);
		AtomicInteger summaries = new AtomicInteger();
		List<String> readWithNoParent = new CopyOnWriteArrayList<String>();
		CommNetTreeRootNode root = new CommNetTreeRootNode(CommCellAware.DEFAULT, "CommCell");
		CommNetTreeNode agent = new CommNetTreeNode(CommCellAware.DEFAULT, "File System", true) {
			@Override
			public void loadFromServer() {
				add(new CommNetTreeNode(getContext(), "defaultBackupSet", true) {
					@Override
					public void loadFromServer() {
						// Signals that the tab's load has started, then parks until the agent's
						// reload has been queued. getParent is then checked to prove the reload
						// did not drop this node while its load was running.
						loading.countDown();
						await(reloadAsked);
						if (getParent() == null)
							readWithNoParent.add("load");
					}

					@Override
					public Object loadSummary() {
						// Records a summary read made on a node already cut from the tree; the
						// test expects none.
						if (getParent() == null)
							readWithNoParent.add("summary");
						summaries.incrementAndGet();
						return null;
					}
				});
			}
		};
		root.add(agent);
		agent.populate();
		telnerex.features.summary.SummaryFeature tab = new telnerex.features.summary.SummaryFeature(agent.getChildrens().get(0));
		ConsoleDriver.onEdt(tab::createFeatureUI);
		tab.load();
		await(loading);
		// The agent reload runs on the event thread after the tab's load has begun; its countdown
		// then lets the parked load finish.
		SwingUtilities.invokeLater(() -> {
			agent.repopulate();
			reloadAsked.countDown();
		});
		// the backup set shown first, then the one the reload made, each loaded in the tree; the tab shows the latter
		ConsoleDriver.waitFor(() -> summaries.get() == 2 && tab.getNode().getRoot() == root ? true : null);
		// Two summaries were counted, one for each backup set node, and neither was read with its
		// parent gone.
		assertEquals(List.of(), readWithNoParent);
	}

	/**
	 * Waits at most a minute. On interrupt it restores the interrupt flag and returns, leaving the
	 * test's assertions to fail.
	 */
	private static void await(CountDownLatch latch) {
		try {
			latch.await(1, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
