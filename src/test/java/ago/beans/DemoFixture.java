package ago.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/** Test helper: a Demo in a shown window, joined as Demo.main joins it, and ways to reach and
  * drive the beans that its menu commands open. */
class DemoFixture {
	final Demo demo = new Demo();
	final JFrame frame = new JFrame();

	DemoFixture() {
		onEdt(() -> {
			demo.init();
			frame.getContentPane().add(demo);
			frame.setBounds(0, 0, 900, 700);
			frame.setVisible(true);
		});
	}

	/** Runs a menu command through Demo.actionPerformed; returns the internal frame it opened, laid
	  * out and painted once. */
	JInternalFrame open(String command) {
		return onEdt(() -> {
			demo.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, command));
			JInternalFrame iframe = demo.desktop.getSelectedFrame();
			iframe.validate();
			snap(iframe);
			return iframe;
		});
	}

	Color desktopColor() {
		return demo.desktop.getBackground();
	}

	void close() {
		onEdt(() -> {
			frame.dispose();
			for (Window w : Window.getWindows()) if (w.isShowing()) w.dispose();
		});
	}

	/** The components of the given type inside c, in the order of the component tree. */
	static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) found.addAll(find(child, type));
		return found;
	}

	/** Paints c at its size into an image, as on screen. */
	static BufferedImage snap(Component c) {
		return onEdt(() -> {
			BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics g = image.getGraphics();
			c.paint(g);
			g.dispose();
			return image;
		});
	}

	static void press(Component c, int x, int y) {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	static void key(AgoSlider slider, int code) {
		onEdt(() -> slider.keyPressed(new KeyEvent(slider, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Waits up to ten seconds for a shown window that holds a component of the given type. */
	static <T> T awaitWindowWith(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			List<T> found = onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && !find(w, type).isEmpty()) return find(w, type);
				return new ArrayList<T>();
			});
			if (!found.isEmpty()) return found.get(0);
			Thread.sleep(50);
		}
		throw new AssertionError("no window with " + type.getSimpleName());
	}

	static void onEdt(Runnable r) {
		onEdt(() -> {
			r.run();
			return null;
		});
	}

	static <T> T onEdt(Callable<T> c) {
		if (EventQueue.isDispatchThread()) {
			try {
				return c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		List<T> result = new ArrayList<T>();
		try {
			SwingUtilities.invokeAndWait(() -> result.add(onEdt(c)));
		} catch (Exception e) {
			Throwable cause = e.getCause();
			if (cause instanceof Error) throw (Error) cause;
			throw new RuntimeException(cause);
		}
		return result.get(0);
	}
}
