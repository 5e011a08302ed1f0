/*
 * Drives the Demo application through its window and menus to check the window itself, quitting,
 * switching the look and feel, and the internal frame each menu command opens. Most tests build a
 * DemoFixture, act on the event thread through DemoFixture.onEdt and close the fixture in a
 * finally block, so a failed check leaves no window behind. The quit test instead starts this
 * class's own main in a separate JVM, because quitting is expected to end the whole process.
 */
package ago.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

import org.junit.Test;

/** Jobs 1 to 3: the Demo window, quitting and the look and feel; every menu command's frame. */
public class DemoTest {

	/**
	 * The title a Demo window is expected to carry, leading space included; the tests find the
	 * window among all frames by it.
	 */
	static final String TITLE = " AgoBeans v1.01";

	@Test
	public void mainOpensTheWindowWithItsFourMenus() {
		Demo.main(new String[0]);
		JFrame frame = DemoFixture.onEdt(() -> {
			// Only a showing frame with exactly this title counts, so hidden frames with other
			// titles are skipped; a null result would fail on the next line.
			for (Frame f : Frame.getFrames()) if (f.isShowing() && TITLE.equals(f.getTitle())) return (JFrame) f;
			return null;
		});
		List<String> menus = new ArrayList<String>();
		// The Demo is expected to be the first component of the frame's content pane, and the menu
		// names are read from its own menu bar.
		JMenuBar bar = ((Demo) frame.getContentPane().getComponent(0)).getJMenuBar();
		// getMenu gives null for a menu bar entry that is not a JMenu, so such entries are left
		// out of the list.
		for (int i = 0; i < bar.getMenuCount(); i++) if (bar.getMenu(i) != null) menus.add(bar.getMenu(i).getText());
		assertEquals("[File, Plaf, Demos, Help]", menus.toString());
		DemoFixture.onEdt(frame::dispose);
	}

	/** Started in a JVM of its own by the quit test: opens the Demo, then quits by the File menu
	  * or by closing the window. */
	public static void main(String[] args) throws Exception {
		Demo.main(args);
		DemoFixture.onEdt(() -> {
			for (Frame f : Frame.getFrames()) {
				if (!TITLE.equals(f.getTitle())) continue;
				JMenuItem quit = ((Demo) ((JFrame) f).getContentPane().getComponent(0)).getJMenuBar().getMenu(0).getItem(0);
				assertEquals("Quit", quit.getText());
				// The argument picks the way to quit: "menu" clicks Quit, and any other value
				// sends a window-closing event.
				if (args[0].equals("menu")) quit.doClick();
				else f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			}
		});
		// Sleeps for 20 seconds, longer than the 15-second wait in
		// quitAndClosingTheWindowEndTheJvm, so the child process only ends in time if quitting
		// itself ends the JVM.
		Thread.sleep(20000);
	}

	@Test
	public void quitAndClosingTheWindowEndTheJvm() throws Exception {
		// The child uses the java launcher of the running JVM and its class path, so it runs the
		// same classes.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		for (String way : new String[] {"menu", "close"}) {
			Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), DemoTest.class.getName(), way)
					.inheritIO().start();
			// A child that quits ends within 15 seconds; destroyForcibly then removes one that did
			// not, and the asserts need both an ended process and exit code 0.
			boolean ended = p.waitFor(15, TimeUnit.SECONDS);
			p.destroyForcibly();
			assertTrue(way, ended);
			assertEquals(way, 0, p.exitValue());
		}
	}

	@Test
	public void aPlafNameSwitchesTheLookOfTheWholeWindow() {
		DemoFixture f = new DemoFixture();
		try {
			String current = UIManager.getLookAndFeel().getClass().getName();
			UIManager.LookAndFeelInfo other = null;
			// other becomes the first installed look and feel whose class differs from the current
			// one.
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
				if (other == null && !info.getClassName().equals(current)) other = info;
			Class<?> oldUi = f.demo.getJMenuBar().getUI().getClass();
			String name = other.getName();
			// The look and feel's display name, sent as the action command, is what selects it.
			DemoFixture.onEdt(() -> f.demo.actionPerformed(new java.awt.event.ActionEvent(f.frame, 0, name)));
			assertEquals(other.getClassName(), UIManager.getLookAndFeel().getClass().getName());
			// A changed menu bar UI class shows that the new look reached components already on
			// screen, not just the UIManager setting.
			assertNotEquals(oldUi, f.demo.getJMenuBar().getUI().getClass());
		} finally {
			f.close();
		}
	}

	@Test
	public void everyDemosAndHelpCommandOpensItsFrame() {
		// commands and beans are parallel arrays: the frame opened by commands[i] must bear that
		// title and contain at least one beans[i]; each gradient command opens a
		// GradientEditorPanel.
		String[] commands = {"AgoPanel samples", "AgoPanel gradient", "AgoProgress samples", "AgoProgress gradient",
				"AgoSlider samples", "AgoSlider gradient", "AgoButton samples", "AgoButton gradient", "AgoLabel samples",
				"AgoLabel gradient", "CombiPanel", "CustomPanel", "HSBPanel", "CirclePanel", "PixPanel", "About"};
		Class<?>[] beans = {AgoPanel.class, GradientEditorPanel.class, AgoProgress.class, GradientEditorPanel.class,
				AgoSlider.class, GradientEditorPanel.class, AgoButton.class, GradientEditorPanel.class, AgoLabel.class,
				GradientEditorPanel.class, CombiPanel.class, CustomPanel.class, HSBPanel.class, CirclePanel.class,
				PixPanel.class, AboutPanel.class};
		DemoFixture f = new DemoFixture();
		try {
			for (int i = 0; i < commands.length; i++) {
				JInternalFrame iframe = f.open(commands[i]);
				assertEquals(commands[i], iframe.getTitle());
				assertFalse(commands[i], DemoFixture.find(iframe, beans[i]).isEmpty());
			}
			// Each of the 16 commands is expected to add one internal frame of its own, none
			// replacing an earlier one.
			assertEquals(commands.length, f.demo.desktop.getAllFrames().length);
		} finally {
			f.close();
		}
	}
}
