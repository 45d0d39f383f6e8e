/*
 * Builds the GUI on the event thread, takes the newest frame, and checks the text and background
 * colours of its label grid cell by cell. The grid is read row by row, 13 cells to a row. The
 * frame is disposed in finally, so a failed assertion does not leave it open.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class ExampleMakerGUITest {

	private static final int COLUMNS = 13;

	@Test
	public void showsScheduleChargersAndSuggestionsFromShippedFiles() throws Exception {
		// invokeAndWait blocks until construction ends, so the new frame exists before getFrames
		// runs.
		EventQueue.invokeAndWait(ExampleMakerGUI::new);
		Frame[] frames = Frame.getFrames();
		JFrame frame = (JFrame) frames[frames.length - 1];
		try {
			JPanel rootPanel = (JPanel) frame.getContentPane().getComponent(0);
			Component[] cells = ((JPanel) rootPanel.getComponent(0)).getComponents();
			assertEquals(6 * COLUMNS, cells.length);

			int[] chargers = {2, 2, 2, 1, 1, 1, 2, 2, 2, 1, 1, 1};
			// Column 0 is skipped: counts for s = 0 to 11 sit in columns 1 to 12.
			for (int s = 0; s < chargers.length; s++) {
				assertEquals(chargers[s] + "", text(cells, 1, s + 1));
			}
			for (int s = 2; s <= 5; s++) {
				assertEquals("1-" + s, text(cells, 3, s + 1));
				assertEquals(Color.GREEN, background(cells, 3, s + 1));
			}
			assertEquals(Color.RED, background(cells, 4, 0));
			assertNotEquals(Color.RED, background(cells, 2, 0));
			assertEquals(Color.ORANGE, background(cells, 4, 10));
			assertEquals(Color.ORANGE, background(cells, 4, 11));
			assertEquals(Color.ORANGE, background(cells, 2, 2));

			// The data files are closed once read.
			for (File fd : new File("/proc/self/fd").listFiles()) {
				String target = fd.getCanonicalFile().getName();
				assertFalse(target, Arrays.asList("schedule", "chargers", "suggestions").contains(target));
			}
		} finally {
			frame.dispose();
		}
	}

	/**
	 * Example: row 3, column 4 gives index 3 * 13 + 4 = 43.
	 */
	private static String text(Component[] cells, int row, int column) {
		return ((JLabel) cells[row * COLUMNS + column]).getText();
	}

	private static Color background(Component[] cells, int row, int column) {
		JLabel label = (JLabel) cells[row * COLUMNS + column];
		// A non-opaque label yields null, so assertNotEquals on it passes.
		return label.isOpaque() ? label.getBackground() : null;
	}
}
