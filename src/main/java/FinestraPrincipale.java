/*
 * Builds a Swing window that collects two amino-acid sequences, an alignment type, a substitution
 * matrix name and two gap costs, then shows the scored alignment in a text area. Every toolbar
 * button is handled by the frame's own actionPerformed, which dispatches on the button's action
 * command. The input buttons open a FinestraInput window on the shared Sequenza field a or b.
 * Esegui reads the current widget values, builds the matrix, gap-penalty and alignment objects,
 * runs the alignment and formats its rows.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

// GUI principale del programma ALISA
public class FinestraPrincipale extends JFrame implements ActionListener
{
	/**
	 * Both sequences are created empty in the constructor and passed by reference to the input
	 * windows; Esegui refuses to run until both have a nonzero length.
	 */
	private Sequenza a, b;
	private JTextArea text;
	private JScrollPane scroll;
	private JRadioButton globale, parziale;
	/**
	 * Each item text is later used as a class name in Class.forName, so every entry must name a
	 * MatriceSostituzione subclass that has a no-argument constructor.
	 */
	private JComboBox comboBox;
	/**
	 * The two fields become the creation cost and the extension cost of Penalitue0Gap; with the
	 * defaults 11 and 1 the penalty is DIFFERENZIATA, while equal values such as 5 and 5 make it
	 * FISSA.
	 */
	private JTextField txtd, txte;

	public FinestraPrincipale() 
	{  
		super();  
		setTitle("ALISA - Allineamento Interattivo Sequenze di Aminoacidi");

		JPanel panel = (JPanel) getContentPane();

		// prima riga della GUI (zona "North" del contenitore delle finestre)
		panel.setLayout(new BorderLayout());
		JPanel toolbar = new JPanel();
		toolbar.setLayout(new FlowLayout());

		JButton button0 = new JButton("Input 1^ Sequenza");
		JButton button1 = new JButton("Input 2^ Sequenza");
		JButton button2 = new JButton("Esegui Allineamenti");
		JButton button3 = new JButton("Informazioni");
		JButton button4 = new JButton("Esci");

		button0.addActionListener(this); 
		// Each action command must match, character for character, a string tested in
		// actionPerformed; otherwise the click is silently ignored.
		button0.setActionCommand("Input1");
		toolbar.add(button0); 
		
		button1.addActionListener(this); 
		button1.setActionCommand("Input2");
		toolbar.add(button1); 
		
		button2.addActionListener(this); 
		button2.setActionCommand("Esegui");
		toolbar.add(button2); 
		
		button3.addActionListener(this); 
		button3.setActionCommand("Info");
		toolbar.add(button3); 

		button4.addActionListener(this); 
		button4.setActionCommand("Esci");
		toolbar.add(button4); 

		panel.add(toolbar, BorderLayout.NORTH);


		// seconda riga della GUI
		JPanel p2 = new JPanel();
		p2.setLayout(new FlowLayout());
		p2.add(new JLabel("Tipo: "));

		// setup bottoni radio
		ButtonGroup gruppo = new ButtonGroup();
		globale = new JRadioButton("globale");
		parziale = new JRadioButton("parziale");
		gruppo.add(globale);
		gruppo.add(parziale);
		JPanel pgruppo = new JPanel();
		pgruppo.setBorder(new EtchedBorder());
		// With globale preselected, azioneEsegui builds an AllinGlobale unless the user switches
		// to parziale.
		globale.setSelected(true);
		parziale.setSelected(false);

		pgruppo.add(globale);
		pgruppo.add(parziale);
		p2.add(pgruppo);

		p2.add(new JLabel("   Matrice: "));

		comboBox = new JComboBox();
		comboBox.addItem("PAM240");
		comboBox.addItem("BLOSUM50");
		comboBox.addItem("IDENTITY");
		p2.add(comboBox);

		p2.add(new JLabel("   Penalit\u00e0 gap: "));
		txtd = new JTextField(6); txte = new JTextField(6);
		txtd.setText("11"); txte.setText("1");
		p2.add(txtd); p2.add(txte);
		panel.add(p2, BorderLayout.CENTER);

		// settaggio area di testo
		text = new JTextArea(15,50);
		text.setText("");
		// A fixed-width font keeps the aligned rows of residues and gaps in matching columns.
		text.setFont(new Font("Courier", Font.PLAIN, 12));
		scroll =  new JScrollPane();
		scroll.setViewportView(text);
		panel.add(scroll, BorderLayout.SOUTH);


		// Closing the frame only disposes it and does not call System.exit.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pack();

		// impostazione delle sequenze
		a = new Sequenza(); b = new Sequenza();
		// The names set here become the labels printed after the first and third row of each
		// alignment block.
		a.impostaNome("alfa"); b.impostaNome("beta");
	}


	// gestione dei pulsanti
	public void actionPerformed(ActionEvent evento) 
	{
		String comando = evento.getActionCommand();

		// Input1 and Input2 share one handler and differ only in which shared sequence they pass.
		if ( comando.equals("Input1") )    gestionePulsante_Input(a);
		else if ( comando.equals("Input2") )    gestionePulsante_Input(b); 
		else if ( comando.equals("Esegui") )    gestionePulsante_Esegui();
		else if ( comando.equals("Info") )   gestionePulsante_Info(); 
		else if ( comando.equals("Esci") )   gestionePulsante_Esci(); 
	}


	// creazione e visualizzazione GUI input sequenza
	private void gestionePulsante_Input(Sequenza x)  
	{  
		// The editor gets the same Sequenza object held in the field, not a new one.
		FinestraInput is = new FinestraInput(x);
		is.setVisible(true);
	}


	// interfaccia di controllo pulsante Input (sequenze di prova)
	private class GestorePulsante_Input  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   
		{  
			// Replaces both shared sequences with new objects holding fixed test residues,
			// discarding any names set earlier.
			a = new Sequenza("a");
			b = new Sequenza("b");
			a.impostaAminoacidi("HEAGAWGHEE");
			b.impostaAminoacidi("PAWHEAE");
		}
	}


	// interfaccia di controllo pulsante Input della 1^ sequenza
	private class GestorePulsante_Input1  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   
		{
			if( a == null )  
				JOptionPane.showMessageDialog(null, "null");

			else
				JOptionPane.showMessageDialog(null, a.leggiNome() + ": " + a.leggiSequenza());

			// Shows the current content of a before opening the editor on it.
			gestionePulsante_Input(a);
		}
	}



	// interfaccia di controllo pulsante Input della 2^ sequenza
	private class GestorePulsante_Input2  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   
		{
			gestionePulsante_Input(b);
		}
	}


	// gestione del pulsante Esegui
	private void gestionePulsante_Esegui()  
	{
		// Any failure in azioneEsegui, such as a non-numeric penalty or an unknown matrix class,
		// clears the text area and is shown in a message.
		try
		{
			// A default-constructed Sequenza holds an empty string, so its length is 0 until
			// residues are set.
			if( a.lunghezza() != 0 && b.lunghezza() != 0  )
			{
				String risultato = azioneEsegui();
				text.setText(risultato);
			}

			else
			JOptionPane.showMessageDialog(null, "Si devono prima inserire entrambe le sequenze di aminoacidi!!!");
		}

		catch(Exception e) { e.printStackTrace(); text.setText(""); JOptionPane.showMessageDialog(null, "Allineamento non eseguito: " + e);}

	}


	// interfaccia di controllo pulsante Esegui
	private class GestorePulsante_Esegui  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   
		{
			try
			{
				// This variant checks only for null, so empty sequences would still reach
				// azioneEsegui, and any exception is swallowed without a message.
				if( a != null && b != null  )
				{
					String risultato = azioneEsegui();
					text.setText(risultato);
				}

				else
				JOptionPane.showMessageDialog(null, "Si devono prima inserire entrambe le sequenze di aminoacidi!!!");
			}

			catch(Exception e) {}
		}
	}



	// gestione del pulsante Info
	private void gestionePulsante_Info()  
	{
		String s = " ************   A L I S A   ************ \n \n";
		s += "Utilizza l'algoritmo di Needleman-Wunsch \n";
		s += "Realizzato in Java da Luca Ferri - 2003 \n \n";
		s += "Utilizzo: \n";
		s += "1) inserire le due sequenze di aminoacidi da confrontare \n";
		s += "2) scegliere tipo di allineamento e matrice di sostituzione \n";
		s += "   e impostare le penalit\u00e0 di gap \n";
		s += "3) premere il pulsante ESEGUI ALLINEAMENTI \n";
		s += "Il risultato comparir\u00e0 nella sottostante area di testo \n";
		s += "da dove potr\u00e0 essere copiato e incollato in un word processor \n";

		JOptionPane.showMessageDialog(null, s);
	}


	// interfaccia di controllo pulsante Info
	private class GestorePulsante_Info  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   
		{
			String s = " *** ALISA *** \n ";
			s += "autore Luca Ferri";
			JOptionPane.showMessageDialog(null, s); 
		}
	}



	// gestione del pulsante Esci

	private void gestionePulsante_Esci()  {  dispose();  }


	// interfaccia di controllo pulsante Esci

	private class GestorePulsante_Esci  implements ActionListener 
	{
		public void  actionPerformed(ActionEvent evento)   {  dispose();  }
	}


	// alla chiusura della finestra termina il programma
	private static class GestoreChiusuraFinestra extends WindowAdapter 
	{
		private final FinestraPrincipale finestra;
		private GestoreChiusuraFinestra( FinestraPrincipale f)  {  finestra = f;  }
		/**
		 * Ends the whole JVM with status 0 instead of just disposing the window.
		 */
		public void windowClosing( WindowEvent e)   {  System.exit( 0);  }
    }



    public static void main(String[] args) 
    {
		FinestraPrincipale fin = new FinestraPrincipale();
		fin.setVisible( true);
	}



	/** Azione del pulsante esegui.
	*/
	private String azioneEsegui() throws Exception
	{

		// testo del risultato
		String risultato = "";

		// nome della matrice selezionata
		String s = (String)comboBox.getSelectedItem();

		// creazione della matrice di sostituzione
		MatriceSostituzione mat = (MatriceSostituzione)Class.forName(s).newInstance();

		// parseInt throws NumberFormatException on empty or non-numeric text, and that exception
		// propagates to gestionePulsante_Esegui.
		int d = Integer.parseInt(txtd.getText());
		int e = Integer.parseInt(txte.getText());

		//creazione dell'oggetto Penalitue0Gap
		Penalitue0Gap pg = new Penalitue0Gap(d, e);

		// creazione dell'allineamento
		Allineamento all; String titolo;

		// The radio buttons belong to one ButtonGroup, so when globale is not selected the partial
		// alignment is used.
		if (globale.isSelected() )

		   { all = new AllinGlobale( a, b, mat, pg); titolo = "Allineamento Globale";}
		else
		   { all = new AllinParziale( a, b, mat, pg); titolo = "Allineamento Parziale";}


		// esecuzione dell'allineamento
		all.eseguiAllineamento();

		// creazione della stringa di risultato 
		risultato = titolo + " punteggio: " + all.maxPunteggio() + "\n \n";

		// The loop reads the array in blocks of five rows: row of a, middle row, row of b, then
		// two more lines. Its length must therefore be a multiple of five, or the last block
		// throws ArrayIndexOutOfBoundsException.
		String[] arr = all.percorsoOttimo();

		// With an array of length 10, i takes the values 0 and 5, giving two blocks, each followed
		// by a blank line.
		for(int i=0; i < arr.length; i+=5)
		{
			risultato += arr[i] + " (" + a.leggiNome() + ")" +"\n";
			risultato += arr[i+1] + "\n";
			risultato += arr[i+2] + " (" + b.leggiNome() + ")" +"\n";
			risultato += arr[i+3] + "\n";
			risultato += arr[i+4] + "\n \n";
		}

		// The text starts with the title and the score from maxPunteggio, followed by every block,
		// and replaces the whole content of the text area.
		return risultato;
	}

}
