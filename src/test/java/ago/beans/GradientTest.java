/*
 * Checks Gradient as a value: argument checking in its constructor, a toString that prints Java
 * source for an equal gradient, serialization and cloning, inserting and removing nodes, and the
 * colour table with its bouncing animation index. Colours are given as hex RGB strings, and table
 * entries are compared as opaque ARGB ints.
 */
package ago.beans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** Job 18: gradients as values. */
public class GradientTest {

	/**
	 * Fixes the delay at 20, so callers vary only colours, positions and table size.
	 */
	static Gradient gradient(String[] colors, float[] positions, int size) {
		return new Gradient(colors, positions, size, 20);
	}

	@Test
	public void theConstructorChecksItsArguments() {
		String[] two = {"ff0000", "ff"};
		float[] ends = {0, 1};
		// Each of these is expected to throw: null colours, null positions, a single node, colour
		// and position counts that differ, and four nodes in a table of only two entries.
		assertThrows(IllegalArgumentException.class, () -> gradient(null, ends, 8));
		assertThrows(IllegalArgumentException.class, () -> gradient(two, null, 8));
		assertThrows(IllegalArgumentException.class, () -> gradient(new String[] {"ff"}, new float[] {0}, 8));
		assertThrows(IllegalArgumentException.class, () -> gradient(two, new float[] {0, 0.5f, 1}, 8));
		assertThrows(IllegalArgumentException.class, () -> gradient(new String[] {"0", "1", "2", "3"}, new float[] {0, 0.3f, 0.6f, 1}, 2));
		// An unparsable colour does not throw; the gradient is expected to fall back to the
		// default colours and a 256-entry table.
		Gradient bad = gradient(new String[] {"zz", "ff"}, ends, 8);
		assertArrayEquals(new Gradient().colors, bad.colors);
		assertEquals(256, bad.getTableSize());
		float[] inner = {0.2f, 0.7f};
		// Positions that do not start at 0 and end at 1 are expected to be moved to 0 and 1, and a
		// delay of 0 raised to 1.
		Gradient g = new Gradient(two, inner, 8, 0);
		assertArrayEquals(new float[] {0, 1}, g.posi, 0);
		assertEquals(1, g.getDelay());
	}

	@Test
	public void toStringIsTheSourceThatRebuildsTheGradient() {
		Gradient g = gradient(new String[] {"ff0000", "ffffff", "ff"}, new float[] {0, 0.25f, 1}, 64);
		assertEquals("new ago.beans.Gradient(new String[]{\"ff0000\",\"ffffff\",\"ff\"}, new float[]{0.0f,0.25f,1.0f},64,20)", g.toString());
		// Building a gradient from the printed arguments must give the same table.
		assertArrayEquals(g.table, new Gradient(new String[] {"ff0000", "ffffff", "ff"}, new float[] {0.0f, 0.25f, 1.0f}, 64, 20).table);
	}

	@Test
	public void serializationAndCloneGiveEqualIndependentGradients() throws Exception {
		Gradient g = gradient(new String[] {"ff0000", "ffffff", "ff"}, new float[] {0, 0.25f, 1}, 64);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(g);
		Gradient read = (Gradient) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		Gradient copy = (Gradient) g.clone();
		for (Gradient other : new Gradient[] {read, copy}) {
			assertArrayEquals(g.colors, other.colors);
			assertArrayEquals(g.posi, other.posi, 0);
			assertArrayEquals(g.table, other.table);
			assertEquals(20, other.getDelay());
			assertEquals(g.getImage().getWidth(null), other.getImage().getWidth(null));
		}
		// The clone owns its colour and position arrays, so changing and rebuilding the copy
		// leaves the original's first entry opaque red.
		assertNotSame(g.colors, copy.colors);
		assertNotSame(g.posi, copy.posi);
		copy.colors[0] = 0;
		copy.rebuild();
		assertEquals(0xffff0000, g.table[0]);
		// The deserialized gradient still animates: one nextColor moves its index to 1.
		read.nextColor();
		assertEquals(1, read.index);
	}

	@Test
	public void nodesAreInsertedAtMidpointsAndRemovedKeepingTheEnds() {
		Gradient g = new Gradient();
		// Inserting at 2 in the default three nodes is expected to add 0.75, half-way between 0.5
		// and 1, copying the colour at index 2; inserting at -1 adds 0.25 between the first two
		// nodes.
		g.insertColor(2);
		assertArrayEquals(new float[] {0, 0.5f, 0.75f, 1}, g.posi, 0);
		assertArrayEquals(new int[] {0xff, 0xffffff, 0xff8800, 0xff8800}, g.colors);
		g.insertColor(-1);
		assertArrayEquals(new float[] {0, 0.25f, 0.5f, 0.75f, 1}, g.posi, 0);
		// Removing index 0 of five nodes keeps the 0 end and drops the 0.25 node; the later
		// removals stop at two nodes, still at 0 and 1.
		g.removeColor(0);
		assertArrayEquals(new float[] {0, 0.5f, 0.75f, 1}, g.posi, 0);
		g.removeColor(3);
		g.removeColor(1);
		g.removeColor(1);
		assertArrayEquals(new float[] {0, 1}, g.posi, 0);
		assertEquals(2, g.colors.length);
		// A table size of 0 is expected to come back as 1.
		g.setTableSize(0);
		assertEquals(1, g.getTableSize());
	}

	@Test
	public void theTableRampsBetweenNodesAndTheAnimationBounces() {
		// Black, white and black at 0, 0.5 and 1 over 256 entries: entry 0 is opaque black and
		// entry 128, the middle, opaque white.
		Gradient g = gradient(new String[] {"0", "ffffff", "0"}, new float[] {0, 0.5f, 1}, 256);
		assertEquals(0xff000000, g.table[0]);
		assertEquals(0xffffffff, g.table[128]);
		assertEquals(256, g.table.length);
		Gradient three = gradient(new String[] {"0", "ff"}, new float[] {0, 1}, 3);
		StringBuilder steps = new StringBuilder();
		// Each of seven nextColor results is matched to its table index; with three entries the
		// expected indexes 1221001 rise to the end, repeat it, fall back, repeat the start and
		// rise again.
		for (int i = 0; i < 7; i++) {
			int rgb = three.nextColor().getRGB();
			for (int j = 0; j < 3; j++) if (three.table[j] == rgb) steps.append(j);
		}
		assertEquals("1221001", steps.toString());
	}
}
