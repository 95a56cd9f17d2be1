/*
 * Drives the main window the way a user would, to check that an input dialog keeps the name and
 * cleaned amino acids, that global and partial alignments print the expected text, and that each
 * matrix offered in the menu is 20 by 20 and symmetric. The helper tutti walks the component tree,
 * premi clicks buttons on the event thread, and apriInput finds the dialog a button opened. esegui
 * needs a fixed order: enter both sequences, pick the type, set the matrix and both gap fields,
 * then press Esegui and read the text area.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/** Guida la finestra principale come un utente, sotto Xvfb. Un dialogo modale inatteso
	bloccherebbe un test: il timeout lo fa fallire. */
public class FinestraPrincipaleTest
{
	// tutti i componenti del tipo dato, nell'ordine in cui compaiono
	static <T extends Component> List<T> tutti(Container c, Class<T> tipo)
	{
		List<T> l = new ArrayList<>();
		for (Component x : c.getComponents())
		{
			if (tipo.isInstance(x)) l.add(tipo.cast(x));
			// A matching container is added before its children, so the list is in depth-first
			// pre-order, and that order is what the get(0) and get(1) calls rely on.
			if (x instanceof Container) l.addAll(tutti((Container) x, tipo));
		}
		return l;
	}

	static void premi(Container c, String testo) throws Exception
	{
		// Every button with that text is clicked, not only the first. invokeAndWait makes the
		// click finish on the event thread before the test goes on.
		for (AbstractButton b : tutti(c, AbstractButton.class))
			if (b.getText().equals(testo)) EventQueue.invokeAndWait(b::doClick);
	}

	// preme un pulsante Input e restituisce la finestra di input aperta
	static FinestraInput apriInput(FinestraPrincipale fin, String pulsante) throws Exception
	{
		premi(fin, pulsante);
		// Returns null when no visible input window opened, so a later txtNome access would fail.
		for (Frame f : Frame.getFrames())
			if (f instanceof FinestraInput && f.isVisible()) return (FinestraInput) f;
		return null;
	}

	@Test(timeout = 20000)
	public void inputMemorizzaNomeEAminoacidi() throws Exception
	{
		FinestraPrincipale fin = new FinestraPrincipale();
		FinestraInput in = apriInput(fin, "Input 1^ Sequenza");
		assertEquals("alfa", in.txtNome.getText());
		in.txtNome.setText("prima");
		in.txtSeq.setText("HEAG\nAWGHEE");
		premi(in, "OK");
		// Pressing OK must close the dialog, not just hide it.
		assertFalse(in.isDisplayable());

		in = apriInput(fin, "Input 1^ Sequenza");
		assertEquals("prima", in.txtNome.getText());
		// The newline typed in the sequence is gone: "HEAG\nAWGHEE" comes back as "HEAGAWGHEE".
		assertEquals("HEAGAWGHEE", in.txtSeq.getText());
		in.dispose();
		fin.dispose();
	}

	static void inserisci(FinestraPrincipale fin, String pulsante, String sequenza) throws Exception
	{
		FinestraInput in = apriInput(fin, pulsante);
		in.txtSeq.setText(sequenza);
		premi(in, "OK");
	}

	// inserisce le due sequenze, sceglie il tipo, BLOSUM50 e gap 8 e 8, preme Esegui e legge il risultato
	static String esegui(String tipo) throws Exception
	{
		FinestraPrincipale fin = new FinestraPrincipale();
		inserisci(fin, "Input 1^ Sequenza", "HEAGAWGHEE");
		inserisci(fin, "Input 2^ Sequenza", "PAWHEAE");
		premi(fin, tipo);
		// The first combo box is taken as the matrix menu, and the first two text fields as the
		// two gap values.
		tutti(fin, JComboBox.class).get(0).setSelectedItem("BLOSUM50");
		tutti(fin, JTextField.class).get(0).setText("8");
		tutti(fin, JTextField.class).get(1).setText("8");
		premi(fin, "Esegui Allineamenti");
		fin.dispose();
		return tutti(fin, JTextArea.class).get(0).getText();
	}

	@Test(timeout = 20000)
	public void eseguiGlobale() throws Exception
	{
		String r = esegui("globale");
		assertTrue(r.startsWith("Allineamento Globale punteggio: 1\n"));
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences: three listed alignments with score 1.
		assertEquals(3, r.split("punteggio =  1 con matrice = BLOSUM50 costo gap = 8\n", -1).length - 1);
		assertTrue(r.contains("HEAGAWGHE-E (alfa)\n    AW HE E\n--P-AW-HEAE (beta)\n"));
	}

	@Test(timeout = 20000)
	public void eseguiParziale() throws Exception
	{
		String r = esegui("parziale");
		assertTrue(r.startsWith("Allineamento Parziale punteggio: 25\n"));
		assertTrue(r.contains("HEAGAWGHEE (alfa)\n    AW HE \n---PAW-HEA (beta)\n"));
	}

	@Test
	public void matriciDelMenuSonoQuadrateESimmetriche() throws Exception
	{
		FinestraPrincipale fin = new FinestraPrincipale();
		JComboBox box = tutti(fin, JComboBox.class).get(0);
		fin.dispose();
		Field campo = MatriceSostituzione.class.getDeclaredField("m");
		campo.setAccessible(true);
		for (int k = 0; k < box.getItemCount(); k++)
		{
			String nome = (String) box.getItemAt(k);
			// Each menu entry must name a class with a no-argument constructor; its private field
			// m is read by reflection.
			int[][] m = (int[][]) campo.get(Class.forName(nome).getDeclaredConstructor().newInstance());
			assertEquals(nome, 20, m.length);
			for (int i = 0; i < 20; i++)
			{
				assertEquals(nome, 20, m[i].length);
				// Only j < i is checked, so each off-diagonal pair is compared once.
				for (int j = 0; j < i; j++) assertEquals(nome + " " + i + "," + j, m[i][j], m[j][i]);
			}
		}
	}
}
