/*
 * Opens each sample window through Demo's menu commands and checks, from painted pixels and from
 * foreground colours sampled over time, that the gradient beans and the about box show what their
 * settings ask for. Pixels come from DemoFixture.snap, which paints a component into an ARGB
 * image, so any pixel that paintComponent leaves untouched keeps alpha 0. JUnit makes a new
 * instance per test, so each test gets its own DemoFixture from the field, and close disposes its
 * windows afterwards.
 */
package ago.beans;

import static ago.beans.DemoFixture.find;
import static ago.beans.DemoFixture.onEdt;
import static ago.beans.DemoFixture.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

/** Jobs 4 to 8 and 16: the samples of the gradient beans and the about box, as Demo opens them. */
public class BeansTest {

	DemoFixture f = new DemoFixture();

	@After
	public void close() {
		f.close();
	}

	/**
	 * Passing true keeps the alpha byte of the pixel, which lets the progress tests tell an
	 * unpainted transparent pixel (alpha 0) from a painted one (alpha 255).
	 */
	static Color at(BufferedImage image, int x, int y) {
		return new Color(image.getRGB(x, y), true);
	}

	@Test
	public void panelSamplesPaintTheirGradientsAcrossOrUp() {
		List<AgoPanel> panels = find(f.open("AgoPanel samples"), AgoPanel.class);
		assertEquals(9, panels.size());
		// the seventh cell runs red to yellow from bottom to top, the ninth blue to green from left to right
		BufferedImage up = snap(panels.get(6)), across = snap(panels.get(8));
		// The bottom row is getHeight() - 1, the last valid y; x = 5 keeps clear of the panel's
		// left edge.
		Color bottom = at(up, 5, up.getHeight() - 1), top = at(up, 5, 0);
		assertTrue(bottom.getRed() > 200 && bottom.getGreen() < 80);
		assertTrue(top.getRed() > 200 && top.getGreen() > 200);
		Color left = at(across, 0, 5), right = at(across, across.getWidth() - 1, 5);
		assertTrue(left.getBlue() > 200 && left.getRed() < 40);
		assertTrue(right.getGreen() > 200 && right.getBlue() < 40);
	}

	@Test
	public void progressSamplesFillUpToTheirValues() {
		List<AgoProgress> bars = find(f.open("AgoProgress samples"), AgoProgress.class);
		assertEquals(10, bars.size());
		// first the vertical bar "default" at 55%, then "horizontal, font Italic" at 55% in red
		BufferedImage vertical = snap(bars.get(0)), horizontal = snap(bars.get(4));
		// AgoProgress fills its background only when opaque, so above the vertical bar's fill the
		// snapshot stays transparent and inside it, near the bottom, it is painted. The horizontal
		// bar fills w * value / 100 pixels from the left: with w = 100 and 55 % that is x 0..54,
		// so x = w - 2 is outside the fill and stays transparent.
		assertEquals(0, at(vertical, 1, 1).getAlpha());
		assertEquals(255, at(vertical, 1, vertical.getHeight() - 2).getAlpha());
		assertEquals(255, at(horizontal, 1, horizontal.getHeight() / 2).getAlpha());
		assertEquals(0, at(horizontal, horizontal.getWidth() - 2, horizontal.getHeight() / 2).getAlpha());
		// Every pixel is scanned for the exact red, because paintComponent draws the "NN%" text in
		// the foreground colour and its place depends on font metrics.
		boolean red = false;
		for (int x = 0; x < horizontal.getWidth(); x++)
			for (int y = 0; y < horizontal.getHeight(); y++)
				red |= horizontal.getRGB(x, y) == Color.red.getRGB();
		assertTrue("the string is drawn in the foreground color", red);
	}

	@Test
	public void progressStringAndOpaqueBackgroundFollowTheirSettings() {
		List<AgoProgress> bars = find(f.open("AgoProgress samples"), AgoProgress.class);
		// "no string" shows none until it is set on; "sky" is opaque on white
		AgoProgress noString = bars.get(1), sky = bars.get(6);
		// The middle column is compared before and after setShowString(true), since paintComponent
		// centres the string horizontally, so that column crosses it.
		BufferedImage without = snap(noString);
		onEdt(() -> noString.setShowString(true));
		BufferedImage with = snap(noString);
		boolean differs = false;
		for (int y = 0; y < with.getHeight(); y++) differs |= with.getRGB(with.getWidth() / 2, y) != without.getRGB(with.getWidth() / 2, y);
		assertTrue(differs);
		BufferedImage opaque = snap(sky);
		// An opaque bar has its background filled first, so a pixel near the top right must be
		// that background.
		assertEquals(Color.white, at(opaque, opaque.getWidth() - 2, 1));
	}

	@Test
	public void movingASliderThumbSetsTheDesktopToItsColor() {
		List<AgoSlider> sliders = find(f.open("AgoSlider samples"), AgoSlider.class);
		assertEquals(10, sliders.size());
		AgoSlider slider = sliders.get(0);
		float before = slider.getValue();
		DemoFixture.key(slider, KeyEvent.VK_UP);
		// The third argument is a float delta, so a change below 0.001 counts as no move.
		assertNotEquals(before, slider.getValue(), 0.001f);
		assertEquals(slider.getColor(), f.desktopColor());
		assertNotEquals(Color.orange, f.desktopColor());
	}

	@Test
	public void keysRaiseAVerticalThumbAndFewerThumbsKeepTheSelectionInRange() {
		List<AgoSlider> sliders = find(f.open("AgoSlider samples"), AgoSlider.class);
		for (AgoSlider slider : sliders) {
			// Only vertical sliders with a single thumb are checked: UP must raise the value and
			// PAGE_DOWN must then bring it below where it started.
			if (slider.isHorizontal() || slider.getThumbs() != 1) continue;
			float before = slider.getValue();
			snap(slider);
			DemoFixture.key(slider, KeyEvent.VK_UP);
			assertTrue(slider.getToolTipText(), slider.getValue() > before);
			snap(slider);
			DemoFixture.key(slider, KeyEvent.VK_PAGE_DOWN);
			assertTrue(slider.getToolTipText(), slider.getValue() < before);
		}
		// On the first slider with three thumbs, SPACE is pressed twice before the thumb count
		// drops to one, and UP must still move the remaining thumb above 0.
		AgoSlider three = sliders.stream().filter(s -> s.getThumbs() == 3).findFirst().get();
		snap(three);
		DemoFixture.key(three, KeyEvent.VK_SPACE);
		DemoFixture.key(three, KeyEvent.VK_SPACE);
		onEdt(() -> three.setThumbs(1));
		snap(three);
		DemoFixture.key(three, KeyEvent.VK_UP);
		assertTrue(three.getValue() > 0);
	}

	/** The colors shown by a bean in 400 ms, sampled every 10 ms. */
	static Set<Integer> foregrounds(Component c) throws InterruptedException {
		// After a 50 ms wait, 40 samples 10 ms apart cover about 400 ms. Each read runs on the
		// event thread through onEdt, and only distinct RGB values are kept.
		Set<Integer> seen = new HashSet<Integer>();
		Thread.sleep(50);
		for (int i = 0; i < 40; i++) {
			seen.add(onEdt(() -> c.getForeground().getRGB()));
			Thread.sleep(10);
		}
		return seen;
	}

	static void assertRunsThroughItsGradient(Gradientable bean) throws InterruptedException {
		// More than 3 distinct colours shows the timer is running. The loop also requires each
		// seen colour to be an entry of the gradient's table.
		Set<Integer> seen = foregrounds((Component) bean);
		assertTrue(seen.size() > 3);
		for (int rgb : seen) {
			boolean inTable = false;
			for (int entry : bean.getGradient().table) inTable |= entry == rgb;
			assertTrue(Integer.toHexString(rgb), inTable);
		}
	}

	@Test
	public void buttonAndLabelTextRunsThroughTheGradientWhileShown() throws InterruptedException {
		List<AgoButton> buttons = find(f.open("AgoButton samples"), AgoButton.class);
		assertEquals(3, buttons.size());
		assertRunsThroughItsGradient(buttons.get(1));
		JInternalFrame labels = f.open("AgoLabel samples");
		List<AgoLabel> found = find(labels, AgoLabel.class);
		assertEquals(3, found.size());
		assertRunsThroughItsGradient(found.get(1));
		// Disposing the internal frame calls removeNotify, which stops the label's timer, so later
		// samples see one unchanging foreground.
		onEdt(labels::dispose);
		assertEquals(1, foregrounds(found.get(1)).size());
	}

	@Test
	public void aboutBoxAnimatesItsTitleAboveTheContactText() throws InterruptedException {
		JInternalFrame about = f.open("About");
		AboutPanel panel = find(about, AboutPanel.class).get(0);
		assertTrue(find(panel, JTextPane.class).get(0).getText().contains("contact@beans.example"));
		// the title's gradient is black for its first 115 of 128 steps of 150 ms
		Thread.sleep(400);
		// 115 steps of 150 ms is 17250 ms, far beyond the 400 ms slept, so the title must still be
		// black. It is read on the event thread.
		assertEquals(Color.black, onEdt(() -> panel.titleLabel.getForeground()));
	}
}
