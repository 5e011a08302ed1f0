/*
 * Drives the colour panels that Demo opens by pressing their pads, pressing keys on their sliders,
 * setting spinners and clicking radio buttons and dialog buttons, then compares each panel's
 * colour with the desktop background that DemoFixture reads. Two helpers work in fractions of a
 * pad's image area: pressPad turns them into a pixel for the press, and under reads the pad
 * image's pixel at the marked position, so a test can compare the colour it gets with the colour
 * the pad shows.
 */
package ago.beans;

import static ago.beans.DemoFixture.find;
import static ago.beans.DemoFixture.key;
import static ago.beans.DemoFixture.onEdt;
import static ago.beans.DemoFixture.press;
import static ago.beans.DemoFixture.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/** Jobs 10 to 13 and 15: the colour panels as Demo opens them, each setting the desktop colour. */
public class ColorPanelsTest {

	DemoFixture f = new DemoFixture();

	@After
	public void close() {
		f.close();
	}

	/** The pixel of the pad's image at the pad's marked position. */
	static Color under(AgoPanel pad) {
		// The image is drawn into an RGB buffer so that any Image can be read pixel by pixel. The
		// position is scaled by w - 1, so posX = 1 lands on the last column: with w = 256, posX =
		// 0.5 gives column 127.
		Image image = pad.getImage();
		int w = image.getWidth(null), h = image.getHeight(null);
		BufferedImage copy = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		copy.getGraphics().drawImage(image, 0, 0, null);
		return new Color(copy.getRGB((int) (pad.getPosX() * (w - 1)), (int) (pad.getPosY() * (h - 1))));
	}

	static void assertNear(Color expected, Color actual) {
		// The distance is the sum of the channel differences: (200,100,50) against (205,96,50)
		// gives 9, which passes.
		int d = Math.abs(expected.getRed() - actual.getRed()) + Math.abs(expected.getGreen() - actual.getGreen())
				+ Math.abs(expected.getBlue() - actual.getBlue());
		assertTrue(expected + " " + actual, d < 16);
	}

	/** Presses the pad at a point of its image area, given as fractions of it. */
	static void pressPad(AgoPanel pad, float fx, float fy) {
		// The point is computed like AgoPanel.imageArea: a square pad of 300x200 has side 200 and
		// x offset 50, so fx = 0.6 presses at x = 50 + 120 = 170.
		int side = Math.min(pad.getWidth(), pad.getHeight());
		int w = pad.isSquare() ? side : pad.getWidth(), h = pad.isSquare() ? side : pad.getHeight();
		press(pad, (pad.getWidth() - w) / 2 + (int) (fx * w), (pad.getHeight() - h) / 2 + (int) (fy * h));
	}

	@Test
	public void aColorChosenInAnyTabOfCombiPanelBecomesTheDesktopColor() {
		JInternalFrame iframe = f.open("CombiPanel");
		CombiPanel combi = find(iframe, CombiPanel.class).get(0);
		// After each tab change the frame is validated and painted once, so the new tab's pad has
		// a size before it is pressed.
		for (int tab : new int[] {CombiPanel.HSBPANEL, CombiPanel.CIRCLEPANEL, CombiPanel.PIXPANEL}) {
			onEdt(() -> combi.setCurrentPanel(tab));
			onEdt(iframe::validate);
			snap(iframe);
			Color before = f.desktopColor();
			ColorPanel panel = find(iframe, ColorPanel.class).get(tab + 1);
			pressPad(find(panel, AgoPanel.class).get(0), 0.6f, 0.3f);
			assertEquals(combi.getColor(), f.desktopColor());
			assertEquals(panel.getColor(), f.desktopColor());
			assertNotEquals(before, f.desktopColor());
		}
	}

	@Test
	public void combiPanelKeepsItsLastTabAndSelectsTheFirstShownForAHiddenCurrentOne() {
		CombiPanel combi = find(f.open("CombiPanel"), CombiPanel.class).get(0);
		// The whole sequence runs in one event-thread task. Trace: with Custom hidden the current
		// tab is HSB; PIX is chosen; hiding Circle keeps PIX; hiding PIX falls back to HSB; hiding
		// HSB, the last tab shown, leaves it shown; choosing the hidden Custom tab also gives HSB.
		onEdt(() -> {
			combi.setShowCustom(false);
			assertEquals(CombiPanel.HSBPANEL, combi.getCurrentPanel());
			combi.setCurrentPanel(CombiPanel.PIXPANEL);
			combi.setShowCircle(false);
			assertEquals(CombiPanel.PIXPANEL, combi.getCurrentPanel());
			combi.setShowPix(false);
			assertEquals(CombiPanel.HSBPANEL, combi.getCurrentPanel());
			combi.setShowHSB(false);
			assertTrue(combi.isShowHSB());
			combi.setCurrentPanel(CombiPanel.CUSTOMPANEL);
			assertEquals(CombiPanel.HSBPANEL, combi.getCurrentPanel());
		});
	}

	@Test
	public void customPanelTakesEverySliderStepAndSpinnerChange() {
		CustomPanel custom = find(f.open("CustomPanel"), CustomPanel.class).get(0);
		JSpinner blueSpinner = find(custom, JSpinner.class).get(2);
		// Setting the blue spinner to 100 must give (255,200,100) both in the panel and on the
		// desktop.
		onEdt(() -> blueSpinner.setValue(100));
		assertEquals(new Color(255, 200, 100), custom.getColor());
		assertEquals(custom.getColor(), f.desktopColor());
		// Each RIGHT key must change the slider's value. The assignment inside assertNotEquals
		// compares against the old value first and then stores the new one. Blue is (int) (value *
		// 255), so 0.5 gives 127, and the spinner and colour must follow.
		float last = custom.thirdSlider.getValue();
		for (int i = 0; i < 4; i++) {
			snap(custom);
			key(custom.thirdSlider, KeyEvent.VK_RIGHT);
			assertNotEquals(last, last = custom.thirdSlider.getValue(), 0.0001f);
			int blue = (int) (last * 255);
			assertEquals(blue, blueSpinner.getValue());
			assertEquals(new Color(255, 200, blue), custom.getColor());
			assertEquals(custom.getColor(), f.desktopColor());
		}
	}

	@Test
	public void customPanelInHsbModeBuildsTheColorFromItsSliders() {
		CustomPanel custom = find(f.open("CustomPanel"), CustomPanel.class).get(0);
		// The first radio button switches the panel to HSB mode, where the colour must be orange
		// and the second spinner 100.
		onEdt(() -> find(custom, JRadioButton.class).get(0).doClick());
		snap(custom);
		assertEquals(Color.orange, custom.getColor());
		List<JSpinner> spinners = find(custom, JSpinner.class);
		assertEquals(100, spinners.get(1).getValue());
		key(custom.firstSlider, KeyEvent.VK_RIGHT);
		// After one RIGHT key the colour must be the fully saturated, full-brightness hue of the
		// first slider, and the hue spinner (int) (hue * 359): for example 0.1 gives 35.
		Color expected = new Color(Color.HSBtoRGB(custom.firstSlider.getValue(), 1, 1));
		assertEquals(expected, custom.getColor());
		assertEquals(expected, f.desktopColor());
		assertEquals((int) (custom.firstSlider.getValue() * 359), spinners.get(0).getValue());
	}

	@Test
	public void hsbPadGivesTheColorUnderTheClickInEachMode() {
		HSBPanel hsb = find(f.open("HSBPanel"), HSBPanel.class).get(0);
		AgoPanel pad = find(hsb, AgoPanel.class).get(0);
		// Each mode's index must equal its button's position among the radio buttons. A press at
		// (0.3, 0.7) must change the desktop colour to one near the pixel under the marker.
		for (JRadioButton mode : find(hsb, JRadioButton.class)) {
			onEdt(() -> mode.doClick());
			assertEquals(mode.getText(), find(hsb, JRadioButton.class).indexOf(mode), hsb.getMode());
			snap(hsb);
			Color before = f.desktopColor();
			pressPad(pad, 0.3f, 0.7f);
			assertNotEquals(mode.getText(), before, f.desktopColor());
			assertNear(under(pad), f.desktopColor());
		}
	}

	@Test
	public void circleClickGivesTheColorUnderItAndOutsideLandsOnTheRim() {
		CirclePanel circle = find(f.open("CirclePanel"), CirclePanel.class).get(0);
		AgoPanel pad = find(circle, AgoPanel.class).get(0);
		// A press inside the circle must give the colour under it. A press near the corner lies
		// outside the circle, so the marker must land on the rim, 0.5 from the centre in
		// fractions, with full saturation.
		pressPad(pad, 0.7f, 0.6f);
		assertNear(under(pad), f.desktopColor());
		pressPad(pad, 0.02f, 0.98f);
		float[] hsb = Color.RGBtoHSB(f.desktopColor().getRed(), f.desktopColor().getGreen(), f.desktopColor().getBlue(), null);
		assertEquals(1, hsb[1], 0.02f);
		double fromCentre = Math.hypot(pad.getPosX() - 0.5, pad.getPosY() - 0.5);
		assertEquals(0.5, fromCentre, 0.001);
	}

	@Test(timeout = 30000)
	public void modalDialogOkSetsTheDesktopColorAndCancelLeavesIt() throws Exception {
		// The command is queued with invokeLater, since a modal dialog blocks its caller until
		// closed and would block the test thread inside invokeAndWait. awaitWindowWith then polls
		// until the dialog is shown.
		for (String button : new String[] {"ColorChooser.okText", "ColorChooser.cancelText"}) {
			Color before = f.desktopColor();
			EventQueue.invokeLater(() -> f.demo.actionPerformed(new ActionEvent(f.frame, 0, "Modal dialog")));
			ColorDialog dialog = DemoFixture.awaitWindowWith(ColorDialog.class);
			// Blue is built from the current desktop blue so the chosen colour differs from it: a
			// blue of 0 gives (10,20,30).
			Color chosen = new Color(10, 20, 30 + before.getBlue());
			onEdt(() -> {
				find(dialog, CombiPanel.class).get(0).setColor(chosen);
				// The button is found by the look-and-feel text under the UIManager key, so OK or
				// Cancel is chosen whatever the locale.
				for (JButton b : find(dialog, JButton.class)) if (b.getText().equals(UIManager.getString(button))) b.doClick();
			});
			while (dialog.isShowing()) Thread.sleep(20);
			// Two empty event-thread tasks let events queued while the dialog closed run before
			// the desktop colour is read.
			onEdt(() -> {});
			onEdt(() -> {});
			assertEquals(button, button.startsWith("ColorChooser.ok") ? chosen : before, f.desktopColor());
			// A dialog closed by Cancel must not report itself confirmed.
			assertFalse(dialog.confirmed && button.contains("cancel"));
		}
	}
}
