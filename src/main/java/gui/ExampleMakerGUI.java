/*
 * Reads three serialized arrays from files named schedule, chargers and suggestions in the working
 * directory and draws them as a Swing grid of labels. After two header rows there is one row per
 * EV, and after a name column there is one column per time slot. Scheduled cells turn green, an EV
 * with no scheduled slot gets a red name, and each suggestion paints its EV's slots orange.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ExampleMakerGUI {
	
	private JFrame frame;
	private int chargers_number = 2;
	/**
	 * One cell label per EV and slot, kept so the suggestion pass can recolor cells placed by the
	 * schedule pass.
	 */
	private JLabel[][] gridLabels;
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		
		// Swing components are built and shown on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					ExampleMakerGUI window = new ExampleMakerGUI();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public ExampleMakerGUI() {
		
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		
		// Each array stays null if its file can't be opened, read or cast; the error is printed
		// and loading goes on.
		int[][] schedule = null;
		int[][] suggestions = null;
		int[] chargers = null;
		
		try (FileInputStream file = new FileInputStream( "schedule" ); ObjectInputStream in = new ObjectInputStream( file )) {
		    schedule = (int[][]) in.readObject();
		} catch (IOException | ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		try (FileInputStream file = new FileInputStream( "chargers" ); ObjectInputStream in = new ObjectInputStream( file )) {
		    chargers = (int[]) in.readObject();
		} catch (IOException | ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		try (FileInputStream file = new FileInputStream( "suggestions" ); ObjectInputStream in = new ObjectInputStream( file )) {
		    suggestions = (int[][]) in.readObject();
		} catch (IOException | ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// The slot count comes from row 0 of schedule and is also used to index chargers and each
		// suggestion row.
		int evs_number = schedule.length;
		int slots_number = schedule[0].length;

		gridLabels = new JLabel[evs_number][slots_number];
		frame = new JFrame();
		frame.setBounds(300, 300, 450, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		
		frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.X_AXIS));
		
		JPanel rootPanel = new JPanel();
		frame.getContentPane().add(rootPanel);
		rootPanel.setLayout(new BorderLayout(0, 0));
		
		
		JPanel gridPanel = new JPanel();
		rootPanel.add(gridPanel, BorderLayout.CENTER);
		// GridLayout fills row by row in add order; for example, 3 EVs and 4 slots give a 5 by 5
		// grid.
		gridPanel.setLayout(new GridLayout(evs_number + 2, slots_number + 1, 0, 0));
		
		// The empty corner cell keeps the slot numbers above the slot columns.
		JLabel label = new JLabel();
		gridPanel.add(label);
		int counter;
		for (int s =0; s< slots_number; s++) {
			label = new JLabel(s + "");
			label.setBorder(BorderFactory.createLineBorder(Color.black));
			gridPanel.add(label);
		}
		label = new JLabel();
		gridPanel.add(label);
		
		for (int s =0; s< slots_number; s++) {
			label = new JLabel(chargers[s] + "");
			label.setBorder(BorderFactory.createLineBorder(Color.black));
			gridPanel.add(label);
			
		}
		for (int ev =0; ev < evs_number; ev++) {
			// Counts the slots whose schedule value is not 1 and resets for each EV.
			counter = 0;
			label = new JLabel("ev" + ev);
			label.setBorder(BorderFactory.createLineBorder(Color.black));
			gridPanel.add(label);
			for (int s =0; s< slots_number; s++) {
				JLabel inner_label = new JLabel(ev+"-"+s);
				inner_label.setBorder(BorderFactory.createLineBorder(Color.black));
				gridPanel.add(inner_label);
				gridLabels[ev][s] = inner_label;
				if (schedule[ev][s] == 1) {
					gridLabels[ev][s].setOpaque(true);
					gridLabels[ev][s].setBackground(Color.GREEN);
					
				}
				else {
					counter++;
				}
			}
			// If every slot is unscheduled, for example 4 of 4, the EV's name label turns red.
			if (counter == slots_number) {
				label.setOpaque(true);
				label.setBackground(Color.RED);
				
			}
		}
		
		System.out.println(suggestions.length + " " + suggestions[0].length);
		for (int suggestion = 0; suggestion < suggestions.length; suggestion++) {
			// the column after the slots holds the EV index of this suggestion
			int id = suggestions[suggestion][slots_number];
			System.out.println(id);
			for (int s =0; s< slots_number; s++) {
				// A suggested slot turns orange even if it was green, and several suggestions for
				// one EV add up.
				if (suggestions[suggestion][s] ==1)
				{
					gridLabels[id][s].setOpaque(true);
					gridLabels[id][s].setBackground(Color.ORANGE);
				}
			}
		}

	}

}
