/*
 * Opens the PixPanel frame from Demo and checks picking a colour from a loaded picture, the zoom
 * and stretch controls, the file combo, and what happens with a file that is not an image. JUnit
 * builds a new instance for each test, so the field initialisers open a fresh Demo and PixPanel
 * every time, and close disposes of them afterwards. Pictures are written as PNG files into a
 * temporary folder and loaded through the file chooser that the "..." button opens; loading may
 * finish later, so tests poll for the picture's width.
 */
package ago.beans;

import static ago.beans.DemoFixture.awaitWindowWith;
import static ago.beans.DemoFixture.find;
import static ago.beans.DemoFixture.onEdt;
import static ago.beans.DemoFixture.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 14: picking a colour from a picture in PixPanel, as Demo opens it. */
public class PixPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	DemoFixture f = new DemoFixture();
	/**
	 * The first PixPanel in the opened frame, and inside it the first AgoPanel, which shows the
	 * picture.
	 */
	PixPanel pix = find(f.open("PixPanel"), PixPanel.class).get(0);
	AgoPanel picture = find(pix, AgoPanel.class).get(0);

	@After
	public void close() {
		f.close();
	}

	/** A picture of the given width and 10 pixels high: its left half red, its right half blue. */
	File picture(String name, int width) throws Exception {
		BufferedImage image = new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.red);
		// With width 20, columns 0 to 9 are red and 10 to 19 blue; the blue fill runs past the
		// edge and is clipped.
		g.fillRect(0, 0, width / 2, 10);
		g.setColor(Color.blue);
		g.fillRect(width / 2, 0, width, 10);
		File file = new File(folder.getRoot(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	void click(String text) {
		onEdt(() -> {
			// Every button under the PixPanel whose text matches exactly is clicked.
			for (AbstractButton b : find(pix, AbstractButton.class)) if (b.getText().equals(text)) b.doClick();
		});
	}

	/** Chooses the file in the file chooser that "..." opens; returns the chooser. */
	JFileChooser choose(File file) throws Exception {
		// The click is queued rather than waited for, so this thread can go on to find the chooser
		// window while the click is still showing it.
		EventQueue.invokeLater(() -> click("..."));
		JFileChooser chooser = awaitWindowWith(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		return chooser;
	}

	void awaitPictureWidth(int width) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about 10 seconds in all, before the assert reports the
		// last width seen.
		for (int i = 0; i < 200 && onEdt(() -> picture.getImage().getWidth(null)) != width; i++) Thread.sleep(50);
		assertEquals(width, (int) onEdt(() -> picture.getImage().getWidth(null)));
	}

	@Test(timeout = 30000)
	public void aChosenPictureShowsAndAClickGivesThePixelColor() throws Exception {
		JFileChooser chooser = choose(picture("a.png", 20));
		awaitPictureWidth(20);
		// The chooser's filter must accept an upper-case JPG name and reject a text file, and its
		// preview accessory must hold an icon.
		assertTrue(chooser.getFileFilter().accept(new File("x.JPG")));
		assertFalse(chooser.getFileFilter().accept(new File("x.txt")));
		assertNotNull(((ImagePreview) chooser.getAccessory()).imageLabel.getIcon());
		// In the 20-pixel picture x 15 lies in the blue half and x 2 in the red; the picked colour
		// is expected on the desktop.
		press(picture, 15, 5);
		assertEquals(Color.blue, f.desktopColor());
		press(picture, 2, 5);
		assertEquals(Color.red, f.desktopColor());
	}

	@Test
	public void zoomButtonsAndStretchResizeThePicture() {
		// From width 200 the test expects 266 after zooming in, 199 after zooming out and 200
		// after the reset button.
		click("+");
		assertEquals(266, picture.getWidth());
		click("-");
		assertEquals(199, picture.getWidth());
		click("=");
		assertEquals(200, picture.getWidth());
		// With stretch on, the picture must match the viewport's visible size, and zooming in must
		// not change that; a second stretch click turns it off and restores width 200.
		click("stretch");
		JViewport viewport = find(pix, JScrollPane.class).get(0).getViewport();
		// validate lays the viewport out, so its extent size is current before the sizes are
		// compared.
		onEdt(viewport::validate);
		assertEquals(viewport.getExtentSize(), picture.getSize());
		click("+");
		assertEquals(viewport.getExtentSize(), picture.getSize());
		click("stretch");
		assertEquals(200, picture.getWidth());
		onEdt(() -> pix.setStretchTip(""));
		// With its tip blanked, the check box is found by type rather than by text, and clicking
		// it must stretch the picture again.
		onEdt(() -> find(pix, JCheckBox.class).get(0).doClick());
		onEdt(viewport::validate);
		assertEquals(viewport.getExtentSize(), picture.getSize());
	}

	@Test(timeout = 30000)
	public void theComboReloadsAnEarlierFileAndANonImageLeavesThePicture() throws Exception {
		choose(picture("a.png", 20));
		awaitPictureWidth(20);
		choose(picture("b.png", 30));
		awaitPictureWidth(30);
		// Selecting an earlier file name in the combo reloads that file, seen as the width going
		// back to 20.
		onEdt(() -> find(pix, JComboBox.class).get(0).setSelectedItem("a.png"));
		awaitPictureWidth(20);
		Image before = picture.getImage();
		File bad = new File(folder.getRoot(), "bad.png");
		// A file named like a PNG but holding text; choosing it is expected to raise an error
		// dialog, which the test closes, and to leave the same Image object shown.
		Files.write(bad.toPath(), "no image".getBytes());
		choose(bad);
		JOptionPane error = awaitWindowWith(JOptionPane.class);
		onEdt(() -> SwingUtilities.getWindowAncestor(error).dispose());
		assertSame(before, picture.getImage());
	}
}
