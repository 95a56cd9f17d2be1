import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.AbstractButton;

import org.junit.Test;

/** Guida la finestra principale come un utente, sotto Xvfb. */
public class FinestraPrincipaleTest
{
	// primo componente del tipo dato con il testo dato (null: qualunque testo)
	static <T extends Component> T trova(Container c, Class<T> tipo, String testo)
	{
		for (Component x : c.getComponents())
		{
			if (tipo.isInstance(x) && (testo == null || testo.equals(((AbstractButton) x).getText())))
				return tipo.cast(x);
			if (x instanceof Container)
			{
				T t = trova((Container) x, tipo, testo);
				if (t != null) return t;
			}
		}
		return null;
	}

	static void premi(Container c, String testo) throws Exception
	{
		AbstractButton b = trova(c, AbstractButton.class, testo);
		EventQueue.invokeAndWait(b::doClick);
	}

	// preme un pulsante Input e restituisce la finestra di input aperta
	static FinestraInput apriInput(FinestraPrincipale fin, String pulsante) throws Exception
	{
		premi(fin, pulsante);
		for (Frame f : Frame.getFrames())
			if (f instanceof FinestraInput && f.isVisible()) return (FinestraInput) f;
		return null;
	}

	// un dialogo modale inatteso bloccherebbe il test: il timeout lo fa fallire
	@Test(timeout = 20000)
	public void inputMemorizzaNomeEAminoacidi() throws Exception
	{
		FinestraPrincipale fin = new FinestraPrincipale();
		FinestraInput in = apriInput(fin, "Input 1^ Sequenza");
		assertEquals("alfa", in.txtNome.getText());
		in.txtNome.setText("prima");
		in.txtSeq.setText("HEAG\nAWGHEE");
		premi(in, "OK");
		assertFalse(in.isVisible());

		in = apriInput(fin, "Input 1^ Sequenza");
		assertEquals("prima", in.txtNome.getText());
		assertEquals("HEAGAWGHEE", in.txtSeq.getText());
		in.dispose();
		fin.dispose();
	}
}
