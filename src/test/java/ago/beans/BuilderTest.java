/*
 * Checks what a GUI builder gets from the library, much as BuilderExample does: the property list,
 * icons and editor classes that introspection gives each bean, the round trip from tag to value to
 * Java source in the tag editors, and how GradientEditor paints, gives source and reports an edit.
 * Each test builds its own beans and editors and opens no Demo window.
 */
package ago.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

/** Job 17: what a GUI builder gets from the BeanInfos and property editors. */
public class BuilderTest {

	@Test
	public void introspectionGivesEachBeanItsPropertiesIconAndEditors() throws Exception {
		// Each row holds a bean class, one of its properties, and the editor class that property
		// must declare.
		Object[][] beans = {{AgoSlider.class, "gradient", GradientEditor.class}, {CirclePanel.class, "sliderPlace", PESides.class},
				{CombiPanel.class, "tabPlacement", PETabPlacement.class}, {CustomPanel.class, "spinPlace", PESides.class},
				{HSBPanel.class, "mode", PEHSBMode.class}, {PixPanel.class, "buttonPlace", PESides.class}};
		for (Object[] bean : beans) {
			Class<?> type = (Class<?>) bean[0];
			// Stopping at the superclass leaves out the inherited Swing properties, so "about" can
			// be checked at index 0.
			BeanInfo info = Introspector.getBeanInfo(type, type.getSuperclass());
			PropertyDescriptor[] properties = info.getPropertyDescriptors();
			assertEquals("about", properties[0].getName());
			assertEquals(PEabout.class, properties[0].getPropertyEditorClass());
			boolean edited = false;
			for (PropertyDescriptor p : properties) edited |= p.getName().equals(bean[1]) && p.getPropertyEditorClass() == bean[2];
			assertTrue(type + " " + bean[1], edited);
			// The width of 16 shows that a real 16-pixel image was loaded; for 32x32 getIcon
			// returns null.
			assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
			assertNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));
		}
	}

	/** The constant that a Java initialisation string such as "java.awt.BorderLayout.NORTH" names. */
	static Object constant(String source) throws Exception {
		// The source is split at its last dot: "java.awt.BorderLayout.NORTH" gives class
		// java.awt.BorderLayout and field NORTH, and get(null) reads that static field.
		int dot = source.lastIndexOf('.');
		return Class.forName(source.substring(0, dot)).getField(source.substring(dot + 1)).get(null);
	}

	@Test
	public void everyTagNamesItsConstantAndUnknownTagsAreIgnored() throws Exception {
		List<PropertyEditorSupport> editors = new ArrayList<PropertyEditorSupport>();
		editors.add(new PEshape());
		editors.add(new PEtmode());
		editors.add(new PEmode());
		editors.add(new PEHSBMode());
		editors.add(new PEIconMode());
		editors.add(new PEcurpanel());
		editors.add(new PETabPlacement());
		editors.add(new PESides());
		// For each tag, the text must come back unchanged and the initialisation string must name
		// a static field equal to the value. Afterwards, setting "SQUARE" must leave the value
		// from the last tag as it was.
		for (PropertyEditorSupport editor : editors) {
			for (String tag : editor.getTags()) {
				editor.setAsText(tag);
				assertEquals(tag, editor.getAsText());
				assertEquals(tag, constant(editor.getJavaInitializationString()), editor.getValue());
			}
			Object last = editor.getValue();
			editor.setAsText("SQUARE");
			assertEquals(last, editor.getValue());
		}
		// A value that is no PESides constant has neither text nor source.
		PESides sides = new PESides();
		sides.setValue("Center");
		assertNull(sides.getAsText());
		assertNull(sides.getJavaInitializationString());
	}

	@Test
	public void gradientEditorPaintsGivesSourceAndEditsAClone() {
		GradientEditor editor = new GradientEditor();
		Gradient gradient = new Gradient();
		editor.setValue(gradient);
		// The source is the gradient's own toString, and there is no text form.
		assertEquals(gradient.toString(), editor.getJavaInitializationString());
		assertNull(editor.getAsText());
		BufferedImage image = new BufferedImage(60, 10, BufferedImage.TYPE_INT_RGB);
		// The editor paints into a 60x10 image; the pixel at x = 1 near the left end must be blue,
		// with little red.
		editor.paintValue(image.getGraphics(), new Rectangle(0, 0, 60, 10));
		Color first = new Color(image.getRGB(1, 5));
		assertTrue(first.getBlue() == 255 && first.getRed() < 30);
		GradientEditorPanel panel = (GradientEditorPanel) editor.getCustomEditor();
		List<Object> changes = new ArrayList<Object>();
		editor.addPropertyChangeListener(changes::add);
		// The click runs on the event thread and must fire exactly one change. The editor's value
		// then holds 4 colours while the gradient that was passed in still has 3, so the edit
		// lands on a copy.
		DemoFixture.onEdt(() -> panel.addButton.doClick());
		assertEquals(1, changes.size());
		assertNotSame(gradient, editor.getValue());
		assertEquals(3, gradient.colors.length);
		assertEquals(4, ((Gradient) editor.getValue()).colors.length);
		assertTrue(new PEabout().getCustomEditor() instanceof AboutPanel);
	}
}
