/*
 * Opens the gradient editor that Demo builds around each bean and checks that edits made in its
 * controls reach the bean's Gradient at once. Each test opens a "<bean> gradient" frame through
 * the DemoFixture field, takes the GradientEditorPanel inside it, and reaches the edited bean as
 * the component in the centre of the editor's leftPanel. The fixture is closed after each test.
 * Controls are driven on the event thread, while mouse and key input goes through
 * DemoFixture.press and DemoFixture.key.
 */
package ago.beans;

import static ago.beans.DemoFixture.find;
import static ago.beans.DemoFixture.onEdt;
import static ago.beans.DemoFixture.snap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** Job 9: the gradient editor around each bean that Demo gives it. */
public class GradientEditorTest {

	DemoFixture f = new DemoFixture();

	@After
	public void close() {
		f.close();
	}

	/**
	 * Takes the first GradientEditorPanel in the internal frame that the command opens.
	 */
	GradientEditorPanel open(String command) {
		return find(f.open(command), GradientEditorPanel.class).get(0);
	}

	static Gradientable beanOf(GradientEditorPanel editor) {
		// The bean is whatever the BorderLayout of leftPanel holds in its centre, cast to
		// Gradientable; the cast fails if another component sits there.
		return (Gradientable) ((BorderLayout) editor.leftPanel.getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	@Test
	public void eachBeanTakesEveryEditAtOnce() {
		for (String name : new String[] {"AgoPanel", "AgoProgress", "AgoSlider", "AgoButton", "AgoLabel"}) {
			GradientEditorPanel editor = open(name + " gradient");
			Gradientable bean = beanOf(editor);
			onEdt(() -> editor.addButton.doClick());
			// The default gradient has three nodes, so one click on the add button gives four.
			assertEquals(name, 4, bean.getGradient().colors.length);
			// Preset index 3 is expected to bring seven nodes and a 128-entry table.
			onEdt(() -> editor.presetCombo.setSelectedIndex(3));
			assertEquals(name, 7, bean.getGradient().colors.length);
			assertEquals(name, 128, bean.getGradient().getTableSize());
			// a click on the colour wheel colours the selected node
			AgoPanel wheel = find(find(editor.colorChooser, CirclePanel.class).get(0), AgoPanel.class).get(0);
			// Clicks 10 pixels right of and 10 above the wheel's centre, a point inside the wheel
			// but off its centre.
			DemoFixture.press(wheel, wheel.getWidth() / 2 + 10, wheel.getHeight() / 2 - 10);
			// The alpha byte is masked off because the colors array holds plain 24-bit RGB values;
			// selectedThumb names the node that should take the colour.
			assertEquals(name, editor.colorChooser.getColor().getRGB() & 0xffffff, bean.getGradient().colors[editor.slider.selectedThumb]);
			onEdt(() -> editor.delaySpinner.setValue(150));
			assertEquals(name, 150, bean.getGradient().getDelay());
		}
	}

	@Test
	public void panelAndSliderRepaintTheChangedGradient() {
		for (String name : new String[] {"AgoPanel", "AgoSlider"}) {
			GradientEditorPanel editor = open(name + " gradient");
			Component bean = (Component) beanOf(editor);
			// Reads every painted pixel of the bean before and after a preset change; any
			// difference counts as a repaint.
			int[] before = snap(bean).getRGB(0, 0, bean.getWidth(), bean.getHeight(), null, 0, bean.getWidth());
			onEdt(() -> editor.presetCombo.setSelectedIndex(1));
			int[] after = snap(bean).getRGB(0, 0, bean.getWidth(), bean.getHeight(), null, 0, bean.getWidth());
			assertFalse(name, Arrays.equals(before, after));
		}
	}

	@Test
	public void draggingANodeMovesItInTheBeanWhileKeysCycleNodesAndKeepTheEnds() {
		GradientEditorPanel editor = open("AgoPanel gradient");
		Gradient gradient = beanOf(editor).getGradient();
		AgoSlider nodes = editor.slider;
		// x aims at the middle of the slider's track, where the default gradient's middle node
		// sits at 0.5, and y at the slider's vertical centre.
		int x = (int) ((nodes.getWidth() - 13) * 0.5f) + 6, y = nodes.getHeight() / 2;
		DemoFixture.press(nodes, x, y);
		assertEquals(1, nodes.selectedThumb);
		// The drag event goes straight to the slider's listener, 20 pixels right of the press, and
		// must move node 1 past 0.55 in the very Gradient object the bean holds.
		onEdt(() -> nodes.mouseDragged(new MouseEvent(nodes, MouseEvent.MOUSE_DRAGGED, 0, 0, x + 20, y, 0, false)));
		assertTrue(gradient.posi[1] > 0.55f);
		assertSame(gradient, beanOf(editor).getGradient());
		// Space moves the selection from node 1 to 2, then wraps to 0; each end node then gets an
		// arrow key pointing inward, and both ends must stay at 0 and 1.
		for (int thumb : new int[] {2, 0}) {
			DemoFixture.key(nodes, KeyEvent.VK_SPACE);
			assertEquals(thumb, nodes.selectedThumb);
			DemoFixture.key(nodes, thumb == 0 ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT);
			assertArrayEquals(new float[] {0, 1}, new float[] {gradient.posi[0], gradient.posi[2]}, 0);
		}
	}

	@Test
	public void segmentsDelayAndNodesKeepTheirLowerBounds() {
		GradientEditorPanel editor = open("AgoLabel gradient");
		Gradientable label = beanOf(editor);
		// The spinners clamp: a segment count of 0 comes back as 2 and a delay of 0 as 1, and the
		// bean gets the clamped values.
		onEdt(() -> editor.segmentSpinner.setValue(0));
		assertEquals(2, editor.segmentSpinner.getValue());
		assertEquals(2, label.getGradient().getTableSize());
		onEdt(() -> editor.delaySpinner.setValue(0));
		assertEquals(1, editor.delaySpinner.getValue());
		assertEquals(1, label.getGradient().getDelay());
		// From three nodes the first removal leaves only the two ends; the second must keep them,
		// so two colours at 0 and 1 remain.
		onEdt(() -> editor.removeButton.doClick());
		onEdt(() -> editor.removeButton.doClick());
		assertEquals(2, label.getGradient().colors.length);
		assertEquals("[0.0, 1.0]", Arrays.toString(label.getGradient().posi));
	}

	@Test
	public void aColourAfterRemovingTheSelectedLastNodeGoesToAnExistingNode() {
		GradientEditorPanel editor = open("AgoPanel gradient");
		Gradient gradient = beanOf(editor).getGradient();
		AgoSlider nodes = editor.slider;
		// Pressing 7 pixels from the right edge selects the last node, index 2; after it is
		// removed, the next wheel click must colour a node that the colors array still holds.
		DemoFixture.press(nodes, nodes.getWidth() - 7, nodes.getHeight() / 2);
		assertEquals(2, nodes.selectedThumb);
		onEdt(() -> editor.removeButton.doClick());
		AgoPanel wheel = find(find(editor.colorChooser, CirclePanel.class).get(0), AgoPanel.class).get(0);
		DemoFixture.press(wheel, wheel.getWidth() / 2 + 10, wheel.getHeight() / 2 - 10);
		assertEquals(editor.colorChooser.getColor().getRGB() & 0xffffff, gradient.colors[nodes.selectedThumb]);
	}

	@Test
	public void thePresetsEntryKeepsTheCurrentGradientAndOthersAreFresh() {
		GradientEditorPanel editor = open("AgoButton gradient");
		Gradientable button = beanOf(editor);
		Gradient current = button.getGradient();
		// Index 0 is the presets entry and keeps the very same Gradient object; index 1 builds a
		// new one with a 16-entry table and red at node 1.
		onEdt(() -> editor.presetCombo.setSelectedIndex(0));
		assertSame(current, button.getGradient());
		onEdt(() -> editor.presetCombo.setSelectedIndex(1));
		assertEquals(16, button.getGradient().getTableSize());
		assertEquals(Color.red.getRGB() & 0xffffff, button.getGradient().colors[1]);
		assertNotEquals(current, button.getGradient());
	}
}
