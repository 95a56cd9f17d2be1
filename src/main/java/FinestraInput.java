/*
 * Lets the user edit the name and amino acid text of a Sequenza passed in by the caller. The
 * constructor fills the fields with the sequence's current values. Each button's click goes
 * through actionPerformed to the matching handler. OK copies the fields into that same Sequenza
 * object, so the caller sees the result through its own reference. Pulisci and Esempio only change
 * the fields, apart from Pulisci also resetting the sequence with azzera.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class FinestraInput extends JFrame implements ActionListener
{
Sequenza sequenza;
	public FinestraInput(Sequenza unaSequenza)  // Costruttore della Finestra di dialogo
	{ 		
		//===========================================================================================
		// LA FINESTRA PRINCIPALE CONTIENE TRE PULSANTI, NELLA ZONA INFERIORE
		//===========================================================================================
	 	setTitle ("Inserimento sequenza di aminoacidi");
	 	// Closing disposes the frame, so a closed input window does not keep the program running.
	 	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
	 	JPanel p = (JPanel) getContentPane();	// pannello del contenuto della finestra
	 	p.setLayout (new BorderLayout());
	 	
	 	JPanel p1 = new JPanel();
	 	p1.add(new JLabel("Nome Sequenza: "));
		txtNome = new JTextField (10);
		p1.add(txtNome);		
		p.add(p1,BorderLayout.NORTH);
		
		JPanel p2 = new JPanel();
		p2.setLayout(new BorderLayout());
		p2.add(new JLabel("Sequenza di Aminoacidi: "),BorderLayout.NORTH);
		txtSeq = new JTextArea (5,40);		
		p2.add(txtSeq,BorderLayout.CENTER);
		p.add(p2,BorderLayout.CENTER);
		
		JPanel p3 = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.addActionListener(this);
		p3.add(okButton);
		JButton resetButton = new JButton("Pulisci");
		resetButton.addActionListener(this);
		p3.add(resetButton);
		JButton esempioButton = new JButton("Esempio");
		esempioButton.addActionListener(this);
		p3.add(esempioButton);
		p.add(p3,BorderLayout.SOUTH);
		
		sequenza = unaSequenza; // sequenza dell'oggetto FinestraInput
		// imposto i campi con nome e sequenza di aminoacidi correntemente inseriti
		txtNome.setText(sequenza.leggiNome());
		txtSeq.setText(sequenza.leggiSequenza());
	
		pack();
	}

public void actionPerformed (ActionEvent evento)
	{
	String comando = evento.getActionCommand();
	// A JButton's action command defaults to its label, so these strings must match the labels
	// "OK", "Pulisci" and "Esempio" exactly.
	if (comando.equals("OK"))
		gestionePulsante_OK();
	else if (comando.equals("Pulisci"))
		gestionePulsante_Pulisci();
	else if (comando.equals("Esempio"))
		gestionePulsante_Esempio();
	}
	
private void gestionePulsante_OK()
	{
	String nome = txtNome.getText(); // estraggo il nome della sequenza
	String s = txtSeq.getText(); // estraggo la sequenza di aminoacidi
	String seqLineare="";
	int n = s.length();
	// Only '\n' is dropped, so text pasted over several lines becomes one string, e.g. "FNV\nATL"
	// gives "FNVATL". Spaces, tabs and '\r' stay in the string and reach impostaAminoacidi.
	for (int i=0; i<n; i++) // trasformo la sequenza in riga
		{
		char c = s.charAt(i);
		if (c!='\n')
			seqLineare = seqLineare+c;
		}
	// The name is stored before the amino acids are checked, and on failure azzera then resets the
	// whole sequence.
	sequenza.impostaNome(nome);
	int esito = sequenza.impostaAminoacidi(seqLineare);
	// On an invalid string the window stays open so the user can correct the text; only a result
	// other than -1 closes it.
	if (esito==-1) // stringa non composta da soli aminoacidi
		{
		JOptionPane.showMessageDialog(null, "La sequenza di aminoacidi non è valida!!!");
		sequenza.azzera();
		}
	else // ok
		dispose();
	}
	
private void gestionePulsante_Pulisci()
	{
	txtNome.setText("");
	txtSeq.setText("");
	sequenza.azzera();
	}
private void gestionePulsante_Esempio()
	{
	// The sample is chosen by the name stored in the sequence, not by the text field: "alfa" gives
	// the first sample and any other name gives the "beta" one. Nothing is stored until OK is
	// pressed.
	if (sequenza.leggiNome().equals("alfa"))
		{
		txtNome.setText("alfa");
		txtSeq.setText("FNVATLPAEKMKILELPFAIKDLLVSSSTDLDTTLVLVNAIY");
		}
	else
		{
		txtNome.setText("beta");
		txtSeq.setText("FKVASMASEKMKILELPFAIRNILQPSSVDSQTAMVLVNAIA");
		}
	}

private class OkButtonHandler implements ActionListener 
{	public void actionPerformed(ActionEvent e)
	{ 
		String nome = txtNome.getText();
		String s = txtSeq.getText();
		
		if (!s.equals(""))
		{	
			sequenza = new Sequenza(nome);
			sequenza.impostaAminoacidi(s);
		}
		hide();
		JOptionPane.showMessageDialog(null, nome + ": " + s);
	}	
}

private class ResetButtonHandler implements ActionListener
{	public void actionPerformed(ActionEvent e)
	{ 
		txtNome.setText("");
		txtSeq.setText("");
		sequenza = null;
	}
}

private static class WindowCloseHandler extends WindowAdapter
{	private final FinestraInput finestra;
	
	private WindowCloseHandler (FinestraInput finestra)
	{
		this.finestra = finestra; 
	}
	
	public void windowClosing (WindowEvent e)
	{ 		
		finestra.hide();		
	}
}

JTextField txtNome;
JTextArea txtSeq;

}
